/*
 * Lets the user close a shop's free-gift promotion with two pictures and a text. The intent's shop
 * id and goods JSON go into the view model. Each picked picture is stored as the front or back
 * path and shown at once, and submit sends the typed text. A successful submit shows a toast and
 * closes the page two seconds later. Once the view model reports the promotion over, the loaded
 * data replaces the inputs, and picture taps preview instead of pick.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.network.bean.ZeroBuyOverBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import java.util.ArrayList;

import app.databinding.ZeroBuyPictureBinding2;
import app.helpers.RouteHelper;
import app.media.ImageCompressor;
import app.media.ImageLoader;
import app.util.MainThreadHandler;

import ce.PictureImageEngine;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import dorvezo.app.lib.view.TitleBarView;

import j8.ToastHelper;

import kotlin.Unit;

/**
 * Closes a shop's free-gift promotion: two pictures (front and back) and a description are sent
 * with the gift goods list (JSON) given by the caller. Once the promotion is over (status 2) the
 * page only shows what was sent.
 */
public final class FinishPictureActivity extends BasePageMvvmActivity<ZeroBuyPictureBinding2, FinishPictureViewModel> {

    /**
     * Holds no fields, so a single instance writes and reads the intent for every caller.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * goodsJson travels as a plain string and is not parsed here.
         */
        public final void start(Context context, String shopId, String goodsJson) {
            Intent intent = new Intent(context, FinishPictureActivity.class);
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId);
            intent.putExtra("KEY_PAGE_GOODS", goodsJson);
            context.startActivity(intent);
        }

        public final String getShopId(Intent intent) {
            return intent.getStringExtra("KEY_PAGE_SHOP_ID");
        }

        public final String getGoods(Intent intent) {
            return intent.getStringExtra("KEY_PAGE_GOODS");
        }
    }

    @Override
    public ZeroBuyPictureBinding2 createContentBinding() {
        return ZeroBuyPictureBinding2.inflate(getLayoutInflater());
    }

    @Override
    public FinishPictureViewModel createViewModel() {
        // The view model is activity-scoped, so the picture paths set on it survive a
        // configuration change.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FinishPictureViewModel.class);
    }

    @Override
    public View getHeaderView() {
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Gift Calculation");
    }

    /**
     * The view model's orderId is the shop id the over-status requests take; the goods JSON goes
     * out as the remark (gift_json).
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String shopId = companion.getShopId(intent);
        // Missing extras become "", so the view model never receives null from here.
        getViewModel().setOrderId(shopId == null ? "" : shopId);
        String goods = companion.getGoods(intent);
        getViewModel().setRemark(goods == null ? "" : goods);
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, new PictureChangeObserver(data -> {
            bindOver((ZeroBuyOverBean) data);
            return Unit.INSTANCE;
        }));
        getViewModel().getSubmitResult().observe(this, new PictureChangeObserver(result -> {
            ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Success", 0, false, 12, null);
            FinishPictureActivity activity = this;
            // The activity is captured and finished after 2000 ms, which leaves time for the toast
            // to be seen.
            MainThreadHandler.instance.postDelayed(2000L, () -> activity.finish());
            return Unit.INSTANCE;
        }));
    }

    /**
     * A finished promotion shows the sent pictures and description and hides the submit button;
     * pictures taken here stay shown otherwise.
     */
    public final void bindOver(ZeroBuyOverBean bean) {
        // The loaded data changes the page only when the view model also says the promotion is
        // over; a bean that is not over is ignored.
        if (bean == null || !getViewModel().isOver()) {
            return;
        }
        ZeroBuyPictureBinding2 binding = getContentBinding();
        // When the promotion is over, getImages must hold at least two entries, because entries 0
        // and 1 are read without a check.
        ImageLoader.loadImage$default(binding.imageView1, getViewModel().getImages().get(0), null, R.drawable.app_place_bg, 2, null);
        ImageLoader.loadImage$default(binding.imageView2, getViewModel().getImages().get(1), null, R.drawable.app_place_bg, 2, null);
        binding.etContent.setText(bean.getContent());
        // The field is disabled so the sent text cannot be edited.
        binding.etContent.setEnabled(false);
        binding.submitButton.setVisibility(View.GONE);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ZeroBuyPictureBinding2 binding = getContentBinding();
        binding.imageView1.setOnClickListener(view -> onPictureClick(0));
        // Index 0 is the front picture and any other index the back, which is how openGallery
        // assigns them.
        binding.imageView2.setOnClickListener(view -> onPictureClick(1));
        binding.submitButton.setOnClickListener(view -> {
            CharSequence content = binding.etContent.getText();
            // A null text is sent as "".
            getViewModel().submit(content == null ? "" : content.toString());
        });
    }

    /**
     * After the promotion is over a tap previews the sent pictures; before, it picks a new one.
     */
    public final void onPictureClick(int index) {
        if (getViewModel().isOver()) {
            RouteHelper.instance.previewImages(getActivity(), index, getViewModel().getImages());
            return;
        }
        // From API 29 the gallery opens directly; older versions ask for storage first.
        if (Build.VERSION.SDK_INT >= 29) {
            openGallery(index);
        } else {
            // A denied permission does nothing, because the gallery opens only when every
            // requested permission is granted.
            PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request((allGranted, granted, denied) -> {
                if (allGranted) {
                    openGallery(index);
                }
            });
        }
    }

    public final void openGallery(int index) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofAll()).setImageEngine(PictureImageEngine.create())
                .setCompressEngine(new ImageCompressor()).setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The selector allows one pick, so the first result is the whole choice.
                        // An empty or null result changes nothing.
                        LocalMedia media = result == null || result.isEmpty() ? null : result.get(0);
                        if (media == null) {
                            return;
                        }
                        // The compressed file when there is one, else the real path.
                        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                                : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : null;
                        // With neither a compress path nor a real path, the pick is dropped and
                        // the earlier picture stays.
                        if (path == null) {
                            return;
                        }
                        QMUIRadiusImageView imageView;
                        if (index == 0) {
                            getViewModel().setFrontPath(path);
                            imageView = getContentBinding().imageView1;
                        } else {
                            getViewModel().setBackPath(path);
                            imageView = getContentBinding().imageView2;
                        }
                        // The picture shows here at once, before anything is submitted.
                        ImageLoader.loadImage$default(imageView, path, "", 0, 4, null);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
