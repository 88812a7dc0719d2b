/*
 * Lets the user replace the shop's two pictures, front and inside, and submit them. init reads the
 * current images from the starter's extras into the initialImage and uploadKey fields and shows
 * previews of them. Tapping an add view asks for storage permission and opens a one-image gallery
 * picker. The picker callback uploads the chosen file through the presenter, which reports back
 * through onImageUploaded with the slot index, 0 for front and 1 for inside. Confirm, the
 * title-bar back and the hardware back key all go through confirmChanges, and onSubmitSuccess
 * closes the screen.
 */
package com.calvetec.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calvetec.app.view.PictureAddView;
import com.calvetec.app.view.SamplePictureView;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;
import com.taldefen.batteryhappy.widget.NavTitleBar;

import app.media.ImageCompressor;

import ce.PictureImageEngine;

import changepicture.ChangePicturePresenter;
import changepicture.ChangePictureView;

import j8.ToastHelper;

import java.io.File;
import java.util.List;

import com.permissionx.guolindev.PermissionX;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import app.media.ImageLoader;

public final class ChangePictureActivity extends BaseActivity<ChangePictureView, ChangePicturePresenter> implements ChangePictureView {
    public static final Starter starter = new Starter();
    @BindView(R.id.addView1)
    public PictureAddView addView1;
    @BindView(R.id.addView2)
    public PictureAddView addView2;
    @BindView(R.id.btnConfirm)
    public View btnConfirm;
    @BindView(R.id.ivPicture1)
    public ImageView ivPicture1;
    @BindView(R.id.ivPicture2)
    public ImageView ivPicture2;
    /**
     * The uploadKey fields hold what will be submitted for each picture. Each starts as the image
     * passed in the intent and is replaced by the key the upload returns. An empty string means
     * there is no picture yet and hides that preview.
     */
    public String uploadKey1 = "";
    public String uploadKey2 = "";
    /**
     * The initialImage fields keep the starting values, so a back press can tell whether anything
     * changed.
     */
    public String initialImage1 = "";
    public String initialImage2 = "";

    public final PictureAddView getAddView1() {
        return this.addView1;
    }

    public final PictureAddView getAddView2() {
        return this.addView2;
    }

    @BindView(R.id.sampleView1)
    public SamplePictureView sampleView1;

    @BindView(R.id.sampleView2)
    public SamplePictureView sampleView2;

    public final void setBtnConfirm(View view) {
        this.btnConfirm = view;
    }

    public final View getBtnConfirm() {
        return this.btnConfirm;
    }

    public final ImageView getIvPicture1() {
        return this.ivPicture1;
    }

    public final ImageView getIvPicture2() {
        return this.ivPicture2;
    }

    public final SamplePictureView getSampleView1() {
        return this.sampleView1;
    }

    public final SamplePictureView getSampleView2() {
        return this.sampleView2;
    }

    // Lets the picker callbacks reach the protected presenter.
    public static final BasePresenter presenterOf(ChangePictureActivity activity) {
        return activity.presenter;
    }

    public static final class Starter {
        public Starter() {
        }

        /**
         * Either extra may be null; init turns a missing one into an empty string.
         */
        public final void start(Context context, String image1, String image2) {
            Intent intent = new Intent(context, ChangePictureActivity.class);
            intent.putExtra("key_image_1", image1);
            intent.putExtra("key_image_2", image2);
            context.startActivity(intent);
        }
    }

    @Override
    public ChangePicturePresenter createPresenter() {
        return new ChangePicturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_picture;
    }

    @Override
    public void init(Bundle bundle) {
        getSampleView1().setPicture(R.drawable.sample_picture_1, "Front Facing \n of your shop");
        getSampleView2().setPicture(R.drawable.sample_picture_2, "Inside of your Shop");
        Intent intent = getIntent();
        if (intent != null) {
            String image1 = intent.getStringExtra("key_image_1");
            if (image1 == null) {
                image1 = "";
            }
            this.initialImage1 = image1;
            String image2 = intent.getStringExtra("key_image_2");
            if (image2 == null) {
                image2 = "";
            }
            this.initialImage2 = image2;
            // Because uploadKey starts equal to initialImage, an untouched screen compares equal
            // on back, and any existing pictures get a preview.
            this.uploadKey1 = this.initialImage1;
            this.uploadKey2 = image2;
            if (this.uploadKey1 != null && this.uploadKey1.length() != 0) {
                ImageLoader.loadImage$default(getIvPicture1(), this.uploadKey1, null, 0, 6, null);
            }
            if (this.uploadKey2 != null && this.uploadKey2.length() != 0) {
                ImageLoader.loadImage$default(getIvPicture2(), this.uploadKey2, null, 0, 6, null);
            }
        }
        // Runs even when there is no intent, so both previews start hidden while their keys are
        // empty.
        updatePreviewVisibility();
    }

