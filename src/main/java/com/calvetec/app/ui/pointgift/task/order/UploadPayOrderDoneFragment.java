/*
 * Shows a list of coupon orders, which UploadPayOrderDoneViewModel supplies and
 * UploadCouponOrderAdapter renders, and routes row taps to other screens. createViewModel gets
 * three view models: ManagerViewModel, shared with the host activity, plus OrderInfoViewModel and
 * the page's own model, both bound to the fragment. initObserver reads orderInfoViewModel and
 * throws if createViewModel has not set it yet. Tapping a row with an order id opens the order
 * detail; tapping one without an id asks OrderInfoViewModel to load the order, and the observer
 * then starts the print screen. A child-view tap opens ViewPictureActivity, and the confirmed
 * count is copied into the shared ManagerViewModel.
 */
package com.calvetec.app.ui.pointgift.task.order;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.zerobuy2.check.ManagerViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base.BaseActivity;

import java.util.List;

import decoration.SpaceItemDecoration;

import app.base.ViewModelExt;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import density.DensityUtil;

import app.coupon.order.UploadCouponOrderAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A list page whose generic parameters tie getViewModel() and getAdapter() to the page's own view
 * model and to UploadCouponOrderAdapter.
 */
public final class UploadPayOrderDoneFragment extends BaseListPageFragment<UploadPayOrderDoneViewModel, UploadCouponOrderAdapter> {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static field above
         * passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UploadPayOrderDoneFragment newInstance() {
            return new UploadPayOrderDoneFragment();
        }
    }

    /**
     * Set only in createViewModel, and null before that. Every reader in this class checks it and
     * throws UninitializedPropertyAccessException if it was never set.
     */
    public OrderInfoViewModel orderInfoViewModel;
    /**
     * Comes from the host activity's ViewModelStore, so other fragments in the same activity that
     * ask for ManagerViewModel get this same instance.
     */
    public ManagerViewModel managerViewModel;

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        UploadPayOrderDoneFragment fragment = this;
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemClickListener((adapter, itemView, position) -> onItemClick(fragment, adapter, itemView, position));
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemChildClickListener((adapter, itemView, position) -> onItemChildClick(fragment, adapter, itemView, position));
    }

    @Override
    public void onViewCreated(View view) {
        View findViewById;
        super.onViewCreated(view);
        // Hides the refresh button inside the page view; nothing happens if the view is null or
        // lacks that id.
        if (view != null && (findViewById = view.findViewById(R.id.btnRefresh)) != null) {
            findViewById.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        View findViewById;
        super.bindEmptyClickListeners(view);
        // Hides the same button in the empty-state view, so neither the list nor the empty state
        // offers a manual refresh.
        if (view != null && (findViewById = view.findViewById(R.id.btnRefresh)) != null) {
            findViewById.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "rvList");
        super.setupRecyclerView(recyclerView);
        // DensityUtil turns 10dp into pixels for the first argument of SpaceItemDecoration; the
        // other arguments are passed as they stand.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Every emission replaces the whole adapter list through setList, so the view model must
        // emit the complete list each time.
        LiveData listData = getViewModel().getLiveData();
        final class ListCallback extends Lambda implements Function1 {
            public ListCallback() {
                super(1);
            }

            public final void invoke2(List list) {
                UploadPayOrderDoneFragment.access$getAdapter(UploadPayOrderDoneFragment.this).setList(list);
            }

            @Override
            public Object invoke(Object obj) {
                invoke2((List) obj);
                return Unit.INSTANCE;
            }
        }
        ListCallback listCallback = new ListCallback();
        listData.observe(this, new FunctionObserver(listCallback));
        // Copies each confirmed count into the shared ManagerViewModel, where other screens of the
        // host activity can read it. The update is skipped while managerViewModel is null, and
        // checkNotNull throws if the LiveData emits null.
        LiveData countData = getViewModel().getConfirmedCount();
        final class CountCallback extends Lambda implements Function1 {
            public CountCallback() {
                super(1);
            }

            public final void invoke2(Integer it) {
                ManagerViewModel managerViewModel = UploadPayOrderDoneFragment.access$getManagerViewModel(UploadPayOrderDoneFragment.this);
                if (managerViewModel != null) {
                    Intrinsics.checkNotNull(it);
                    managerViewModel.setConfirmedCount(it);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke2((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        CountCallback countCallback = new CountCallback();
        countData.observe(this, new FunctionObserver(countCallback));
        OrderInfoViewModel orderInfoViewModel = this.orderInfoViewModel;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached.
        if (orderInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfoViewModel");
            orderInfoViewModel = null;
        }
        LiveData orderInfoData = orderInfoViewModel.getOrderInfo();
        final class OrderInfoCallback extends Lambda implements Function1 {
            /**
             * Receives the result that loadOrderInfo asks for in onItemClick. It ignores a null
             * bean and does nothing when the fragment has no BaseActivity. One bean is converted
             * both into store data and into cart data, and the print screen is started with them;
             * checkNotNull throws if the cart conversion returns null.
             */
            public final void invoke2(MarketListBean marketListBean) {
                if (marketListBean == null) {
                    return;
                }
                BaseActivity activity = UploadPayOrderDoneFragment.access$getBaseActivity(UploadPayOrderDoneFragment.this);
                if (activity == null) {
                    return;
                }
                ScanSotreBean scanStoreBean = ScanSotreBean.convert(marketListBean);
                SellCartDetailBean sellCartDetailBean = SellCartDetailBean.convert(marketListBean);
                OrderPrintActivity.OrderPrintArgs orderPrintArgs = OrderPrintActivity.args;
                Intrinsics.checkNotNull(sellCartDetailBean);
                OrderPrintActivity.OrderPrintArgs.startWithDefaults(orderPrintArgs, activity, sellCartDetailBean, scanStoreBean, null, false, 0, false, false, 64, null);
            }

            public OrderInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke2((MarketListBean) obj);
                return Unit.INSTANCE;
            }
        }
        OrderInfoCallback orderInfoCallback = new OrderInfoCallback();
        orderInfoData.observe(this, new FunctionObserver(orderInfoCallback));
    }

    @Override
    public UploadPayOrderDoneViewModel createViewModel() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // ManagerViewModel is bound to the activity so it outlives this fragment and is shared.
        // OrderInfoViewModel and the page model are bound to the fragment and are cleared with it.
        this.managerViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
        BaseViewModel baseViewModel = (BaseViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderInfoViewModel.class);
        ViewModelExt.observeModel(this, baseViewModel);
        this.orderInfoViewModel = (OrderInfoViewModel) baseViewModel;
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadPayOrderDoneViewModel.class);
    }

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    /**
     * Handles a tap on any child view of a row, with no check of which child it was. It opens the
     * picture screen with the row's order id and order number, replacing nulls with "" because
     * ViewPictureActivity.start throws on null. It then records the row as the view model's
     * current item.
     */
    public static final void onItemChildClick(UploadPayOrderDoneFragment uploadPayOrderDoneFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(uploadPayOrderDoneFragment, "uploadPayOrderDoneFragment");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        CouponOrderItem item = ((UploadCouponOrderAdapter) uploadPayOrderDoneFragment.getAdapter()).getItem(position);
        ViewPictureActivity.Companion companion2 = ViewPictureActivity.companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String order_id = item.getOrder_id();
        String str = "";
        if (order_id == null) {
            order_id = "";
        }
        String order_number = item.getOrder_number();
        if (order_number != null) {
            str = order_number;
        }
        companion2.start(context, order_id, str);
        uploadPayOrderDoneFragment.getViewModel().setCurrentItem(item);
    }

    /**
     * Routes a row tap. With a non-empty order id it opens OrderDetailActivity in mode 2 when the
     * logged-in user's id equals the row's customer id, otherwise in mode 1; a user "7" tapping a
     * row with customer "7" gives mode 2. Without an id it loads the order info instead, and the
     * observer in initObserver then starts printing.
     */
    public static final void onItemClick(UploadPayOrderDoneFragment uploadPayOrderDoneFragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(uploadPayOrderDoneFragment, "uploadPayOrderDoneFragment");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        CouponOrderItem item = ((UploadCouponOrderAdapter) uploadPayOrderDoneFragment.getAdapter()).getItem(position);
        CharSequence order_id = item.getOrder_id();
        // Items with an order id open the order detail, the others load the order info for printing
        if (order_id != null && order_id.length() != 0) {
            FragmentActivity activity = uploadPayOrderDoneFragment.getActivity();
            String order_id2 = item.getOrder_id();
            OrderDetailActivity.start(activity, order_id2, Intrinsics.areEqual(UserHelper.getUserIdString(), item.getCustomer_id()) ? 2 : 1);
            return;
        }
        OrderInfoViewModel orderInfoViewModel = uploadPayOrderDoneFragment.orderInfoViewModel;
        if (orderInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfoViewModel");
            orderInfoViewModel = null;
        }
        // This branch runs only when the order id is null or empty, so loadOrderInfo always
        // receives "" as the id and the lookup depends on the order number.
        String order_id3 = item.getOrder_id();
        if (order_id3 == null) {
            order_id3 = "";
        }
        String order_number = item.getOrder_number();
        orderInfoViewModel.loadOrderInfo(order_id3, order_number != null ? order_number : "");
    }

    /**
     * The static access helpers let the local callback classes in initObserver reach the adapter,
     * managerViewModel and the base activity.
     */
    public static final ManagerViewModel access$getManagerViewModel(UploadPayOrderDoneFragment fragment) {
        return fragment.managerViewModel;
    }

    public static final UploadCouponOrderAdapter access$getAdapter(UploadPayOrderDoneFragment fragment) {
        return (UploadCouponOrderAdapter) fragment.getAdapter();
    }

    public static final BaseActivity access$getBaseActivity(UploadPayOrderDoneFragment fragment) {
        return fragment.getBaseActivity();
    }

    /**
     * Lets code holding this fragment ask its view model to reload the list.
     */
    public final void refreshData() {
        getViewModel().refreshData();
    }

    /**
     * Adapts a Function1 into a LiveData Observer. equals and hashCode compare the wrapped
     * function, so two wrappers around the same function count as equal.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z10 = false;
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                z10 = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return z10;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Passes each emitted value to the wrapped function and throws away its Unit result.
            this.function.invoke(obj);
        }
    }
}
