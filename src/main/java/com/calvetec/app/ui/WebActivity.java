/*
 * Shows a web page in a WebView, taking the address from an intent extra. Callers go through the
 * static launcher, whose start and getUrl share one extra key. initView must build the binding and
 * configure the WebView before handleIntent loads the address.
 */
package com.calvetec.app.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.NewActivityWebBinding;

import dalvito.base2.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import web.JsBridge;

public final class WebActivity extends BaseActivity {
    public static final WebActivityLauncher launcher = new WebActivityLauncher(null);
    public NewActivityWebBinding binding;

    @Override
    public void initView() {
        NewActivityWebBinding inflated = NewActivityWebBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        WebView webView = binding.webView;
        // Passing true also removes cached files on disk, so each opening fetches the page fresh.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts in the loaded page reach the bridge through the global name Android.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String url = launcher.getUrl(intent);
        // When the intent carries no URL extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    public static final class WebActivityLauncher {
        public WebActivityLauncher() {}

        public final void start(Context context, String url) {
            Intent intent = new Intent(context, WebActivity.class);
            // start and getUrl must use the same key, or the activity will never find the address.
            intent.putExtra("KEY_URL", url);
            context.startActivity(intent);
        }

        public WebActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final String getUrl(Intent intent) {
            return intent.getStringExtra("KEY_URL");
        }
    }
}
