/*
 * Holds the icon, list and title of a free goods header under a ConstraintLayout root. bind looks
 * up each view by id and throws, naming the first absent one. inflate creates the header
 * unattached so bind sees its root, then adds it to parent when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.R;

public final class ZeroBuyFreeGoodsHeadViewBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatImageView icon;

  public final RecyclerView list;

  public final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public ZeroBuyFreeGoodsHeadViewBinding(ConstraintLayout root,
      AppCompatImageView icon, RecyclerView list,
      AppCompatTextView titleText) {
    this.root = root;
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ZeroBuyFreeGoodsHeadViewBinding bind(View rootView) {
    int id;
    // A break leaves id set to the view that was not found. For example, a layout lacking the rv
    // list fails with that id in the message, and tvTitle is never looked up.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.rv;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new ZeroBuyFreeGoodsHeadViewBinding((ConstraintLayout) rootView, icon, list, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ZeroBuyFreeGoodsHeadViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the header root itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(
        com.taldefen.batteryhappy.R.layout.zero_buy_free_goods_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
