/*
 * Plays a tap-through guide of images whose URLs arrive in the launching intent, and offers finish
 * and retry buttons on the last page. Navigator writes the URL list under KEY_DATA, and
 * handleIntent reads it back and fades in page 0. Each tap on the image advances currentIndex and
 * runs switchPage, which fades the image out over 500 ms and, only when that fade ends, loads the
 * next URL and fades it in. These steps share currentIndex, imageUrls and resultOk, and reaching
 * the last page sets resultOk, which finishWithResult turns into RESULT_OK. Any method that reads
 * binding throws UninitializedPropertyAccessException if it runs before initView sets it.
 */
package com.calvetec.app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.databinding.GuideCommonBinding;
import app.media.ImageLoader;

import kotlin.Unit;

import dalvito.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonGuideActivity extends BaseActivity {

    /**
     * Set in initView; every reader checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public GuideCommonBinding binding;
    /**
     * A color resource id, not a color value; getStatusBarColor hands it to the base class.
     */
    public final int backgroundColor = android.R.color.black;
    /**
     * Only read by isDarkStatusBarIcon; defaults to false.
     */
    public boolean hideStatusBar;

    public static final Navigator navigator = new Navigator(null);

    /**
     * Refilled in place by handleIntent. An empty list has a last index of -1, so showNextPage
     * never advances and no image is loaded.
     */
    public final List<String> imageUrls = new ArrayList();

    /**
     * Set once the last page has faded in; restartGuide leaves it as it is.
     */
    public boolean resultOk;

    /**
     * Index of the page shown, starting at 0; showNextPage keeps it at or below the last index.
     */
    public int currentIndex;

    /**
     * Adapts an end callback to Animator.AnimatorListener. Only onAnimationEnd forwards, and
     * Android also calls onAnimationEnd after a cancel, so the callback runs in both cases.
     */
    public static final class AnimatorEndListener implements Animator.AnimatorListener {
        public final Function1 onEnd;

        public AnimatorEndListener(Function1 function1) {
            this.onEnd = function1;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
            this.onEnd.invoke(animator);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }

        @Override
        public void onAnimationStart(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    /**
     * Animates the view's alpha from f to f2 over 500 ms and passes the animator to function1 when
     * it ends. Each call starts a new animator and does not stop one already running on the view.
     */
    public final void animateAlpha(View view, float f, float f2, Function1 function1) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{f, f2});
        Intrinsics.checkNotNull(ofFloat);
        ofFloat.addListener(new AnimatorEndListener(function1));
        ofFloat.setDuration(500L);
        ofFloat.start();
    }

    /**
     * Without RESULT_OK the caller receives the default RESULT_CANCELED.
     */
    public final void finishWithResult() {
        if (this.resultOk) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * With three URLs the last index is 2, so taps on page 2 return early and the index stays at
     * 2. The index is bumped before the fade, so the end callback in switchPage loads the new
     * page.
     */
    public final void showNextPage() {
        if (this.currentIndex >= CollectionsKt.getLastIndex(this.imageUrls)) {
            return;
        }
        setCurrentIndex(this.currentIndex + 1);
        switchPage();
    }

    /**
     * Jumps back to page 0 through the usual fade-out and fade-in. It also fades the button group
     * out and sets it GONE when that fade ends, so the group no longer takes taps or space.
     */
    public final void restartGuide() {
        setCurrentIndex(0);
        switchPage();
        GuideCommonBinding guideCommonBinding = this.binding;
        if (guideCommonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideCommonBinding = null;
        }
        LinearLayoutCompat linearLayoutCompat = guideCommonBinding.buttonGroup;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "vgButton");
        animateAlpha(linearLayoutCompat, 1.0f, 0.0f, animator -> {
            GuideCommonBinding endBinding = this.binding;
            if (endBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                endBinding = null;
            }
            View buttonGroup = endBinding.buttonGroup;
            Intrinsics.checkNotNullExpressionValue(buttonGroup, "vgButton");
            buttonGroup.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    // Fades the current image out, then loads and shows the page at currentIndex.
    public final void switchPage() {
        // Loading waits until the image is fully transparent, so the change of picture is hidden.
        fadeOutImage(animator -> {
            loadCurrentImage();
            fadeInCurrentPage();
            return Unit.INSTANCE;
        });
    }

    /**
     * Fades ivImage from opaque to transparent and passes the end callback through.
     */
    public final void fadeOutImage(Function1 function1) {
        GuideCommonBinding guideCommonBinding = this.binding;
        if (guideCommonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideCommonBinding = null;
        }
        AppCompatImageView appCompatImageView = guideCommonBinding.ivImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv");
        animateAlpha(appCompatImageView, 1.0f, 0.0f, function1);
    }

    /**
     * getOrNull returns null for an index outside the list, such as 0 on an empty list; then
     * nothing is loaded and the previous image stays.
     */
    public final void loadCurrentImage() {
        String str = CollectionsKt.getOrNull(this.imageUrls, this.currentIndex);
        if (str != null) {
            GuideCommonBinding guideCommonBinding = this.binding;
            if (guideCommonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guideCommonBinding = null;
            }
            AppCompatImageView appCompatImageView = guideCommonBinding.ivImage;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv");
            // The trailing arguments select the loader's default options.
            ImageLoader.loadImage$default(appCompatImageView, str, null, 0, 6, null);
        }
    }

    /**
     * On the last index the button group is made visible from alpha 0, fades to 1, and resultOk is
     * set. On any other page the group fades out and becomes GONE at the end. In both cases the
     * image fades in.
     */
    public final void fadeInCurrentPage() {
        GuideCommonBinding guideCommonBinding = null;
        GuideCommonBinding guideCommonBinding1 = this.binding;
        if (guideCommonBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideCommonBinding1 = null;
        }
        AppCompatImageView appCompatImageView = guideCommonBinding1.ivImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv");
        animateAlpha(appCompatImageView, 0.0f, 1.0f, animator -> Unit.INSTANCE);
        // With an empty list the last index is -1, so page 0 takes the hide branch below.
        if (this.currentIndex == CollectionsKt.getLastIndex(this.imageUrls)) {
            GuideCommonBinding guideCommonBinding2 = this.binding;
            if (guideCommonBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guideCommonBinding2 = null;
            }
            // Alpha is zeroed before VISIBLE so the group does not flash at its old opacity before
            // the fade starts.
            guideCommonBinding2.buttonGroup.setAlpha(0.0f);
            GuideCommonBinding guideCommonBinding3 = this.binding;
            if (guideCommonBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                guideCommonBinding3 = null;
            }
            LinearLayoutCompat linearLayoutCompat = guideCommonBinding3.buttonGroup;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "vgButton");
            linearLayoutCompat.setVisibility(View.VISIBLE);
            GuideCommonBinding guideCommonBinding4 = this.binding;
            if (guideCommonBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                guideCommonBinding = guideCommonBinding4;
            }
            LinearLayoutCompat linearLayoutCompat2 = guideCommonBinding.buttonGroup;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "vgButton");
            animateAlpha(linearLayoutCompat2, 0.0f, 1.0f, animator -> Unit.INSTANCE);
            // The guide counts as completed only once the last page is shown.
            this.resultOk = true;
            return;
        }
        GuideCommonBinding guideCommonBinding5 = this.binding;
        if (guideCommonBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            guideCommonBinding = guideCommonBinding5;
        }
        LinearLayoutCompat linearLayoutCompat3 = guideCommonBinding.buttonGroup;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "vgButton");
        // GONE is set in the end callback rather than at once, so the fade-out stays visible.
        animateAlpha(linearLayoutCompat3, 1.0f, 0.0f, animator -> {
            GuideCommonBinding endBinding = this.binding;
            if (endBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                endBinding = null;
            }
            View buttonGroup = endBinding.buttonGroup;
            Intrinsics.checkNotNullExpressionValue(buttonGroup, "vgButton");
            buttonGroup.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the index with no bounds check; callers keep it within the list.
     */
    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * An image tap advances, finishText closes with a result and retryText restarts. Every lookup
     * reads binding, so initView must already have set it.
     */
    @Override
    public void initClickListener() {
        super.initClickListener();
        GuideCommonBinding guideCommonBinding = this.binding;
        GuideCommonBinding guideCommonBinding2 = null;
        if (guideCommonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideCommonBinding = null;
        }
        guideCommonBinding.ivImage.setOnClickListener(view -> showNextPage());
        GuideCommonBinding guideCommonBinding3 = this.binding;
        if (guideCommonBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            guideCommonBinding3 = null;
        }
        guideCommonBinding3.finishText.setOnClickListener(view -> finishWithResult());
        GuideCommonBinding guideCommonBinding4 = this.binding;
        if (guideCommonBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            guideCommonBinding2 = guideCommonBinding4;
        }
        guideCommonBinding2.retryText.setOnClickListener(view -> restartGuide());
    }

    /**
     * Inflates the layout and keeps the binding that every other method reads. The null check
     * after the assignment cannot fire, because inflate was just checked to be non-null.
     */
    @Override
    public void initView() {
        GuideCommonBinding inflate = GuideCommonBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override
    public int getStatusBarColor() {
        return this.backgroundColor;
    }

    /**
     * Key code 4 is KEYCODE_BACK. Back ends the guide through finishWithResult, so it reports
     * RESULT_OK once the last page has been reached, and the event is consumed. Other keys go to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        finishWithResult();
        return true;
    }

    /**
     * Returns hideStatusBar, which defaults to false.
     */
    @Override
    public boolean isDarkStatusBarIcon() {
        return this.hideStatusBar;
    }

    /**
     * When the intent has no KEY_DATA extra nothing changes. Otherwise the list is replaced, and
     * the page at currentIndex is loaded and faded in without a fade-out first.
     */
    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        ArrayList imageUrls2 = navigator.getImageUrls(intent);
        if (imageUrls2 != null) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls2);
            loadCurrentImage();
            fadeInCurrentPage();
        }
    }

    /**
     * Builds launch intents for this activity; the URL list travels as a string ArrayList under
     * KEY_DATA, the key getImageUrls reads.
     */
    public static final class Navigator {
        public Navigator() {
        }

        /**
         * Starts the guide with no result; an empty list still starts it and shows no image.
         */
        public final void startGuide(Context context, ArrayList arrayList) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(arrayList, "urls");
            Intent intent = new Intent(context, CommonGuideActivity.class);
            intent.putStringArrayListExtra("KEY_DATA", arrayList);
            context.startActivity(intent);
        }

        /**
         * Does nothing for a null or empty list. Otherwise it copies the list into an ArrayList,
         * because putStringArrayListExtra takes only ArrayList, and the caller gets RESULT_OK or
         * RESULT_CANCELED back with request code i.
         */
        public final void startGuideForResult(Activity activity, List list, int i) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (list == null || list.isEmpty()) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list);
            Intent intent = new Intent(activity, CommonGuideActivity.class);
            intent.putStringArrayListExtra("KEY_DATA", arrayList);
            activity.startActivityForResult(intent, i);
        }

        /**
         * Called with null by the static navigator field; the marker is ignored and the
         * no-argument constructor runs.
         */
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null when the intent carries no KEY_DATA extra.
         */
        public final ArrayList getImageUrls(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringArrayListExtra("KEY_DATA");
        }
    }
}
