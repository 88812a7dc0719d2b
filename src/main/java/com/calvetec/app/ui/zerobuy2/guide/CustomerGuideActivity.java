/*
 * Shows a promotion guide page that renders summary text, a two-column image grid and a phased
 * countdown, and routes taps to chat, the coupon home page or an image preview. Two view model
 * streams drive it. Guide data is bound to the views and then passed to updateCountDown, which
 * works out a phase code (0 upcoming, 1 on, 2 closing, 3 over), writes it back through setStatus
 * and starts a timer when a countdown applies. The status stream shows and animates the hand image
 * for phases 1 and 2, and onCountDownClick reads the same value. At most one CountDownTimer is
 * kept in countDownTimer; it is cancelled before being replaced and again in onDestroy.
 */
package com.calvetec.app.ui.zerobuy2.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PictureItemHolder;

import app.guide.AnimationFactory;

import com.calvetec.app.ui.zerobuy2.CouponHomeActivity;
import com.calvetec.lib.network.bean.ZeroBuyGuideCustomer;
import com.taldefen.batteryhappy.R;

import app.databinding.ZeroBuyActivityGuideBinding;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.mvvm.BaseMvvmActivity;

import kotlin.jvm.functions.Function1;

import app.im.ChatMessageSender;

import app.media.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.base3.ItemCallback;

import app.helpers.RouteHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import j8.ToastHelper;

import app.util.CountdownHelper;
import app.util.NumberFormatter;

public final class CustomerGuideActivity extends BaseMvvmActivity<ZeroBuyActivityGuideBinding, CustomerGuideViewModel> {
    /**
     * Static entry point; callers use launcher.start(context) to open this page.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * The one running timer, either the upcoming or the closing countdown; onFinish may replace it
     * with a chained closing timer, so it is reassigned there as well.
     */
    public CountDownTimer countDownTimer;

    /**
     * Colour resource ids handed to the base activity through getStatusBarColor and
     * getNavigationBarColor.
     */
    public final int statusBarColorRes = android.R.color.transparent;
    public final int pageBackgroundColorRes = R.color.colorFFE5DF;
    /**
     * Both flags stay false here; they are returned by isDarkStatusBarIcon and
     * isNavigationBarDarkIcon respectively.
     */
    public boolean immersive;
    public boolean lightStatusBar;

    public final PictureItemHolder guideAdapter;

    {
        // The grid adapter is built once per activity with the free icon enabled; its items are
        // replaced each time guide data arrives.
        PictureItemHolder adapter = new PictureItemHolder();
        adapter.setShowFreeIcon(true);
        guideAdapter = adapter;
    }

