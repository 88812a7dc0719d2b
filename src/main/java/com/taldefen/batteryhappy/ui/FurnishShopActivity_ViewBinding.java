/*
 * Connects clicks on FurnishShopActivity's brand-shop and done views to its onViewClicked. No view
 * fields are set on the activity, only the two listeners. The clicked views are kept in
 * brandShopView and doneView so that unbind can remove those listeners.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class FurnishShopActivity_ViewBinding implements Unbinder {
  public FurnishShopActivity target;

  public View brandShopView;

  public View doneView;

  public FurnishShopActivity_ViewBinding(final FurnishShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_brand_shop, "method 'onViewClicked'");
    brandShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have_done, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because the first call set target to null before removing the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the activity as the final target, so removing them releases that
    // reference.
    brandShopView.setOnClickListener(null);
    brandShopView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
