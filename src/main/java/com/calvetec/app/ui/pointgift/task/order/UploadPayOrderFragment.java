/*
 * Shows a paged list of coupon orders and sends taps on them to the detail, upload-picture,
 * view-picture or print screens. createViewModel builds three view models: the list's own model,
 * an OrderInfoViewModel scoped to this fragment, and a ManagerViewModel scoped to the host
 * activity, which receives a waiting count. initObserver puts each emitted order list into the
 * adapter and forwards each emitted result integer as that count. It also opens the print screen
 * when order info arrives. A row tap either opens the order detail directly or, when the row has
 * no order id, asks OrderInfoViewModel to load the info, and that info then opens the print
 * screen.
 */
package com.calvetec.app.ui.pointgift.task.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CouponOrderShopBinding;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.zerobuy2.check.ManagerViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import decoration.SpaceItemDecoration;

import dalvito.base.mvvm.BaseViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.coupon.order.UploadCouponOrderAdapter;

import app.ui.list.BaseListPageFragment;

import density.DensityUtil;

import app.base.ViewModelExt;

public final class UploadPayOrderFragment extends BaseListPageFragment<UploadPayOrderViewModel, UploadCouponOrderAdapter> {

    public static final Companion companion = new Companion(null);

    /**
     * Activity-scoped, so the waiting count written here is seen by anything else that reads
     * ManagerViewModel from the same activity; it is assigned in createViewModel and null-checked
     * at each use.
     */
    public ManagerViewModel managerViewModel;
    /**
     * Assigned in createViewModel; initObserver and onOrderClick use it without a null check, so
     * both rely on createViewModel having run first.
     */
    public OrderInfoViewModel orderInfoViewModel;

