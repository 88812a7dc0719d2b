/*
 * Binds a dialog layout with a title, a content text, a cancel button and an OK text inside its
 * own layout. inflate builds the tree and passes the root to bind, which finds the five children
 * by id and returns a binding, or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.taldefen.batteryhappy.R;

public final class ScanCouponDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final LinearLayoutCompat okLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Constructor parameters follow lookup order, which differs from field order; contentText,
   * okText and titleText are all AppCompatTextViews, so passing them out of position compiles but
   * binds each name to the wrong view.
   */
  public ScanCouponDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton cancelButton, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView okText, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat okLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.okText = okText;
    this.okLayout = okLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_scan_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCouponDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // The ids come from three R classes, and each must equal the id the child carries in the
    // inflated layout. On the first miss, id is left holding that id; e.g. a missing tvOk skips
    // the tvTitle and vgOk lookups.
    missingId: {
      id = R.id.tvCancel;
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvOk;
      AppCompatTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vgOk;
      LinearLayoutCompat okLayout = ViewBindings.findChildViewById(rootView, id);
      if (okLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or ClassCastException is thrown
      // here.
      return new ScanCouponDialogBinding((LinearLayoutCompat) rootView, cancelButton, contentText,
          okText, titleText, okLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
