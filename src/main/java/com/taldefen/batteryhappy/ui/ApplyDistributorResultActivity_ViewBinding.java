/*
 * Connects ApplyDistributorResultActivity's four view fields to views found by id under the source
 * root, and unbind clears them again. The constructor throws on a missing or wrongly typed view. A
 * second unbind throws, because the first one sets target to null.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ApplyDistributorResultActivity_ViewBinding implements Unbinder {
  public ApplyDistributorResultActivity target;

  public ApplyDistributorResultActivity_ViewBinding(ApplyDistributorResultActivity target,
      View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be nulled first while the views are still
    // reached through the copy.
    ApplyDistributorResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_ok = null;
  }
}
