/*
 * Shows the rebate coupon home page: a two-column grid of coupons, the user's point balance and a
 * countdown toward the coupon date. observeData wires four LiveData streams from
 * RebateCouponHomeViewModel. The date restarts the countdown, the redeem signal refreshes the
 * balance text and the adapter's balance, the coupon list refills the adapter, and the apply
 * result either shows an error toast or replaces the apply dialog with a success sheet. Tapping an
 * affordable coupon stores it as the view model's selected coupon and opens the apply dialog, and
 * the success sheet later reads that coupon's rebate money. One field holds the countdown timer:
 * each new date cancels and replaces it, onPause cancels and clears it, and onRestart reloads data
 * so a date emission can start it again.
 */
package com.calvetec.app.ui.rebatecoupon;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.pointgift.RuleActivity;
import com.calvetec.lib.network.bean.ApplyRebateCouponResult;
import com.calvetec.lib.network.bean.RebateCoupon;
import com.calvetec.lib.network.bean.RebateDate;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldefen.batteryhappy.R;

import rebate.ui.CouponAdapter;

import app.databinding.RebateCouponHomeBinding;

import decoration.SpaceDecoration;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.base3.ItemCallback;

import density.DensityUtil;

import j8.ToastHelper;

import app.util.CountdownHelper;
import app.util.MainThreadHandler;
import app.util.NumberFormatter;

public final class RebateCouponHomeActivity extends BasePageMvvmActivity<RebateCouponHomeBinding, RebateCouponHomeViewModel> {

