/*
 * Abstract data-binding holder pairing a rounded image view with a text view. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.raphets.roundimageview.RoundImageView;

public abstract class RoundImageTextBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView text;

  public RoundImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }
}
