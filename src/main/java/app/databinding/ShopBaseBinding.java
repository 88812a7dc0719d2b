/*
 * Abstract binding base that stores, as public final fields, five views handed in by a subclass:
 * an app bar, a class view, a title, a frame and a linear layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ShopBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ClassView classView;
    public final AppCompatTextView titleView;
    public final FrameLayout contentFrame;
    public final LinearLayoutCompat contentLayout;

    /**
     * component is typed Object and passed straight to ViewDataBinding along with localFieldCount,
     * which ViewDataBinding uses to size its table of observable slots.
     */
    public ShopBaseBinding(Object component, View view, int localFieldCount, AppBarLayout appBarLayout, ClassView classView, AppCompatTextView titleView, FrameLayout contentFrame, LinearLayoutCompat contentLayout) {
        super(component, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.classView = classView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
    }
}
