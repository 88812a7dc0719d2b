/*
 * Binds the views of a FurnishShopUploadActivity layout into the activity's fields and sends taps
 * on three of them to the activity's onViewClicked. The constructor looks up each view by id under
 * the given root, failing if a view is absent or of the wrong type. It keeps its own references to
 * the clickable views so that unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners, and a second call throws.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class FurnishShopUploadActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind treats a null value here as a sign that
     * it already ran.
     */
    public FurnishShopUploadActivity target;
    public View llClickTopView;
    public View llShopInView;
    public View btNextView;

    public FurnishShopUploadActivity_ViewBinding(final FurnishShopUploadActivity target, View source) {
        this.target = target;
        target.ivShopFront = Utils.findRequiredViewAsType(source, R.id.iv_shop_front, "field 'ivShopFront'", ImageView.class);
        // This view is both a bound field and a click source, so it is looked up once and then
        // cast, and the description string is what an error reports if the id is missing.
        View view = Utils.findRequiredView(source, R.id.ll_click_top, "field 'llClickTop' and method 'onViewClicked'");
        target.llClickTop = Utils.castView(view, R.id.ll_click_top, "field 'llClickTop'", LinearLayout.class);
        this.llClickTopView = view;
        // The debouncing listener filters rapid repeated taps, so one quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_in, "field 'llShopIn' and method 'onViewClicked'");
        target.llShopIn = Utils.castView(view, R.id.ll_shop_in, "field 'llShopIn'", LinearLayout.class);
        this.llShopInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSubmit and the image views are bound as fields only and get no listener.
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", AppCompatButton.class);
        this.btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivShopIn = Utils.findRequiredViewAsType(source, R.id.iv_shop_in, "field 'ivShopIn'", ImageView.class);
    }
    @Override
    public void unbind() {
        // Reading the field into a local lets the method null the field first and still clear the
        // activity's views through the local.
        FurnishShopUploadActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivShopFront = null;
            target.llClickTop = null;
            target.llShopIn = null;
            target.tvSubmit = null;
            target.btNext = null;
            target.ivShopIn = null;
            // Listeners are detached through the references kept in this object, because the
            // activity's fields were already nulled above.
            this.llClickTopView.setOnClickListener(null);
            this.llClickTopView = null;
            this.llShopInView.setOnClickListener(null);
            this.llShopInView = null;
            this.btNextView.setOnClickListener(null);
            this.btNextView = null;
        } else {
            // Reached on any second call to unbind, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
