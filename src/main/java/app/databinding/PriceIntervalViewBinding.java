/*
 * Wraps the price interval view layout, whose root is a LinearLayoutCompat, and finds twelve
 * required children by id in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException naming it, so a binding is only built when every looked-up view exists.
 * Only the three-argument inflate form is offered, and it attaches to the parent only on request.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceIntervalViewBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatImageView expandIcon1;

  public final AppCompatImageView expandIcon2;

  public final LinearLayoutCompat contentGroup;
  /**
   * Both this field and contentGroup are assigned the same view object in the constructor, so
   * either name refers to one view.
   */
  public final LinearLayoutCompat vgContent;

  public final LinearLayoutCompat expandGroup;

  public final RecyclerView pcsList;

  public final RecyclerView priceList;

  public final AppCompatTextView expandStatusView;

  public final AppCompatTextView offTitleView1;

  public final AppCompatTextView offTitleView2;

  public final AppCompatTextView resetView;

  public final AppCompatTextView titleView1;

  public final AppCompatTextView titleView2;

  /**
   * The parameter order differs from the order the fields are declared in. bind passes its
   * arguments in this parameter order, with contentGroup and expandGroup last.
   */
  public PriceIntervalViewBinding(LinearLayoutCompat root,
      AppCompatImageView expandIcon1, AppCompatImageView expandIcon2,
      RecyclerView pcsList, RecyclerView priceList,
      AppCompatTextView expandStatusView, AppCompatTextView offTitleView1,
      AppCompatTextView offTitleView2, AppCompatTextView resetView,
      AppCompatTextView titleView1, AppCompatTextView titleView2,
      LinearLayoutCompat contentGroup, LinearLayoutCompat expandGroup) {
    this.root = root;
    this.expandIcon1 = expandIcon1;
    this.expandIcon2 = expandIcon2;
    this.pcsList = pcsList;
    this.priceList = priceList;
    this.expandStatusView = expandStatusView;
    this.offTitleView1 = offTitleView1;
    this.offTitleView2 = offTitleView2;
    this.resetView = resetView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.contentGroup = contentGroup;
    // The vgContent alias receives the same reference as contentGroup.
    this.vgContent = contentGroup;
    this.expandGroup = expandGroup;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static PriceIntervalViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the LinearLayoutCompat root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.new_view_price_interval_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PriceIntervalViewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run top to bottom, and on failure id holds the first missing view's id. For
      // example, if both rvPcs and tvReset are absent, the message names only rvPcs.
      id = R.id.ivExpand1;
      AppCompatImageView expandIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon1 == null) {
        break missingId;
      }

      id = R.id.ivExpand2;
      AppCompatImageView expandIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon2 == null) {
        break missingId;
      }

      id = R.id.rvPcs;
      RecyclerView pcsList = ViewBindings.findChildViewById(rootView, id);
      if (pcsList == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.tvExpandStatus;
      AppCompatTextView expandStatusView = ViewBindings.findChildViewById(rootView, id);
      if (expandStatusView == null) {
        break missingId;
      }

      id = R.id.tvOffTitle1;
      AppCompatTextView offTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (offTitleView1 == null) {
        break missingId;
      }

      id = R.id.tvOffTitle2;
      AppCompatTextView offTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (offTitleView2 == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      // This id comes from the network library's R class rather than the app's R, unlike the other
      // lookups.
      id = com.calvetec.lib.network.R.id.vgContent;
      LinearLayoutCompat contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.vgExpand;
      LinearLayoutCompat expandGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. The arguments follow the
      // constructor's parameter order.
      return new PriceIntervalViewBinding((LinearLayoutCompat) rootView, expandIcon1, expandIcon2,
          pcsList, priceList, expandStatusView, offTitleView1, offTitleView2, resetView, titleView1,
          titleView2, contentGroup, expandGroup);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
