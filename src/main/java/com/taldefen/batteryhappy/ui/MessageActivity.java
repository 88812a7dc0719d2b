/*
 * Lists messages in a pull-to-refresh recycler with automatic load-more, backed by
 * PagedListPresenter. Refresh and resume call loadPage(true) and load-more calls loadPage(false).
 * Pages come back through appendItems with a matching flag, which either replaces or extends the
 * adapter data. A row's delete action removes it locally and passes its id to markRead, while
 * tapping a row opens its detail screen by id. The title bar's end text calls loadNotices, and
 * onLoadComplete reloads the first page.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.PaginatedProductView;
import app.presenter.PagedListPresenter;
import app.im.ChatMessageSender;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter2.MessageListAdapter;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MessageListBean;
import com.taldefen.batteryhappy.widget.NavTitleBar;

import java.util.List;

import com.corelibs.views.ptr.layout.PtrLoadContext;

/**
 * 消息
 */

public class MessageActivity extends BaseActivity<PaginatedProductView, PagedListPresenter> implements PaginatedProductView {


    @BindView(R.id.ptr)
    public PtrAutoLoadMoreLayout<RecyclerView> ptr;
    @BindView(R.id.tv_send)
    public TextView tv_send;
    @BindView(R.id.titleBarView)
    public NavTitleBar titleBarView;

    public MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public PagedListPresenter createPresenter() {
        return new PagedListPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        presenter.loadPage(true);
        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(getViewContext()));
        adapter = new MessageListAdapter(getViewContext(), R.layout.item_message);
        // The adapter reports the row position and its bean; deleteMessage needs both.
        adapter.setListener((position, messageListBean) -> deleteMessage(position, messageListBean));
        ptr.getPtrView().setAdapter(adapter);

        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefresh(PtrLoadContext ctx) {
                // Re-arms load-more, which onAllPageLoaded switches off after the last page.
                MessageActivity.this.ptr.enableLoading();
                // Skips the request while a refresh is already running, so overlapping pulls do
                // not fetch page one twice.
                if (!ctx.isRefreshing()) {
                    ((PagedListPresenter) presenterForRefresh(MessageActivity.this)).loadPage(true);
                }
            }

            @Override
            public void onLoadMore(PtrLoadContext ctx) {
                ((PagedListPresenter) presenterForLoadMore(MessageActivity.this)).loadPage(false);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            /**
             * 打开消息详情
             */
            public void openMessageDetail(View view, MessageListBean item, int pos) {
                // Only the message id is passed on; the detail screen loads everything else
                // itself.
                MessageActivity.this.startActivity(MessageDetailActivity.createIntent(MessageActivity.this, item.getId()));
            }

            @Override
            public void onItemClick(View view, Object item, int pos) {
                openMessageDetail(view, (MessageListBean) item, pos);
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The send button passes no text from this screen; it only calls the static send.
                ChatMessageSender.AnalyticsHelper.send();
            }
        });

        // Turns the title bar's end text into the mark-all-read action.
        TextView tvEnd = titleBarView.getTvEnd();
        tvEnd.setTextColor(getColor(R.color.colorFF3600));
        tvEnd.setText(R.string.click_all_read);
        tvEnd.setVisibility(View.VISIBLE);
        tvEnd.setOnClickListener(view -> {
            markAllRead(view);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the screen comes back to the front, for example after
        // the detail screen closes.
        presenter.loadPage(true);
    }

    /**
     * Both helpers return the same presenter; the anonymous callback uses them to reach it.
     */
    public static BasePresenter presenterForLoadMore(MessageActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter presenterForRefresh(MessageActivity activity) {
        return activity.presenter;
    }

    private void deleteMessage(int position, MessageListBean messageListBean) {
        // The row disappears at once, before the presenter reports any result.
        adapter.remove(position);
        presenter.markRead(messageListBean.getId());
    }

    /**
     * 标记为全部已读
     */
    private void markAllRead(View view) {
        presenter.loadNotices();
    }

    @Override
    public void appendItems(List data, boolean refresh) {
        // true means a first page that replaces the list; false means a later page added after the
        // current rows.
        if (refresh) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh indicator, as onLoadingCompleted also does.
        ptr.complete();
    }


    @Override
    public void showLoading() {
        ptr.autoRefresh();
    }

    @Override
    public void onLoadingCompleted() {
        ptr.complete();

    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until the next onRefresh calls enableLoading.
        ptr.disableLoading();
    }

    @Override
    public void onLoadComplete() {
        // Starts a fresh first-page load, which comes back through appendItems with refresh true.
        presenter.loadPage(true);
    }
}
