/*
 * A linear layout manager that shows one item per page by snapping with a PagerSnapHelper and
 * reports paging events to an optional OnPagerListener. The scroll methods store the last delta in
 * scrollDelta and the direction in scrollingBackward. The child-detach callback and
 * onScrollStateChanged read these values to say whether a released page was the next one and
 * whether the newly selected page was reached by moving backward. The snap helper is created in
 * the constructor, but snapping and the child listener take effect only once onAttachedToWindow
 * has run.
 */
package dalvito.base.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * Created by init and attached to a RecyclerView in onAttachedToWindow.
     */
    public PagerSnapHelper snapHelper;
    public OnPagerListener listener;
    public RecyclerView recyclerView;
    public int scrollDelta;
    public boolean scrollingBackward = false;

    /**
     * recyclerView添加监听
     */
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // This fires each time a child attaches while it is the only child, such as when the
            // first page is laid out.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A delta of zero, including before any scroll, reports the released page as the next
            // one.
            if (scrollDelta >= 0) {
                if (listener != null) {
                    listener.onPageRelease(true, getPosition(view));
                }
            } else {
                if (listener != null) {
                    listener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        init();
    }

    /**
     * 对外的监听
     */
    public interface OnPagerListener {
        /**
         * 初始化完成
         */
        void onInitComplete();

        /**
         * 滑动到某一页
         * @param position 位置
         * @param isBottom 是否是最后一页
         * @param backward 是否返回上一页
         */
        void onPageSelected(int position, boolean isBottom, boolean backward);

        /**
         * 选中页面被释放
         * @param isNext 释放底部（下一个）
         * @param position position
         */
        void onPageRelease(boolean isNext, int position);
    }

    /**
     * 初始化吸附辅助
     */
    public final void init() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // Removing the listener before adding it keeps it registered once if the manager is
        // attached again.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The position comes from the view the snap helper would settle on.
            int position = getPosition(snapHelper.findSnapView(this));
            // The listener is told only when exactly one child is on screen; with 10 items,
            // position 9 gives isBottom true.
            if (listener != null && getChildCount() == 1) {
                listener.onPageSelected(position, position == getItemCount() - 1, scrollingBackward);
            }
        }
    }

    /**
     * 记录位移及当前滑动方向
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A zero dx also counts as backward.
        if (dx <= 0) {
            scrollingBackward = true;
        } else {
            scrollingBackward = false;
        }
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Vertical scrolling updates scrollDelta and scrollingBackward; a zero dy also counts as
        // backward.
        scrollingBackward = dy <= 0;
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
