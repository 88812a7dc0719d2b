/*
 * Holds direct references to the views of one airtime list item: a FrameLayout root with eight
 * required children. bind resolves each child by id in a fixed order and builds the binding only
 * when every child is found. inflate creates the layout and passes its root to bind. All fields
 * are final, so every reference points into the one view tree whose root getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.qcloud.tuicore.R;

public final class AirtimeAdapterItemBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatTextView amountText;

  public final AppCompatTextView contentText;

  public final LinearLayoutCompat contentContainer;

  public final AppCompatTextView dateText;

  public final FrameLayout root;

  public final View readMarker;

  public final AppCompatTextView remindText;

  public final AppCompatTextView statusText;

  public final AppCompatImageView statusIcon;

  public AirtimeAdapterItemBinding(FrameLayout root,
      AppCompatImageView statusIcon, AppCompatTextView amountText,
      AppCompatTextView contentText, AppCompatTextView dateText,
      AppCompatTextView remindText, AppCompatTextView statusText,
      LinearLayoutCompat contentContainer, View readMarker) {
    this.root = root;
    this.statusIcon = statusIcon;
    this.amountText = amountText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.remindText = remindText;
    this.statusText = statusText;
    this.contentContainer = contentContainer;
    this.readMarker = readMarker;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a FrameLayout, because the final cast assumes it. The ids come from several
   * resource classes, and each must match a view that is actually present in this layout.
   */
  public static AirtimeAdapterItemBinding bind(View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. A break jumps past the return while
    // id still holds the last id tried, so the error names exactly the absent view. For example,
    // if statusIcon and amountText are found but contentText is not, the message names the content
    // id and the later views are never looked up.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView statusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvAmount;
      AppCompatTextView amountText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView contentText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvDate;
      AppCompatTextView dateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvRemind;
      AppCompatTextView remindText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvStatus;
      AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.vgContent;
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewRead;
      View readMarker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readMarker == null) {
        break missingId;
      }

      return new AirtimeAdapterItemBinding((FrameLayout) rootView, statusIcon, amountText,
          contentText, dateText, remindText, statusText, contentContainer, readMarker);
    }
    // getResourceName turns the numeric id into its full resource name, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AirtimeAdapterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the item root itself, which bind
    // needs, rather than the parent. parent still supplies layout parameters when it is non-null.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.airtime_adapter_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
