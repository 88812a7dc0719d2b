/*
 * Lists the confirmed coupon orders for the coupon id the activity sets, and keeps two things in
 * step with the view model's result: the unread count in the shared manager model and the summary
 * footer. createViewModel must run before initObserver, because the result observer writes through
 * managerViewModel. getBottomView must also have inflated footBinding before the first result
 * arrives. The footer stays hidden until a non-null result is shown, and tapping a row also asks
 * the view model to mark that order read.
 */
package com.calvetec.app.ui.coupon.check;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.CouponOrderDone;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.corelibs.utils.UserHelper;

import java.util.List;

import app.coupon.order.VerifierCouponOrderAdapter;
import app.databinding.CouponOrderCheckDoneBinding;
import dalvito.base.mvvm.page.list.BaseListPageFragment;
import decoration.SpaceItemDecoration;
import density.DensityUtil;

/**
 * The shop's confirmed orders (second tab of ChinaCouponOrderManagerActivity); the number of
 * orders this user has not read goes to the activity's confirmed badge, and opening an order marks
 * it read. The footer shows what the company pays the agent for the period; its submit, while
 * is_allow_pay is 1, opens the done picture upload of the shop.
 */
public final class CouponOrderDoneFragment extends BaseListPageFragment<ChinaCouponOrderDoneViewModel, VerifierCouponOrderAdapter> {

    public static final Companion companion = new Companion();

    /**
     * Assigned in createViewModel and null until then, so anything that writes through it must run
     * after that call.
     */
    public ChinaCouponOrderManagerViewModel managerViewModel;

    // Set by the activity before the view model exists; handed to it in createViewModel.
    public String couponId = "";

    /**
     * Inflated in getBottomView; showSummary writes into it from the result observer.
     */
    public CouponOrderCheckDoneBinding footBinding;

    public final void setCouponId(String couponId) {
        // Null becomes empty, so setOrderNo and the picture screens never receive null from this
        // field.
        this.couponId = couponId == null ? "" : couponId;
    }

    @Override
    public VerifierCouponOrderAdapter createAdapter() {
        return new VerifierCouponOrderAdapter();
    }

    @Override
    public ChinaCouponOrderDoneViewModel createViewModel() {
        // Scoped to the activity so both tabs write the badges of the same model.
        managerViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ChinaCouponOrderManagerViewModel.class);
        // Fragment-scoped, so each tab keeps its own list and result apart from the shared manager
        // model.
        ChinaCouponOrderDoneViewModel model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChinaCouponOrderDoneViewModel.class);
        // The coupon id goes in as the order number here; a setCouponId call made after this point
        // no longer reaches the model.
        model.setOrderNo(couponId);
        return model;
    }

    @Override
    public View getBottomView() {
        footBinding = CouponOrderCheckDoneBinding.inflate(getLayoutInflater());
        // Hidden until showSummary gets a non-null result, so an empty or failed load shows no
        // footer.
        footBinding.getRoot().setVisibility(View.GONE);
        footBinding.submitText.setOnClickListener(v -> {
            // The latest result is read when the button is tapped, not when the footer was built;
            // a null result or is_allow_pay other than 1 ignores the tap.
            CouponOrderDone done = getViewModel().getResult().getValue();
            if (done != null && done.is_allow_pay() == 1) {
                ChinaCouponOrderDonePictureActivity.companion.start(v.getContext(), couponId);
            }
        });
        return footBinding.getRoot();
    }

    /** The summary of the confirmed orders in the footer; its button shows only when canSubmit. */
    static void showSummary(CouponOrderCheckDoneBinding foot, CouponOrderDone done, boolean canSubmit) {
        foot.getRoot().setVisibility(View.VISIBLE);
        foot.balanceText.setText(done.getCompany_pay_agent());
        foot.unitText.setText(done.getCurrency());
        // A null begin shows an empty date; otherwise begin A and end B show as "A - B".
        foot.dateText.setText(done.getBegin() == null ? "" : done.getBegin() + " - " + done.getEnd());
        // A null list counts as 0 orders.
        foot.countText.setText(String.valueOf(done.getList() == null ? 0 : done.getList().size()));
        // GONE rather than INVISIBLE, so a hidden button takes no space in the footer.
        foot.submitText.setVisibility(canSubmit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        // Same spacing as the other order tabs, with 10dp converted to pixels for the first
        // spacing.
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The cast is unchecked: rows of another type would fail only when the adapter reads them.
        getViewModel().getLiveData().observe(this, list -> getListAdapter().setList((List<CouponOrderItem>) list));
        getViewModel().getResult().observe(this, done -> {
            // Counts the items whose isRead is false for the current user, e.g. 5 orders with 2
            // read give a badge of 3. A null result or list gives 0, which still resets the badge.
            int unread = 0;
            if (done != null && done.getList() != null) {
                String userId = UserHelper.getUserIdString();
                for (CouponOrderItem item : done.getList()) {
                    if (!item.isRead(userId)) {
                        unread++;
                    }
                }
            }
            managerViewModel.setConfirmedCount(unread);
            if (done != null) {
                // The submit button shows only when is_allow_pay is 1, the same rule the click
                // handler checks again.
                showSummary(footBinding, done, done.is_allow_pay() == 1);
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
            // Null order id and number become empty strings; false opens the picture screen
            // without submit.
            ChinaUploadPayPictureActivity.Companion.start(v.getContext(), item.getOrder_id() == null ? "" : item.getOrder_id(),
                    item.getOrder_number() == null ? "" : item.getOrder_number(), item.getCoupon_id(), false);
            // Marked read only after the screen is started; the badge changes only when a new
            // result is posted, because only the result observer sets it.
            getViewModel().readOrder(item.getOrder_id());
        });
    }

    public final void refresh() {
        // Public hook so the activity can reload this tab.
        getViewModel().refreshData();
    }

    public static final class Companion {
        public final CouponOrderDoneFragment newInstance() {
            return new CouponOrderDoneFragment();
        }
    }
}
