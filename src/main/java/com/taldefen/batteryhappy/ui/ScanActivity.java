/*
 * Reads a code either from the camera, through a lib_zxing CaptureFragment, or from an image
 * picked from the album, and returns the decoded text to the caller. The text goes back under the
 * extra "CODED_CONTENT" with RESULT_OK. Callers start the screen with startForResult. Both
 * successful paths turn the torch off and then finish. The screen also shows a count from
 * ScanCodeViewModel, which is loaded in init and again on every restart, and shows a record entry
 * only when RecordFeature is enabled. onDestroy releases the shared ScanSession.
 */
package com.taldefen.batteryhappy.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetec.app.ui.aritime.AirtimeRecordActivity;
import com.calvetec.app.util.QrScanHelper;
import com.calvetec.app.util.ScanCodeViewModel;
import com.calvetec.app.util.StatusBarUtils;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.taldefen.batteryhappy.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import j8.ToastHelper;

import feature.RecordFeature;

import scan.ScanSession;

import app.base3.AppCallbacks;

/**
 * Uses a raw BaseActivity with no presenter (createPresenter returns null); the logic lives here
 * and in the view model.
 */
public class ScanActivity extends BaseActivity {
    @BindView(R.id.second_flash)
    public TextView secondFlash;
    @BindView(R.id.second_album)
    public TextView secondAlbum;
    @BindView(R.id.vgRecord)
    public View viewRecord;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    public ScanCodeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithDefaultCode(Activity activity) {
        // Uses the fixed request code 100001, so the caller must look for that code in its own
        // onActivityResult.
        startForResult(activity, 100001);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // scanCallback is a field set up during construction, so it is already non-null when init
        // runs.
        captureFragment.setAnalyzeCallback(scanCallback);
        // commitAllowingStateLoss lets the fragment be added even after the activity's state has
        // been saved, at the cost of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_containers, captureFragment).commitAllowingStateLoss();
        StatusBarUtils.INSTANCE.applyStatusBarHeight(findViewById(R.id.viewStatus));

        if (RecordFeature.INSTANCE.isEnabled()) {
            viewRecord.setVisibility(View.VISIBLE);
        } else {
            viewRecord.setVisibility(View.GONE);
        }

        // NewInstanceFactory builds ScanCodeViewModel through its no-argument constructor; scoped
        // to this activity, the provider returns the same instance across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ScanCodeViewModel.class);
        // The value from getLoginStatus is what is shown as the count; observing with this
        // activity as owner delivers updates only while it is started and stops at destroy.
        viewModel.getLoginStatus().observe(this, given -> updateCount(given));
        viewModel.loadScanCount();
    }

    private void updateCount(Integer given) {
        tvCount.setText(String.valueOf(given));
        // The text is set even when hidden: 3 shows "3", while 0 or less hides the badge.
        if (given > 0) {
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            // A failed analysis leaves the screen open for another try and only turns the torch
            // off.
            ToastMgr.show("Scan failed");
            CodeUtils.isLightEnable(false);
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // "CODED_CONTENT" is the same key the album path uses, so callers read one extra
            // whatever the source.
            bundle.putString("CODED_CONTENT", result);
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            CodeUtils.isLightEnable(false);
            finish();
        }
    };

    @OnClick({R.id.second_flash, R.id.second_album, R.id.vgRecord})
    public void onViewClicked(View view) {
        // One handler serves three views; it tells them apart by the id of the clicked view.
        switch (view.getId()) {
            case R.id.second_flash:
                CodeUtils.isLightEnable(true);
                break;
            case R.id.second_album:
                Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                intentAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                intentAlbum.setType("image/*");
                startActivityForResult(intentAlbum, 123);
                break;
            case R.id.vgRecord:{
                AirtimeRecordActivity.launcher.start(this);
            }
            break;
        }
    }

    // Decodes the code from an image picked from the album
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled pick arrives with null data, which the next check
        // skips.
        if (requestCode == 123) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                Bitmap bitmap;
                try {
                    // Any exception from loading or decoding the image ends in the same "Parsing
                    // failed" toast as a null result, and the screen stays open.
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                    String result = QrScanHelper.Companion.decodeQrBitmap(bitmap);
                    // A null result means no code was found in the image.
                    if (result == null) {
                        ToastHelper.INSTANCE.show(AppCallbacks.context, "Parsing failed", 0, false);
                    } else {
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("CODED_CONTENT", result);
                        resultIntent.putExtras(bundle);
                        this.setResult(RESULT_OK, resultIntent);
                        CodeUtils.isLightEnable(false);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.show(AppCallbacks.context, "Parsing failed", 0, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scan session is released when the screen is destroyed, not when it is paused.
        ScanSession.getInstance().release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the count when returning from another activity, for example the record screen
        // opened from vgRecord.
        viewModel.loadScanCount();
    }
}
