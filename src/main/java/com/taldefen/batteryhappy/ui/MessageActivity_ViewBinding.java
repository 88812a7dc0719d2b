/*
 * Binds the message list's three views (the refresh layout, the send text and the title bar) and
 * nulls them on unbind.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.widget.NavTitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or has the wrong view type, so a layout change
    // breaks binding at once.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", NavTitleBar.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Because target is cleared first, unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr = null;
    target.tv_send = null;
    target.titleBarView = null;
  }
}
