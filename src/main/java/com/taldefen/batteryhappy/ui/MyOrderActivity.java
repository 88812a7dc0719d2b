/*
 * Lists the user's received or sent orders in a RecyclerView under a SmartRefreshLayout, with two
 * tabs choosing which side is shown. orderType (1 for received, 2 for sent) is shared by the tabs,
 * the adapter mode, the presenter calls and the detail screen. Every reload also calls refresh on
 * an embedded OrderListFragment. The presenter delivers results through showOrder, which picks the
 * matching list from MyOrderBean. A notification prompt dialog may appear once when notifications
 * are off.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.OrderView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.ServiceDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetec.lib.cache.NoticePromptCache;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyOrderBean;

import app.presenter.OrderPresenter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import fragment.OrderListFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter2.OrderListAdapter;

import com.permissionx.guolindev.PermissionX;

import app.base3.AppCallbacks;

public class MyOrderActivity extends BaseActivity<OrderView, OrderPresenter> implements OrderView {

    @BindView(R.id.tv_order_received)
    public TextView tv_order_received;
    @BindView(R.id.tv_order_send)
    public TextView tv_order_send;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public OrderListAdapter adapter;

    /**
     * Created with the activity and placed in vgContainer by init. refresh() is called on it
     * alongside each reload.
     */
    public OrderListFragment orderListFragment = OrderListFragment.Companion.newInstance();
    public MyOrderBean orderBean;
    /**
     * 1 selects received orders and 2 sent orders. It starts at 1 to match the received tab
     * selected in init.
     */
    public int orderType = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // commit() is asynchronous, so the fragment is attached after init returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, orderListFragment).commit();

        tv_order_received.setSelected(true);
        // Only this first load passes true as the first argument. Refreshes, restarts and tab
        // switches pass false.
        presenter.loadOrders(true, orderType, true);
        tv_order_send.setVisibility(View.VISIBLE);
        tv_order_received.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new OrderListAdapter(this, R.layout.item_myorder);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {

                // The detail screen receives the order id and the current orderType.
                startActivity(OrderDetailActivity.newIntent(MyOrderActivity.this, String.valueOf(((MyOrderBean.SendBean) item).id), orderType));
            }
        });

        adapter.setListener(new OrderListAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(String id) {
                // Cancelling sends the current orderType along with the order id.
                presenter.cancelOrder(id, orderType);
            }
        });

        showNoticePrompt();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Only pull-to-refresh is enabled. Load-more is off, and showOrder always replaces the
        // whole list.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                orderListFragment.refresh();
                presenter.loadOrders(false, orderType, false);
            }
        });
    }

    /**
     * Shows the service dialog only when app notifications are disabled and the cached prompt flag
     * is true. It then clears the flag, so the dialog does not appear again until the flag is set
     * back to true.
     */
    public final void showNoticePrompt() {
        if (!PermissionX.areNotificationsEnabled(AppCallbacks.application) && NoticePromptCache.INSTANCE.getBooleanValue()) {
            new ServiceDialog(this).show();
            NoticePromptCache.INSTANCE.setValue(false);
        }
    }

    /**
     * Coming back to this activity reloads both the fragment and the list for the current tab.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        orderListFragment.refresh();
        presenter.loadOrders(false, orderType, false);
    }

    /**
     * Each tab sets the selected state, orderType and adapter mode before reloading, so showOrder
     * picks the matching list. Here the third loadOrders argument is true; refreshes pass false.
     */
    @OnClick({R.id.tv_order_received, R.id.tv_order_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_received:
                tv_order_received.setSelected(true);
                tv_order_send.setSelected(false);
                orderType = 1;
                adapter.setMode(1);

                orderListFragment.refresh();
                presenter.loadOrders(false, orderType, true);
                break;
            case R.id.tv_order_send:
                tv_order_received.setSelected(false);
                tv_order_send.setSelected(true);
                orderType = 2;
                adapter.setMode(2);

                orderListFragment.refresh();
                presenter.loadOrders(false, orderType, true);
                break;
        }
    }

    /**
     * Fills the adapter with receive or send according to orderType, then ends the refresh
     * animation.
     */
    @Override
    public void showOrder(boolean isRefeeh, MyOrderBean orderBean) {
        this.orderBean = orderBean;

        if (orderType == 1) {
            adapter.replaceAll(orderBean.receive);
        } else {
            adapter.replaceAll(orderBean.send);
        }

        refreshLayout.finishRefresh();

        // nothing received on the first load: switch to the sent orders
        if (isRefeeh && (adapter.getData() == null || adapter.getData().isEmpty())) {
            // Switches to the sent tab and mode like a tap on tv_order_send, but makes no new
            // request, since orderBean already holds the sent list.
            tv_order_received.setSelected(false);
            tv_order_send.setSelected(true);
            orderType = 2;
            adapter.setMode(2);
            adapter.replaceAll(orderBean.send);
        }
    }
}
