/*
 * Provides typed references to the seven required children of a single-image share layout under a
 * ConstraintLayout root: a rounded image, a QR code image, a shop avatar, three text views and a
 * user container. inflate builds the tree and passes the root to bind. bind finds each child by id
 * in a fixed order and constructs the binding only after every lookup succeeds. A missing child
 * ends the lookup with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.raphets.roundimageview.RoundImageView;

import app.res.Id;
import res.Layout;

public final class ShareImgSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as the raphets RoundImageView, while shopAvatar uses the QMUI radius class. The layout
   * must declare each id with the matching class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final QMUIRadiusImageView shopAvatar;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final LinearLayoutCompat userGroup;

  /**
   * Three AppCompatTextView parameters (detail, name, shopName) are adjacent, so the argument
   * order in bind must stay aligned with this signature or the text views end up in the wrong
   * fields.
   */
  public ShareImgSingleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull AppCompatImageView qrCode, @NonNull QMUIRadiusImageView shopAvatar,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView shopName, @NonNull LinearLayoutCompat userGroup) {
    this.root = rootView;
    this.image = image;
    this.qrCode = qrCode;
    this.shopAvatar = shopAvatar;
    this.detail = detail;
    this.name = name;
    this.shopName = shopName;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareImgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added explicitly when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(Layout.app_lib_view_share_img_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgSingleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup starts with ivImage; if it and later ids are all missing, only ivImage is
    // reported.
    missingId: {
      id = Id.ivImage;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Id.ivQRCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = Id.ivShopAvatar;
      QMUIRadiusImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = Id.tvDetail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = Id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = Id.tvShopName;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = Id.vgUser;
      LinearLayoutCompat userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all seven children were found.
      return new ShareImgSingleBinding((ConstraintLayout) rootView, image, qrCode, shopAvatar,
          detail, name, shopName, userGroup);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
