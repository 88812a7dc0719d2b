package ui.refresh;

import android.view.ViewGroup;

/**
 * 刷新事件
 */
public interface RefreshEvent {

    /**
     * 获取刷新布局视图
     * @return ViewGroup
     */
    ViewGroup getLayout();

    /**
     * 设置嵌套滑动功能
     * @param enabled 开启或关闭
     * @return RefreshEvent
     */
    RefreshEvent setNestedScrollEnabled(boolean enabled);
}
