/*
 * Shows a status page in a WebView with the current date under it. createIntent puts the page
 * source in STATUS_URL, and init loads it as a URL when it begins with http or renders it as
 * inline HTML otherwise. JavaScript is enabled, and a JsBridge is exposed to the page as Android.
 * Tapping tv_i_now closes the screen.
 */
package com.taldefen.batteryhappy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.TimeUtils;
import com.taldefen.batteryhappy.R;

import web.JsBridge;

/**
 * Has no presenter, so createPresenter returns null.
 */
public class ShopScanStatusActivity extends BaseActivity {
    @BindView(R.id.tv_titles)
    public TextView tvTitle;
    @BindView(R.id.tv_i_now)
    public TextView tvINow;
    @BindView(R.id.iv_image)
    public WebView webView;
    @BindView(R.id.tv_time)
    public TextView tvTime;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_scan_status;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getIntent().getStringExtra("STATUS_CONTENT");
        String statusUrl = getIntent().getStringExtra("STATUS_URL");
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(ShopScanStatusActivity.this), "Android");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.requestFocus();
        // A value starting with http is fetched as a page; any other value, such as a plain HTML
        // fragment, is rendered directly with no base URL.
        if (statusUrl.startsWith("http")) {
            webView.loadUrl(statusUrl);
        } else {
            webView.loadDataWithBaseURL(null, statusUrl, "text/html", "utf-8", null);
        }
        // The date shown is the device clock at init, formatted by dateFormatYYMMDD.
        tvTime.setText(TimeUtils.dateFormatYYMMDD(System.currentTimeMillis()));
    }

    @OnClick(R.id.tv_i_now)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the intent but does not start it; the caller passes it to startActivity.
     */
    public static Intent createIntent(Context mContext, String statusUrl, String timeStr) {
        Intent intent = new Intent();
        intent.putExtra("STATUS_URL", statusUrl);
        intent.putExtra("STATUS_CONTENT", timeStr);
        intent.setClass(mContext, ShopScanStatusActivity.class);
        return intent;
    }
}
