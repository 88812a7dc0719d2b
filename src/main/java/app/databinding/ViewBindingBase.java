/*
 * Abstract data binding base that holds five typed child views passed in by a subclass
 * constructor. It forwards the binding component, root and local field count to ViewDataBinding.
 * The field iv1 is assigned the same object as ivImage, so both names refer to one view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView ivImage;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvValue;
    @NonNull
    public final QMUIRadiusImageView iv1;

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , QMUIRadiusImageView ivImage
        , AppCompatImageView ivIcon
        , AppCompatTextView tvTitle
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvValue
        ) {
            // Java requires this call to come first, so ViewDataBinding is set up before any of
            // the view fields are assigned.
            super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.iv1 = ivImage;
    }

}
