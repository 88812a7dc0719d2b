/*
 * Binds ConnectAppPrinterActivity's single WebView field, found under the id tv_text, and unbind
 * clears it. unbind throws IllegalStateException if the binding was already cleared, because it
 * nulls target before touching the field.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ConnectAppPrinterActivity_ViewBinding implements Unbinder {
  public ConnectAppPrinterActivity target;

  public ConnectAppPrinterActivity_ViewBinding(ConnectAppPrinterActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ConnectAppPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
