/*
 * Binds the seven views of the message detail screen and wires the send button to onViewClicked
 * through a debouncing listener. The send view is kept in tvSendView so unbind can detach its
 * listener. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  public View tvSendView;

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    // Looked up without a type first, so the one view can be cast into tvSend and also given the
    // click listener. The description names both the field and the method for the missing-view
    // error.
    View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener ignores repeat taps that come too close together, so a quick
    // double tap does not post the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so clicks still reach the
        // activity that was bound.
        target.onViewClicked();
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.tvContent = null;
    target.tvNoContent = null;
    target.ptr = null;
    target.etContent = null;
    target.tvSend = null;
    target.llTop = null;

    // Clearing the listener drops the anonymous listener's hold on the activity it captured.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
