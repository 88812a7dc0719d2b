/*
 * Abstract data binding that exposes four final views, set once by the constructor for subclasses
 * to bind: a QMUIRadiusImageView, an image view and two text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class RadiusImageTextBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order is avatar, icon, title, subtitle, which differs from the field order. The
     * two text views share a type, so swapped arguments still compile.
     */
    public RadiusImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView ivAvatar,
                                     AppCompatImageView ivIcon, AppCompatTextView tvTitle,
                                     AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
