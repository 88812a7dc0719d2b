/*
 * Holds the root and three child views of app_lib_view_auth_view2 so callers reach them without id
 * lookups. inflate builds the view tree and passes it to bind. bind finds each child by id in a
 * fixed order and fails on the first one absent. Callers either inflate a new tree or bind one
 * that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

/**
 * View binding of app_lib_view_auth_view2: AppAuthView2 (the same three views, in the second style).
 */
public final class AppAuthView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  private AppAuthView2Binding(@NonNull View rootView, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAuthView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_lib_view_auth_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAuthView2Binding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break out of this block leaves it naming the missing
    // view for the exception below.
    missingId: {
      id = R.id.ivLevel;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AppAuthView2Binding(rootView, ivLevel, tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
