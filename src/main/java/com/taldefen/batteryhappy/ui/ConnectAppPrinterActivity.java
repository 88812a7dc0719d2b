/*
 * Builds the help page in code from three string resources, one paragraph each, and shows it in a
 * WebView that fills the whole screen.
 */
package com.taldefen.batteryhappy.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldefen.batteryhappy.R;

/**
 * Printer setup help: a WebView page with the steps for connecting the Bluetooth receipt printer.
 */
public class ConnectAppPrinterActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Each string is HTML-escaped, so a translation containing < or & shows as text instead of
        // breaking the markup.
        String html = "<html><body>"
                + "<p>" + TextUtils.htmlEncode(getString(R.string.bt_prompt)) + "</p>"
                + "<p>" + TextUtils.htmlEncode(getString(R.string.check_print_1)) + "</p>"
                + "<p>" + TextUtils.htmlEncode(getString(R.string.check_restart)) + "</p>"
                + "</body></html>";
        // With no base URL, the page loads as given, and the utf-8 encoding keeps non-ASCII text
        // intact.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
