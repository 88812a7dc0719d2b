/*
 * Holds the two views of a goods-list row for a shop's send action: the shop name text and the
 * send container. inflate builds the row, optionally adds it to a parent, and passes it to bind.
 * bind finds both views by id and fails with a NullPointerException naming the first one not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.qcloud.tuicore.R;

public final class GoodsItemShopSendBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView shopNameText;

  public final QMUIRoundLinearLayout sendLayout;

  public GoodsItemShopSendBinding(ConstraintLayout rootView,
      AppCompatTextView shopNameText, QMUIRoundLinearLayout sendLayout) {
    this.rootView = rootView;
    this.shopNameText = shopNameText;
    this.sendLayout = sendLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoodsItemShopSendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own resource class, while the imported R class used below is
    // a different one.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.goods_item_shop_send, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoodsItemShopSendBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The shop name id is taken from the imported resource class, and the send id below from the
      // app's own; the layout must use both.
      id = R.id.tvShopName;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgSend;
      QMUIRoundLinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new GoodsItemShopSendBinding((ConstraintLayout) rootView, shopNameText, sendLayout);
    }
    // id still holds whichever lookup failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
