/*
 * Finds and holds the views of the tourist_activity_contact screen, so callers use typed fields
 * instead of id lookups. Each inflate method creates the layout and passes its root to bind. bind
 * looks up six children by id in a fixed order and builds the binding only if every one is found;
 * otherwise it throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.TitleBarView;

public final class ContactActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final LinearLayoutCompat vgArea;

  @NonNull
  public final TitleBarView viewTitle;

  public ContactActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etPhone, @NonNull TextView tvArea,
      @NonNull AppCompatTextView tvAreaName, @NonNull AppCompatTextView tvSubmit,
      @NonNull LinearLayoutCompat vgArea, @NonNull TitleBarView viewTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvArea = tvArea;
    this.tvAreaName = tvAreaName;
    this.tvSubmit = tvSubmit;
    this.vgArea = vgArea;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand, so root stays the inflated layout
    // rather than the parent, which is what bind must search; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tourist_activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      AppCompatTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout must carry that
      // exact id for the lookup to succeed.
      id = com.tencent.qcloud.tuicore.R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vgArea;
      LinearLayoutCompat vgArea = ViewBindings.findChildViewById(rootView, id);
      if (vgArea == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TitleBarView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-view error.
      return new ContactActivityBinding((LinearLayoutCompat) rootView, etPhone, tvArea, tvAreaName,
          tvSubmit, vgArea, viewTitle);
    }
    // Reached only through a break; e.g. a missing tvArea gives a message ending in
    // package:id/tvArea, since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
