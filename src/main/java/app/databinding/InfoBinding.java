/*
 * Abstract data binding that keeps typed references to an info layout's main image, icon and three
 * text views; it declares no variables or inflate helpers of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class InfoBinding extends ViewDataBinding {

	public final QMUIRadiusImageView mainImage;
	public final AppCompatImageView iconImage;
	public final AppCompatTextView labelText;
	public final AppCompatTextView valueText;
	public final AppCompatTextView hintText;
	public final QMUIRadiusImageView iv1;

	public InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView mainImage, AppCompatImageView iconImage, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView hintText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainImage = mainImage;
		this.iconImage = iconImage;
		this.labelText = labelText;
		this.valueText = valueText;
		this.hintText = hintText;
		// iv1 points at mainImage rather than at another view, so both names reach the same image.
		this.iv1 = mainImage;
	}
}
