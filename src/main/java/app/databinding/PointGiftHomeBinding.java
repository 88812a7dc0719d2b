/*
 * Binds the point gift home screen layout, rooted at a ConstraintLayout, to typed references for
 * thirteen child views: an app bar, a list, image and text views, four LinearLayoutCompat groups
 * and several custom views. inflate builds the tree and hands it to bind, which can also take a
 * root that already exists. bind resolves the children one at a time in field order. A missing
 * child stops the lookup and surfaces as a NullPointerException carrying that child's resource
 * name, so a binding it builds never contains a null view.
 */
package app.databinding;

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

import battery.app.lib.view.AppAuthView2;

import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public final class PointGiftHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPointValue;

  @NonNull
  public final LinearLayoutCompat vgGetPoint;

  @NonNull
  public final LinearLayoutCompat vgHead;

  @NonNull
  public final LinearLayoutCompat vgPointValue;

  @NonNull
  public final LinearLayoutCompat vgRecord;

  @NonNull
  public final AppAuthView2 viewAuth2;

  @NonNull
  public final ImageVerticalTextView viewRegulation;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id. For the other
   * fields, a view of the wrong class fails with ClassCastException when the generic lookup result
   * is assigned.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Stores the views as given, with no checks; only bind verifies that they are non-null.
   */
  public PointGiftHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvPointValue,
      @NonNull LinearLayoutCompat vgGetPoint, @NonNull LinearLayoutCompat vgHead,
      @NonNull LinearLayoutCompat vgPointValue, @NonNull LinearLayoutCompat vgRecord,
      @NonNull AppAuthView2 viewAuth2, @NonNull ImageVerticalTextView viewRegulation,
      @NonNull View viewStatus) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvNickname = tvNickname;
    this.tvPointValue = tvPointValue;
    this.vgGetPoint = vgGetPoint;
    this.vgHead = vgHead;
    this.vgPointValue = vgPointValue;
    this.vgRecord = vgRecord;
    this.viewAuth2 = viewAuth2;
    this.viewRegulation = viewRegulation;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointGiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, while attaching stays manual. attachToParent
    // true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before its result is tested, so after a break id names the view
    // that failed. For example, if appBarLayout through tvNickname resolve but tvPointValue does
    // not, the exception reports tvPointValue and the remaining seven ids are never searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the children below rootView, so the root itself never
      // satisfies any of these ids.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvPointValue;
      AppCompatTextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgGetPoint;
      LinearLayoutCompat vgGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (vgGetPoint == null) {
        break missingId;
      }

      id = R.id.vgHead;
      LinearLayoutCompat vgHead = ViewBindings.findChildViewById(rootView, id);
      if (vgHead == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgPointValue;
      LinearLayoutCompat vgPointValue = ViewBindings.findChildViewById(rootView, id);
      if (vgPointValue == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgRecord;
      LinearLayoutCompat vgRecord = ViewBindings.findChildViewById(rootView, id);
      if (vgRecord == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.viewAuth2;
      AppAuthView2 viewAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAuth2 == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewRegulation;
      ImageVerticalTextView viewRegulation = ViewBindings.findChildViewById(rootView, id);
      if (viewRegulation == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class makes this cast throw
      // ClassCastException, even after all lookups have succeeded.
      return new PointGiftHomeBinding((ConstraintLayout) rootView, appBarLayout, ivAvatar, ivBack,
          rvList, tvNickname, tvPointValue, vgGetPoint, vgHead, vgPointValue, vgRecord, viewAuth2,
          viewRegulation, viewStatus);
    }
    // getResourceName turns the numeric id into its package-qualified name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
