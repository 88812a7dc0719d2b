/*
 * Declares the views shared by a search screen's data binding: an app bar, a class view, a search
 * input and a container, held as final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ClassSearchBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ClassView classView;
    public final AppCompatEditText searchInput;
    public final FrameLayout container;

    public ClassSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ClassView classView, AppCompatEditText searchInput, FrameLayout container) {
        // The binding component, root and count of observed local fields are passed unchanged to
        // ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.classView = classView;
        this.searchInput = searchInput;
        this.container = container;
    }
}
