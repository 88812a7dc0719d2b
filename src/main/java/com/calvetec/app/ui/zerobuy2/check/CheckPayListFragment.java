/*
 * Shows a paged list of coupon orders whose rows open an order-print screen, an online order
 * detail or CheckPayPictureActivity, depending on the row's data and the tapped view.
 * createViewModel wires three view models: the list model driven by the base list page, an
 * OrderInfoViewModel scoped to this fragment, and a ManagerViewModel scoped to the host activity
 * and so shared with anything else that gets it from that activity. initObserver sends list data
 * to the adapter, the list model's count to the manager, and loaded order info to the print
 * screen. The search key is stored by setSearchKey and reaches the list model only in initData.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.order.OnlineOrderDetailActivity;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import databinding.CouponOrderShopBinding;

import app.coupon.order.VerifierCouponOrderAdapter;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import app.base.ViewModelExt;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

public final class CheckPayListFragment extends BaseListPageFragment<CheckPayOrderViewModel, VerifierCouponOrderAdapter> {
    public static final Companion Companion = new Companion(null);

    /**
     * Activity-scoped, so the flag and sub-state written here are visible to every component that
     * gets ManagerViewModel from the same activity; each use is guarded by a null check.
     */
    public ManagerViewModel managerViewModel;

    /**
     * Starts as the empty string; setSearchKey replaces it and initData copies it into the list
     * view model.
     */
    public String searchKey = "";
    /**
     * Assigned in createViewModel and dereferenced without a null check in initObserver and the
     * row click listener, so those must run after createViewModel.
     */
    public OrderInfoViewModel orderInfoViewModel;

    @Override
    public void onPageResume() {
        super.onPageResume();
        ManagerViewModel manager = managerViewModel;
        if (manager != null) {
            // Reports flag state 1 to the shared manager every time the page resumes; what 1 means
            // is decided by ManagerViewModel.
            manager.setFlagState(1);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        // Adds a spacing decoration using 10 dp converted to pixels for the current screen
        // density.
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each emitted value replaces the adapter's whole list rather than being appended.
        getViewModel().getLiveData().observe(this, new ObserverCallbackWrapper(list -> {
            getListAdapter().setList((List) list);
            return Unit.INSTANCE;
        }));
        getViewModel().getCount().observe(this, new ObserverCallbackWrapper(subState -> {
            ManagerViewModel manager = managerViewModel;
            if (manager != null) {
                // A null count throws here instead of reaching setSubState, so the list model must
                // emit non-null integers.
                Intrinsics.checkNotNull(subState);
                manager.setSubState((Integer) subState);
            }
            return Unit.INSTANCE;
        }));
        // Ignores null beans and a fragment with no activity; otherwise the bean, cast to
        // MarketListBean, is converted both to cart detail and to store data and both go to the
        // print screen.
        orderInfoViewModel.getOrderInfo().observe(this, new ObserverCallbackWrapper(bean -> {
            if (bean == null) {
                return Unit.INSTANCE;
            }

            FragmentActivity activity = getActivity();
            if (activity == null) {
                return Unit.INSTANCE;
            }

            SellCartDetailBean cartDetail = SellCartDetailBean.convert((MarketListBean) bean);
            ScanSotreBean storeBean = ScanSotreBean.convert((MarketListBean) bean);
            // A null cart detail from convert throws here before the print screen is started.
            Intrinsics.checkNotNull(cartDetail);
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, activity, cartDetail, storeBean, null, false, 0, false, false, 64, null);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        getListAdapter().setOnItemClickListener((adapter, targetView, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            CharSequence orderId = item.getOrder_id();
            // A row without an order id cannot open the online detail, so the order number is
            // passed to loadOrderInfo; on this branch the first argument is always "". Whatever
            // the order-info model later publishes through getOrderInfo is handled by the observer
            // above, which opens the print screen.
            if (orderId == null || orderId.length() == 0) {
                orderInfoViewModel.loadOrderInfo(
                    item.getOrder_id() != null ? item.getOrder_id() : "",
                    item.getOrder_number() != null ? item.getOrder_number() : ""
                );
            } else {
                OnlineOrderDetailActivity.navigator.start(
                    targetView.getContext(),
                    item.getOrder_id() != null ? item.getOrder_id() : "",
                    false
                );
            }
        });

        getListAdapter().setOnItemChildClickListener((adapter, targetView, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            String orderStatus = item.getOrder_status();
            if (orderStatus == null) {
                return;
            }
            // Only statuses "1" to "4" open CheckPayPictureActivity; a null status or any other
            // value, such as "0" or "5", makes the tap do nothing.
            switch (orderStatus) {
                case "1":
                case "2":
                case "3":
                case "4":
                    CheckPayPictureActivity.launcher.start(
                        targetView.getContext(),
                        item.getOrder_id() != null ? item.getOrder_id() : "",
                        item.getOrder_number() != null ? item.getOrder_number() : ""
                    );
                    return;
                default:
                    return;
            }
        });

    }


    @Override
    public void initData() {
        // Pushes the current key into the view model before the base initData runs, so whatever
        // that step starts sees it.
        getViewModel().setCode(searchKey);
        super.initData();
    }

    @Override
    public void initViewStyle(View view) {
        super.initViewStyle(view);
        ViewGroup.LayoutParams layoutParams = getContentBinding().listContainer.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list container sizes to its
            // content; layout params of any other type are left unchanged.
            layoutParams.height = -2;
            getContentBinding().listContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public CheckPayOrderViewModel createViewModel() {
        // The manager comes from the activity's store, while the order-info and list models are
        // scoped to this fragment.
        managerViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
        orderInfoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderInfoViewModel.class);
        ViewModelExt.observeModel(this, orderInfoViewModel);
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckPayOrderViewModel.class);
    }

    @Override
    public VerifierCouponOrderAdapter createAdapter() {
        return new VerifierCouponOrderAdapter();
    }

    /**
     * Trigger list refresh.
     */
    public final void refresh() {
        // Calls refreshData without calling setCode first, so a key stored by setSearchKey after
        // initData is not applied.
        getViewModel().refreshData();
    }

    /**
     * Update search keyword.
     */
    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Factory helpers.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fragment with an empty search key; setSearchKey must be called before its
         * initData runs for a key to be used.
         */
        public final CheckPayListFragment create() {
            return new CheckPayListFragment();
        }
    }
}
