/*
 * Reads the platform status bar height from the application's resources and sets it as the layout
 * height of a placeholder view.
 */
package com.calvetec.app.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.helpers.ColorResolver;

public final class StatusBarUtils {
    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    // 获取状态栏高度
    public final int getStatusBarHeight() {
        Resources resources = ColorResolver.INSTANCE.getApplication().getResources();
        // getIdentifier returns 0 when the platform defines no such dimen, and this method then
        // reports a height of 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    //给状态栏的view 调整高度
    public final void applyStatusBarHeight(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getStatusBarHeight();
            // At height 0 the view keeps its current height, though the params are still set
            // again.
            if (height > 0) {
                params.height = height;
            }
            view.setLayoutParams(params);
        }
    }

    private StatusBarUtils() {
    }
}
