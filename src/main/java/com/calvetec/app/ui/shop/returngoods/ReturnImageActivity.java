package com.calvetec.app.ui.shop.returngoods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.returns.GoodsReturnAdapter;

import ce.PictureImageEngine;

import kotlin.Unit;

import com.calvetec.lib.network.bean.ReturnItem;
import com.calvetec.lib.network.bean.ReturnWrapper;
import com.corelibs.utils.UserHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;

import app.media.ImageCompressor;
import app.media.ImageLoader;

import app.helpers.RouteHelper;

import j8.ToastHelper;

import java.io.Serializable;

import app.util.MainThreadHandler;

import com.permissionx.guolindev.PermissionX;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.luck.picture.lib.basic.PictureSelector;

import app.databinding.ReturnImageActivityBinding;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import dalvito.base.util.LogUtil;
import java.util.ArrayList;
import java.util.List;
import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionAdapter;
import tips.ToastUtil;

/**
 * Shows a single return item's deduction images and lets the user act on them. Only the
 * China-office role can pick images; the other roles only preview them.
 */
public final class ReturnImageActivity extends BaseMvvmActivity<ReturnImageActivityBinding, ReturnImageViewModel> {
    public static final Companion Companion = new Companion(null);
    public final int layoutId;
    public final GoodsReturnAdapter adapter;

