/*
 * Lists the agent's orders that still need a payment picture and passes a count from the view
 * model's list data to the activity-scoped manager model. Unlike the coupon tabs it takes no
 * coupon id, so its view model is used with its defaults. createViewModel must run before
 * initObserver, because the count observer writes through managerViewModel.
 */
package com.calvetec.app.ui.coupon.check;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.CouponOrderItem;

import java.util.List;

import app.coupon.order.UploadCouponOrderAdapter;
import dalvito.base.mvvm.page.list.BaseListPageFragment;
import decoration.SpaceItemDecoration;
import density.DensityUtil;

/**
 * The agent's orders still waiting for a payment picture (first tab of
 * AgentCouponOrderManagerActivity); the number to upload goes to the activity's status badge.
 */
public final class WaitingOrderFragment extends BaseListPageFragment<AgentCouponOrderViewModel, UploadCouponOrderAdapter> {

    /**
     * Named Companion, unlike the coupon tabs' lowercase companion, so callers write
     * WaitingOrderFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in createViewModel; null until then.
     */
    public AgentCouponOrderManagerViewModel managerViewModel;

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    @Override
    public AgentCouponOrderViewModel createViewModel() {
        // Scoped to the activity so both tabs write the badges of the same model.
        managerViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderManagerViewModel.class);
        // Fragment-scoped, so each instance keeps its own list.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderViewModel.class);
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getLiveData().observe(this, list -> getListAdapter().setList((List<CouponOrderItem>) list));
        // getListData carries a count, not the rows; the rows come from getLiveData above.
        getViewModel().getListData().observe(this, count -> managerViewModel.setStatus(count));
    }

    /**
     * Statuses "1" and "4" open the picture upload; other statuses open it read-only.
     */
    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        getListAdapter().setOnItemChildClickListener((adapter, v, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            String status = item.getOrder_status();
            // A null status gives false. For example, status "4" enables submit and status "2"
            // does not.
            boolean enableSubmit = "1".equals(status) || "4".equals(status);
            // Null order id and number become empty strings; unlike the coupon tabs, no coupon id
            // is passed.
            AgentUploadPayPictureActivity.Launcher.start(v.getContext(), item.getOrder_id() == null ? "" : item.getOrder_id(),
                    item.getOrder_number() == null ? "" : item.getOrder_number(), enableSubmit);
        });
    }

    public final void refreshList() {
        // Named refreshList here, not refresh as in the coupon tabs.
        getViewModel().refreshData();
    }

    public static final class Companion {
        public final WaitingOrderFragment newInstance() {
            return new WaitingOrderFragment();
        }
    }
}
