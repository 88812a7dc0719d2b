package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taldefen.batteryhappy.R;

import app.databinding.ViewBindingBase;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;

import ce.PictureImageEngine;

import app.util.MainThreadHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.media.ImageCompressor;

import com.permissionx.guolindev.PermissionX;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import j8.ToastHelper;

public final class ChinaCouponOrderDonePictureActivity extends BaseMvvmActivity<ViewBindingBase,
        ChinaCouponOrderDonePictureViewModel> {

    public static final Companion companion = new Companion(null);

    public final int layoutId = R.layout.new_activity_china_coupon_order_done_picture;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().getResult().observe(this,
                new DonePictureObserverWrapper(new ShowSuccessAndCloseAction()));
    }

    public static final void saveImageClick(
            ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity,
            View it
            ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PictureSelector.create(chinaCouponOrderDonePictureActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine.getInstance())
                    .setCompressEngine(new ImageCompressor())
                    .setMaxSelectNum(1)
                    .forResult(new PictureSelectCallback(chinaCouponOrderDonePictureActivity));
        } else {
            // Older versions need the storage permission before the picker opens
            PermissionX.init(chinaCouponOrderDonePictureActivity)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new PermissionCallback(chinaCouponOrderDonePictureActivity, chinaCouponOrderDonePictureActivity));
        }
    }

    @Override
    public ChinaCouponOrderDonePictureViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(ChinaCouponOrderDonePictureViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        this.getBinding().ivIcon.setOnClickListener(new OnCloseClick(this));
        this.getBinding().iv1.setOnClickListener(new SaveImageClick(this));
        this.getBinding().tvSubtitle.setOnClickListener(new OnRefreshClick(this));
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.getViewModel().setOrderNo(companion.getShopId(intent));
    }

    @Override
    public void setBindingViewModel(ChinaCouponOrderDonePictureViewModel viewModel) {
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public static final BaseActivity access$getActivity(ChinaCouponOrderDonePictureActivity activity) {
        return activity.getActivity();
    }

    public static final ChinaCouponOrderDonePictureViewModel access$getViewModel(ChinaCouponOrderDonePictureActivity activity) {
        return activity.getViewModel();
    }

    public static final ViewBindingBase access$getBinding(ChinaCouponOrderDonePictureActivity activity) {
        return activity.getBinding();
    }

    public static final void onCloseClick(ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity, View it) {
        chinaCouponOrderDonePictureActivity.finish();
    }

    public static final void onRefreshClick(ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity, View it) {
        chinaCouponOrderDonePictureActivity.getViewModel().submit();
    }

    public static final class Companion {
        public final String getShopId(Intent intent) {
            String shopId = intent.getStringExtra("KEY_SHOP_ID");
            return shopId == null ? "" : shopId;
        }

        public final void start(Context context, String shopId) {
            Intent intent = new Intent(context, ChinaCouponOrderDonePictureActivity.class);
            intent.putExtra("KEY_SHOP_ID", shopId);
            context.startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class ShowSuccessAndCloseAction extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.invoke((Boolean) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Boolean it) {
            ToastHelper.show$default(ToastHelper.INSTANCE,
                    ChinaCouponOrderDonePictureActivity.access$getActivity(ChinaCouponOrderDonePictureActivity.this),
                    "Success", 0, false, 12, null);
            MainThreadHandler.INSTANCE.postDelayed(2000L, () -> ChinaCouponOrderDonePictureActivity.this.finish());
        }

        public ShowSuccessAndCloseAction() {
            super(1);
        }
    }

    static final class SaveImageClick implements View.OnClickListener {
        final ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity;

        SaveImageClick(ChinaCouponOrderDonePictureActivity activity) {
            this.chinaCouponOrderDonePictureActivity = activity;
        }

        @Override
        public final void onClick(View it) {
            ChinaCouponOrderDonePictureActivity.saveImageClick(this.chinaCouponOrderDonePictureActivity, it);
        }
    }

    static final class OnRefreshClick implements View.OnClickListener {
        final ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity;

        OnRefreshClick(ChinaCouponOrderDonePictureActivity activity) {
            this.chinaCouponOrderDonePictureActivity = activity;
        }

        @Override
        public final void onClick(View it) {
            ChinaCouponOrderDonePictureActivity.onRefreshClick(this.chinaCouponOrderDonePictureActivity, it);
        }
    }

    static final class OnCloseClick implements View.OnClickListener {
        final ChinaCouponOrderDonePictureActivity chinaCouponOrderDonePictureActivity;

        OnCloseClick(ChinaCouponOrderDonePictureActivity activity) {
            this.chinaCouponOrderDonePictureActivity = activity;
        }

        @Override
        public final void onClick(View it) {
            ChinaCouponOrderDonePictureActivity.onCloseClick(this.chinaCouponOrderDonePictureActivity, it);
        }
    }
}
