/*
 * Shows a list of image URLs as pages of a RecyclerView, starting at a chosen index.
 * Navigator.startPreview turns relative paths into full URLs, clamps the start index and puts both
 * in the intent. handleIntent then gives the URLs to PageAdapter and scrolls to that index.
 * PageAdapter loads each page through Glide into a GlideBitmapTarget kept per item binding, and
 * the save action finds the page under the RecyclerView's centre and saves that target's bitmap. A
 * lazily created ScanCodeViewModel exposes six LiveData streams; observeData wraps each in a
 * LiveDataObserver and routes it to QrScanHelper or a dialog.
 */
package com.calvetec.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.BaseListAdapter;
import app.binding.PreviewActivityBinding;
import binding.PreviewItemBinding;
import kotlin.collections.CollectionsKt;
import app.dialog2.CouponResultDialog;
import app.dialog2.IconDialog;
import app.guide.ImageSaver;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import button.DialogButton;

import com.calvetec.app.util.QrScanHelper;
import com.calvetec.app.util.ScanCodeViewModel;
import com.calvetec.lib.cache.EnvCache;
import com.calvetec.lib.network.bean.ApplyRebateCouponResult;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.bean.ActivateBatteryBean;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base.view.ViewPagerLayoutManager;
import dalvito.base2.mvvm.BaseMvvmActivity;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import kotlin.text.StringsKt;

/**
 * A horizontal pager of full-screen images. Tapping an image or the back icon closes it, and the
 * save action writes the shown page's bitmap. It also hosts scan-related observers that
 * QrScanHelper handles.
 */
public final class PreviewImageActivity extends BaseMvvmActivity<PreviewActivityBinding, PreviewImageViewModel> {

    /**
     * Color resource id returned as the status bar color.
     */
    public final int backgroundColor = android.R.color.black;

    /**
     * Also black; returned as the navigation bar color.
     */
    public final int statusBarColor = android.R.color.black;

    /**
     * Only read by isFullscreen; defaults to false.
     */
    public boolean hasTransparentBackground;

    public static final Navigator navigator = new Navigator(null);

    /**
     * One adapter for the activity's lifetime; initView attaches it and handleIntent fills it.
     */
    public final PageAdapter adapter = new PageAdapter();

