/*
 * Shows one operator account's details in a data-bound page and lets permitted users edit its shop
 * name and password. The host creates it through Factory.newInstance with a user id, which becomes
 * the view model parameter. initObserver connects the view model's live data to the views: loaded
 * detail fills the page, a refresh event opens a staff picker, and a save result shows a toast and
 * closes the activity. initView decides from the current user's ids which parts of the page are
 * visible. ClickHandler is bound as the layout's presenter and reads the view model's current
 * values on each click.
 */
package com.calvetec.app.operate.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dialog.MessageDialog;

import kotlin.Unit;

import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.lib.cache.AuthUserCache;
import com.calvetec.lib.network.bean.OpUserDetail;
import com.calvetec.lib.network.bean.PlatformStaff;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmFragment;

import app.helpers.SalesSummaryBindingBase;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import o8.OperatorAccounts;

import app.core.MessageToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.OpUserInfoDetailBinding;

import app.media.ImageLoader;

/**
 * 运营端账号信息
 */
public final class OpUserInfoDetailFragment extends BasePageMvvmFragment<OpUserInfoDetailBinding, OpUserInfoDetailViewModel> {

    /**
     * Shared factory instance; creating fragments through it is the only shown path that sets
     * userId.
     */
    public static final Factory FACTORY = new Factory(null);

    public final int layoutId3 = R.layout.new_op_fragment_user_info_detail;

    /**
     * Stays empty unless newInstance sets it, and getViewModelParam hands it to the base page.
     */
    public String userId = "";

    @Override
    public OpUserInfoDetailViewModel createViewModel() {
        // The provider is scoped to this fragment, and NewInstanceFactory builds the view model
        // with its no-argument constructor.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OpUserInfoDetailViewModel.class);
    }

    @Override
    public int getContentLayoutId() {
        return layoutId3;
    }

    @Override
    public void bindViewModel(OpUserInfoDetailViewModel viewModel) {
        getContentBinding().setViewModel(viewModel);
        // Layout bindings call the ClickHandler methods below.
        getContentBinding().setPresenter(new ClickHandler());
    }

