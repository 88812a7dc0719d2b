/*
 * ButterKnife-style binder for AddOnlineShopNextActivity: the constructor looks up each required
 * view by id in the source view and writes it into the activity's public fields, and unbind later
 * sets those fields back to null.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class AddOnlineShopNextActivity_ViewBinding implements Unbinder {

    public AddOnlineShopNextActivity target;

    public AddOnlineShopNextActivity_ViewBinding(AddOnlineShopNextActivity target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
        target.rl_photo_one = Utils.findRequiredViewAsType(source, R.id.rl_photo_one, "field 'rl_photo_one'", RelativeLayout.class);
        target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddOnlineShopNextActivity target = this.target;
        // unbind works only once: target is cleared right after this check, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.rl_camera = null;
        target.rl_photo_one = null;
        target.iv_image_one = null;
    }
}
