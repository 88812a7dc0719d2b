/*
 * Holds typed references to a cart header layout's back image and two tab views, plus a slot for a
 * cart action handler that a concrete subclass fills through setListener. The static inflate
 * methods build an instance from the layout resource through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.coupon.CartActivity;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class ActivityHeadCartBinding extends ViewDataBinding {

	public final AppCompatImageView backImage;
	public final ImageVerticalTextView firstTab;
	public final ImageVerticalTextView secondTab;
	public CartActivity.ActionHandler listener;

	public ActivityHeadCartBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImage, ImageVerticalTextView firstTab, ImageVerticalTextView secondTab) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backImage = backImage;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
	}

	@NonNull
	public static ActivityHeadCartBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes the app-wide default binding component, which is null unless one has been set.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityHeadCartBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the root to a
		// container itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.new_activity_head_cart, null, false, component);
	}
	public abstract void setListener(@Nullable CartActivity.ActionHandler listener);
}