    /**
     * The layout id is fixed at construction so getLayoutId can return it before any binding
     * exists.
     */
    public ReturnImageActivity() {
        layoutId = R.layout.new_activity_return_image;
        adapter = new GoodsReturnAdapter();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The observers are registered with this activity as owner, so they stop receiving updates
        // once it is destroyed.
        LiveData returnData = getViewModel().getReturnData();
        final class ReturnDataObserver extends Lambda implements Function1 {
            public final void onReturnData(ReturnWrapper wrapper) {
                // A null value is ignored, so the header, list and total keep whatever they showed
                // last.
                if (wrapper == null) {
                    return;
                }
                ReturnImageActivity.getBinding(ReturnImageActivity.this).item3.dateText.setText(wrapper.getDate());
                // This assumes getShop() is non-null whenever the wrapper is non-null.
                ReturnImageActivity.getBinding(ReturnImageActivity.this).item3.agentText
                        .setText("Return agent: " + wrapper.getShop().getShopName());
                ReturnImageActivity.getAdapter(ReturnImageActivity.this).setList(wrapper.getData());
                ReturnImageActivity.getBinding(ReturnImageActivity.this).item1.totalCountText
                        .setText(String.valueOf(wrapper.getTotalCount()));
            }

            public ReturnDataObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onReturnData((ReturnWrapper) o);
                return Unit.INSTANCE;
            }
        }
        ReturnDataObserver returnDataObserver = new ReturnDataObserver();
        returnData.observe(this, new LiveDataObserver(returnDataObserver));
        LiveData submitResult = getViewModel().getSubmitResult();
        final class SubmitResultObserver extends Lambda implements Function1 {
            public final void onSubmitResult(Boolean result) {
                // Only an explicit TRUE shows the send-success text. Both FALSE and null take the
                // other branch.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    ToastHelper.show$default(ToastHelper.INSTANCE, ReturnImageActivity.getBaseActivity(ReturnImageActivity.this),
                            ReturnImageActivity.this.getString(R.string.send_success), 0, false, 12, null);
                } else {
                    ToastHelper.show$default(ToastHelper.INSTANCE, ReturnImageActivity.getBaseActivity(ReturnImageActivity.this),
                            "Confirm Success", 0, false, 12, null);
                }
                // Finishing is delayed 2000 ms so the toast can be seen before the screen closes.
                // It is delayed on both branches.
                MainThreadHandler handler = MainThreadHandler.INSTANCE;
                ReturnImageActivity activity = ReturnImageActivity.this;
                handler.postDelayed(2000L, () -> finishActivity(activity));
            }

            public SubmitResultObserver() {
                super(1);
            }

            public static final void finishActivity(ReturnImageActivity activity) {
                activity.finish();
            }

            @Override
            public Object invoke(Object o) {
                onSubmitResult((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        SubmitResultObserver submitResultObserver = new SubmitResultObserver();
        submitResult.observe(this, new LiveDataObserver(submitResultObserver));
    }

    @Override
    public void setBindingViewModel(ReturnImageViewModel viewModel) {
        // The layout binds click handlers through the presenter, so it must be set before any user
        // input.
        getBinding().setViewModel(viewModel);
        getBinding().setPresenter(new ImageActions());
    }

    @Override
    public ReturnImageViewModel createViewModel() {
        // NewInstanceFactory needs a public no-argument constructor on ReturnImageViewModel.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnImageViewModel.class);
    }

    @Override
    public void initBinding() {
        super.initBinding();
        RecyclerView recyclerView = getBinding().item2.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list is read-only on this screen.
        adapter.setShowDelete(false);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The return item must be stored before the image URLs are read below. Those reads depend
        // on getReturnItem.
        getViewModel().setReturnItem(Companion.getReturnItem(intent));
        // The role checks run in order. A user who is both China office and agent gets the
        // China-office labels.
        if (UserHelper.isChinaOffice()) {
            getBinding().submitButton.setText("上传退货抵扣欠款图片");
            getBinding().descText.setText("退货抵扣金额图片");
            getBinding().hintText.setText("欠款更新图片");
            AppCompatTextView confirmView = getBinding().tvConfirm;
            confirmView.setText("OK");
            confirmView.setVisibility(View.VISIBLE);
        } else if (UserHelper.isAgent()) {
            getBinding().submitButton.setText("China deduct Balance");
            getBinding().descText.setText("Return price & amount ");
            getBinding().hintText.setText("Balance update, after deduct this return");
            AppCompatTextView confirmView = getBinding().tvConfirm;
            confirmView.setText("OK, I confirmed");
            confirmView.setVisibility(View.VISIBLE);
        } else {
            getBinding().submitButton.setText("China deduct Balance");
            getBinding().descText.setText("Return price & amount ");
            getBinding().hintText.setText("Balance update, after deduct this return");
            // Roles other than China office and agent get no confirm button at all.
            View confirmView = getBinding().tvConfirm;
            confirmView.setVisibility(View.GONE);
        }

        ReturnItem item1 = getViewModel().getReturnItem();
        String imageUrl1 = item1 != null ? item1.getDeductionImage1() : null;
        ReturnItem item2 = getViewModel().getReturnItem();
        String imageUrl2 = item2 != null ? item2.getDeductionImage2() : null;
        // Null or empty URLs leave the image view unchanged, so no placeholder load is started.
        if (imageUrl1 != null && imageUrl1.length() != 0) {
            QMUIRadiusImageView image1 = getBinding().iv1;
            ImageLoader.loadImage$default(image1, imageUrl1, null,
                    com.tencent.qcloud.tuicore.R.drawable.app_lib_place_bg, 2, null);
        }
        if (imageUrl2 != null && imageUrl2.length() != 0) {
            QMUIRadiusImageView image2 = getBinding().iv2;
            ImageLoader.loadImage$default(image2, imageUrl2, null,
                    com.tencent.qcloud.tuicore.R.drawable.app_lib_place_bg, 2, null);
        }
    }

    /**
     * These static accessors let the nested observer and callback classes reach private state
     * through the activity instance.
     */
    public static final GoodsReturnAdapter getAdapter(ReturnImageActivity activity) {
        return activity.adapter;
    }

    public static final ReturnImageActivityBinding getBinding(ReturnImageActivity activity) {
        return activity.getBinding();
    }

    public static final BaseActivity getBaseActivity(ReturnImageActivity activity) {
        return activity.getActivity();
    }

    public static final ReturnImageViewModel getViewModel(ReturnImageActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final class ImageActions {
        /**
         * Under the China-office role this button submits the return, and under every other role
         * it cancels it. Both actions call through the view model.
         */
        public final void onDeleteClick() {
            if (UserHelper.isChinaOffice()) {
                deleteImage1();
            } else {
                deleteImage2();
            }
        }

        public final void onPickImage1Click() {
            if (UserHelper.isChinaOffice()) {
                ReturnImageActivity activity = ReturnImageActivity.this;
                // From Android Q on, the gallery opens directly. Older versions must first be
                // granted WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(PictureImageEngine.create())
                            .setCompressEngine(new ImageCompressor())
                            .setMaxSelectNum(1)
                            .forResult(new ImageActions.Image1SelectCallback(activity));
                } else {
                    PermissionX.init(activity)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new ImageActions.Image1PermissionCallback(activity, activity));
                }
            } else {
                // Non-China-office users preview instead; index 0 opens the first image in the
                // collected list.
                previewImage(0);
            }
        }

        public final void onPickImage2Click() {
            if (UserHelper.isChinaOffice()) {
                ReturnImageActivity activity = ReturnImageActivity.this;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(PictureImageEngine.create())
                            .setCompressEngine(new ImageCompressor())
                            .setMaxSelectNum(1)
                            .forResult(new ImageActions.Image2SelectCallback(activity));
                } else {
                    PermissionX.init(activity)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new ImageActions.Image2PermissionCallback(activity, activity));
                }
            } else {
                // Index 1 assumes collectImagePaths returns the second image at position 1.
                previewImage(1);
            }
        }

        public final void deleteImage1() {
            ReturnImageActivity.getViewModel(ReturnImageActivity.this).submitReturn();
        }

        public final void previewImage(int position) {
            RouteHelper.INSTANCE.previewImages(ReturnImageActivity.getBaseActivity(ReturnImageActivity.this), position,
                    ReturnImageActivity.getViewModel(ReturnImageActivity.this).collectImagePaths());
        }

        public final void deleteImage2() {
            ReturnImageActivity.getViewModel(ReturnImageActivity.this).cancelReturn();
        }


        /**

         * Handles the direct gallery pick (Android Q and later) for the first image slot.

         */

        public static final class Image1SelectCallback implements OnResultCallbackListener {

            public final ReturnImageActivity activity;


            @Override

            public void onResult(ArrayList arrayList) {

                if (arrayList != null) {

                    // An empty or null list, as on dismissal, leaves the current image untouched.

                    LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);

                    if (listItem != null) {

                        // Prefer the compressed file, fall back to the original path

                        String path = null;

                        // The compressed path is used only when the item reports compression and the path

                        // is non-empty. Otherwise the real path is tried.

                        if (listItem.isCompressed()) {

                            CharSequence compressPath = listItem.getCompressPath();

                            if (compressPath != null && compressPath.length() != 0) {

                                path = listItem.getCompressPath();

                            }

                        }

                        if (path == null) {

                            CharSequence realPath = listItem.getRealPath();

                            if (realPath != null && realPath.length() != 0) {

                                path = listItem.getRealPath();

                            }

                        }

                        // If both paths are empty, nothing is stored and the view is not reloaded.

                        if (path != null) {

                            ReturnImageActivity.getViewModel(this.activity).setFirstImagePath(path);

                            QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv1;

                            // The view loads from the path stored in the view model, so the shown image

                            // matches what will be submitted.

                            ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getFirstImagePath(), "", 0, 4, null);

                        }

                        // The size is logged only in debug builds. This also runs when no usable path was

                        // found.

                        if (LogUtil.INSTANCE.isDebugEnabled()) {

                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));

                        }

                    }

                }

            }


            public Image1SelectCallback(ReturnImageActivity returnImageActivity) {

                this.activity = returnImageActivity;

            }


            @Override

            public void onCancel() {

            }

        }


        /**

         * Runs after the storage permission request for the second slot, before Android Q.

         */

        public static final class Image2PermissionCallback implements RequestCallback {

            public final FragmentActivity activity;

            public final ReturnImageActivity returnActivity;


            @Override

            public final void onResult(boolean granted, List grantedList, List deniedList) {

                // On denial a toast is shown and the gallery is never opened.

                if (!granted) {

                    ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);

                    return;

                }

                // This opens the same single-image picker as the direct path, but with the pre-Q result

                // callback.

                PictureSelector.create(this.activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new ImageActions.Image2PermissionSelectCallback(this.returnActivity));

            }


            public Image2PermissionCallback(FragmentActivity fragmentActivity, ReturnImageActivity returnImageActivity) {

                this.activity = fragmentActivity;

                this.returnActivity = returnImageActivity;

            }

        }


        /**

         * Handles the direct gallery pick (Android Q and later) for the second image slot.

         */

        public static final class Image2SelectCallback implements OnResultCallbackListener {

            public final ReturnImageActivity activity;


            @Override

            public void onResult(ArrayList arrayList) {

                if (arrayList != null) {

                    // An empty or null list, as on dismissal, leaves the current image untouched.

                    LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);

                    if (listItem != null) {

                        // Prefer the compressed file, fall back to the original path

                        String path = null;

                        // The compressed path is used only when the item reports compression and the path

                        // is non-empty. Otherwise the real path is tried.

                        if (listItem.isCompressed()) {

                            CharSequence compressPath = listItem.getCompressPath();

                            if (compressPath != null && compressPath.length() != 0) {

                                path = listItem.getCompressPath();

                            }

                        }

                        if (path == null) {

                            CharSequence realPath = listItem.getRealPath();

                            if (realPath != null && realPath.length() != 0) {

                                path = listItem.getRealPath();

                            }

                        }

                        // If both paths are empty, nothing is stored and the view is not reloaded.

                        if (path != null) {

                            ReturnImageActivity.getViewModel(this.activity).setSecondImagePath(path);

                            QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv2;

                            // The view loads from the path stored in the view model, so the shown image

                            // matches what will be submitted.

                            ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getSecondImagePath(), "", 0, 4, null);

                        }

                        // The size is logged only in debug builds. This also runs when no usable path was

                        // found.

                        if (LogUtil.INSTANCE.isDebugEnabled()) {

                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));

                        }

                    }

                }

            }


            public Image2SelectCallback(ReturnImageActivity returnImageActivity) {

                this.activity = returnImageActivity;

            }


            @Override

            public void onCancel() {

            }

        }


        /**

         * Handles the second-slot pick on versions before Q, once the storage permission is granted. Its

         * logic matches the direct-pick callback.

         */

        public static final class Image2PermissionSelectCallback implements OnResultCallbackListener {

            public final ReturnImageActivity activity;


            @Override

            public void onResult(ArrayList arrayList) {

                if (arrayList != null) {

                    // A null list or empty selection leaves the second slot unchanged.

                    LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);

                    if (listItem != null) {

                        // Prefer the compressed file, fall back to the original path

                        String path = null;

                        // The compressed output wins only if it is flagged and non-empty. The real path is

                        // the fallback.

                        if (listItem.isCompressed()) {

                            CharSequence compressPath = listItem.getCompressPath();

                            if (compressPath != null && compressPath.length() != 0) {

                                path = listItem.getCompressPath();

                            }

                        }

                        if (path == null) {

                            CharSequence realPath = listItem.getRealPath();

                            if (realPath != null && realPath.length() != 0) {

                                path = listItem.getRealPath();

                            }

                        }

                        // If there is no usable path, the stored second image and its view stay as they

                        // were.

                        if (path != null) {

                            ReturnImageActivity.getViewModel(this.activity).setSecondImagePath(path);

                            QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv2;

                            ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getSecondImagePath(), "", 0, 4, null);

                        }

                        // The size is logged in debug builds only. It is logged even when no path was

                        // taken.

                        if (LogUtil.INSTANCE.isDebugEnabled()) {

                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));

                        }

                    }

                }

            }


            public Image2PermissionSelectCallback(ReturnImageActivity returnImageActivity) {

                this.activity = returnImageActivity;

            }


            @Override

            public void onCancel() {

            }

        }


        /**

         * Handles the first-slot pick on versions before Q, once the storage permission is granted. Its

         * logic matches the direct-pick callback.

         */

        public static final class Image1PermissionSelectCallback implements OnResultCallbackListener {

            public final ReturnImageActivity activity;


            @Override

            public void onResult(ArrayList arrayList) {

                if (arrayList != null) {

                    // A null list or empty selection leaves the first slot unchanged.

                    LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);

                    if (listItem != null) {

                        // Prefer the compressed file, fall back to the original path

                        String path = null;

                        // The compressed output wins only if it is flagged and non-empty. The real path is

                        // the fallback.

                        if (listItem.isCompressed()) {

                            CharSequence compressPath = listItem.getCompressPath();

                            if (compressPath != null && compressPath.length() != 0) {

                                path = listItem.getCompressPath();

                            }

                        }

                        if (path == null) {

                            CharSequence realPath = listItem.getRealPath();

                            if (realPath != null && realPath.length() != 0) {

                                path = listItem.getRealPath();

                            }

                        }

                        // If there is no usable path, the stored first image and its view stay as they

                        // were.

                        if (path != null) {

                            ReturnImageActivity.getViewModel(this.activity).setFirstImagePath(path);

                            QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv1;

                            ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getFirstImagePath(), "", 0, 4, null);

                        }

                        // The size is logged in debug builds only. It is logged even when no path was

                        // taken.

                        if (LogUtil.INSTANCE.isDebugEnabled()) {

                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));

                        }

                    }

                }

            }


            public Image1PermissionSelectCallback(ReturnImageActivity returnImageActivity) {

                this.activity = returnImageActivity;

            }


            @Override

            public void onCancel() {

            }

        }


        /**

         * Runs after the storage permission request for the first slot, before Android Q.

         */

        public static final class Image1PermissionCallback implements RequestCallback {

            public final FragmentActivity activity;

            public final ReturnImageActivity returnActivity;


            @Override

            public final void onResult(boolean granted, List grantedList, List deniedList) {

                // On denial a toast is shown and the gallery is never opened.

                if (!granted) {

                    ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);

                    return;

                }

                // This opens the same single-image picker as the direct path, but with the pre-Q result

                // callback.

                PictureSelector.create(this.activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new ImageActions.Image1PermissionSelectCallback(this.returnActivity));

            }


            public Image1PermissionCallback(FragmentActivity fragmentActivity, ReturnImageActivity returnImageActivity) {

                this.activity = fragmentActivity;

                this.returnActivity = returnImageActivity;

            }

        }
    }

    public static final class Companion {
        public Companion() {}

        public final ReturnItem getReturnItem(Intent intent) {
            Serializable detail = intent.getSerializableExtra("KEY_TAG");
            // The cast returns null for a missing extra or one of the wrong type, so callers must
            // handle null.
            return (ReturnItem) (detail == null || !(detail instanceof ReturnItem) ? null : detail);
        }

        public final void start(Context context, ReturnItem detail) {
            Intent intent = new Intent(context, ReturnImageActivity.class);
            // ReturnItem must be Serializable, because getReturnItem reads the extra back with the
            // same key.
            intent.putExtra("KEY_TAG", detail);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Wraps a function as a LiveData Observer. Equality follows the wrapped function, so two wrappers
     * around the same function count as the same observer.
     */
    public static final class LiveDataObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserver(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Only another Observer that is also a FunctionAdapter can be equal, and only when the
            // delegates match.
            return obj instanceof Observer && obj instanceof FunctionAdapter
                    ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
                    : false;
        }

        @Override
        public final int hashCode() {
            // The hash is taken from the delegate so it agrees with equals.
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }
}