    /**
     * Built on the first getScanViewModel call, which happens in observeData. NewInstanceFactory
     * needs ScanCodeViewModel to have a public no-argument constructor, and the model is then
     * passed to registerViewModel.
     */
    public final Lazy scanViewModel = LazyKt.lazy(() -> {
        PreviewImageActivity activity = this;
        BaseViewModel model = (BaseViewModel) new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ScanCodeViewModel.class);
        BaseMvvmActivity.registerViewModel(activity, model);
        return (ScanCodeViewModel) model;
    });

    /**
     * Wraps a Kotlin function as a LiveData Observer. equals and hashCode go by the wrapped
     * function, so two wrappers of the same function count as one observer.
     */
    public static final class LiveDataObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object object) {
            if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) {
                return false;
            } else {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
            }
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        /**
         * Forwards each emitted value unchanged; each lambda casts it to the type its stream
         * carries.
         */
        @Override
        public final void onChanged(Object object) {
            function.invoke(object);
        }
    }

    /**
     * Created on the first getHelper call and reused for every later dialog.
     */
    public final Lazy helper = LazyKt.lazy(() -> new QrScanHelper());

    public final class PageAdapter extends BaseListAdapter {

        /**
         * Glide target for one page: it shows the decoded bitmap and keeps a reference to it so
         * the save action can reach it. SimpleTarget's no-argument constructor asks Glide for the
         * original image size.
         */
        public final class GlideBitmapTarget extends SimpleTarget {

            public final PreviewItemBinding binding;

            public final PreviewImageActivity activity;

            /**
             * Null until the load finishes, and null again after Glide clears the load.
             */
            private Bitmap bitmap;

            public GlideBitmapTarget(PreviewItemBinding previewItemBinding, PreviewImageActivity previewImageActivity) {
                super();
                this.binding = previewItemBinding;
                this.activity = previewImageActivity;
            }

            /**
             * Bridge from the untyped callback; the cast holds because bindItem requests asBitmap.
             */
            @Override
            public void onResourceReady(Object object, Transition transition) {
                onResourceReady((Bitmap) object, transition);
            }

            public void onResourceReady(Bitmap bitmap, Transition transition) {
                Intrinsics.checkNotNullParameter(bitmap, "resource");
                // The bitmap is also kept on this target for the save action.
                binding.photoView.setImageBitmap(bitmap);
                this.bitmap = bitmap;
            }

            /**
             * Drops the bitmap so the save action never writes one that Glide has taken back for
             * reuse.
             */
            @Override
            public void onLoadCleared(Drawable placeholder) {
                this.bitmap = null;
                binding.photoView.setImageDrawable(placeholder);
            }
        }

        /**
         * One live target per item binding. When RecyclerView reuses a binding for another URL,
         * bindItem replaces its entry, so the map holds at most one entry per created view.
         */
        private final Map<PreviewItemBinding, GlideBitmapTarget> targets = new HashMap<>();

        public PageAdapter() {
        }

        /**
         * Linear search by root view. Returns null for a null view, for a view with no target, or
         * for a page still loading.
         */
        private Bitmap getShownBitmap(View view) {
            for (GlideBitmapTarget target : targets.values()) {
                if (target.binding.getRoot() == view) {
                    return target.bitmap;
                }
            }
            return null;
        }

        /**
         * Bridges the base adapter's untyped callback to bindItem.
         */
        @Override
        public void bind(ViewBinding viewBinding, Object obj, int i) {
            bindItem((PreviewItemBinding) viewBinding, (String) obj, i);
        }

        @Override
        public PreviewItemBinding createViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches item views itself.
            PreviewItemBinding inflate = PreviewItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }

        /**
         * When a reused binding gets a new URL, its old request is cleared first. This stops a
         * slower earlier load from later overwriting the new page or its stored bitmap. A fresh
         * target then starts the new load.
         */
        public void bindItem(PreviewItemBinding previewItemBinding, String str, int i) {
            Intrinsics.checkNotNullParameter(previewItemBinding, "binding");
            Intrinsics.checkNotNullParameter(str, "data");
            GlideBitmapTarget previous = targets.get(previewItemBinding);
            if (previous != null) {
                Glide.with(PreviewImageActivity.this).clear(previous);
            }
            GlideBitmapTarget target = new GlideBitmapTarget(previewItemBinding, PreviewImageActivity.this);
            targets.put(previewItemBinding, target);
            Glide.with(PreviewImageActivity.this).asBitmap().load(str).into(target);
            previewItemBinding.photoView.setOnClickListener(view -> PreviewImageActivity.this.finish());
        }
    }

    /**
     * Creates the scan view model on the first call.
     */
    public final ScanCodeViewModel getScanViewModel() {
        return (ScanCodeViewModel) this.scanViewModel.getValue();
    }

    public final QrScanHelper getHelper() {
        return (QrScanHelper) this.helper.getValue();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getBinding().backIcon.setOnClickListener(view -> finish());
        // The view under the RecyclerView's centre point is the page on screen; a list 1080 pixels
        // wide is probed at x 540. The file name is the current time in milliseconds, written as
        // decimal digits.
        getBinding().saveText.setOnClickListener(view -> {
            RecyclerView recyclerView = getBinding().recyclerView;
            Bitmap bitmap = adapter.getShownBitmap(recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f));
            // Taps are ignored until the shown page's bitmap has loaded.
            if (bitmap == null) {
                return;
            }
            ImageSaver.saveBitmap(getSelf(), bitmap, "" + System.currentTimeMillis());
        });
    }

    /**
     * Each stream is observed with the activity as lifecycle owner, so updates arrive only while
     * the activity is started and stop when it is destroyed.
     */
    @Override
    public void observeData() {
        super.observeData();
        LiveData scanCount = getScanViewModel().getScanCount();
        scanCount.observe(this, new LiveDataObserver(bean -> {
            getHelper().showStoreInfoDialog(this, (ScanStoreInfoBean) bean);
            return Unit.INSTANCE;
        }));
        LiveData listResult = getScanViewModel().getListResult();
        // The event brings the type and phone area. The shop info is read from its own stream at
        // this moment and may still be null.
        listResult.observe(this, new LiveDataObserver(event -> {
            QrScanHelper.PhoneAreaHolder scanEvent = (QrScanHelper.PhoneAreaHolder) event;
            getHelper().showActivateDialog(this, (ActivateBatteryBean) getScanViewModel().getShopInfo().getValue(),
                    scanEvent.getType(), scanEvent.getPhoneArea());
            return Unit.INSTANCE;
        }));
        LiveData shopInfo = getScanViewModel().getShopInfo();
        shopInfo.observe(this, new LiveDataObserver(bean -> {
            getHelper().handleActivateResult(this, (ActivateBatteryBean) bean, getScanViewModel());
            return Unit.INSTANCE;
        }));
        LiveData errorMessage = getScanViewModel().getErrorMessage();
        errorMessage.observe(this, new LiveDataObserver(message -> {
            // No icon (0) and no primary action (null); only the OK button shows.
            new IconDialog(this, "Notice", (String) message, 0, null,
                    new DialogButton("OK", R.drawable.app_lib_button_long_1_background, dialog -> {
                        ((Dialog) dialog).dismiss();
                        return Unit.INSTANCE;
                    })).show();
            return Unit.INSTANCE;
        }));
        LiveData content = getScanViewModel().getContent();
        content.observe(this, new LiveDataObserver(value -> {
            getHelper().showDiscountQrTip(this);
            return Unit.INSTANCE;
        }));
        LiveData rebateResult = getScanViewModel().getRebateResult();
        // A null result is ignored; code 2 is passed to the dialog as true, and any other code as
        // false.
        rebateResult.observe(this, new LiveDataObserver(value -> {
            ApplyRebateCouponResult result = (ApplyRebateCouponResult) value;
            if (result == null) {
                return Unit.INSTANCE;
            }
            Dialog dialog = new CouponResultDialog(this, result.getCode() == 2, result.getContent(), result.getMsg_cn(),
                    result.getVoucher());
            dialog.show();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Uses NewInstanceFactory, so PreviewImageViewModel is built through its no-argument
     * constructor.
     */
    @Override
    public PreviewImageViewModel createViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        return provider.get(PreviewImageViewModel.class);
    }

    /**
     * The base initView runs first, and then the layout manager and adapter are attached.
     */
    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new ViewPagerLayoutManager(getSelf(), 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PreviewActivityBinding createBinding() {
        PreviewActivityBinding inflate = PreviewActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Returns hasTransparentBackground, which defaults to false.
     */
    public boolean isFullscreen() {
        return this.hasTransparentBackground;
    }

    @Override
    public int getStatusBarColor() {
        return this.backgroundColor;
    }

    @Override
    public int getNavigationBarColor() {
        return this.statusBarColor;
    }

    /**
     * Missing extras give an empty list and index 0. Items are set before the scroll so the target
     * position exists.
     */
    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        adapter.setItems(navigator.getPageUrls(intent));
        getBinding().recyclerView.scrollToPosition(navigator.getPageIndex(intent));
    }

    public static final class Navigator {
        public Navigator() {
        }

        public final void startPreview(Context context, List list, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "urls");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : (List<String>) list) {
                if (!StringsKt.startsWith(str, "http", true)) {
                    str = EnvCache.INSTANCE.getBaseUrl() + str;
                }
                arrayList.add(str);
            }
            if (i > CollectionsKt.getLastIndex(arrayList)) {
                i = CollectionsKt.getLastIndex(arrayList);
            } else if (i < 0) {
                i = 0;
            }
            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putStringArrayListExtra("KEY_PAGE_URLS", arrayList);
            intent.putExtra("KEY_PAGE_INDEX", i);
            context.startActivity(intent);
        }

        /**
         * Called with null by the static navigator field; the marker is ignored.
         */
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getPageIndex(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getIntExtra("KEY_PAGE_INDEX", 0);
        }

        /**
         * Falls back to an empty list when the extra is absent, so the adapter always receives a
         * non-null list.
         */
        public final List getPageUrls(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            List stringArrayListExtra = intent.getStringArrayListExtra("KEY_PAGE_URLS");
            List emptyList = CollectionsKt.emptyList();
            if (stringArrayListExtra != null) {
                emptyList = stringArrayListExtra;
            }
            return emptyList;
        }
    }
}