    /**
     * One shared animation instance, started on ivHand for phases 1 and 2 and cleared otherwise.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.instance.createScaleAnimation();

    @Override
    public void observeData() {
        // The guide observer is registered before the status observer; both are tied to this
        // activity's lifecycle.
        super.observeData();
        final class GuideContentBinder extends Lambda implements Function1 {
            public final void bind(ZeroBuyGuideCustomer customer) {
                // A null value leaves whatever was bound before.
                if (customer == null) return;
                // The three summary parts are joined in order, line under line; parts 2 and 3 are
                // then located in the joined text so they can be highlighted.
                SpannableStringBuilder spanString = new SpannableStringBuilder();
                spanString.append(customer.getContent_summary_1() != null ? customer.getContent_summary_1() : "").append('\n');
                spanString.append(customer.getContent_summary_2() != null ? customer.getContent_summary_2() : "").append('\n');
                spanString.append(customer.getContent_summary_3() != null ? customer.getContent_summary_3() : "");
                // The highlight range runs from the first occurrence of the part to its start plus
                // its length, e.g. parts "Buy", "Free", "Now" give "Buy\nFree\nNow" and a range of
                // 4 to 8 for part 2. Because indexOf finds the first match, a part whose text also
                // appears earlier is highlighted at the earlier place.
                String string1 = customer.getContent_summary_2();
                if (string1 == null) {
                    string1 = "xxx";
                }
                int start1 = StringsKt.indexOf((CharSequence) spanString, string1, 0, false);
                String string12 = customer.getContent_summary_2();
                int length1 = start1 + (string12 != null ? string12.length() : -1);
                String string2 = customer.getContent_summary_3();
                if (string2 == null) {
                    string2 = "xxx";
                }
                int start2 = StringsKt.indexOf((CharSequence) spanString, string2, 0, false);
                String string22 = customer.getContent_summary_3();
                int length2 = start2 + (string22 != null ? string22.length() : -1);
                // The range is only applied when the part was found and its end is not negative.
                if (start1 > -1 && length1 > -1) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Part 2 is coloured and bold,
                    // while part 3 below gets the colour only.
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start1, length1, 33);
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), start1, length1, 33);
                }
                if (start2 > -1 && length2 > -1) {
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start2, length2, 33);
                }
                CustomerGuideActivity.this.getBinding().tvContent.setText(spanString);
                CustomerGuideActivity.this.getBinding().tvDateContent.setText(customer.getContent_date());
                CustomerGuideActivity.this.getBinding().tvGiftSummary.setText(customer.getGift_title());
                CustomerGuideActivity.this.getBinding().tvPromptContent.setText(customer.getContent_prompt());
                // The grid images come from the view model rather than from the customer object.
                CustomerGuideActivity.this.guideAdapter.setItems(CustomerGuideActivity.this.getViewModel().getGoodsImages());
                // Runs last because it sets the status, which triggers the hand observer.
                CustomerGuideActivity.this.updateCountDown(customer);
            }

            public GuideContentBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                bind((ZeroBuyGuideCustomer) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getGuideLiveData().observe(this, new FunctionObserver(new GuideContentBinder()));
        final class HandVisibilityUpdater extends Lambda implements Function1 {
            /**
             * Visibility is true only for status 1 or 2; null or any other value clears the
             * animation and hides the hand.
             */
            public final void updateHandVisibility(Integer status) {
                boolean isVisible = false;
                if (status != null && 1 == status.intValue()) {
                    isVisible = true;
                } else {
                    if (status != null && 2 == status.intValue()) {
                        isVisible = true;
                    }
                }
                if (isVisible) {
                    View view = CustomerGuideActivity.this.getBinding().ivHand;
                    Intrinsics.checkNotNullExpressionValue(view, "ivHand");
                    view.setVisibility(View.VISIBLE);
                    CustomerGuideActivity.this.getBinding().ivHand.startAnimation(CustomerGuideActivity.this.handAnimation);
                    return;
                }
                CustomerGuideActivity.this.getBinding().ivHand.clearAnimation();
                View view2 = CustomerGuideActivity.this.getBinding().ivHand;
                Intrinsics.checkNotNullExpressionValue(view2, "ivHand");
                view2.setVisibility(View.GONE);
            }