    @Override
    public Object getViewModelParam() {
        return userId;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getLiveData().observe(this, detail -> {
            if (detail == null) return;
            // The shop name and password are copied into the view model's observable fields, and
            // saveChanges later reads the edited values back from those same fields.
            getViewModel().getLoadState().set(detail.getShopName());
            getViewModel().getPageState().set(detail.getPassword());
            getContentBinding().tvCountry.setText(detail.getCountry());
            getContentBinding().tvCity.setText(detail.getCity());
            // The phone number is shown with a leading "+" and no other formatting.
            getContentBinding().tvPhone.setText("+" + detail.getPhoneNumber());
            getContentBinding().tvEmail.setText(detail.getEmail());
            // A null count is shown as "0", so a missing resume count reads "0次" instead of
            // "null次".
            getContentBinding().tvResumeCount.setText((detail.getResumeCount() == null ? "0" :
                    detail.getResumeCount()) + "次");

            getContentBinding().tvOnlineGoodsCount.setText((detail.getOnlineGoodsCount() == null ? "0" :
                    detail.getOnlineGoodsCount()) + "个");

            getContentBinding().tvOfflineGoodsCount.setText((detail.getOfflineGoodsCount() == null ? "0" :
                    detail.getOfflineGoodsCount()) + "个");

            getContentBinding().tvOrderCount.setText((detail.getOrderCount() == null ? "0" :
                    detail.getOrderCount()) + "个");
            getContentBinding().tvFansCount.setText((detail.getFansCount() == null ? "0" :
                    detail.getFansCount()) + "个");
            // Both images fall back to the default shop drawable.
            ImageLoader.loadImage$default(getContentBinding().ivPicture1, detail.getShopFrontPhoto(), null, R.drawable.new_ic_default_shop, 2, null);
            ImageLoader.loadImage$default(getContentBinding().ivPicture2, detail.getStorePhotos(), null, R.drawable.new_ic_default_shop, 2, null);
            BaseActivity activity = getBaseActivity();
            if (activity == null) return;
            // The detail is forwarded only when the host is an OpUserInfoActivity; any other host
            // just shows the fields here.
            if (activity instanceof OpUserInfoActivity) {
                ((OpUserInfoActivity) activity).showUserDetail(detail);
            }
        });
        getViewModel().getSelectedStaffLiveData().observe(this, staff -> {
            // A null staff clears the label so an earlier selection does not stay visible.
            if (staff == null) {
                getContentBinding().tvPlatformStaff.setText(null);
                return;
            }
            getContentBinding().tvPlatformStaff.setText(staff.getName());
        });
        getViewModel().getRefreshEvents().observe(this, aVoid -> {
            BaseActivity activity = getBaseActivity();
            if (activity == null) return;
            // let the user pick a staff member from the loaded list
            new SalesSummaryBindingBase().show(activity, getViewModel().getStaffList(), (Function1<PlatformStaff, Unit>) it -> {
                // The picked staff member goes to selectStaff, and the label is updated by the
                // selected-staff observer above.
                getViewModel().selectStaff(it);
                return Unit.INSTANCE;
            });
        });
        getViewModel().getSaveResults().observe(this, aBoolean -> {
            BaseActivity activity = getBaseActivity();
            if (activity == null) return;
            ToastHelper.show$default(ToastHelper.INSTANCE, activity, getString(R.string.success), 0, false, 12, null);
            // The captured activity finishes 1000 ms after the toast, so the success message
            // appears before the page closes.
            BackgroundTasks.getInstance().postDelayed(() -> {
                activity.finish();
            }, 1000);
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // All three groups start hidden, and only the branch below that matches the user's role
        // shows any of them.
        getContentBinding().tvBack.setVisibility(View.GONE); // gone = 不占位（和 invisible 区别）
        getContentBinding().vgSave.setVisibility(View.GONE); // gone = 不占位（和 invisible 区别）
        getContentBinding().vgInfoBody.setVisibility(View.GONE); // gone = 不占位（和 invisible 区别）
        // The id from UserHelper is checked against both operator lists, and membership in either
        // one enables editing.
        if (OperatorAccounts.Admin.INSTANCE.contains(UserHelper.getUserIdString()) || OperatorAccounts.INSTANCE.contains(UserHelper.getUserIdString())) {
            //显示平台编辑界面, 不显示返回按钮
            getContentBinding().vgSave.setVisibility(View.VISIBLE); // gone = 不占位（和 invisible 区别）
            getContentBinding().vgInfoBody.setVisibility(View.VISIBLE); // gone = 不占位（和 invisible 区别）
        } else {
            // This check uses the TUILogin id instead of the UserHelper id, and a user who matches
            // neither check sees none of the three groups.
            if (AuthUserCache.INSTANCE.isPlatformStaff(TUILogin.getUserId())) {
                //只显示返回按钮
                getContentBinding().tvBack.setVisibility(View.VISIBLE); // gone = 不占位（和 invisible 区别）
            }
        }
    }

    /**
     * Each handler reads the view model and host activity at click time and does nothing if either
     * is missing.
     */
    public final class ClickHandler {
        public final void previewImages(boolean avatar) {
            OpUserDetail detail = getViewModel().getLiveData().getValue();
            if (detail == null) return;
            BaseActivity activity = getBaseActivity();
            if (activity == null) return;
            List<String> imageUrls = new ArrayList<>();
            if (detail.getShopFrontPhoto() != null) imageUrls.add(detail.getShopFrontPhoto());
            if (detail.getStorePhotos() != null) imageUrls.add(detail.getStorePhotos());
            if (imageUrls.isEmpty()) return;
            // With both photos present and avatar false, the list is [front, store] and preview
            // opens at index 1. With only one photo present, the index is always 0.
            int initIndex = avatar || imageUrls.size() <= 1 ? 0 : 1;
            PreviewImageActivity.navigator.startPreview(activity, imageUrls, initIndex);
        }

        public final void onBackClick() {
            Activity activity = getBaseActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        public final void onRefreshClick() {
            // Reloads the staff list, which the picker in initObserver later shows.
            getViewModel().loadStaffList(true);
        }

        /**
         * The checks run in order: loaded detail, non-null id, non-empty shop name, non-empty
         * password. The first one that fails stops the save, and only the two empty-field cases
         * show a message.
         */
        public final void saveChanges() {
            OpUserDetail userDetail = getViewModel().getLiveData().getValue();
            if (userDetail == null) return;
            final String id = userDetail.getId();
            if (id == null) return;
            String shopName = getViewModel().getLoadState().get();
            if (shopName.isEmpty()) {
                MessageToaster.show$default("请输入店铺名称", 0, 2, null);
                return;
            }
            String password = getViewModel().getPageState().get();
            if (password.isEmpty()) {
                MessageToaster.show$default("请输入密码", 0, 2, null);
                return;
            }
            BaseActivity activity = getBaseActivity();
            if (activity == null) return;
            // The update is sent only when the user confirms with OK; dismissing the dialog any
            // other way leaves the account unchanged.
            new MessageDialog(activity, null, "确定要修改吗？", 0, null, new MessageDialog.Button(
                    "OK", (Function1<Dialog, Unit>) dialog -> {
                dialog.dismiss();
                getViewModel().updateStaffAccount(id, shopName, password);
                return Unit.INSTANCE;
            }), 26, null).show();
        }
    }

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new fragment carrying the given user id.
         */
        public final OpUserInfoDetailFragment newInstance(String userId) {
            OpUserInfoDetailFragment fragment = new OpUserInfoDetailFragment();
            fragment.userId = userId;
            return fragment;
        }
    }
}
