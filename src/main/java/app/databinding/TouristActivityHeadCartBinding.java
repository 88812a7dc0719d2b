/*
 * Base binding for a cart header layout with an icon, two image-and-text items and a listener slot
 * that subclasses fill through setListener. The inflate methods create the layout through a
 * binding component with no parent, so the returned root is unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.tourist.CartActivity;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class TouristActivityHeadCartBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final ImageVerticalTextView firstItem;

  public final ImageVerticalTextView secondItem;

  /**
   * Stays null until a subclass's setListener stores a handler.
   */
  public CartActivity.CartEventHandler mListener;

  public TouristActivityHeadCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, ImageVerticalTextView firstItem,
      ImageVerticalTextView secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  public abstract void setListener(CartActivity.CartEventHandler listener);

  public static TouristActivityHeadCartBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component when the caller passes none.
    return TouristActivityHeadCartBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TouristActivityHeadCartBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tourist_activity_head_cart, null, false, component);
  }
}
