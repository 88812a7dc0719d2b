/*
 * Wires the upload screen to its layout when built with the activity and its root view: two views
 * go into the activity's fields, and two are kept here so that unbind can detach their click
 * handler. unbind undoes all of it once.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

/**
 * Binds the message and picture views and routes the picture and submit taps to onViewClicked.
 */
public class UplaodBrandAuthorizedActivity_ViewBinding implements Unbinder {
  public UplaodBrandAuthorizedActivity target;
  public View llPictureView;
  public View btSubmitView;

  public UplaodBrandAuthorizedActivity_ViewBinding(final UplaodBrandAuthorizedActivity target, View source) {
    this.target = target;
    // A view missing from the layout, or one of another type, makes this throw with the quoted
    // field name in the message.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    llPictureView = Utils.findRequiredView(source, R.id.ll_picture, "method 'onViewClicked'");
    btSubmitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    // One debouncing listener serves both views, so a second quick tap on either is dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    llPictureView.setOnClickListener(listener);
    btSubmitView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    UplaodBrandAuthorizedActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvMessage = null;
    target.ivPicture = null;
    llPictureView.setOnClickListener(null);
    llPictureView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
