/*
 * Abstract base that keeps an app bar and three RecyclerViews, passed in by a subclass
 * constructor, as public final fields; it has no variables or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopListBindingBase extends ViewDataBinding {

    /**
     * The three recyclers are told apart only by position, so the caller's argument order decides
     * which list becomes recyclerOne, recyclerTwo or recyclerThree.
     */
    public ShopListBindingBase(Object component, View view, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerOne
        , androidx.recyclerview.widget.RecyclerView recyclerTwo
        , androidx.recyclerview.widget.RecyclerView recyclerThree
        ) {
        super(component, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
    }

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerOne;
    public final androidx.recyclerview.widget.RecyclerView recyclerTwo;
    public final androidx.recyclerview.widget.RecyclerView recyclerThree;

}