            public HandVisibilityUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                updateHandVisibility((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getStatusLiveData().observe(this, new FunctionObserver(new HandVisibilityUpdater()));
    }

    @Override
    public CustomerGuideViewModel createViewModel() {
        // Uses the provider with a no-argument factory, so the view model is created with its
        // default constructor and kept across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CustomerGuideViewModel.class);
    }

    /**
     * Start and end values are offsets added to the current time, so every call measures the
     * phases from now. Example: start 0 and end 86,400,000 give start = now and end = now + 1 day.
     * The closing start (end minus three days) is clamped up to now, so the checks below pick
     * phase 2 with a one-day countdown.
     */
    public final void updateCountDown(ZeroBuyGuideCustomer zeroBuyGuideCustomer) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both values go through NumberFormatter with 0L passed as the fallback argument.
        long activityTimeStart = currentTimeMillis + NumberFormatter.toLongDefault(NumberFormatter.instance, zeroBuyGuideCustomer.getCountDownTimeStart(), 0L, 2, null);
        long activityTimeEnd = NumberFormatter.toLongDefault(NumberFormatter.instance, zeroBuyGuideCustomer.getCountDownTimeEnd(), 0L, 2, null) + currentTimeMillis;
        // the closing countdown covers the last three days before the end
        long startTime = activityTimeEnd - 259200000;
        // Clamping keeps the closing window from beginning before the promotion itself; when it
        // applies, there is no "on" phase at all.
        if (startTime < activityTimeStart) {
            startTime = activityTimeStart;
        }
        // Captured as a final copy so the timer's onFinish can tell whether an "on" phase exists
        // between start and closing.
        final long closingStart = startTime;
        // Stays -1 for phases 1 and 3, so no timer is started for them.
        long countDownTime = -1;
        int status = 0;
        if (currentTimeMillis < activityTimeStart) {
            // Phase 0: counts down to the promotion start with the go button hidden.
            getBinding().tvActivityStatus.setText("Promotion is coming after");
            View view = getBinding().vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.VISIBLE);
            View view2 = getBinding().tvGo;
            Intrinsics.checkNotNullExpressionValue(view2, "tvGo");
            view2.setVisibility(View.GONE);
            status = 0;
            countDownTime = activityTimeStart - currentTimeMillis;
        } else if (currentTimeMillis < startTime) {
            // Phase 1: no countdown; the go button replaces the countdown group.
            getBinding().tvActivityStatus.setText("Promotion is on");
            View view3 = getBinding().vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view3, "vgCountDown");
            view3.setVisibility(View.GONE);
            View view4 = getBinding().tvGo;
            Intrinsics.checkNotNullExpressionValue(view4, "tvGo");
            view4.setVisibility(View.VISIBLE);
            status = 1;
        } else if (currentTimeMillis < activityTimeEnd) {
            // Phase 2: counts down to the end of the promotion.
            getBinding().tvActivityStatus.setText("Promotion will be over after");
            View view5 = getBinding().vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view5, "vgCountDown");
            view5.setVisibility(View.VISIBLE);
            View view6 = getBinding().tvGo;
            Intrinsics.checkNotNullExpressionValue(view6, "tvGo");
            view6.setVisibility(View.GONE);
            status = 2;
            countDownTime = activityTimeEnd - currentTimeMillis;
        } else {
            // Phase 3: the countdown group stays visible with every field zeroed.
            getBinding().tvActivityStatus.setText("Promotion is over");
            View view7 = getBinding().vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view7, "vgCountDown");
            view7.setVisibility(View.VISIBLE);
            View view8 = getBinding().tvGo;
            Intrinsics.checkNotNullExpressionValue(view8, "tvGo");
            view8.setVisibility(View.GONE);
            getBinding().tvDay.setText("00");
            getBinding().tvHour.setText("00");
            getBinding().tvMinute.setText("00");
            getBinding().tvSecond.setText("00");
            status = 3;
        }
        // Publishing the phase drives the hand observer and is later read by onFinish and
        // onCountDownClick.
        getViewModel().setStatus(status);
        // The previous timer is cancelled first so two timers never write to the same labels.
        if (countDownTime > 0) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms; the helper supplies day, hour, minute and second as strings,
            // which are written straight to the labels.
            CountDownTimer countDownTimer2 = CountdownHelper.instance.createTimer(countDownTime, 1000L, new CountdownHelper.TickListener() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    Intrinsics.checkNotNullParameter(day, "day");
                    Intrinsics.checkNotNullParameter(hour, "hour");
                    Intrinsics.checkNotNullParameter(minute, "minute");
                    Intrinsics.checkNotNullParameter(second, "second");
                    CustomerGuideActivity.this.getBinding().tvDay.setText(day);
                    CustomerGuideActivity.this.getBinding().tvHour.setText(hour);
                    CustomerGuideActivity.this.getBinding().tvMinute.setText(minute);
                    CustomerGuideActivity.this.getBinding().tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    // When the upcoming countdown ends, the page switches to the "on" layout, or
                    // straight to the closing countdown when there is no "on" phase. When
                    // the closing countdown ends, only the status moves to 3 and the labels are
                    // not updated here.
                    Integer currentStatus = CustomerGuideActivity.this.getViewModel().getStatusLiveData().getValue();
                    // A null or non-zero status means this was the closing timer; only a status of
                    // 2 moves to 3.
                    if (currentStatus == null || currentStatus.intValue() != 0) {
                        Integer latestStatus = CustomerGuideActivity.this.getViewModel().getStatusLiveData().getValue();
                        if (latestStatus != null && latestStatus.intValue() == 2) {
                            CustomerGuideActivity.this.getViewModel().setStatus(3);
                        }
                    } else if (closingStart <= activityTimeStart) {
                        // Reached when closingStart was clamped to the start, so the page goes
                        // straight from upcoming to closing. The new timer runs until the fixed
                        // end time and reuses this same listener, so its own finish takes the 2 to
                        // 3 path above.
                        CustomerGuideActivity.this.getBinding().tvActivityStatus.setText("Promotion will be over after");
                        CustomerGuideActivity.this.getViewModel().setStatus(2);
                        CountDownTimer closingTimer = CountdownHelper.instance.createTimer(activityTimeEnd - System.currentTimeMillis(), 1000L, this);
                        closingTimer.start();
                        CustomerGuideActivity.this.countDownTimer = closingTimer;
                    } else {
                        // An "on" phase exists, so the layout switches to it. No timer is started
                        // here; a closing countdown only begins on a later updateCountDown call.
                        CustomerGuideActivity.this.getBinding().tvActivityStatus.setText("Promotion is on");
                        View countDownView = CustomerGuideActivity.this.getBinding().vgCountDown;
                        Intrinsics.checkNotNullExpressionValue(countDownView, "vgCountDown");
                        countDownView.setVisibility(View.GONE);
                        View goView = CustomerGuideActivity.this.getBinding().tvGo;
                        Intrinsics.checkNotNullExpressionValue(goView, "tvGo");
                        goView.setVisibility(View.VISIBLE);
                        CustomerGuideActivity.this.getViewModel().setStatus(1);
                    }
                }
            });
            countDownTimer2.start();
            // Stored so the next update or onDestroy can cancel it.
            this.countDownTimer = countDownTimer2;
        }
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The go button and the countdown group both lead to the coupon home page; the countdown
        // group is gated by phase.
        getBinding().ivBack.setOnClickListener(view -> onBackClick(this, view));
        getBinding().tvContact.setOnClickListener(view -> onContactClick(view));
        getBinding().tvGo.setOnClickListener(view -> onGoClick(this, view));
        getBinding().vgCountDown.setOnClickListener(view -> onCountDownClick(this, view));
        // Child clicks and long clicks fall back to the interface defaults; only a plain item tap
        // opens the preview.
        this.guideAdapter.setListener(new ItemCallback() {
            @Override
            public void onItemChildClick(View view, Object obj, int i) {
                bindItem(view, (String) obj, i);
            }

            public void bindItem(View item, String data, int position) {
                ItemCallback.DefaultImpls.onItemChildClick(this, item, data, position);
            }

            @Override
            public boolean onItemLongClick(View view, Object obj, int i) {
                return handleItemLongClick(view, (String) obj, i);
            }

            public boolean handleItemLongClick(View item, String data, int position) {
                return ItemCallback.DefaultImpls.onItemLongClick(this, item, data, position);
            }

            @Override
            public void onItemClick(View view, Object obj, int i) {
                previewGuideImages(view, (String) obj, i);
            }

            public void previewGuideImages(View view, String data, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(data, "data");
                ItemCallback.DefaultImpls.onItemClick(this, view, data, position);
                // Every adapter item is turned into a full image URL, and the preview opens at the
                // tapped position within that list.
                List images = new ArrayList();
                Iterable items = CustomerGuideActivity.this.guideAdapter.getItems();
                // A null item list yields an empty preview list instead of a failure.
                if (items != null) {
                    for (String it : (Iterable<String>) items) {
                        images.add(ImageLoader.getUrl$default(it, null, 2, null));
                    }
                }
                RouteHelper.instance.previewImages(CustomerGuideActivity.this.getSelf(), position, images);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height for the transparent status bar.
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getBinding().viewStatus);
        RecyclerView rvGoods = getBinding().rvGoods;
        // Two-column grid backed by the shared adapter.
        rvGoods.setLayoutManager(new GridLayoutManager(getSelf(), 2));
        rvGoods.setAdapter(this.guideAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its ticks and onFinish no longer touch the binding after
        // destruction.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * Stateless launcher; the marker constructor exists only so the static field can be built with
     * null.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, CustomerGuideActivity.class));
        }
    }

    public static final void onBackClick(CustomerGuideActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final void onContactClick(View it) {
        ChatMessageSender.instance.startChat();
    }

    public static final void onGoClick(CustomerGuideActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CouponHomeActivity.Launcher.startDefault(CouponHomeActivity.launcher, activity.getSelf(), null, 2, null);
    }

    /**
     * Phases 1 and 2 open coupon home. Phase 3 opens it only when the cache value is exactly TRUE
     * and shows a toast otherwise. Phase 0 or a null status does nothing.
     */
    public static final void onCountDownClick(CustomerGuideActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Integer value = activity.getViewModel().getStatusLiveData().getValue();
        if ((value != null && value.intValue() == 1) || (value != null && value.intValue() == 2)) {
            CouponHomeActivity.Launcher.startDefault(CouponHomeActivity.launcher, activity.getSelf(), null, 2, null);
        } else if (value != null && value.intValue() == 3) {
            if (Intrinsics.areEqual(activity.getViewModel().getCacheLiveData().getValue(), Boolean.TRUE)) {
                CouponHomeActivity.Launcher.startDefault(CouponHomeActivity.launcher, activity.getSelf(), null, 2, null);
            } else {
                ToastHelper.show$default(ToastHelper.INSTANCE, activity.getSelf(), "The promotion is over, pls wait for the next promotion", 0, false, 4, null);
            }
        }
    }

    @Override
    public ZeroBuyActivityGuideBinding createBinding() {
        // Inflates the page layout; the base activity uses this binding for getBinding.
        ZeroBuyActivityGuideBinding inflate = ZeroBuyActivityGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public int getNavigationBarColor() {
        return pageBackgroundColorRes;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColorRes;
    }

    /**
     * Returns immersive, which is false unless something sets it.
     */
    @Override
    public boolean isDarkStatusBarIcon() {
        return immersive;
    }

    @Override
    public boolean isNavigationBarDarkIcon() {
        return lightStatusBar;
    }
}
