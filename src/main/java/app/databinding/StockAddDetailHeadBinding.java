/*
 * Binds a layout whose LinearLayoutCompat root holds a TitleBarView, two text views and a line
 * view. inflate builds stock_add_detail_head and passes the root to bind. bind finds the four
 * views in order, stops at the first missing one and throws a NullPointerException with its
 * resource name. Ids come from two R classes: titleBarView and tvUnit from the app's, tvName and
 * viewLine from the tuicore library's.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.TitleBarView;

public final class StockAddDetailHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores arguments without checks. tvName and tvUnit share a type, so swapping them compiles but
   * binds the wrong views.
   */
  public StockAddDetailHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBarView titleBarView, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUnit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAddDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.stock_add_detail_head, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAddDetailHeadBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in `id`.
    int id;
    missingId: {
      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Read from the tuicore R class, as is viewLine's id below.
      id = com.tencent.qcloud.tuicore.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; a different root class throws
      // ClassCastException here.
      return new StockAddDetailHeadBinding((LinearLayoutCompat) rootView, titleBarView, tvName,
          tvUnit, viewLine);
    }
    // id still holds the first id that was not found. For example, it holds tvUnit's id when
    // titleBarView and tvName were found but tvUnit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
