/*
 * View binding for a send-to-shop dialog layout rooted in a LinearLayoutCompat. It exposes a
 * cancel button; content, ok, phone, shop name and staff name texts; and a staff group. inflate
 * creates the view tree and hands its root to bind. bind checks seven required children by id in
 * order and returns the binding only if all are found; otherwise it throws, naming the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendShopDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView shopNameText;

  @NonNull
  public final AppCompatTextView staffNameText;

  @NonNull
  public final LinearLayoutCompat staffGroup;

  public SendShopDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton cancelButton, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView okText, @NonNull AppCompatTextView phoneText,
      @NonNull AppCompatTextView shopNameText, @NonNull AppCompatTextView staffNameText,
      @NonNull LinearLayoutCompat staffGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.okText = okText;
    this.phoneText = phoneText;
    this.shopNameText = shopNameText;
    this.staffNameText = staffNameText;
    this.staffGroup = staffGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SendShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; when attachToParent is true, addView adds it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_send_shop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendShopDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labelled block, which skips the constructor and
    // falls through to the throw.
    missingId: {
      id = R.id.tvCancel;
      // findChildViewById searches beneath each child of rootView, so a view may sit at any depth,
      // but rootView itself is never matched.
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names. For example, a layout missing
      // both tvContent and tvPhone reports tvContent.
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

      id = com.tencent.qcloud.tuicore.R.id.tvPhone;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvShopName;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvStaffName;
      AppCompatTextView staffNameText = ViewBindings.findChildViewById(rootView, id);
      if (staffNameText == null) {
        break missingId;
      }

      id = R.id.vgStaff;
      LinearLayoutCompat staffGroup = ViewBindings.findChildViewById(rootView, id);
      if (staffGroup == null) {
        break missingId;
      }

      return new SendShopDialogBinding((LinearLayoutCompat) rootView, cancelButton, contentText,
          okText, phoneText, shopNameText, staffNameText, staffGroup);
    }
    // The NullPointerException carries the resource name, so callers see which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
