/*
 * Collects two shop photos, the front and the interior, and submits their uploaded URLs. Tapping a
 * photo area opens a single-photo picker and uploads the file through BindingPresenter, with type
 * 0 for the front or 1 for the interior. onUploadProgress then stores the returned URL in the
 * matching field and shows the local file in the matching image view. Next submits only once both
 * URLs are non-empty. onBaseDataReceived shows the server's message as a toast.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.UploadProgressView;
import app.presenter.BindingPresenter;
import app.media.ImageLoader;
import app.media.PhotoPicker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.BaseData;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * 布置上传
 */
public class FurnishShopUploadActivity extends BaseActivity<UploadProgressView, BindingPresenter> implements UploadProgressView {

    @BindView(R.id.ll_click_top)
    public LinearLayout llClickTop;
    @BindView(R.id.ll_shop_in)
    public LinearLayout llShopIn;
    @BindView(R.id.iv_shop_front)
    public ImageView ivShopFront;
    @BindView(R.id.iv_shop_in)
    public ImageView ivShopIn;
    @BindView(R.id.bt_next)
    public AppCompatButton btNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    /**
     * Each URL stays empty until an upload of that type reports back, and bt_next treats empty as
     * not yet uploaded.
     */
    public String frontUrl = "";
    public String shopInUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_furnish_shop_upload;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    @OnClick({R.id.ll_click_top, R.id.ll_shop_in, R.id.bt_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_click_top) {
            // Only the front photo is gated by the storage permission. Without it, the permission
            // is requested with code 101 instead of opening the picker.
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            int permsRequestCode = 101;
            for (int i = 0; i < perms.length; i++) {
                String perm = perms[i];
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    //门头照
                    requestPermissions(perms, permsRequestCode);
                } else {
                    //门头照
                    PhotoPicker.pickSingle(this, path -> {
                        File file = new File(path);
                        // The type number 0 sent with the file comes back in onUploadProgress and
                        // decides which URL field and image view receive the result.
                        presenter.uploadBusinessFile(file, 0);
                        return null;
                    });
                }
            }
        } else if (id == R.id.ll_shop_in) {
            //店铺内部
            PhotoPicker.pickSingle(this, path -> {
                File file = new File(path);
                presenter.uploadBusinessFile(file, 1);
                return null;
            });

        } else if (id == R.id.bt_next) {
            if (TextUtils.isEmpty(frontUrl)) {
                ToastMgr.show(getResString(R.string.upload_shop_front_photo));
            } else if (TextUtils.isEmpty(shopInUrl)) {
                ToastMgr.show(getResString(R.string.upload_shop_in_photo));
            } else {
                presenter.submitBinding(frontUrl, shopInUrl);
            }
        }
    }

    @Override
    public void onUploadProgress(UploadBean uploadBean, File file, int type) {
        // Types other than 0 and 1 are ignored. For example, type 1 sets shopInUrl and shows the
        // picked file in ivShopIn.
        if (type == 0) {
            //门头照
            frontUrl = uploadBean.getUrl();
            ImageLoader.loadImage(ivShopFront, file.getPath(), "", 0);
        } else if (type == 1) {
            shopInUrl = uploadBean.getUrl();
            ImageLoader.loadImage(ivShopIn, file.getPath(), "", 0);
        }
    }

    @Override
    public void onBaseDataReceived(BaseData baseData) {
        ToastMgr.show(baseData.info);
    }
}
