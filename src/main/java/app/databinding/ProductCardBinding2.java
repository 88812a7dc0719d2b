/*
 * Abstract data-binding base for a product card that keeps four child views, an image, a badge, a
 * price and a title, in final fields for a subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ProductCardBinding2 extends ViewDataBinding {
    public final QMUIRadiusImageView image;
    public final AppCompatImageView badge;
    public final AppCompatTextView price;
    public final AppCompatTextView title;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores the views
     * unchecked, so a null argument stays null.
     */
    public ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView image, AppCompatImageView badge, AppCompatTextView price, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.badge = badge;
        this.price = price;
        this.title = title;
    }
}
