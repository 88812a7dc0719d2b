/*
 * Binds ScanActivity's flash, album, record and count views from the root view and sends clicks on
 * the first three to the activity's onViewClicked. Each clickable view is also kept in a field
 * here so that unbind can remove its listener. unbind clears the activity's fields first and then
 * the listeners, and a second call throws IllegalStateException.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.taldefen.batteryhappy.R;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  public View flashView;
  public View albumView;
  public View recordView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, so one lookup serves both the field
    // and the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.second_flash, "field 'secondFlash' and method 'onViewClicked'");
    target.secondFlash = Utils.castView(view, R.id.second_flash, "field 'secondFlash'", TextView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_album, "field 'secondAlbum' and method 'onViewClicked'");
    target.secondAlbum = Utils.castView(view, R.id.second_album, "field 'secondAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vgRecord, "field 'viewRecord' and method 'onViewClicked'");
    // viewRecord is a plain View, so no cast is needed.
    target.viewRecord = view;
    recordView = view;
    // All three listeners forward to the same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondFlash = null;
    target.secondAlbum = null;
    target.viewRecord = null;
    target.tvCount = null;

    // Removing the listeners drops their captured reference to the activity.
    flashView.setOnClickListener(null);
    flashView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