    @Override
    public void initClickListener() {
        ChangePictureActivity activity = this;
        // The slot index passed here travels through the permission request, the picker and the
        // upload, and comes back to onImageUploaded.
        getAddView1().setOnClickListener(view -> onFrontPhotoClick(activity, view));
        getAddView2().setOnClickListener(view -> onInPhotoClick(activity, view));
        // Confirm passes isBack as false. It therefore always validates and submits, even when
        // nothing changed, unlike back.
        getBtnConfirm().setOnClickListener(view -> onConfirmClick(activity, view));
        ((NavTitleBar) findViewById(com.tencent.qcloud.tuicore.R.id.nav_status_bar))
                .setBackViewClick(view -> onNavBackClick(activity, view));
    }

    public static final void onFrontPhotoClick(ChangePictureActivity activity, View view) {
        activity.pickImage(0);
    }

    public static final void onInPhotoClick(ChangePictureActivity activity, View view) {
        activity.pickImage(1);
    }

    public static final void onConfirmClick(ChangePictureActivity activity, View view) {
        activity.confirmChanges(false);
    }

    public static final void onNavBackClick(ChangePictureActivity activity, View view) {
        activity.confirmChanges(true);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i == 4) {
            confirmChanges(true);
            // Returning true consumes the key, so the default back handling does not close the
            // screen; confirmChanges decides whether it finishes.
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onSubmitSuccess(BaseData baseData) {
        finish();
        ToastHelper.show$default(ToastHelper.INSTANCE, this, "Success", 0, false, 12, null);
    }

    /**
     * Asks for write-external-storage permission; the result goes to onPickImagePermissionResult
     * with the same slot index.
     */
    public final void pickImage(int i) {
        ChangePictureActivity activity = this;
        PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request((granted, list, list2) -> onPickImagePermissionResult(activity, i, granted, list, list2));
    }

    public static final void onPickImagePermissionResult(ChangePictureActivity activity, int i, boolean granted, List list, List list2) {
        // From API 29 the gallery opens directly, whatever the granted flag says. Below API 29 the
        // permission is asked again, and PermissionCallback opens the gallery only if it is
        // granted.
        if (Build.VERSION.SDK_INT >= 29) {
            // Picks at most one image and compresses it with ImageCompressor;
            // PictureResultCallback uploads the result.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new PictureResultCallback(activity, i));
        } else {
            PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new PermissionCallback(activity, activity, i));
        }
    }

    @Override
    public void onImageUploaded(UploadBean data, File file, int i) {
        // Stores the returned key for the slot and previews the local file rather than a remote
        // copy. Any other index only refreshes visibility.
        if (i == 0) {
            String key = data.getKey();
            this.uploadKey1 = key;
            ImageLoader.loadImage$default(getIvPicture1(), file.getPath(), "", 0, 4, null);
        } else if (i == 1) {
            String key2 = data.getKey();
            this.uploadKey2 = key2;
            ImageLoader.loadImage$default(getIvPicture2(), file.getPath(), "", 0, 4, null);
        }
        updatePreviewVisibility();
    }

    public final void updatePreviewVisibility() {
        getIvPicture1().setVisibility(TextUtils.isEmpty(this.uploadKey1) ? View.GONE : View.VISIBLE);
        getIvPicture2().setVisibility(TextUtils.isEmpty(this.uploadKey2) ? View.GONE : View.VISIBLE);
    }

    public final void confirmChanges(boolean isBack) {
        // Example: started with "a" and "b" and nothing picked, back finishes at once. After the
        // front is replaced with key "k", back instead submits true, "k" and "b".
        if (isBack && TextUtils.equals(this.initialImage1, this.uploadKey1) && TextUtils.equals(this.initialImage2, this.uploadKey2)) {
            finish();
            return;
        }
        // Both pictures are required. A missing front is reported before a missing inside, nothing
        // is submitted until both are set, and on back this keeps the screen open.
        if (TextUtils.isEmpty(this.uploadKey1)) {
            ToastMgr.show(getResString(R.string.upload_shop_front_photo));
        } else if (TextUtils.isEmpty(this.uploadKey2)) {
            ToastMgr.show(getResString(R.string.upload_shop_in_photo));
        } else {
            presenter.submit(isBack, this.uploadKey1, this.uploadKey2);
        }
    }
}
