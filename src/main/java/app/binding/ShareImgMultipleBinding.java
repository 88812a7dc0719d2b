/*
 * Provides typed references to the views of a share-image layout under a ConstraintLayout root: a
 * QR code image, a shop avatar, a RecyclerView, two text views and a user container. inflate
 * creates the tree and hands its root to bind. bind finds the six children by id in a set order
 * and only then constructs the binding. The first missing id aborts binding with a
 * NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.res.Id;
import res.Layout;

public final class ShareImgMultipleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView qrCode;

  /**
   * The view with id ivShopAvatar must be the QMUI radius image view class or a subclass in the
   * layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView shopAvatar;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final LinearLayoutCompat userGroup;

  public ShareImgMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrCode, @NonNull QMUIRadiusImageView shopAvatar,
      @NonNull RecyclerView imageList, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView shopName, @NonNull LinearLayoutCompat userGroup) {
    this.root = rootView;
    this.qrCode = qrCode;
    this.shopAvatar = shopAvatar;
    this.imageList = imageList;
    this.detail = detail;
    this.shopName = shopName;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareImgMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent giving it layout params, and is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(Layout.app_lib_view_share_img_multiple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgMultipleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id in place. For example, if
    // rvImg is absent, ivQRCode and ivShopAvatar were already found, and the message names rvImg.
    missingId: {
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

      id = Id.rvImg;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = Id.tvDetail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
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

      // The cast requires a ConstraintLayout root; the six children are passed in the
      // constructor's parameter order.
      return new ShareImgMultipleBinding((ConstraintLayout) rootView, qrCode, shopAvatar, imageList,
          detail, shopName, userGroup);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
