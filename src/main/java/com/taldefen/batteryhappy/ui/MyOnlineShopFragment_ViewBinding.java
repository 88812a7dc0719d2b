/*
 * Connects MyOnlineShopFragment's four view fields, and its onViewClicked handler, to a view
 * hierarchy, and undoes this in unbind. Every lookup is required, so a missing id fails at bind
 * time with the quoted field or method name in the error message. The three clickable views are
 * kept in fields only so unbind can detach their listeners. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;

public class MyOnlineShopFragment_ViewBinding implements Unbinder {
  public MyOnlineShopFragment target;

  public View viewTvHome;

  public View viewTvAdd;

  public View viewTvAddProduct;

  public MyOnlineShopFragment_ViewBinding(final MyOnlineShopFragment target, View source) {
    this.target = target;

    // The four field lookups also check the view type. The click targets only need to exist.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    viewTvHome = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onViewClicked'");
    viewTvAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOnlineShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching
    // views that were already nulled.
    this.target = null;

    target.ptr = null;
    target.ll_empty = null;
    target.tv_content = null;
    target.ll_bottom = null;

    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvAddProduct.setOnClickListener(null);
    viewTvAddProduct = null;
  }
}
