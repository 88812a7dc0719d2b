/*
 * Looks up the iv_cancel view in sourceView and casts it to ImageView through ButterKnife's Utils.
 * Utils fails with the quoted field description if the id is missing or the view has another type.
 */
package com.taldefen.batteryhappy.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ShopScanTreeDialog_ViewBinding implements Unbinder {
    public ShopScanTreeDialog_ViewBinding(ShopScanTreeDialog target, View sourceView) {
        View view = Utils.findRequiredView(sourceView, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        ImageView cancelView = Utils.castView(view,
                R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
