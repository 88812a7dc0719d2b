package ui.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Contract for a pull-to-refresh header. RefreshLayoutConfig.setRefreshFooter also takes this
 * type, so footers implement it too.
 */
public interface RefreshHeader extends RefreshComponent {

    /**
     * 高度变化
     * @param isDragging  是否为手指拖动
     * @param percent     下拉的百分比
     * @param offset      下拉的高度
     * @param headerHeight Header标准高度
     * @param extendHeight Header额外的拉伸高度
     */
    void onMoved(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 在头部下拉
     * @param percent  下拉的百分比
     * @param offset   下拉的偏移量
     * @param headerHeight Header标准高度
     */
    void onPullingDown(float percent, int offset, int headerHeight);

    /**
     * 释放头部
     * @param layout   RefreshEvent实例
     * @param headerHeight Header标准高度
     * @param extendHeight Header额外的拉伸高度
     */
    void onReleased(RefreshEvent layout, int headerHeight, int extendHeight);

    /**
     * 开始刷新动画
     * @param layout   RefreshLayoutConfig实例
     * @param headerHeight Header标准高度
     * @param extendHeight Header额外的拉伸高度
     */
    void onStartAnimator(RefreshLayoutConfig layout, int headerHeight, int extendHeight);

    /**
     * 完成刷新动画
     * @param layout  RefreshEvent实例
     * @param success 数据是否成功刷新或加载
     * @return 完成刷新所需要的时间
     */
    int onFinish(RefreshEvent layout, boolean success);

    /**
     * 初始化
     * @param layout       RefreshEvent 的实例
     * @param height        刷新头的高
     * @param maxDragHeight 最大拖动高
     */
    void onInitialized(RefreshEvent layout, int height, int maxDragHeight);

    /**
     * @return 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * @return 返回布局渲染视图
     */
    View getView();

    /**
     * @return 获取变换方式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置 主题颜色
     * @param colors 颜色值
     */
    void setPrimaryColors(int... colors);
}
