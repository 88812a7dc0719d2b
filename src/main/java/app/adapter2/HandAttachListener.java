/*
 * Starts the hand animation of a ProductModelAdapter on a model row's hint view each time that
 * view is attached to a window, but only while the model's isShowHand is true; detaching does
 * nothing. ProductModelAdapter creates one for every bind.
 */
package app.adapter2;

import android.view.View;

import com.calvetec.lib.network.bean.ProductModelBean;

public final class HandAttachListener implements View.OnAttachStateChangeListener {
    public final ProductModelBean bean;
    public final View view;
    public final ProductModelAdapter adapter;

    public HandAttachListener(ProductModelBean bean, View view, ProductModelAdapter adapter) {
        this.bean = bean;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (this.bean.isShowHand()) {
            this.view.startAnimation(ProductModelAdapter.getHandAnimation(this.adapter));
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