    @Override
    public void showEmptyState() {
        // With no orders to show, the waiting count is reset to 0 so an earlier non-zero count
        // does not remain.
        super.showEmptyState();
        ManagerViewModel managerViewModel = this.managerViewModel;
        if (managerViewModel != null) {
            managerViewModel.setWaitingCount(0);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        // Converts 10 dp to pixels for the current screen density; the result is the decoration's
        // first spacing argument.
        int spacing = DensityUtil.dp2px(10);
        rvList.addItemDecoration(new SpaceItemDecoration(spacing, 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // BaseQuickAdapter.setList replaces the adapter's whole list with each emission rather
        // than appending to it.
        getViewModel().getOrderList().observe(this, new FunctionObserver(new Function1<List<? extends CouponOrderItem>, Unit>() {
            @Override
            public Unit invoke(List<? extends CouponOrderItem> list) {
                ((UploadCouponOrderAdapter) getAdapter()).setList(list);
                return Unit.INSTANCE;
            }
        }));
        // Each emitted integer becomes the manager's waiting count, but only when the manager view
        // model exists.
        getViewModel().getResult().observe(this, new FunctionObserver(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer it) {
                ManagerViewModel managerViewModel = UploadPayOrderFragment.this.managerViewModel;
                if (managerViewModel != null) {
                    managerViewModel.setWaitingCount(it);
                }
                return Unit.INSTANCE;
            }
        }));
        // Emits after onOrderClick requests order info. A null bean, or a fragment that is no
        // longer attached (getActivity returns null), ends here without opening anything.
        orderInfoViewModel.getOrderInfo().observe(this, new FunctionObserver(new Function1<MarketListBean, Unit>() {
            @Override
            public Unit invoke(MarketListBean bean) {
                if (bean == null) {
                    return Unit.INSTANCE;
                }
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) {
                    return Unit.INSTANCE;
                }
                // The same market bean is converted twice: once into the store bean and once into
                // the sell-cart bean that the print screen takes.
                ScanSotreBean storeBean = ScanSotreBean.convert(bean);
                SellCartDetailBean sellCardBean = SellCartDetailBean.convert(bean);
                OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, hostActivity, sellCardBean, storeBean, null, false, 0, false, false, 64, null);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);

        ((UploadCouponOrderAdapter) getAdapter()).setOnItemClickListener((adapter, view1, i) -> onOrderClick(UploadPayOrderFragment.this, adapter, view1, i));

        ((UploadCouponOrderAdapter) getAdapter()).setOnItemChildClickListener((adapter, view1, i) -> onOrderChildClick(UploadPayOrderFragment.this, adapter, view1, i));
    }

    @Override
    public void initViewStyle(View view) {
        super.initViewStyle(view);
        // Let the list container wrap its content inside the FrameLayout.
        ViewGroup.LayoutParams layoutParams = getContentBinding().listContainer.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; layout params of any other type are left
            // untouched, so the height only changes when the parent is a FrameLayout.
            layoutParams.height = -2;
            getContentBinding().listContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Entry point for callers outside the fragment to reload the list through the view model.
     */
    public final void refreshOrders() {
        getViewModel().refreshData();
    }

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    @Override
    public UploadPayOrderViewModel createViewModel() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        FragmentActivity activity = requireActivity();
        // With the activity as owner, ViewModelProvider returns the same ManagerViewModel instance
        // to every fragment of that activity, which is how the waiting count is shared.
        managerViewModel = new ViewModelProvider(activity, factory).get(ManagerViewModel.class);
        factory = new ViewModelProvider.NewInstanceFactory();
        // Scoped to this fragment and handed to ViewModelExt.observeModel along with this fragment
        // before it is cast and stored.
        BaseViewModel infoModel = (BaseViewModel) new ViewModelProvider(this, factory).get(OrderInfoViewModel.class);
        ViewModelExt.observeModel(this, infoModel);
        orderInfoViewModel = (OrderInfoViewModel) infoModel;
        factory = new ViewModelProvider.NewInstanceFactory();
        BaseViewModel model = new ViewModelProvider(this, factory).get(UploadPayOrderViewModel.class);
        return (UploadPayOrderViewModel) model;
    }

    /**
     * A row with a null or empty order id is not opened in the detail screen. Instead, its id and
     * number go to loadOrderInfo, with nulls replaced by empty strings, and the print screen opens
     * later from the order-info observer. Any other row opens the detail screen with mode 2 when
     * the signed-in user's id string equals the row's customer id, and 1 otherwise.
     */
    public static final void onOrderClick(UploadPayOrderFragment uploadPayOrderFragment, BaseQuickAdapter adapter, View view, int position) {
        CouponOrderItem order = ((UploadCouponOrderAdapter) uploadPayOrderFragment.getAdapter()).getItem(position);
        if (order.getOrder_id() == null || order.getOrder_id().length() == 0) {
            OrderInfoViewModel orderInfoViewModel = uploadPayOrderFragment.orderInfoViewModel;
            String id = order.getOrder_id();
            String number = order.getOrder_number();
            orderInfoViewModel.loadOrderInfo(id == null ? "" : id, number == null ? "" : number);
        } else {
            // Intrinsics.areEqual accepts nulls, so a null user id and a null customer id count as
            // equal and give mode 2.
            boolean isCustomer = Intrinsics.areEqual(UserHelper.getUserIdString(), order.getCustomer_id());
            OrderDetailActivity.start(uploadPayOrderFragment.getActivity(), order.getOrder_id(), isCustomer ? 2 : 1);
        }
    }

    /**
     * Chooses the screen by the row's status string. "1" and "4" open the upload-picture screen,
     * "2" and "3" open the view-picture screen, and any other status, including null, does
     * nothing. A null order id or number is replaced by an empty string before either screen
     * starts.
     */
    public static final void onOrderChildClick(UploadPayOrderFragment uploadPayOrderFragment, BaseQuickAdapter adapter, View view, int position) {
        CouponOrderItem order = ((UploadCouponOrderAdapter) uploadPayOrderFragment.getAdapter()).getItem(position);
        String orderStatus = order.getOrder_status();
        if (orderStatus == null) {
            return;
        }

        String empty = "";

        // A switch on a String compares with equals, so the status must match exactly; " 1" or
        // "01" match no case.
        switch (orderStatus) {
            case "1":
                UploadPayPictureActivity.Companion companion = UploadPayPictureActivity.companion;
                Context context = view.getContext();

                String orderId = order.getOrder_id();
                if (orderId == null) {
                    orderId = empty;
                }
                String orderNum = order.getOrder_number();
                String number = orderNum != null ? orderNum : empty;
                companion.start(context, orderId, number);
                break;

            case "2":
            case "3":
                ViewPictureActivity.Companion viewCompanion = ViewPictureActivity.companion;
                context = view.getContext();
                orderId = order.getOrder_id();
                if (orderId == null) {
                    orderId = empty;
                }
                String orderNum2 = order.getOrder_number();
                String viewNumber = orderNum2 != null ? orderNum2 : empty;
                viewCompanion.start(context, orderId, viewNumber);
                break;

            case "4":
                companion = UploadPayPictureActivity.companion;
                context = view.getContext();
                orderId = order.getOrder_id();
                if (orderId == null) {
                    orderId = empty;
                }

                String orderNum3 = order.getOrder_number();
                number = orderNum3 != null ? orderNum3 : empty;
                companion.start(context, orderId, number);
                break;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. equals and hashCode use the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        public final boolean equals(Object other) {
            return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
        }

        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }

        public final void onChanged(Object p0) {
            function.invoke(p0);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final UploadPayOrderFragment newInstance() {
            return new UploadPayOrderFragment();
        }
    }
}
