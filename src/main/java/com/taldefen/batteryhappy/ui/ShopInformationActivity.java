/*
 * Shows and edits a shop's profile. The presenter loads the shop, and showShop copies it into the
 * views and into the mirror fields (printNum, isTin, isDebt and the two photo keys); user actions
 * then change those mirrors. Picked photos are uploaded through the presenter with a slot index of
 * 0 or 1, and onShopUploadProgress stores the returned key in the matching slot. The back key, the
 * title bar back and Save all go through finishEditing, which compares the current values against
 * the loaded bean and calls the presenter's update only when something differs. Until showShop has
 * run, shopBean is null and every exit just finishes.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.ShopInfoView;
import app.dialog.ChangePasswordDialog;
import app.dialog.SetDiscountDialog;
import app.im.ChatMessageSender;
import app.media.ImageLoader;
import app.media.PhotoPicker;
import app.presenter.ShopEditPresenter;
import xd.ApiConstants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.MessageActivity;
import com.calvetec.app.ui.shop.staffs.AddStaffsActivity;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;
import com.calvetec.lib.network.bean.UploadBean;
import com.taldefen.batteryhappy.widget.NavTitleBar;

import java.io.File;

/**
 * Acts as its own ShopInfoView, so the presenter calls showShop and onShopUploadProgress back on
 * this same instance.
 */
public class ShopInformationActivity extends BaseActivity<ShopInfoView, ShopEditPresenter> implements ShopInfoView {

