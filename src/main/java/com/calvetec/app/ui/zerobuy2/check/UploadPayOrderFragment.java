/*
 * Shows a paged list of coupon order items from UploadPayOrderViewModel and reports the list's
 * count as the pending count of an activity-scoped ManagerViewModel, setting that model's flag
 * state to 1 on every page resume. createViewModel must run before initObserver and the item
 * listeners, as it sets orderInfoViewModel; the manager model is skipped while unset. Tapping an
 * item opens its detail page, or, when it has no order id, asks OrderInfoViewModel to load the
 * order, and non-null order info values then open the print screen. Tapping an item's child view
 * picks an upload or viewing screen for its payment picture by order status, and initView makes
 * the list container wrap its content.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CouponOrderShopBinding;

import kotlin.Unit;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import dalvito.base.mvvm.BaseViewModel;

import app.coupon.order.UploadCouponOrderAdapter;

import java.util.List;

import decoration.SpaceItemDecoration;

import app.base.ViewModelExt;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import density.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UploadPayOrderFragment extends BaseListPageFragment<UploadPayOrderViewModel, UploadCouponOrderAdapter> {

    public static final Companion Companion = new Companion(null);

    /**
     * Fragment-scoped model for loading a single order's info; set in createViewModel, and reading
     * it before that throws.
     */
    public OrderInfoViewModel orderInfoViewModel;
    /**
     * Activity-scoped, shared with fragments of the host activity that request ManagerViewModel
     * the same way; it receives the pending count and the flag state.
     */
    public ManagerViewModel managerViewModel;

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    @Override
    public UploadPayOrderViewModel createViewModel() {
        // requireActivity throws when the fragment has no host, so view model creation must wait
        // until it is attached.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        this.managerViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
        // The order info model is registered through observeModel and kept apart from the list
        // model returned below; NewInstanceFactory needs each model to have a no-argument
        // constructor.
        BaseViewModel model = (BaseViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderInfoViewModel.class);
        ViewModelExt.observeModel(this, model);
        this.orderInfoViewModel = (OrderInfoViewModel) model;
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadPayOrderViewModel.class);
    }

    @Override
    public void onPageResume() {
        // Runs on each page resume, so the flag state is set to 1 again every time; a null manager
        // model skips it.
        super.onPageResume();
        ManagerViewModel managerViewModel = this.managerViewModel;
        if (managerViewModel != null) {
            managerViewModel.setFlagState(1);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        super.setupRecyclerView(rvList);
        // Adds a spacing decoration with 10 dp converted to pixels as its first value and zeros
        // for the next four.
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        // Each observer is wrapped in PayLiveDataObserver and tied to the fragment's lifecycle;
        // unlike the done list, no foot visibility observer is registered here.
        super.initObserver();
        LiveData<List<CouponOrderItem>> listLiveData = getViewModel().getListLiveData();
        final class OnListChanged extends Lambda implements Function1 {
            OnListChanged() {
                super(1);
            }

            /**
             * Replaces the adapter's whole list with each emitted value.
             */
            public final void invoke(List list) {
                ((UploadCouponOrderAdapter) UploadPayOrderFragment.this.getAdapter()).setList(list);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }
        }
        final OnListChanged onListChanged = new OnListChanged();
        listLiveData.observe(this, new PayLiveDataObserver(onListChanged));
        LiveData<Integer> countLiveData = getViewModel().getCountLiveData();
        final class OnCountChanged extends Lambda implements Function1 {
            OnCountChanged() {
                super(1);
            }

            public final void invoke(Integer count) {
                // A null manager model drops the count; with a model present, a null count fails
                // the check and throws.
                ManagerViewModel managerViewModel = UploadPayOrderFragment.this.managerViewModel;
                if (managerViewModel != null) {
                    Intrinsics.checkNotNull(count);
                    managerViewModel.setPendingCount(count);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        final OnCountChanged onCountChanged = new OnCountChanged();
        countLiveData.observe(this, new PayLiveDataObserver(onCountChanged));
        // Throws here if createViewModel has not set orderInfoViewModel yet.
        OrderInfoViewModel orderInfoViewModel = this.orderInfoViewModel;
        if (orderInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfoViewModel");
            orderInfoViewModel = null;
        }
        LiveData<MarketListBean> orderInfo = orderInfoViewModel.getOrderInfo();
        final class OnOrderInfoChanged extends Lambda implements Function1 {
            OnOrderInfoChanged() {
                super(1);
            }

            public final void invoke(MarketListBean marketListBean) {
                // Null info or no host activity ends the call without navigating.
                if (marketListBean == null) {
                    return;
                }
                FragmentActivity baseActivity = UploadPayOrderFragment.this.getActivity();
                if (baseActivity == null) {
                    return;
                }
                // Both beans are converted from the same order info; only the cart detail bean is
                // required to be non-null, and the store bean is passed through as it comes.
                ScanSotreBean convert = ScanSotreBean.convert(marketListBean);
                SellCartDetailBean convert2 = SellCartDetailBean.convert(marketListBean);
                OrderPrintActivity.OrderPrintArgs orderPrintArgs = OrderPrintActivity.args;
                Intrinsics.checkNotNull(convert2);
                // Opens the print screen from the host activity with the two beans and default
                // values for the other options.
                OrderPrintActivity.OrderPrintArgs.startWithDefaults(orderPrintArgs, baseActivity, convert2, convert, null, false, 0, false, false, 64, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((MarketListBean) obj);
                return Unit.INSTANCE;
            }
        }
        final OnOrderInfoChanged onOrderInfoChanged = new OnOrderInfoChanged();
        orderInfo.observe(this, new PayLiveDataObserver(onOrderInfoChanged));
    }

    @Override
    public void initListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initListeners(view);
        // Both listeners look up the item by adapter position at tap time, so they act on the list
        // last set by the list observer.
        UploadPayOrderFragment fragment = this;
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemClickListener((baseQuickAdapter, view2, i10) -> onItemClick$lambda$2(fragment, baseQuickAdapter, view2, i10));
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemChildClickListener((baseQuickAdapter, view2, i10) -> onItemChildClick$lambda$3(fragment, baseQuickAdapter, view2, i10));
    }

    // An order with an id opens its detail page; otherwise its info is loaded first.
    public static final void onItemClick$lambda$2(UploadPayOrderFragment uploadPayOrderFragment, BaseQuickAdapter adapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        CouponOrderItem couponOrderItem = ((UploadCouponOrderAdapter) uploadPayOrderFragment.getAdapter()).getItem(i10);
        String orderId = couponOrderItem.getOrder_id();
        if (orderId != null && orderId.length() != 0) {
            // Type 2 when the current user id equals the item's customer id, else 1: user u1 with
            // customer u1 gives 2, with customer u2 gives 1.
            int type = Intrinsics.areEqual(UserHelper.getUserIdString(), couponOrderItem.getCustomer_id()) ? 2 : 1;
            OrderDetailActivity.start(uploadPayOrderFragment.getActivity(), couponOrderItem.getOrder_id(), type);
            return;
        }
        // An order id that is null or empty lands here; nulls become empty strings, and only the
        // order info observer in initObserver opens a screen afterwards.
        OrderInfoViewModel orderInfoViewModel = uploadPayOrderFragment.orderInfoViewModel;
        if (orderInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfoViewModel");
            orderInfoViewModel = null;
        }
        String id = couponOrderItem.getOrder_id();
        if (id == null) {
            id = "";
        }
        String order_number = couponOrderItem.getOrder_number();
        if (order_number == null) {
            order_number = "";
        }
        orderInfoViewModel.loadOrderInfo(id, order_number);
    }

    // Statuses 1 and 4 open the payment picture upload, 2 and 3 show the uploaded picture.
    public static final void onItemChildClick$lambda$3(UploadPayOrderFragment uploadPayOrderFragment, BaseQuickAdapter adapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        CouponOrderItem couponOrderItem = ((UploadCouponOrderAdapter) uploadPayOrderFragment.getAdapter()).getItem(i10);
        // A null status returns at once, and any status outside the four cases reaches default and
        // does nothing; for example "5" opens no screen.
        String order_status = couponOrderItem.getOrder_status();
        if (order_status == null) {
            return;
        }
        // Empty fallbacks that cases 1 and 2 overwrite only when the item's id or number is
        // non-null; cases 3 and 4 apply their own fallbacks.
        String str = "";
        String order_number2 = "";
        String order_id = "";
        switch (order_status) {
            case "1":
                UploadPayPictureActivity.Companion companion = UploadPayPictureActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String order_id2 = couponOrderItem.getOrder_id();
                if (order_id2 != null) {
                    order_id = order_id2;
                }
                String order_number3 = couponOrderItem.getOrder_number();
                if (order_number3 != null) {
                    order_number2 = order_number3;
                }
                companion.start(context, order_id, order_number2);
                return;
            case "2":
                ViewPictureActivity.ViewPictureLauncher viewPictureLauncher = ViewPictureActivity.launcher;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                String order_id3 = couponOrderItem.getOrder_id();
                if (order_id3 != null) {
                    str = order_id3;
                }
                String order_number4 = couponOrderItem.getOrder_number();
                // The number falls back to an empty string inline, so the viewer always gets
                // non-null arguments.
                viewPictureLauncher.start(context2, str, order_number4 != null ? order_number4 : "");
                return;
            case "3":
                ViewPictureActivity.ViewPictureLauncher viewPictureLauncher2 = ViewPictureActivity.launcher;
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                String order_id4 = couponOrderItem.getOrder_id();
                if (order_id4 == null) {
                    order_id4 = "";
                }
                String order_number5 = couponOrderItem.getOrder_number();
                if (order_number5 == null) {
                    order_number5 = "";
                }
                viewPictureLauncher2.start(context3, order_id4, order_number5);
                return;
            case "4":
                UploadPayPictureActivity.Companion companion2 = UploadPayPictureActivity.Companion;
                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                String order_id5 = couponOrderItem.getOrder_id();
                String str2 = order_id5 == null ? "" : order_id5;
                String order_number6 = couponOrderItem.getOrder_number();
                String str3 = order_number6 == null ? "" : order_number6;
                companion2.start(context4, str2, str3);
                return;
            default:
                return;
        }
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        // Only FrameLayout params are changed; any other kind of params keeps its height.
        ViewGroup.LayoutParams layoutParams = getContentBinding().listContainer.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes to its content;
            // setting the params again applies the change.
            layoutParams.height = -2;
            getContentBinding().listContainer.setLayoutParams(layoutParams);
        }
    }

    public final void refresh() {
        // Lets a caller holding this fragment reload the list through the view model.
        getViewModel().refreshData();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment without arguments; its models are created later in createViewModel.
         */
        public final UploadPayOrderFragment create() {
            return new UploadPayOrderFragment();
        }

        public Companion() {
        }
    }
}
