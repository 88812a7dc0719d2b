/*
 * Lists saved draft orders, shows how many there are, and lets the user reopen or delete each one
 * through PrintOrderPresenter. Every onResume asks the presenter to load the drafts, and the
 * result comes back in showPrintOrders, which fills the adapter and the count label. Tapping a
 * draft turns its lines into cart beans for presenter.savePrintOrder. Deleting goes through
 * presenter.updateOrderStatus, and the row is removed only when onPrintOrderChanged is called
 * back. The adapter is created in init, so the callbacks that use it depend on init having run.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.PrintOrderView;
import app.presenter.PrintOrderPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AddSellCartBean;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PrintOrderAdapter;

/**
 * Implements the adapter's delete listener as well as the view contract, so rows report deletions
 * straight to this activity.
 */
public class OrderInDraftListActivity extends BaseActivity<PrintOrderView, PrintOrderPresenter> implements PrintOrderView, PrintOrderAdapter.OnPrintOrderDeleteListener {
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public PrintOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_in_draft_list;
    }

    @Override
    public PrintOrderPresenter createPresenter() {
        return new PrintOrderPresenter();
    }

    @Override
    public void showPrintOrders(List orders) {
        // The count is shown in brackets: three drafts give "(3)".
        tv_count.setText("("+orders.size()+")");
        adapter.replaceAll(orders);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is passed as the third argument, which is how row deletions reach
        // onItemDelete.
        adapter = new PrintOrderAdapter(this, R.layout.item_order_in_draft_list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            // Copies each draft line into a new cart bean field by field; the numeric count
            // becomes text by string joining (5 gives "5"). A draft with no lines still sends an
            // empty list to the presenter.
            public void handleItemClick(View view, PrintOrderListBean data, int position) {
                List<AddSellCartBean> productList = new ArrayList<>();
                for (PrintOrderListBean.JsonBean jsonBean : data.getJson()) {
                    AddSellCartBean bean = new AddSellCartBean();
                    bean.setNum("" + jsonBean.getNum());
                    bean.setTrade_num(jsonBean.getTrade_num());
                    bean.setTrade_price(jsonBean.getTrade_price());
                    bean.setRetail_price(jsonBean.getRetail_price());
                    bean.setModel(jsonBean.getModel());
                    bean.setGoods_id(jsonBean.getGoods_id());
                    bean.setGoods_name(jsonBean.getGoods_name());
                    productList.add(bean);
                }
                presenter.savePrintOrder(productList, data);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                // The cast assumes every adapter item is a PrintOrderListBean; any other type
                // would throw ClassCastException here.
                handleItemClick(view, (PrintOrderListBean) item, position);
            }
        });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onPrintOrderChanged(int position, PrintOrderListBean order) {
        // The row is removed at the reported position and the count is recomputed from what the
        // adapter still holds, so the label follows the adapter without a reload.
        adapter.remove(position);
        tv_count.setText("("+adapter.getData().size()+")");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after returning from another
        // screen.
        presenter.loadPrintOrders();
    }

    // Builds the customer's store info from the draft; it is not passed on.
    @Override
    public void onPrintOrder(PrintOrderListBean order) {
        ScanSotreBean scanSotreBean = new ScanSotreBean();
        scanSotreBean.phoneNumber = order.getCustomer_phone();
        scanSotreBean.shopName = order.getCustomer();
        scanSotreBean.shop_id = order.getCustomer_id();
    }

    @Override
    public void onItemDelete(int position, PrintOrderListBean order) {
        // The row is not removed here; removal happens in onPrintOrderChanged with the position
        // passed along.
        presenter.updateOrderStatus(position, order);
    }
}
