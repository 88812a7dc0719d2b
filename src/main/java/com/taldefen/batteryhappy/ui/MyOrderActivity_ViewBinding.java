/*
 * Binds MyOrderActivity's two tab TextViews, its RecyclerView and its SmartRefreshLayout, and
 * routes clicks on both tabs to onViewClicked. Each tab is looked up once, then cast, and serves
 * as both a field and a click target. unbind nulls the fields, detaches both click listeners and
 * throws IllegalStateException if called a second time.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taldefen.batteryhappy.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  public View viewTvOrderReceived;

  public View viewTvOrderSend;

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_received, "field 'tv_order_received' and method 'onViewClicked'");
    // castView checks the type of the view already found. Its error text names the field, while
    // the lookup's text names both field and method.
    target.tv_order_received = Utils.castView(view, R.id.tv_order_received, "field 'tv_order_received'", TextView.class);
    viewTvOrderReceived = view;
    // Rapid repeat clicks are filtered by the debouncing listener before reaching the tab handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_send, "field 'tv_order_send' and method 'onViewClicked'");
    target.tv_order_send = Utils.castView(view, R.id.tv_order_send, "field 'tv_order_send'", TextView.class);
    viewTvOrderSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout need only a typed lookup, since they have no click binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above instead
    // of running partway.
    this.target = null;

    target.tv_order_received = null;
    target.tv_order_send = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewTvOrderReceived.setOnClickListener(null);
    viewTvOrderReceived = null;
    viewTvOrderSend.setOnClickListener(null);
    viewTvOrderSend = null;
  }
}
