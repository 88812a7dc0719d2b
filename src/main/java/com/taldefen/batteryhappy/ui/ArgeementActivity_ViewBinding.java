/*
 * Wires ArgeementActivity's four view fields and the click on the check image. The constructor
 * finds each view by id. The check image is also kept in ivCheckView so that unbind can remove its
 * listener. Clicks reach onViewClicked through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.widget.NavTitleBar;

public class ArgeementActivity_ViewBinding implements Unbinder {
  public ArgeementActivity target;

  public View ivCheckView;

  public ArgeementActivity_ViewBinding(final ArgeementActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", NavTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    ArgeementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webView = null;
    target.ivCheck = null;
    target.tvAgreement = null;

    // The listener is removed from the view itself, because clearing the activity's fields does
    // not detach it. The target check above stops a second unbind before it reaches this point.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
  }
}
