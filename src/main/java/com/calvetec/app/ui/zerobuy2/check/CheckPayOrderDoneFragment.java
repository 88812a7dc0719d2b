/*
 * Shows a promotion's checked coupon orders with a footer button whose background and click action
 * depend on the promotion's over status. Like CheckPayListFragment, createViewModel wires an
 * activity-scoped ManagerViewModel, a fragment-scoped OrderInfoViewModel and the list model, and
 * initObserver routes list data to the adapter, the unread count to the manager and loaded order
 * info to the print screen. getBottomView builds the footer hidden; the orders observer reveals it
 * once an over-status bean arrives, and the footer's click handler reads that same bean back.
 * Tapping a row's child view opens CheckPayPictureActivity and marks that item read.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.order.OnlineOrderDetailActivity;
import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.calvetec.lib.network.bean.ZeroBuyOverBean;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ZeroBuyFooterBinding;

import j8.ToastHelper;

import app.coupon.order.VerifierCouponOrderAdapter;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import app.base.ViewModelExt;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

public final class CheckPayOrderDoneFragment extends BaseListPageFragment<CheckPayOrderDoneViewModel, VerifierCouponOrderAdapter> {
    public static final Companion Companion = new Companion(null);

    public String searchKey = "";
    public OrderInfoViewModel orderInfoViewModel;
    public ManagerViewModel managerViewModel;
    /**
     * Set only in getBottomView and used without a null check by the orders observer, so the
     * footer must be built before any orders value is delivered.
     */
    public ZeroBuyFooterBinding footBinding;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The refresh button is hidden in both onViewCreated and bindEmptyClickListeners, so it
        // stays gone in whichever view each of them receives.
        View btnRefresh = view != null ? view.findViewById(R.id.btnRefresh) : null;
        if (btnRefresh != null) {
            btnRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        super.bindEmptyClickListeners(view);
        // A null view or a view without btnRefresh is skipped.
        View btnRefresh = view != null ? view.findViewById(R.id.btnRefresh) : null;
        if (btnRefresh != null) {
            btnRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        // Same 10 dp spacing decoration as CheckPayListFragment uses.
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getLiveData().observe(this, new ObserverFunctionWrapper(list -> {
            getListAdapter().setList((List) list);
            return Unit.INSTANCE;
        }));
        getViewModel().getUnreadCount().observe(this, new ObserverFunctionWrapper(count -> {
            ManagerViewModel manager = managerViewModel;
            if (manager != null) {
                Intrinsics.checkNotNull(count);
                // A null unread count throws here instead of reaching setCountState.
                manager.setCountState((Integer) count);
            }
            return Unit.INSTANCE;
        }));
        // Same handling as CheckPayListFragment: null beans and a missing activity are ignored,
        // otherwise the MarketListBean is converted to cart and store data and the print screen
        // opens.
        orderInfoViewModel.getOrderInfo().observe(this, new ObserverFunctionWrapper(bean -> {
            if (bean == null) {
                return Unit.INSTANCE;
            }

            FragmentActivity activity = getActivity();
            if (activity == null) {
                return Unit.INSTANCE;
            }

            SellCartDetailBean cartDetail = SellCartDetailBean.convert((MarketListBean) bean);
            ScanSotreBean storeBean = ScanSotreBean.convert((MarketListBean) bean);
            Intrinsics.checkNotNull(cartDetail);
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, activity, cartDetail, storeBean, null, false, 0, false, false, 64, null);
            return Unit.INSTANCE;
        }));

        // A null bean leaves the footer as it was; any non-null bean makes it visible.
        getViewModel().getOrders().observe(this, new ObserverFunctionWrapper(bean -> {
            if (bean == null) {
                return Unit.INSTANCE;
            }
            ZeroBuyOverBean overBean = (ZeroBuyOverBean) bean;
            footBinding.getRoot().setVisibility(View.VISIBLE);
            // Over status 2 selects the long_8 background and every other value the long_4 one, so
            // status 0 and status 1 both get long_4.
            footBinding.mSubmitView.setBackgroundResource(
                overBean.getOver_status() == 2
                    ? com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background
                    : com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background
            );
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        getListAdapter().setOnItemClickListener((adapter, targetView, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            CharSequence orderId = item.getOrder_id();
            // With no order id the order number goes to loadOrderInfo (the id argument is then
            // always "") and the order-info observer opens the print screen for what comes back;
            // with an id the online order detail opens instead.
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
        // Unlike CheckPayListFragment, every child click opens CheckPayPictureActivity whatever
        // the order status, then passes the item to markRead.
        getListAdapter().setOnItemChildClickListener((adapter, targetView, position) -> {
            CouponOrderItem item = getListAdapter().getItem(position);
            CheckPayPictureActivity.launcher.start(
                targetView.getContext(),
                item.getOrder_id() != null ? item.getOrder_id() : "",
                item.getOrder_number() != null ? item.getOrder_number() : ""
            );
            getViewModel().markRead(item);
        });
    }

    @Override
    public View getBottomView() {
        // Inflated here and kept hidden until the orders observer receives a non-null bean.
        footBinding = ZeroBuyFooterBinding.inflate(getLayoutInflater());
        footBinding.getRoot().setVisibility(View.GONE);
        footBinding.mSubmitView.setOnClickListener(v -> {
            // While the promotion is still running only verifiers may open the list
            ZeroBuyOverBean overBean = (ZeroBuyOverBean) getViewModel().getOrders().getValue();
            // A missing orders value counts as status 0 and takes the restricted branch; any
            // non-zero status, such as 1 or 2, opens CheckFreeGoodsListActivity for every user.
            if ((overBean != null ? overBean.getOver_status() : 0) == 0) {
                if (UserHelper.isLygVerifier()) {
                    // Passes the view model's current code from getCode, not this fragment's
                    // searchKey field.
                    CheckFreeGoodsListActivity.launcher.start(v.getContext(), getViewModel().getCode());
                } else {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    Context context = v.getContext();
                    ToastHelper.show$default(toastHelper, context, "Promotion still on, pls wait", 0, false, 4, null);
                }
            } else {
                CheckFreeGoodsListActivity.launcher.start(v.getContext(), getViewModel().getCode());
            }
        });
        return footBinding.getRoot();
    }

    @Override
    public void initData() {
        // The key goes into the view model before the base initData runs; the footer's click
        // handler later reads the view model's code through getCode.
        getViewModel().setCode(searchKey);
        super.initData();
    }

    @Override
    public CheckPayOrderDoneViewModel createViewModel() {
        // The manager comes from the activity, so the unread count set here is shared with other
        // users of it in that activity; the other two models are scoped to this fragment.
        managerViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
        orderInfoViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderInfoViewModel.class);
        ViewModelExt.observeModel(this, orderInfoViewModel);
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckPayOrderDoneViewModel.class);
    }

    @Override
    public VerifierCouponOrderAdapter createAdapter() {
        return new VerifierCouponOrderAdapter();
    }

    /**
     * Trigger list refresh.
     */
    public final void refresh() {
        // Calls refreshData without setCode, so a key stored by setSearchKey after initData is not
        // applied.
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
         * Returns a fragment with an empty search key; setSearchKey must be called before initData
         * for a key to be used.
         */
        public final CheckPayOrderDoneFragment create() {
            return new CheckPayOrderDoneFragment();
        }
    }
}
