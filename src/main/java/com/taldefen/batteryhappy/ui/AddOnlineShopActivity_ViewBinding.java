/*
 * ButterKnife view binding for AddOnlineShopActivity: the constructor looks up seven views under
 * the source view and writes them into the activity's public fields, and unbind sets those fields
 * back to null.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class AddOnlineShopActivity_ViewBinding implements Unbinder {
  public AddOnlineShopActivity target;

  /**
   * Each required lookup throws if its id is missing from the layout or the view has the wrong
   * type, so a layout that drops one of these views fails at bind time.
   */
  public AddOnlineShopActivity_ViewBinding(AddOnlineShopActivity target, View source) {
    this.target = target;

    target.tv_categray = Utils.findRequiredViewAsType(source, R.id.tv_categray, "field 'tv_categray'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_categray = Utils.findRequiredViewAsType(source, R.id.iv_categray, "field 'iv_categray'", ImageView.class);
    target.rl_categray = Utils.findRequiredView(source, R.id.rl_categray, "field 'rl_categray'");
    target.ivHandName = Utils.findRequiredView(source, R.id.ivHandName, "field 'ivHandName'");
    target.ivHandModel = Utils.findRequiredView(source, R.id.ivHandModel, "field 'ivHandModel'");
  }

  @Override
  public void unbind() {
    AddOnlineShopActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_categray = null;
    target.et_name = null;
    target.recyclerview = null;
    target.iv_categray = null;
    target.rl_categray = null;
    target.ivHandName = null;
    target.ivHandModel = null;
  }
}
