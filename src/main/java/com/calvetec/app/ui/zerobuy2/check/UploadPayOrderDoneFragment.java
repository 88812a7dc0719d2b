/*
 * Shows a paged list of coupon order items from UploadPayOrderDoneViewModel and reports the list's
 * count as the done count of an activity-scoped ManagerViewModel that other fragments of the same
 * activity can share. createViewModel must run before initObserver and the item listeners, since
 * it sets orderInfoViewModel, and the foot visibility observer likewise needs footBinding from
 * getBottomView. Tapping an item opens its detail page, or, when it has no order id, asks
 * OrderInfoViewModel to load the order; each non-null order info value then opens the print
 * screen. A footer button, hidden until the view model reports it visible, opens the free goods
 * list for the current user, and tapping an item's child view opens its picture and selects it in
 * the view model.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.app.ui.coupon.check.OrderInfoViewModel;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.R;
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

import app.databinding.UploadPayOrderDoneFootBinding;

import density.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UploadPayOrderDoneFragment extends BaseListPageFragment<UploadPayOrderDoneViewModel, UploadCouponOrderAdapter> {

    public static final Companion Companion = new Companion(null);

    /**
     * Set only in getBottomView; the click setup and the visibility observer read it and throw if
     * it was never set.
     */
    public UploadPayOrderDoneFootBinding footBinding;
    /**
     * Fragment-scoped; set in createViewModel and used by initObserver and item clicks to observe
     * and load order info.
     */
    public OrderInfoViewModel orderInfoViewModel;
    /**
     * Activity-scoped, so fragments of the host activity that request ManagerViewModel the same
     * way get this instance; the count observer skips its update while this is null.
     */
    public ManagerViewModel managerViewModel;

    @Override
    public UploadCouponOrderAdapter createAdapter() {
        return new UploadCouponOrderAdapter();
    }

    @Override
    public View getBottomView() {
        // Inflated without a parent, so attaching the returned root to the layout is left to the
        // caller of getBottomView.
        UploadPayOrderDoneFootBinding inflate = UploadPayOrderDoneFootBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        footBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            inflate = null;
        }
        // Routes the submit tap to the static helper below, which needs only the clicked view for
        // its context.
        inflate.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPayOrderDoneFragment.createFootView$lambda$0(view);
            }
        });
        UploadPayOrderDoneFootBinding uploadPayOrderDoneFootBinding = this.footBinding;
        if (uploadPayOrderDoneFootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            uploadPayOrderDoneFootBinding = null;
        }
        View root = uploadPayOrderDoneFootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The footer starts hidden; only the foot visibility LiveData can show it.
        root.setVisibility(View.GONE);
        UploadPayOrderDoneFootBinding uploadPayOrderDoneFootBinding2 = this.footBinding;
        if (uploadPayOrderDoneFootBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            uploadPayOrderDoneFootBinding2 = null;
        }
        ConstraintLayout constraintLayout = uploadPayOrderDoneFootBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    // Opens the free goods upload list of the current user.
    public static final void createFootView$lambda$0(View view) {
        // The tapped view's context starts the list screen, so no fragment state is read here.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A null user id string fails the check below and throws instead of starting the screen.
        String userId = UserHelper.getUserIdString();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserIdString(...)");
        CheckFreeGoodsListActivity.launcher.start(context, userId);
    }

    @Override
    public UploadPayOrderDoneViewModel createViewModel() {
        // requireActivity throws if the fragment is not attached, so this must run once it has a
        // host activity.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // NewInstanceFactory builds each model through its no-argument constructor; scoping this
        // one to the activity lets it be shared beyond this fragment.
        this.managerViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
        BaseViewModel model = (BaseViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderInfoViewModel.class);
        // The order info model is handed to observeModel before being kept in the field, and it
        // stays separate from the list model returned below.
        ViewModelExt.observeModel(this, model);
        this.orderInfoViewModel = (OrderInfoViewModel) model;
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadPayOrderDoneViewModel.class);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Hides the refresh button in the page view; a null view or a layout without btnRefresh
        // skips this quietly.
        View findViewById = view != null ? view.findViewById(R.id.btnRefresh) : null;
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        super.bindEmptyClickListeners(view);
        // Applies the same hiding to the view passed for the empty state, so the refresh button
        // stays hidden there too.
        View findViewById = view != null ? view.findViewById(R.id.btnRefresh) : null;
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        super.setupRecyclerView(rvList);
        // Adds an item spacing decoration whose first value is 10 dp converted to pixels, with
        // zeros for the next four.
        rvList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10), 0, 0, 0, 0, 30, null));
    }

    @Override
    public void initObserver() {
        // Every observer below is wrapped in DoneLiveDataObserver and bound to the fragment's own
        // lifecycle, so LiveData drops each one once the fragment is destroyed.
        super.initObserver();
        LiveData<List<CouponOrderItem>> listLiveData = getViewModel().getListLiveData();
        final class OnListChanged extends Lambda implements Function1 {
            OnListChanged() {
                super(1);
            }

            /**
             * Replaces the adapter's items with the emitted list as a whole.
             */
            public final void invoke(List list) {
                ((UploadCouponOrderAdapter) UploadPayOrderDoneFragment.this.getAdapter()).setList(list);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }
        }
        final OnListChanged onListChanged = new OnListChanged();
        listLiveData.observe(this, new DoneLiveDataObserver(onListChanged));
        LiveData<Integer> countLiveData = getViewModel().getCountLiveData();
        final class OnCountChanged extends Lambda implements Function1 {
            OnCountChanged() {
                super(1);
            }

            public final void invoke(Integer count) {
                // A null manager model drops the value; with a model present, a null count fails
                // the check and throws.
                ManagerViewModel managerViewModel = UploadPayOrderDoneFragment.this.managerViewModel;
                if (managerViewModel != null) {
                    Intrinsics.checkNotNull(count);
                    managerViewModel.setDoneCount(count);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        final OnCountChanged onCountChanged = new OnCountChanged();
        countLiveData.observe(this, new DoneLiveDataObserver(onCountChanged));
        // Reading orderInfoViewModel here throws if createViewModel has not yet set it.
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
                FragmentActivity baseActivity;
                // Null info or a fragment no longer attached to an activity ends the call
                // without opening the print screen.
                if (marketListBean == null || (baseActivity = UploadPayOrderDoneFragment.this.getActivity()) == null) {
                    return;
                }
                // Both beans come from the same order info; the cart detail one must be non-null
                // or the check throws, while the store one is passed on as returned.
                ScanSotreBean convert = ScanSotreBean.convert(marketListBean);
                SellCartDetailBean convert2 = SellCartDetailBean.convert(marketListBean);
                OrderPrintActivity.OrderPrintArgs orderPrintArgs = OrderPrintActivity.args;
                Intrinsics.checkNotNull(convert2);
                // Starts the print screen from the host activity with the two converted beans and
                // default values for the other options.
                OrderPrintActivity.OrderPrintArgs.startWithDefaults(orderPrintArgs, baseActivity, convert2, convert, null, false, 0, false, false, 64, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((MarketListBean) obj);
                return Unit.INSTANCE;
            }
        }
        final OnOrderInfoChanged onOrderInfoChanged = new OnOrderInfoChanged();
        orderInfo.observe(this, new DoneLiveDataObserver(onOrderInfoChanged));
        LiveData<Boolean> footVisibleLiveData = getViewModel().getFootVisibleLiveData();
        final class OnFootVisibleChanged extends Lambda implements Function1 {
            OnFootVisibleChanged() {
                super(1);
            }

            public final void invoke(Boolean bool) {
                UploadPayOrderDoneFootBinding uploadPayOrderDoneFootBinding;
                // Reads the LiveData's current value instead of the argument; a null value leaves
                // the footer as it is, which is hidden from getBottomView on.
                Boolean bool2 = UploadPayOrderDoneFragment.this.getViewModel().getFootVisibleLiveData().getValue();
                if (bool2 == null) {
                    return;
                }
                boolean booleanValue = bool2.booleanValue();
                uploadPayOrderDoneFootBinding = UploadPayOrderDoneFragment.this.footBinding;
                if (uploadPayOrderDoneFootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footBinding");
                    uploadPayOrderDoneFootBinding = null;
                }
                View root = uploadPayOrderDoneFootBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // True shows the footer; false sets GONE, which removes it from the layout.
                root.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        final OnFootVisibleChanged onFootVisibleChanged = new OnFootVisibleChanged();
        footVisibleLiveData.observe(this, new DoneLiveDataObserver(onFootVisibleChanged));
    }

    @Override
    public void initListeners(View view) {
        // Both listeners look up the item by adapter position at tap time, so they act on the list
        // last set by the list observer.
        Intrinsics.checkNotNullParameter(view, "view");
        super.initListeners(view);
        UploadPayOrderDoneFragment fragment = this;
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemClickListener((baseQuickAdapter, view2, i10) -> onItemClick$lambda$2(fragment, baseQuickAdapter, view2, i10));
        ((UploadCouponOrderAdapter) getAdapter()).setOnItemChildClickListener((baseQuickAdapter, view2, i10) -> onItemChildClick$lambda$3(fragment, baseQuickAdapter, view2, i10));
    }

    // An order with an id opens its detail page; otherwise its info is loaded first.
    public static final void onItemClick$lambda$2(UploadPayOrderDoneFragment uploadPayOrderDoneFragment, BaseQuickAdapter adapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The tapped item's order id decides between opening the detail page and loading the order
        // info.
        CouponOrderItem couponOrderItem = ((UploadCouponOrderAdapter) uploadPayOrderDoneFragment.getAdapter()).getItem(i10);
        String orderId = couponOrderItem.getOrder_id();
        if (orderId != null && orderId.length() != 0) {
            // Type 2 when the signed-in user id equals the item's customer id, else 1: user u1
            // with customer u1 gives 2, with customer u2 gives 1, and two nulls also compare
            // equal.
            int type = Intrinsics.areEqual(UserHelper.getUserIdString(), couponOrderItem.getCustomer_id()) ? 2 : 1;
            OrderDetailActivity.start(uploadPayOrderDoneFragment.getActivity(), couponOrderItem.getOrder_id(), type);
            return;
        }
        // Reached when the order id is null or empty; nulls become empty strings, and any later
        // navigation happens only in the order info observer in initObserver, not here.
        OrderInfoViewModel orderInfoViewModel = uploadPayOrderDoneFragment.orderInfoViewModel;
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

    public static final void onItemChildClick$lambda$3(UploadPayOrderDoneFragment uploadPayOrderDoneFragment, BaseQuickAdapter adapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Opens the picture viewer with a null id or number passed as empty strings; unlike the
        // child click in UploadPayOrderFragment, no order status is checked.
        CouponOrderItem couponOrderItem = ((UploadCouponOrderAdapter) uploadPayOrderDoneFragment.getAdapter()).getItem(i10);
        ViewPictureActivity.ViewPictureLauncher viewPictureLauncher = ViewPictureActivity.launcher;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String order_id = couponOrderItem.getOrder_id();
        if (order_id == null) {
            order_id = "";
        }
        String order_number = couponOrderItem.getOrder_number();
        viewPictureLauncher.start(context, order_id, order_number != null ? order_number : "");
        // Marks the tapped item as selected in the list view model after the viewer is launched.
        uploadPayOrderDoneFragment.getViewModel().selectItem(couponOrderItem);
    }

    public final void refresh() {
        // Public entry that lets a caller holding this fragment reload its list through the view
        // model.
        getViewModel().refreshData();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment with no arguments; its state comes from the view models made in
         * createViewModel.
         */
        public final UploadPayOrderDoneFragment create() {
            return new UploadPayOrderDoneFragment();
        }

        public Companion() {
        }
    }
}
