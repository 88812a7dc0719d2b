/*
 * Connects the fragment's layout to its fields and buttons. The constructor finds the required
 * views in source, writes three of them into the fragment, and gives three buttons debouncing
 * click listeners that all forward to onViewClicked. It keeps the button views so that unbind can
 * later detach their listeners and clear the fragment fields. unbind may run once per binding.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;

public class MyPhysicalStoreFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    public MyPhysicalStoreFragment target;

    public View homeView;
    public View addView;
    public View addProductView;

    public MyPhysicalStoreFragment_ViewBinding(final MyPhysicalStoreFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the view is missing or has the
        // wrong type.
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrAutoLoadMoreLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
        homeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onViewClicked'");
        addProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyPhysicalStoreFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what makes the fragment's null checks on ptr skip late loading
        // callbacks.
        target.ptr = null;
        target.ll_empty = null;
        target.ll_bottom = null;

        homeView.setOnClickListener(null);
        homeView = null;
        addView.setOnClickListener(null);
        addView = null;
        addProductView.setOnClickListener(null);
        addProductView = null;
    }
}
