/*
 * Binds ApplyDistributorActivity's three views from the given root and clears them again. The
 * constructor finds tv_one and tv_two as WebViews and tv_ok as a TextView by id, and a missing or
 * wrongly typed view makes the lookup throw. unbind may run only once, because it nulls target
 * before clearing the activity's fields.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ApplyDistributorActivity_ViewBinding implements Unbinder {
  public ApplyDistributorActivity target;

  public ApplyDistributorActivity_ViewBinding(ApplyDistributorActivity target, View source) {
    this.target = target;

    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", WebView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", WebView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyDistributorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.tv_ok = null;
  }
}
