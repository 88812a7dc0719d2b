/*
 * Wires the layout's views into ShopInformationActivity's public fields and routes their clicks to
 * onViewClicked; unbind reverses all of it. The constructor looks up each view by id and fails if
 * a required view is missing or has the wrong type. Clickable views are also kept in this object's
 * own fields, so unbind can remove their listeners after the activity's references are cleared.
 * Every listener is a DebouncingOnClickListener, so rapid repeated taps are dropped before
 * onViewClicked is reached.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.widget.NavTitleBar;

/**
 * Holds the activity until unbind; a second unbind throws because target is null by then.
 */
public class ShopInformationActivity_ViewBinding implements Unbinder {
    public ShopInformationActivity target;

    /**
     * Views kept here only so their click listeners can be removed later; of these, only the four
     * photo and camera tiles are also fields on the activity.
     */
    public View rl_photo_one;
    public View rl_photo_two;
    public View rl_camera_one;
    public View rl_camera_two;
    public View tv_change_password;
    public View tv_set_amount;
    public View tv_upload_authorized;
    public View tv_need_help;
    public View tv_save;
    public View ll_check_two;
    public View ll_check_one;
    public View ll_check_three;

    /**
     * The description strings name the field or method that needed each view and appear in the
     * error when a view is missing.
     */
    public ShopInformationActivity_ViewBinding(ShopInformationActivity target, View source) {
        this.target = target;

        target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", TextView.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", TextView.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_contact_number = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'et_contact_number'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.iv_check_one = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'iv_check_one'", ImageView.class);
        target.iv_check_two = Utils.findRequiredViewAsType(source, R.id.iv_check_two, "field 'iv_check_two'", ImageView.class);
        target.iv_check_three = Utils.findRequiredViewAsType(source, R.id.iv_check_three, "field 'iv_check_three'", ImageView.class);

        // findRequiredView followed by castView is used because this view is needed both as a
        // typed activity field and as the holder of a listener.
        rl_photo_one = Utils.findRequiredView(source, R.id.rl_photo_one, "field 'rl_photo_one' and method 'onViewClicked'");
        target.rl_photo_one = Utils.castView(rl_photo_one, R.id.rl_photo_one, "field 'rl_photo_one'", RelativeLayout.class);
        // Every listener calls the same onViewClicked, which tells the views apart by id.
        rl_photo_one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rl_photo_two = Utils.findRequiredView(source, R.id.rl_photo_two, "field 'rl_photo_two' and method 'onViewClicked'");
        target.rl_photo_two = Utils.castView(rl_photo_two, R.id.rl_photo_two, "field 'rl_photo_two'", RelativeLayout.class);
        rl_photo_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.iv_image_one = Utils.findRequiredViewAsType(source, R.id.iv_image_one, "field 'iv_image_one'", ImageView.class);
        target.iv_image_two = Utils.findRequiredViewAsType(source, R.id.iv_image_two, "field 'iv_image_two'", ImageView.class);

        rl_camera_one = Utils.findRequiredView(source, R.id.rl_camera_one, "field 'rl_camera_one' and method 'onViewClicked'");
        target.rl_camera_one = Utils.castView(rl_camera_one, R.id.rl_camera_one, "field 'rl_camera_one'", RelativeLayout.class);
        rl_camera_one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rl_camera_two = Utils.findRequiredView(source, R.id.rl_camera_two, "field 'rl_camera_two' and method 'onViewClicked'");
        target.rl_camera_two = Utils.castView(rl_camera_two, R.id.rl_camera_two, "field 'rl_camera_two'", RelativeLayout.class);
        rl_camera_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ll_tin and et_tin get no listener; the activity drives their visibility and text.
        target.ll_tin = Utils.findRequiredViewAsType(source, R.id.ll_tin, "field 'll_tin'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavTitleBar.class);
        target.et_tin = Utils.findRequiredViewAsType(source, R.id.et_tin, "field 'et_tin'", EditText.class);
        // Views with only a click method are looked up untyped and never stored on the activity.
        tv_change_password = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
        tv_change_password.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tv_set_amount = Utils.findRequiredView(source, R.id.tv_set_amount, "method 'onViewClicked'");
        tv_set_amount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tv_upload_authorized = Utils.findRequiredView(source, R.id.tv_upload_authorized, "method 'onViewClicked'");
        tv_upload_authorized.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tv_need_help = Utils.findRequiredView(source, R.id.tv_need_help, "method 'onViewClicked'");
        tv_need_help.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tv_save = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tv_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ll_check_two = Utils.findRequiredView(source, R.id.ll_check_two, "method 'onViewClicked'");
        ll_check_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ll_check_one = Utils.findRequiredView(source, R.id.ll_check_one, "method 'onViewClicked'");
        ll_check_one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ll_check_three = Utils.findRequiredView(source, R.id.ll_check_three, "method 'onViewClicked'");
        ll_check_three.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ShopInformationActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_shop_name = null;
        target.et_mobile = null;
        target.et_email = null;
        target.et_contact_number = null;
        target.et_address = null;
        target.iv_check_one = null;
        target.iv_check_two = null;
        target.iv_check_three = null;
        target.rl_photo_one = null;
        target.rl_photo_two = null;
        target.iv_image_one = null;
        target.iv_image_two = null;
        target.rl_camera_one = null;
        target.rl_camera_two = null;
        target.ll_tin = null;
        target.titleBar = null;
        target.et_tin = null;

        // The listeners must be removed through these held views, because the activity fields no
        // longer reach them.
        rl_photo_one.setOnClickListener(null);
        rl_photo_one = null;

        rl_photo_two.setOnClickListener(null);
        rl_photo_two = null;
        rl_camera_one.setOnClickListener(null);
        rl_camera_one = null;
        rl_camera_two.setOnClickListener(null);
        rl_camera_two = null;
        tv_change_password.setOnClickListener(null);
        tv_change_password = null;
        tv_set_amount.setOnClickListener(null);
        tv_set_amount = null;
        tv_upload_authorized.setOnClickListener(null);
        tv_upload_authorized = null;
        tv_need_help.setOnClickListener(null);
        tv_need_help = null;
        tv_save.setOnClickListener(null);
        tv_save = null;
        ll_check_two.setOnClickListener(null);
        ll_check_two = null;
        ll_check_one.setOnClickListener(null);
        ll_check_one = null;
        ll_check_three.setOnClickListener(null);
        ll_check_three = null;
    }
}
