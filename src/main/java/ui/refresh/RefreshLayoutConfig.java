package ui.refresh;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 公开给 RefreshHeader 或 RefreshFooter 的 可操作接口
 */
public interface RefreshLayoutConfig {

    /**
     * @return RefreshLayoutConfig
     */
    RefreshLayoutConfig resetConfig();

    /**
     * 获取刷新事件
     * @return RefreshEvent
     */
    RefreshEvent getKernel();

    /**
     * 设置刷新 监听器
     * @param listener RefreshListener
     * @return RefreshLayoutConfig
     */
    RefreshLayoutConfig setOnRefreshListener(OnRefreshListener listener);

    /**
     * @param header RefreshHeader
     * @param height 刷新高度
     * @return RefreshLayoutConfig
     */
    RefreshLayoutConfig setRefreshHeader(RefreshHeader header, int height);

    /**
     * @param footer RefreshFooter
     * @param noMoreData 没有更多数据
     * @return RefreshLayoutConfig
     */
    RefreshLayoutConfig setRefreshFooter(RefreshHeader footer, boolean noMoreData);

    /**
     * 指定底部高度
     * @return RefreshLayoutConfig
     */
    RefreshLayoutConfig setFooterTranslation(int footerHeight, boolean reallyHeight);

    /**
     * 创建动画
     * @param height 目标高度
     * @return ValueAnimator
     */
    ValueAnimator createAnimator(int height);
}
