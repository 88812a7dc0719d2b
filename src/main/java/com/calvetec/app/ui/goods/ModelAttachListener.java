/*
 * Holds the item, hint view and adapter captured at bind time. When the view attaches to a window,
 * it checks isShowHandRemove on that item again and, if it is set, starts the adapter's shared
 * animation on the hint view. Detaching does nothing, so a running animation is not stopped here.
 */
package com.calvetec.app.ui.goods;

import android.view.View;

import com.calvetec.lib.network.bean.OnlineCartBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 挂载到窗口时，若显示移除提示则播放缩放动画 */
public final class ModelAttachListener implements View.OnAttachStateChangeListener {
    public final OnlineCartBean.Shop.Goods.Model item;
    public final View view;
    public final ModelAdapter adapter;


    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (this.item.isShowHandRemove()) {
            this.view.startAnimation(ModelAdapter.getAnimation(this.adapter));
        }
    }

    public ModelAttachListener(OnlineCartBean.Shop.Goods.Model model, View view, ModelAdapter adapter) {
        this.item = model;
        this.view = view;
        this.adapter = adapter;
    }
}
