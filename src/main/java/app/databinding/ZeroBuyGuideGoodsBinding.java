/*
 * Binds the zero-buy guide goods item, a ConstraintLayout root with an icon image and a
 * QMUIRadiusImageView picture. inflate builds the tree from the layout, and bind finds both
 * children by id, icon first, returning a binding only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public final class ZeroBuyGuideGoodsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivFreeIcon;

  public final QMUIRadiusImageView ivPicture;

  public ZeroBuyGuideGoodsBinding(ConstraintLayout rootView,
      AppCompatImageView ivFreeIcon, QMUIRadiusImageView ivPicture) {
    this.rootView = rootView;
    this.ivFreeIcon = ivFreeIcon;
    this.ivPicture = ivPicture;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZeroBuyGuideGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; with attachToParent true it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.zero_buy_guide_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZeroBuyGuideGoodsBinding bind(View rootView) {
    // id always holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFreeIcon;
      AppCompatImageView ivFreeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFreeIcon == null) {
        break missingId;
      }

      // The picture id comes from the tuicore R class; only its value has to match the view in
      // this layout.
      id = com.tencent.qcloud.tuicore.R.id.ivPicture;
      QMUIRadiusImageView ivPicture = (QMUIRadiusImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      return new ZeroBuyGuideGoodsBinding((ConstraintLayout) rootView, ivFreeIcon, ivPicture);
    }
    // Reached with id left at the failed lookup, for example R.id.ivFreeIcon when the icon is
    // absent, in which case ivPicture is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