    @BindView(R.id.et_shop_name)
    public TextView et_shop_name;
    @BindView(R.id.et_mobile)
    public TextView et_mobile;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_contact_number)
    public EditText et_contact_number;
    @BindView(R.id.et_address)
    public EditText et_address;
    /**
     * Currency of the loaded shop, handed to the discount dialog; null until showShop runs.
     */
    public String currency;
    /**
     * Holds 0 or 1, toggled by ll_check_one and compared with the bean's print_num to detect
     * changes.
     */
    public int printNum;
    /**
     * Holds 0 or 1; when it is 1 the TIN row is shown and a non-empty TIN is required before
     * saving.
     */
    public int isTin;
    /**
     * Set only from the bean in this class, since ll_check_three only shows a toast, so here it
     * never marks the shop as changed on its own.
     */
    public int isDebt;
    @BindView(R.id.iv_check_one)
    public ImageView iv_check_one;
    @BindView(R.id.iv_check_two)
    public ImageView iv_check_two;
    @BindView(R.id.iv_check_three)
    public ImageView iv_check_three;
    @BindView(R.id.rl_photo_one)
    public RelativeLayout rl_photo_one;
    @BindView(R.id.rl_photo_two)
    public RelativeLayout rl_photo_two;
    @BindView(R.id.iv_image_one)
    public ImageView iv_image_one;
    @BindView(R.id.iv_image_two)
    public ImageView iv_image_two;
    @BindView(R.id.rl_camera_one)
    public RelativeLayout rl_camera_one;
    @BindView(R.id.rl_camera_two)
    public RelativeLayout rl_camera_two;
    @BindView(R.id.ll_tin)
    public LinearLayout ll_tin;
    @BindView(R.id.titleBar)
    public NavTitleBar titleBar;
    @BindView(R.id.et_tin)
    public EditText et_tin;

    /**
     * Baseline from the last showShop call that isShopInfoChanged compares against; null before
     * the first load.
     */
    public UserInfo.ShopBean shopBean;
    /**
     * Photo keys taken from the bean or from an upload response; they are sent on save and
     * compared with the bean's values.
     */
    public String shopFrontPhoto;
    public String storePhotos;

    /**
     * Starts the screen with no extras; everything it shows is loaded by the presenter in init.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShopInformationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title bar back goes through finishEditing(false), so leaving with changed data
        // submits it instead of dropping it.
        titleBar.setBackViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEditing(false);
            }
        });
        // Shop data arrives later through showShop; until then shopBean stays null.
        presenter.loadShopInfo();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // This view is not in the @OnClick list below, so it gets its listener here.
        findViewById(R.id.tvAddStaffs).setOnClickListener(this::onAddStaffsClicked);
    }

    /**
     * Consumes the back key so it behaves like the title bar back: changed data is submitted
     * instead of the screen simply closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishEditing(false);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public ShopEditPresenter createPresenter() {
        return new ShopEditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_information;
    }

    /**
     * Single dispatcher for every click wired by ShopInformationActivity_ViewBinding; each case
     * opens another screen, toggles a mirror flag or starts an upload.
     */
    @OnClick({R.id.tv_change_password, R.id.tv_set_amount,
            R.id.tv_upload_authorized, R.id.tv_need_help, R.id.tv_save, R.id.ll_check_one, R.id.ll_check_two, R.id.ll_check_three, R.id.rl_photo_one, R.id.rl_photo_two, R.id.rl_camera_one,
            R.id.rl_camera_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                ChangePasswordDialog dialog = new ChangePasswordDialog(this);
                dialog.show();
                // The listener is attached after show(); the dialog is dismissed only after the
                // request has been handed to the presenter.
                dialog.setListener(new ChangePasswordDialog.PasswordConfirmListener() {
                    @Override
                    public void onConfirm(String pwd, String rePwd) {
                        presenter.submitRequest(pwd, rePwd);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_set_amount:
                // Needs the loaded bean for the current amount and ratio, so taps before showShop
                // are ignored.
                if (shopBean == null) return;
                SetDiscountDialog amountDialog = new SetDiscountDialog(this, currency, shopBean.getApply_amount(), shopBean.getApply_ratio());
                amountDialog.show();
                amountDialog.setListener(new SetDiscountDialog.OnDiscountConfirmListener() {
                    @Override
                    public void onConfirm(String amount, String ratio) {
                        presenter.updateSettingsAndReload(amount, ratio);
                    }
                });
                break;
            case R.id.tv_upload_authorized:
                startActivity(new Intent(ShopInformationActivity.this, UplaodBrandAuthorizedActivity.class));
                break;
            case R.id.tv_need_help:
                // Logged-in users get the message screen; everyone else goes to openHelp.
                if (UserHelper.isLogin()) {
                    MessageActivity.companion.start(this);
                } else {
                    ChatMessageSender.AnalyticsHelper.openHelp();
                }
                break;
            case R.id.tv_save:
                finishEditing(true);
                break;
            case R.id.ll_check_one:
                // The icon and printNum flip together: 0 becomes 1 with the check icon, and 1
                // becomes 0 with the red-white oval.
                if (printNum == 0) {
                    iv_check_one.setImageResource(R.drawable.add_product_check);
                    printNum = 1;
                } else {
                    iv_check_one.setImageResource(R.drawable.oval_point_red_white2);
                    printNum = 0;
                }
                break;
            case R.id.ll_check_two:
                // Also shows or hides the TIN row, so the field is visible exactly when isTin
                // becomes 1.
                if (isTin == 0) {
                    iv_check_two.setImageResource(R.drawable.add_product_check);
                    isTin = 1;
                    ll_tin.setVisibility(View.VISIBLE);
                } else {
                    iv_check_two.setImageResource(R.drawable.oval_point_red_white2);
                    isTin = 0;
                    ll_tin.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_check_three:
                ToastUtil.toastShortMessage("The function is under development");
                break;
            case R.id.rl_photo_one:
            case R.id.rl_camera_one:
                // The photo tile and the camera tile of slot 0 both pick an image; index 0 makes
                // onShopUploadProgress store the key in shopFrontPhoto. The lambda returns null
                // because the callback type expects a value.
                PhotoPicker.pickSingle(this, path -> {
                    File file = new File(path);
                    presenter.uploadFile(file, 0);
                    return null;
                });
                break;
            case R.id.rl_photo_two:
            case R.id.rl_camera_two:
                // Same as slot 0, but index 1 routes the uploaded key into storePhotos.
                PhotoPicker.pickSingle(this, path -> {
                    File file = new File(path);
                    presenter.uploadFile(file, 1);
                    return null;
                });
                break;
        }
    }

    @Override
    public void showShop(UserInfo.ShopBean bean) {
        // Stores the bean as the change baseline, then copies each field into the views and the
        // mirror fields.
        this.shopBean = bean;
        currency = bean.getCurrency();
        et_shop_name.setText(bean.getShopName());
        et_mobile.setText(bean.getPhoneNumber());
        et_email.setText(bean.getEmail());
        et_contact_number.setText(bean.getContact_phone());
        et_address.setText(bean.getAddress());
        // An empty photo leaves the camera tile showing and leaves the photo field as it was.
        if (!TextUtils.isEmpty(bean.getShopFrontPhoto())) {
            rl_photo_one.setVisibility(View.VISIBLE);
            rl_camera_one.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(iv_image_one, bean.getShopFrontPhoto(), ApiConstants.IMAGE_BASE_URL, 0);
            shopFrontPhoto = bean.getShopFrontPhoto();
        }
        if (!TextUtils.isEmpty(bean.getStorePhotos())) {
            rl_photo_two.setVisibility(View.VISIBLE);
            rl_camera_two.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(iv_image_two, bean.getStorePhotos(), ApiConstants.IMAGE_BASE_URL, 0);
            storePhotos = bean.getStorePhotos();
        }
        et_tin.setText(bean.getTin());
        printNum = bean.getPrint_num();
        isTin = bean.getIs_tin();
        // Icons follow the bean's flags; for is_tin 1 the TIN row is also revealed.
        if (bean.getPrint_num() == 0) {
            iv_check_one.setImageResource(R.drawable.oval_point_red_white2);
        } else {
            iv_check_one.setImageResource(R.drawable.add_product_check);
        }
        if (bean.getIs_tin() == 0) {
            iv_check_two.setImageResource(R.drawable.oval_point_red_white2);
        } else {
            iv_check_two.setImageResource(R.drawable.add_product_check);
            ll_tin.setVisibility(View.VISIBLE);
        }
        isDebt = bean.getIs_debt();
        if (bean.getIs_debt() == 0) {
            iv_check_three.setImageResource(R.drawable.oval_point_red_white2);
        } else {
            iv_check_three.setImageResource(R.drawable.add_product_check);
        }
    }

    /**
     * Called by the presenter after an upload; pos is the slot given to uploadFile, and any value
     * other than 0 goes to the second slot. A new key here differs from the bean's value, which
     * marks the shop as changed.
     */
    @Override
    public void onShopUploadProgress(UploadBean progress, File file, int pos) {
        if (pos == 0) {
            shopFrontPhoto = progress.getKey();
            rl_camera_one.setVisibility(View.INVISIBLE);
            rl_photo_one.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(iv_image_one, shopFrontPhoto, ApiConstants.IMAGE_BASE_URL, 0);
        } else {
            storePhotos = progress.getKey();
            rl_camera_two.setVisibility(View.INVISIBLE);
            rl_photo_two.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(iv_image_two, storePhotos, ApiConstants.IMAGE_BASE_URL, 0);
        }
    }

    /**
     * True when any editable value differs from the baseline. For example, an email changed from a
     * to b makes that equality false, so the negated conjunction returns true. Shop name and
     * mobile are not compared.
     */
    public final boolean isShopInfoChanged() {
        if (shopBean == null) return false;
        return !(TextUtils.equals(shopBean.getEmail(), getText(et_email))
                && TextUtils.equals(shopBean.getContact_phone(), getText(et_contact_number))
                && TextUtils.equals(shopBean.getAddress(), getText(et_address))
                && shopBean.getPrint_num() == printNum
                && shopBean.getIs_tin() == isTin
                && TextUtils.equals(shopBean.getTin(), getText(et_tin))
                && TextUtils.equals(shopBean.getShopFrontPhoto(), shopFrontPhoto)
                && TextUtils.equals(shopBean.getStorePhotos(), storePhotos)
                && shopBean.getIs_debt() == isDebt);
    }

    /**
     * forceFinish is true only from Save. With no changes, Save also launches MainActivity before
     * finishing, while back just finishes. With changes, the TIN rule is checked first, and
     * forceFinish is then passed to the presenter, which is left to decide what happens after the
     * update.
     */
    public void finishEditing(boolean forceFinish) {
        if (!isShopInfoChanged()) {
            if (forceFinish) MainActivity.launcher.start(MyApplication.getAppContext(), null, null);
            finish();
            return;
        }
        // Blocks the save while TIN is enabled but blank; the screen stays open and shows a toast.
        if (isTin == 1 && TextUtils.isEmpty(getText(et_tin))) {
            ToastMgr.show(getResString(R.string.please_input_tin));
            return;
        }
        presenter.updateShopInfo(
                getText(et_email),
                getText(et_contact_number),
                getText(et_address),
                printNum,
                isTin,
                getText(et_tin),
                shopFrontPhoto,
                storePhotos,
                isDebt,
                forceFinish);
    }

    /**
     * Opens the add-staff screen from this activity.
     */
    private void onAddStaffsClicked(View v) {
        AddStaffsActivity.Companion.start(this);
    }
}
