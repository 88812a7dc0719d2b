/*
 * Holds direct references to the views of an item layout with a LinearLayoutCompat root, a goods
 * list and two text views. inflate creates the view tree and then calls bind. bind looks up each
 * child by id in turn and throws, naming the first missing id, if any is not found. getRoot
 * returns the root the holder was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;

public final class ZeroBuyChooseItemBinding2 implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView rvGoods;

  public final AppCompatTextView tvFirst;

  public final AppCompatTextView tvSecond;

  public ZeroBuyChooseItemBinding2(LinearLayoutCompat rootView,
      RecyclerView rvGoods, AppCompatTextView tvFirst,
      AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ZeroBuyChooseItemBinding2 bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just tried, so the message after the
    // block names the exact missing view.
    missingId: {
      id = R.id.rvGoods;
      RecyclerView rvGoods = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tvFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tvSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new ZeroBuyChooseItemBinding2((LinearLayoutCompat) rootView, rvGoods, tvFirst,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ZeroBuyChooseItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, even when attaching, so the parent's layout parameters
    // are applied but the view is not added yet.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_free_choose_item_shop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding the new root can still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }
}
