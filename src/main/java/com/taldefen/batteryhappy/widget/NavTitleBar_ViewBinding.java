/*
 * Fills NavTitleBar's view fields from the source view. It routes clicks on iv_finish and iv_right
 * to onClickFinish and onViewClicked through ButterKnife's debouncing listeners. Each lookup fails
 * with the quoted description if its id is missing or the view has another type. unbind clears the
 * fields and listeners, and may run only once.
 */
package com.taldefen.batteryhappy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

public class NavTitleBar_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    public NavTitleBar target;

    /**
     * Kept so that unbind can remove the click listeners installed here.
     */
    public View finishView;
    public View rightView;

    public NavTitleBar_ViewBinding(NavTitleBar target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        View finish_view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClickFinish'");
        target.ivFinish = Utils.castView(finish_view, R.id.iv_finish, "field 'ivFinish'", AppCompatImageButton.class);
        finishView = finish_view;
        // The listener uses the constructor parameter rather than the field, so it keeps calling
        // this NavTitleBar until unbind removes it.
        finish_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFinish();
            }
        });

        View right_view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(right_view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightView = right_view;
        right_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        // Views without click handling are looked up and cast in one step.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvShopActivate = Utils.findRequiredViewAsType(source, R.id.tv_shop_activate, "field 'tvShopActivate'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);

    }

    @Override
    public void unbind() {
        NavTitleBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.ivFinish = null;
            target.ivRight = null;
            target.rlTitle = null;
            target.tvShopActivate = null;
            target.tvEnd = null;
            // Clearing the listeners drops the anonymous classes' references to the title bar.
            this.finishView.setOnClickListener(null);
            this.finishView = null;
            this.rightView.setOnClickListener(null);
            this.rightView = null;
        }
    }

}
