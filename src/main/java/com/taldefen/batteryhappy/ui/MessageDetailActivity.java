/*
 * Shows one message's title and content above a paged list of its comments, and lets the user post
 * or delete comments. The message id arrives as int extra "MESSAGE_IDS" and is kept in messageId,
 * which every load, post and delete request uses. MessageDetailPresenter pages come back through
 * showPagedData with a refresh flag. onNoMore reloads page one after a post, and showCount removes
 * a deleted row by its position. The adapter reports deletions through delete(pos, id).
 */
package com.taldefen.batteryhappy.ui;

import app.contract.PaginationListView;
import app.presenter.MessageDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter2.CommentListAdapter;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.SoftKeyboardFixerForFullscreen;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;

import java.util.List;

import com.corelibs.views.ptr.layout.PtrLoadContext;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity<PaginationListView, MessageDetailPresenter> implements PaginationListView, CommentListAdapter.OnCommentDeleteListener {
    public static Intent createIntent(Context context, int messageId) {
        Intent intent = new Intent();
        // Read back in init with getIntExtra under the same key.
        intent.putExtra("MESSAGE_IDS", messageId);
        intent.setClass(context, MessageDetailActivity.class);
        return intent;
    }


    @BindView(R.id.tv_titles)
    public TextView tvTitles;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_no_content)
    public TextView tvNoContent;
    @BindView(R.id.ptr)
    public PtrAutoLoadMoreLayout<RecyclerView> ptr;
    @BindView(R.id.et_content)
    public AppCompatEditText etContent;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;


    public CommentListAdapter adapter;

    public int messageId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // Defaults to 0 when the extra is missing, and requests are then sent with id 0.
        messageId = getIntent().getIntExtra("MESSAGE_IDS", 0);

        presenter.loadMessages(messageId, true);


        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(getViewContext()));
        adapter = new CommentListAdapter(getViewContext(), R.layout.item_my_message_detail, this);
        ptr.getPtrView().setAdapter(adapter);

        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefresh(PtrLoadContext ctx) {
                MessageDetailActivity.this.ptr.enableLoading();
                if (!ctx.isRefreshing()) {
                    ((MessageDetailPresenter) presenterForRefresh(MessageDetailActivity.this)).loadMessages(getMessageId(MessageDetailActivity.this), true);
                }
            }

            @Override
            public void onLoadMore(PtrLoadContext ctx) {
                ((MessageDetailPresenter) presenterForLoadMore(MessageDetailActivity.this)).loadMessages(getMessageId(MessageDetailActivity.this), false);
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void showPagedData(String title, String content, List data, boolean refresh) {
        tvTitles.setText(title);
        tvContent.setText(content);
        // Visibility follows the size of this page only, not the adapter's total count.
        if (data.size() > 0) {
            tvNoContent.setVisibility(View.GONE);
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }

        // true replaces the comments with the first page; false adds the next page after them.
        if (refresh) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {

        // An empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(getText(etContent))) {
            ToastMgr.show(getResString(R.string.input_message_content));
            return;
        }
        presenter.loadMessage(messageId, getText(etContent));
    }

    @Override
    public void showCount(int pos) {
        ToastMgr.show(getResources().getString(R.string.delete_success));
        // Removes the entry at pos from getData() and redraws the whole list. If that was the last
        // comment, the empty label comes back.
        adapter.getData().remove(pos);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoMore() {
        ToastMgr.show(getResources().getString(R.string.add_success));
        // After a post, page one is reloaded so the new comment appears. Then the input is cleared
        // and the keyboard hidden.
        presenter.loadMessages(messageId, true);
        etContent.setText("");
        hideKeyboard();
    }

    public static int getMessageId(MessageDetailActivity activity) {
        return activity.messageId;
    }

    public static BasePresenter presenterForLoadMore(MessageDetailActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter presenterForRefresh(MessageDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    public void delete(int pos, int id) {
        // The position is passed along with the comment id so that showCount can later remove the
        // right row.
        presenter.updateDetail(pos, id);
    }

    @Override
    public void hideLoading() {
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
        // Load-more stays off until onRefresh calls enableLoading again.
        ptr.disableLoading();
    }
}
