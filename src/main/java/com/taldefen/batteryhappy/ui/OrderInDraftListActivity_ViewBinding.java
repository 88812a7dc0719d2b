/*
 * Fills OrderInDraftListActivity's count label and list view from the root view by id, and clears
 * them in unbind. A missing or wrongly typed view throws during binding, and a second unbind
 * throws IllegalStateException.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class OrderInDraftListActivity_ViewBinding implements Unbinder {
  public OrderInDraftListActivity target;

  public OrderInDraftListActivity_ViewBinding(OrderInDraftListActivity target, View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderInDraftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, which the check above relies
    // on.
    this.target = null;

    target.tv_count = null;
    target.recyclerview = null;
  }
}
