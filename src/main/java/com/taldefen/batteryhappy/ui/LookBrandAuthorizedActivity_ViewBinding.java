/*
 * Binds the recycler view of the authorization screen and clears it on unbind.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class LookBrandAuthorizedActivity_ViewBinding implements Unbinder {
  public LookBrandAuthorizedActivity target;

  public LookBrandAuthorizedActivity_ViewBinding(LookBrandAuthorizedActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookBrandAuthorizedActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
