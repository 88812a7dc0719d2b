// Stand-in for the SmartRefreshLayout library (served build is on the old support library): a
// header or footer view that the layout shows and animates while refreshing or loading.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * The real interface has more callbacks, such as onInitialized, onMoving and onReleased.
 */
public interface RefreshComponent {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * @return how long the finish state stays shown, in milliseconds
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
