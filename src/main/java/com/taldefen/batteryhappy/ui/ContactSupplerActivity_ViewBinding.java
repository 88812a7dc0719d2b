/*
 * Binds ContactSupplerActivity's five view fields and routes clicks on both the area text and the
 * submit button to the same onViewClicked, which tells them apart by view id. The two clickable
 * views are kept in areaView and submitView so that unbind can detach their listeners after
 * clearing the activity's fields. Each view must exist with the expected type, or construction
 * throws. A second unbind throws before anything is cleared.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ContactSupplerActivity_ViewBinding implements Unbinder {
  public ContactSupplerActivity target;

  public View areaView;

  public View submitView;

  public ContactSupplerActivity_ViewBinding(final ContactSupplerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    areaView = view;
    // The listener passes the clicked view through, which lets one handler serve both the area
    // text and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactSupplerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_area = null;
    target.etPhone = null;
    target.etContent = null;
    target.btSubmit = null;

    // Removing the listeners drops the views' hold on the activity, which each listener captured
    // as the final target.
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
