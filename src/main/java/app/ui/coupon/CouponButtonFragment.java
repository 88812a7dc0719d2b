/*
 * Fragment with three action rows, for uploading sales pictures, confirming them and ending a
 * promotion, each with a count badge. initView hides the root, and it stays hidden until the view
 * model's LygStatus reports 1 or 2. initObserver wires LiveData from CouponButtonViewModel to the
 * visibility of rows and badges. initData and refreshData ask the view model to reload, and a
 * click on a row opens an activity from the hosting activity.
 */
package app.ui.coupon;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.calvetec.app.ui.zerobuy2.CouponButtonViewModel;
import com.calvetec.app.ui.zerobuy2.check.OrderShopActivity;
import com.calvetec.app.ui.zerobuy2.check.UploadManagerActivity;
import com.calvetec.lib.network.bean.ZeroBuyWaitCount;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import app.base.BaseMvvmFragment;
import app.databinding.ZeroBuyFragmentCouponButtonBinding;
import app.util.NumberFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import density.DensityUtil;

import extensions.BadgeUtil;

public final class CouponButtonFragment extends BaseMvvmFragment<ZeroBuyFragmentCouponButtonBinding, CouponButtonViewModel> {
    /**
     * Kotlin companion; newInstance builds the fragment with no arguments bundle.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CouponButtonFragment newInstance() {
            return new CouponButtonFragment();
        }
    }

    public static final void initView$lambda$0(CouponButtonFragment couponButtonFragment, View view) {
        // A click that arrives after the fragment has left its activity is ignored.
        FragmentActivity activity = couponButtonFragment.getActivity();
        if (activity == null) {
            return;
        }
        // Goes through Kotlin's default-argument bridge with mask 2, so start uses its declared
        // default for its second parameter.
        UploadManagerActivity.UploadManagerLauncher.start$default(UploadManagerActivity.launcher, activity, 0, 2, null);
    }

    public static final void initView$lambda$1(CouponButtonFragment couponButtonFragment, View view) {
        FragmentActivity activity = couponButtonFragment.getActivity();
        if (activity == null) {
            return;
        }
        // The same bridge: mask 2 makes start take its declared default for the boolean, whereas
        // the over row passes true explicitly.
        OrderShopActivity.Companion.start$default(OrderShopActivity.Companion, activity, false, 2, null);
    }

    public static final void initView$lambda$2(CouponButtonFragment couponButtonFragment, View view) {
        FragmentActivity activity = couponButtonFragment.getActivity();
        if (activity == null) {
            return;
        }
        OrderShopActivity.Companion.start(activity, true);
    }

    @Override
    public CouponButtonViewModel createViewModel() {
        // NewInstanceFactory builds CouponButtonViewModel through its no-argument constructor,
        // scoped to this fragment so it survives configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponButtonViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Shows the whole fragment only for status 1 or 2; null or any other value hides it.
        final class LygStatusCallback extends Lambda implements Function1 {
            public LygStatusCallback() {
                super(1);
            }

            public final void invoke$lambda$1(Integer num) {
                View root = CouponButtonFragment.this.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                boolean z = true;
                // The boxed Integer is null-checked before each comparison, so a null status hides
                // the root instead of failing on unboxing.
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        z = false;
                    }
                }
                root.setVisibility(z ? View.VISIBLE : View.GONE);
            }

            @Override // qg.Function1
            public Object invoke(Object obj) {
                invoke$lambda$1((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        // Each observer uses the fragment itself as lifecycle owner, so updates pause while the
        // fragment is stopped and the registration is dropped when it is destroyed.
        getViewModel().getLygStatus().observe(this, new FunctionObserver(new LygStatusCallback()));
        final class WaitCountCallback extends Lambda implements Function1 {
            public WaitCountCallback() {
                super(1);
            }

            /**
             * A null count object hides all three badges; otherwise each badge gets its formatted
             * count and is visible only when that count is above zero. For example, upload 0,
             * check 3 and over 0 shows only the check badge.
             */
            public final void invoke$lambda$4(ZeroBuyWaitCount zeroBuyWaitCount) {
                if (zeroBuyWaitCount == null) {
                    View view = CouponButtonFragment.this.getBinding().uploadCountView;
                    Intrinsics.checkNotNullExpressionValue(view, "tvUploadCount");
                    view.setVisibility(View.GONE);
                    View view2 = CouponButtonFragment.this.getBinding().checkCountView;
                    Intrinsics.checkNotNullExpressionValue(view2, "tvCheckCount");
                    view2.setVisibility(View.GONE);
                    View view3 = CouponButtonFragment.this.getBinding().overCountView;
                    Intrinsics.checkNotNullExpressionValue(view3, "tvOverCount");
                    view3.setVisibility(View.GONE);
                    return;
                }
                // For each badge the steps are the same: formatted text, visibility from the raw
                // count, then BadgeUtil.a with that count.
                UnreadCountTextView unreadCountTextView = CouponButtonFragment.this.getBinding().uploadCountView;
                unreadCountTextView.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(zeroBuyWaitCount.getUpload_count())));
                Intrinsics.checkNotNull(unreadCountTextView);
                unreadCountTextView.setVisibility(zeroBuyWaitCount.getUpload_count() > 0 ? View.VISIBLE : View.GONE);
                BadgeUtil.a(unreadCountTextView, zeroBuyWaitCount.getUpload_count());
                UnreadCountTextView unreadCountTextView2 = CouponButtonFragment.this.getBinding().checkCountView;
                unreadCountTextView2.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(zeroBuyWaitCount.getCheck_count())));
                Intrinsics.checkNotNull(unreadCountTextView2);
                unreadCountTextView2.setVisibility(zeroBuyWaitCount.getCheck_count() > 0 ? View.VISIBLE : View.GONE);
                BadgeUtil.a(unreadCountTextView2, zeroBuyWaitCount.getCheck_count());
                UnreadCountTextView unreadCountTextView3 = CouponButtonFragment.this.getBinding().overCountView;
                unreadCountTextView3.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(zeroBuyWaitCount.getOver_count())));
                Intrinsics.checkNotNull(unreadCountTextView3);
                unreadCountTextView3.setVisibility(zeroBuyWaitCount.getOver_count() > 0 ? View.VISIBLE : View.GONE);
                BadgeUtil.a(unreadCountTextView3, zeroBuyWaitCount.getOver_count());
            }

            @Override // qg.Function1
            public Object invoke(Object obj) {
                invoke$lambda$4((ZeroBuyWaitCount) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getZeroBuyStatus().observe(this, new FunctionObserver(new WaitCountCallback()));
        final class UploadVisibilityCallback extends Lambda implements Function1 {
            public UploadVisibilityCallback() {
                super(1);
            }

            /**
             * The upload row follows the lygVerifier LiveData; a null value fails checkNotNull
             * with a NullPointerException.
             */
            public final void invoke$lambda$5(Boolean bool) {
                View view = CouponButtonFragment.this.getBinding().uploadLayout;
                Intrinsics.checkNotNullExpressionValue(view, "vgUpload");
                Intrinsics.checkNotNull(bool);
                view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override // qg.Function1
            public Object invoke(Object obj) {
                invoke$lambda$5((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getLygVerifier().observe(this, new FunctionObserver(new UploadVisibilityCallback()));
        // The check row is set once, from UserHelper.isLygVerifier, when the observers are
        // registered; no LiveData here updates it later.
        View view = getBinding().checkLayout;
        Intrinsics.checkNotNullExpressionValue(view, "vgCheck");
        view.setVisibility(UserHelper.isLygVerifier() ? View.VISIBLE : View.GONE);
        final class OverVisibilityCallback extends Lambda implements Function1 {
            public OverVisibilityCallback() {
                super(1);
            }

            /**
             * The over row follows the verified LiveData; a null value fails the same way.
             */
            public final void invoke$lambda$6(Boolean bool) {
                View view2 = CouponButtonFragment.this.getBinding().overLayout;
                Intrinsics.checkNotNullExpressionValue(view2, "vgOver");
                Intrinsics.checkNotNull(bool);
                view2.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override // qg.Function1
            public Object invoke(Object obj) {
                invoke$lambda$6((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getVerified().observe(this, new FunctionObserver(new OverVisibilityCallback()));
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Hidden at first, so nothing shows before the first LygStatus value arrives.
        root.setVisibility(View.GONE);
        // Each listener forwards to a static helper with this fragment, which opens the matching
        // activity.
        getBinding().uploadStatusView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                CouponButtonFragment.initView$lambda$0(CouponButtonFragment.this, view2);
            }
        });
        getBinding().checkStatusView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                CouponButtonFragment.initView$lambda$1(CouponButtonFragment.this, view2);
            }
        });
        getBinding().overStatusView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                CouponButtonFragment.initView$lambda$2(CouponButtonFragment.this, view2);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts loading; the results reach the screen through the observers registered in
        // initObserver.
        getViewModel().onReload();
    }

    @Override
    public void initViewStyle(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initViewStyle(view);
        // All three rows get the same style: click icon on, done icon off, text size 16 and a 44
        // dp content height converted to pixels. Only the over row uses the second background.
        getBinding().uploadStatusView.setDoneIconVisible(false);
        getBinding().uploadStatusView.setClickIconVisible(true);
        getBinding().uploadStatusView.setText("Upload Sales Picture / Conclusion");
        getBinding().uploadStatusView.setTextSize(16.0f);
        // R here is the tuicore resource class, so the background drawables resolve from that
        // library.
        getBinding().uploadStatusView.setBackgroundResource(R.drawable.app_lib_button_long_1_background);
        getBinding().uploadStatusView.setContentHeight(DensityUtil.dp2px(44));
        getBinding().checkStatusView.setDoneIconVisible(false);
        getBinding().checkStatusView.setClickIconVisible(true);
        getBinding().checkStatusView.setText("Confirm real sales picture");
        getBinding().checkStatusView.setTextSize(16.0f);
        getBinding().checkStatusView.setBackgroundResource(R.drawable.app_lib_button_long_1_background);
        getBinding().checkStatusView.setContentHeight(DensityUtil.dp2px(44));
        getBinding().overStatusView.setDoneIconVisible(false);
        getBinding().overStatusView.setClickIconVisible(true);
        getBinding().overStatusView.setText("Promotion is over, Gift Calculation");
        getBinding().overStatusView.setTextSize(16.0f);
        getBinding().overStatusView.setBackgroundResource(R.drawable.app_lib_button_long_2_background);
        getBinding().overStatusView.setContentHeight(DensityUtil.dp2px(44));
    }

    @Override
    public ZeroBuyFragmentCouponButtonBinding createBinding() {
        // Inflated from the fragment's own layout inflater with no parent view.
        ZeroBuyFragmentCouponButtonBinding inflate = ZeroBuyFragmentCouponButtonBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Public entry for a host to make the view model reload outside initData.
     */
    public final void refreshData() {
        getViewModel().onReload();
    }
}
