/*
 * ButterKnife-style binder for ApplyDiscountResultActivity: the constructor resolves three
 * required typed views into the activity's fields, and unbind nulls them.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class ApplyDiscountResultActivity_ViewBinding implements Unbinder {

    public ApplyDiscountResultActivity target;

    public ApplyDiscountResultActivity_ViewBinding(ApplyDiscountResultActivity target, View source) {
        this.target = target;
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyDiscountResultActivity target = this.target;
        // Clearing target after this check makes any repeat unbind throw IllegalStateException
        // rather than silently pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_button = null;
        target.iv_image = null;
    }
}
