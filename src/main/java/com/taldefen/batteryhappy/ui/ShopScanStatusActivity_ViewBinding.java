/*
 * Binds ShopScanStatusActivity's four views by id and sends taps on tv_i_now through a debouncing
 * listener to onViewClicked. unbind clears the activity fields and removes that listener, and it
 * throws if called twice.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ShopScanStatusActivity_ViewBinding implements Unbinder {
    public ShopScanStatusActivity target;

    /**
     * Held so unbind can remove the click listener after the activity's tvINow has been cleared.
     */
    public View nowView;

    public ShopScanStatusActivity_ViewBinding(ShopScanStatusActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitle'", TextView.class);
        // Fetched untyped first because it is both a typed field and a click source.
        nowView = Utils.findRequiredView(source, R.id.tv_i_now, "field 'tvINow' and method 'onViewClicked'");
        target.tvINow = Utils.castView(nowView, R.id.tv_i_now, "field 'tvINow'", TextView.class);
        nowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.webView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'webView'", WebView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopScanStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvINow = null;
        target.webView = null;
        target.tvTime = null;

        nowView.setOnClickListener(null);
        nowView = null;
    }
}
