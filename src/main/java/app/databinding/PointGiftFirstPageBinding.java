/*
 * Binds the first page of a point-gift dialog: a FrameLayout root that holds a value text, a
 * content group and a "more" view. inflate builds the layout detached, adds it to a parent on
 * request, and calls bind. bind fetches the three children in the order tvValue, vgContent,
 * viewMore and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointGiftFirstPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final LinearLayoutCompat vgContent;

  @NonNull
  public final View viewMore;

  public PointGiftFirstPageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvValue, @NonNull LinearLayoutCompat vgContent,
      @NonNull View viewMore) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.vgContent = vgContent;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGiftFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGiftFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added to it with addView
    // after inflation.
    View root = inflater.inflate(R.layout.pointgift_dialog_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftFirstPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvValue;
      AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Unlike the other two children, vgContent takes its id from the network library's R class
      // rather than the app's.
      id = com.calvetec.lib.network.R.id.vgContent;
      LinearLayoutCompat vgContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.viewMore;
      // viewMore is kept as a plain View, so any view type under this id passes without a cast.
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws.
      return new PointGiftFirstPageBinding((FrameLayout) rootView, tvValue, vgContent, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
