/*
 * Drives a two-step upload: a tap on the picture area opens a single-photo picker and sends the
 * chosen file to the presenter, and onFileUploaded keeps the returned key and shows the local file
 * as the preview. A tap on Submit sends that key under the brand_authorization type. The message
 * shown comes only from the intent extra that start() puts.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.FileUploadView;
import app.media.ImageLoader;
import app.media.PhotoPicker;
import app.presenter.UploadPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.taldefen.batteryhappy.R;
import com.calvetec.lib.network.bean.UploadBean;

import java.io.File;

/**
 * 上传品牌授权. Opened when the server refuses goods or prices until a brand authorisation is
 * uploaded (code -3): start() passes the server's message on, and the screen shows it. Opened
 * without a message (from the shop information screens) it shows no message. The picture picked
 * is uploaded at once; Submit hands its key to the server as one of the shop's brand authorizations.
 */
public class UplaodBrandAuthorizedActivity extends BaseActivity<FileUploadView, UploadPresenter> implements FileUploadView {
    /**
     * The extra name that start() writes and init() reads; both must use this constant.
     */
    public static final String KEY_MESSAGE = "message";

    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.iv_picture)
    public ImageView ivPicture;
    /**
     * Empty until the upload succeeds.
     */
    public String pictureKey = "";

    /**
     * A null message is allowed; init then sets null text, and the message view stays empty.
     */
    public static void start(Context context, String message) {
        Intent intent = new Intent(context, UplaodBrandAuthorizedActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        // Contexts that are not activities need a new task to start one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uplaod_brand_authorized;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvMessage.setText(getIntent().getStringExtra(KEY_MESSAGE));
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    @OnClick({R.id.ll_picture, R.id.bt_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_picture) {
            // Picking does not wait for Submit: every chosen file is uploaded straight away.
            PhotoPicker.pickSingle(this, path -> {
                presenter.uploadFile(new File(path));
                return null;
            });
        } else {
            // Submit keeps no picture state of its own: it reads pictureKey as onFileUploaded last
            // set it.
            presenter.submitAndShowDialog("brand_authorization", pictureKey);
        }
    }

    @Override
    public void onFileUploaded(UploadBean bean, File file) {
        // A later upload overwrites the key, so picking A and then B submits only B's key.
        pictureKey = bean.getKey();
        // The preview loads from the local file, as the shop upload screens do.
        ImageLoader.loadImage(ivPicture, file.getPath(), "", 0);
    }
}