    public static final Companion companion = new Companion(null);
    public boolean statusBarPaddingUsed;
    public boolean fullScreen;
    /**
     * Color resource ids, not resolved color values; set in the constructor and returned by the
     * two color getters.
     */
    public final int transparentColor;
    public final int pageBackgroundColor;
    public final CouponAdapter couponAdapter;
    /**
     * Holds at most one timer. Each new date cancels the previous timer before replacing it, so
     * two countdowns do not write to the same text views.
     */
    public CountDownTimer countDownTimer;
    /**
     * The apply dialog last opened by a coupon tap, kept so that a successful apply can dismiss
     * it.
     */
    public RebateCouponFragment applyDialog;

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getCouponListData().observe(this, new FunctionObserver(new Function1<RebateDate, Unit>() {
            @Override
            public Unit invoke(RebateDate date) {
                // A null date leaves the current date text and the running timer as they are.
                if (date == null) {
                    return Unit.INSTANCE;
                }
                getBinding(RebateCouponHomeActivity.this).couponDateText.setText(date.getDate());
                CountDownTimer timer = getCountDownTimer(RebateCouponHomeActivity.this);
                if (timer != null) {
                    timer.cancel();
                }
                RebateCouponHomeActivity activity = RebateCouponHomeActivity.this;
                // The date's time is multiplied by 1000 before it is passed to the helper, so 90
                // becomes 90000; the callback holds this activity so ticks can update its
                // countdown texts.
                CountDownTimer newTimer = CountdownHelper.instance.createTimer(date.getTime() * 1000, 60000L, new CountdownCallback(RebateCouponHomeActivity.this));
                newTimer.start();
                // Stored after start so that onPause and the next date emission can cancel this
                // running instance.
                setCountDownTimer(activity, newTimer);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getRedeemData().observe(this, new FunctionObserver(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer it) {
                if (it == null) {
                    return Unit.INSTANCE;
                }
                // The emitted integer only acts as a signal: both the formatted text and the
                // adapter's balance come from the view model's getUserPoints.
                getBinding(RebateCouponHomeActivity.this).pointValueText.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(getHomeViewModel(RebateCouponHomeActivity.this).getUserPoints())));
                getCouponAdapter(RebateCouponHomeActivity.this).setBalance(getHomeViewModel(RebateCouponHomeActivity.this).getUserPoints());
                // A full rebind, so every coupon card is drawn again against the new balance.
                getCouponAdapter(RebateCouponHomeActivity.this).notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getLiveData().observe(this, new FunctionObserver(new Function1<List<? extends RebateCoupon>, Unit>() {
            @Override
            public Unit invoke(List<? extends RebateCoupon> list) {
                // The balance is set before the items, so any rebind that setItems triggers uses
                // the current points.
                getCouponAdapter(RebateCouponHomeActivity.this).setBalance(getHomeViewModel(RebateCouponHomeActivity.this).getUserPoints());
                getCouponAdapter(RebateCouponHomeActivity.this).setItems(list);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getApplyResultData().observe(this, new FunctionObserver(new Function1<ApplyRebateCouponResult, Unit>() {
            @Override
            public Unit invoke(ApplyRebateCouponResult it) {
                if (it == null) return Unit.INSTANCE;

                if (!it.isSuccess()) {
                    // On failure, the result's content text is shown as a toast and the apply
                    // dialog stays open.
                    ToastHelper.show$default(ToastHelper.INSTANCE, getBaseActivity(RebateCouponHomeActivity.this), it.getContent(), 0, false, 4, null);
                } else {
                    // On success, the stored apply dialog, if any, is closed before the success
                    // sheet opens, so the two are not shown together.
                    BottomSheetDialogFragment dialog = getApplyDialog(RebateCouponHomeActivity.this);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RebateCouponSheet.Companion companion = RebateCouponSheet.companion;
                    NumberFormatter numberFormatter = NumberFormatter.instance;
                    RebateCouponHomeViewModel viewModel = getHomeViewModel(RebateCouponHomeActivity.this);
                    RebateCoupon selectedCoupon = viewModel.getSelectedCoupon();
                    // The money comes from the coupon stored at tap time; with no selected coupon,
                    // formatNumber receives null.
                    String moneyStr = numberFormatter.formatNumber(selectedCoupon != null ? Integer.valueOf(selectedCoupon.getRebateMoneyUsd()) : null);
                    RebateCouponHomeViewModel viewModel1 = getHomeViewModel(RebateCouponHomeActivity.this);
                    ApplyRebateCouponResult applyData = viewModel1.getApplyResultData().getValue();
                    BottomSheetDialogFragment sheet = companion.create(moneyStr, applyData != null ? applyData.getQr_img() : null, true, it.getGet_time(), it.getRebate_id(), it.getValid_date());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    String tag = "fragment_apply_success";
                    sheet.show(fragmentManager, tag);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public RebateCouponHomeViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned for the activity's
        // lifetime, including across configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        return new ViewModelProvider(this, factory).get(RebateCouponHomeViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getContentBinding().backIconView.setOnClickListener((view) -> {
            onBackClick(this, view);
        });
        getContentBinding().regulationView.setOnClickListener((view) -> {
            onRuleClick(this, view);
        });
        getContentBinding().pointValueLayout.setOnClickListener((view) -> {
            onRecordClick(this, view);
        });
        // Only plain item clicks have their own handling here; child clicks and long clicks go to
        // the interface's default implementations.
        couponAdapter.setListener(new ItemCallback() {
            @Override
            public void onItemClick(View view, Object data,  int position) {
                onCouponClick(view, (RebateCoupon) data, position);
            }

            @Override
            public void onItemChildClick(View view, Object data, int position) {
                ItemCallback.DefaultImpls.onItemChildClick(this, view, (RebateCoupon) data, position);
            }

            @Override
            public boolean onItemLongClick(View view, Object data, int position) {
                return ItemCallback.DefaultImpls.onItemLongClick(this, view, (RebateCoupon) data, position);
            }

            public void onCouponClick(View view, RebateCoupon data, int position) {
                ItemCallback.DefaultImpls.onItemClick(this, view, data, position);
                // The points must be at least the coupon's money. With 400 points, a coupon
                // costing 500 shows the toast and stops; with exactly 500 points it goes on.
                if (data.getMoney() > getHomeViewModel(RebateCouponHomeActivity.this).getUserPoints()) {
                    ToastHelper.show$default(ToastHelper.INSTANCE, getBaseActivity(RebateCouponHomeActivity.this), "Rebate points not enough", 0, false, 4, null);
                    return;
                }
                // Stored before the dialog opens so that the apply-result handler can later read
                // this coupon's rebate money.
                getHomeViewModel(RebateCouponHomeActivity.this).setSelectedCoupon(data);
                RebateCouponFragment fragment = RebateCouponFragment.Companion.newInstance();
                fragment.show(getSupportFragmentManager(), "fragment_apply_coupon");
                setApplyDialog(RebateCouponHomeActivity.this, fragment);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getContentBinding().couponTitleText.setText("3 months Payment target Rebate");
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getContentBinding().statusView);
        RecyclerView couponListView = getContentBinding().couponListView;
        // Two columns; the decoration's third argument is 100 dp converted to pixels for the
        // current density.
        couponListView.setLayoutManager(new GridLayoutManager(this.getSelf(), 2));
        couponListView.setAdapter(couponAdapter);
        couponListView.addItemDecoration(new SpaceDecoration(0, 0, DensityUtil.dp2px(100), 0, 11, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled and cleared on pause. A new one starts only when the date
        // LiveData emits again, which onRestart triggers through refreshData.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        countDownTimer = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart is not called on first launch, only when the activity comes back after being
        // stopped.
        getViewModel().refreshData();
    }

    public boolean isStatusBarPaddingUsed() {
        return this.statusBarPaddingUsed;
    }

    @Override
    public int getStatusBarColor() {
        return this.transparentColor;
    }

    public int getContentBackgroundColor() {
        return this.pageBackgroundColor;
    }

    /**
     * Left empty, like showLoading, so this page shows no error or loading state of its own.
     */
    @Override
    public void showError() {
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public RebateCouponHomeBinding createContentBinding() {
        RebateCouponHomeBinding inflate = RebateCouponHomeBinding.inflate(getLayoutInflater());
        return inflate;
    }

    public static final void onBackClick(RebateCouponHomeActivity rebateCouponHomeActivity, View it) {
        rebateCouponHomeActivity.finish();
    }

    public static final void onRuleClick(RebateCouponHomeActivity rebateCouponHomeActivity, View it) {
        RuleActivity.navigator.start(rebateCouponHomeActivity.getSelf(), 1);
    }

    public static final void onRecordClick(RebateCouponHomeActivity rebateCouponHomeActivity, View it) {
        // Passes the current point balance from the view model to the record screen.
        RecordActivity.Companion.start(rebateCouponHomeActivity.getSelf(), rebateCouponHomeActivity.getViewModel().getUserPoints());
    }

    /**
     * Passes CountdownHelper ticks to this activity's countdown text views and asks for a reload
     * when the countdown ends.
     */
    private static final class CountdownCallback implements CountdownHelper.TickListener {
        final RebateCouponHomeActivity activity;

        @Override
        public void onTick(String day, String hour, String minute, String second) {
            // Each tick writes the day and hour strings into their text views.
            getBinding(activity).couponDayText.setText(day);
            getBinding(activity).couponHourText.setText(hour);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, a refresh is posted through MainThreadHandler with a 3000
            // delay. The refresh goes through the view model, so any date it emits restarts the
            // countdown through observeData.
            MainThreadHandler.instance.postDelayed(3000L, () -> reloadCoupons(activity));
        }

        public CountdownCallback(RebateCouponHomeActivity activity) {
            this.activity = activity;
        }

        private static final void reloadCoupons(RebateCouponHomeActivity rebateCouponHomeActivity) {
            getHomeViewModel(rebateCouponHomeActivity).refreshData();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, RebateCouponHomeActivity.class));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        public final boolean equals(Object other) {
            return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
        }

        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }

        public final void onChanged(Object p0) {
            function.invoke(p0);
        }
    }

    /**
     * The adapter is created once here and reused for every list emission; both colors are
     * resource ids from the platform and app R classes.
     */
    public RebateCouponHomeActivity() {
        this.transparentColor = android.R.color.transparent;
        this.pageBackgroundColor = R.color.colorFFF5EF;
        this.couponAdapter = new CouponAdapter();
    }

    /**
     * These static accessors give the anonymous observers, the item callback and CountdownCallback
     * access to the activity's fields, binding and view model.
     */
    public static final RebateCouponFragment getApplyDialog(RebateCouponHomeActivity activity) {
        return activity.applyDialog;
    }

    public static final RebateCouponHomeBinding getBinding(RebateCouponHomeActivity activity) {
        return activity.getContentBinding();
    }

    public static final CountDownTimer getCountDownTimer(RebateCouponHomeActivity activity) {
        return activity.countDownTimer;
    }

    public static final BaseActivity getBaseActivity(RebateCouponHomeActivity activity) {
        return activity.getSelf();
    }

    public static final RebateCouponHomeViewModel getHomeViewModel(RebateCouponHomeActivity activity) {
        return activity.getViewModel();
    }

    public static final void setApplyDialog(RebateCouponHomeActivity activity, RebateCouponFragment applyDialog) {
        activity.applyDialog = applyDialog;
    }


    public static final void setCountDownTimer(RebateCouponHomeActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    public static final CouponAdapter getCouponAdapter(RebateCouponHomeActivity activity) {
        return activity.couponAdapter;
    }
}
