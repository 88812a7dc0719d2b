/*
 * Lists confirmed orders in a paged list with a footer, driven by two view models. Its own
 * AgentCouponOrderDoneViewModel supplies the rows, the unread count and the period summary; the
 * activity-scoped manager model only receives that count. An order tap opens its picture screen
 * and calls removeOrder for it, and reloadList refreshes the view model's data on demand.
 */
package com.calvetec.app.ui.coupon.check;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.CouponOrderDone;
import com.calvetec.lib.network.bean.CouponOrderItem;

import java.util.List;

import app.coupon.order.UploadCouponOrderAdapter;
import app.databinding.CouponOrderCheckDoneBinding;
import dalvito.base.mvvm.page.list.BaseListPageFragment;
import decoration.SpaceItemDecoration;
import density.DensityUtil;

/**
 * The agent's confirmed orders (second tab of AgentCouponOrderManagerActivity); the unread count
 * goes to the activity's count badge, and opening an order marks it read. The footer shows what the
 * company pays the agent for the period; once the China office uploaded its done picture, the
 * footer's button shows that picture.
 */
public final class ConfirmedOrderFragment extends BaseListPageFragment<AgentCouponOrderDoneViewModel, UploadCouponOrderAdapter> {

    public static final Companion Companion = new Companion();

    /**
     * Assigned only in createViewModel, and the count observer in initObserver writes into it, so
     * the view models must be created before the observers are set.
     */
    public AgentCouponOrderManagerViewModel managerViewModel;

    public CouponOrderCheckDoneBinding footBinding;

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    @Override
    public AgentCouponOrderDoneViewModel createViewModel() {
        // Scoped to the activity so both tabs write the badges of the same model.
        managerViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderManagerViewModel.class);
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderDoneViewModel.class);
    }

    @Override
    public View getBottomView() {
        // Built afresh on each call and kept in footBinding, which the done observer fills later.
        footBinding = CouponOrderCheckDoneBinding.inflate(getLayoutInflater());
        // The footer starts hidden; showSummary is the only later call that receives it.
        footBinding.getRoot().setVisibility(View.GONE);
        footBinding.submitText.setText("Done picture");
        footBinding.submitText.setOnClickListener(v -> {
            CouponOrderDone done = getViewModel().getDoneData().getValue();
            // An absent or empty picture makes the tap do nothing, so the button stays inert until
            // a picture is set.
            if (done != null && done.getPicture() != null && done.getPicture().length() != 0) {
                AgentCouponOrderDonePictureActivity.factory.start(v.getContext(), done.getPicture());
            }
        });
        return footBinding.getRoot();
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each posted list replaces all rows of the adapter.
        getViewModel().getLiveData().observe(this, list -> getListAdapter().setList((List<CouponOrderItem>) list));
        getViewModel().getCountData().observe(this, count -> managerViewModel.setCount(count));
        getViewModel().getDoneData().observe(this, done -> {
            // A null summary leaves the footer as it was; the third argument is true only for a
            // non-empty picture.
            if (done != null) {
                CouponOrderDoneFragment.showSummary(footBinding, done, done.getPicture() != null && done.getPicture().length() != 0);
            }
        });
    }

    /**
     * Opens the order's pictures read-only and marks the order read.
     */
    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        getListAdapter().setOnItemChildClickListener((adapter, v, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            // A null order id or number is passed as an empty string.
            AgentUploadPayPictureActivity.Launcher.start(v.getContext(), item.getOrder_id() == null ? "" : item.getOrder_id(),
                    item.getOrder_number() == null ? "" : item.getOrder_number(), false);
            getViewModel().removeOrder(item.getOrder_id());
        });
    }

    public final void reloadList() {
        // Results arrive through the observers set in initObserver, not as a return value.
        getViewModel().refreshData();
    }

    public static final class Companion {
        public final ConfirmedOrderFragment newInstance() {
            return new ConfirmedOrderFragment();
        }
    }
}
