package ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * The body wrapped by the refresh layout. canRefresh and canLoadMore gate the pull at each end.
 */
public interface RefreshContent {

    /**
     * @return 是否可以下拉刷新
     */
    boolean canRefresh();

    /**
     * @return 是否可以上拉加载
     */
    boolean canLoadMore();

    /**
     * 初始化
     * @param config            RefreshLayoutConfig 的实例
     * @param header            HeaderView 实例
     * @param footer            FooterView 实例
     */
    void initialize(RefreshLayoutConfig config, View header, View footer);

    /**
     * 获取被侦测滚动的视图
     * @return 可被侦测滚动的视图
     */
    View getScrollableView();

    /**
     * 获取内容视图
     * @return 内容视图
     */
    View getView();

    /**
     * 触发事件
     *
     * @param event 触发事件
     */
    void onTouchEvent(MotionEvent event);

    /**
     * 移动这个视图
     */
    void scrollContentTo(int y, int duration, int animated);

    /**
     * 设置ScrollBoundaryListener实例
     * @param listener 可被侦测滚动边界监听接口
     */
    void setScrollBoundaryListener(ScrollBoundaryDecider listener);

    /**
     * 创建滚动动画
     * @param y y
     * @return ValueAnimator.AnimatorUpdateListener
     */
    ValueAnimator.AnimatorUpdateListener createScrollAnimator(int y);

    void setLoadMoreEnabled(boolean noMoreData);
}
