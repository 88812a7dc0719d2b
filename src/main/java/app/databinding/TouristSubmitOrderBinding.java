/*
 * Binds the tourist submit order screen, a LinearLayoutCompat root with a name field, two
 * RecyclerViews, a NestedScrollView, a Space, content and scan texts, a submit container and a
 * title bar. inflate builds the tree, and bind resolves all nine children in a fixed order. It
 * returns a binding only when each child is found and otherwise throws for the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.TitleBarView;

public final class TouristSubmitOrderBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatEditText etName;

  public final RecyclerView rv;

  public final RecyclerView rvShopSend;

  public final NestedScrollView scrollView;

  public final Space space;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvScan;

  public final LinearLayoutCompat submitLayout;

  public final TitleBarView titleBar;

  /**
   * The constructor's first and second RecyclerView parameters become rv and rvShopSend, so
   * argument order decides which list is which.
   */
  public TouristSubmitOrderBinding(LinearLayoutCompat rootView,
      AppCompatEditText etName, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, NestedScrollView scrollView,
      Space space, AppCompatTextView tvContent, AppCompatTextView tvScan,
      LinearLayoutCompat submitLayout, TitleBarView titleBar) {
    this.rootView = rootView;
    this.etName = etName;
    this.rv = firstRecyclerView;
    this.rvShopSend = secondRecyclerView;
    this.scrollView = scrollView;
    this.space = space;
    this.tvContent = tvContent;
    this.tvScan = tvScan;
    this.submitLayout = submitLayout;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TouristSubmitOrderBinding inflate(LayoutInflater inflater) {
    // Returns an unattached root; with a null parent, inflation gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  public static TouristSubmitOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is done separately below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tourist_activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TouristSubmitOrderBinding bind(View rootView) {
    // id always holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if etName and rv are found but rvShopSend is not, id holds R.id.rvShopSend at the
      // break and the exception names that resource. scrollView and the later views are then never
      // looked up.
      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // rv's id comes from the tuicore R class, and scrollView's and tvContent's from the network
      // library's R class. The lookups only compare id values against the inflated views.
      id = com.tencent.qcloud.tuicore.R.id.rv;
      RecyclerView firstRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvShopSend;
      RecyclerView secondRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      // Space here is the androidx.legacy class, so the layout must use that same class at this id
      // or the cast throws.
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvScan;
      AppCompatTextView tvScan = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.vgSubmit;
      LinearLayoutCompat submitLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TitleBarView titleBar = (TitleBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All nine fields are non-null once bind returns; the root must be a LinearLayoutCompat for
      // this cast.
      return new TouristSubmitOrderBinding((LinearLayoutCompat) rootView, etName, firstRecyclerView,
          secondRecyclerView, scrollView, space, tvContent, tvScan, submitLayout, titleBar);
    }
    // getResourceName converts the failed id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
