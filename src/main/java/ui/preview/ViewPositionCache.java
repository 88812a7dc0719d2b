/*
 * Records the on-screen bounds of each item of a RecyclerView or ListView in a static list indexed
 * by adapter position, for lookup with getLocation. collectLocations gathers the visible children
 * and pads the list with nulls for items scrolled out of view. It then turns each entry into a
 * ViewLocation, giving hidden items all-zero bounds. The list is shared static state: each collect
 * call replaces it and clearLocations empties it.
 */
package ui.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/***
 * <p>
 * 记录View(如RecyclerView or ListView)中子View的位置
 * </p>
 */
public abstract class ViewPositionCache {
    public static final List<ViewLocation> locations = new ArrayList<>();

    /***
     * <p>
     * 清空位置缓存
     * </p>
     */
    public static void clearLocations() {
        if (locations.size() > 0) {
            locations.clear();
        }
    }

    /**
     * <p>
     * 在列表前后为不可见的位置填充 null
     * </p>
     */
    public static void padList(List<View> viewList, int totalItemCount, int firstViewPosition, int lastViewPosition) {
        // Example: 10 items with positions 3 to 6 visible as four children. Three nulls go in
        // front and 10 - 1 - 6 = 3 go at the end, giving 10 entries whose indexes match adapter
        // positions.
        if (firstViewPosition > 0) {
            for (int i = firstViewPosition; i >= 1; i--) {
                viewList.add(0, null);
            }
        }
        if (lastViewPosition < totalItemCount) {
            for (int i = totalItemCount - 1 - lastViewPosition; i >= 1; i--) {
                viewList.add(null);
            }
        }
    }

    /**
     * <p>
     * 记录 view 的位置
     * </p>
     */
    public static void collectLocations(ViewGroup viewGroup, int naviHeightOffset) {
        List<View> viewList = new ArrayList<>();
        boolean isRecyclerView = viewGroup instanceof RecyclerView;
        // 缓存 child view 信息到 viewList
        int childCount = 0;
        // Any other ViewGroup type is rejected with IllegalArgumentException before anything is
        // collected.
        if (isRecyclerView) {
            childCount = ((RecyclerView) viewGroup).getChildCount();
        } else if (viewGroup instanceof ListView) {
            childCount = ((ListView) viewGroup).getChildCount();
        } else {
            throw new IllegalArgumentException(viewGroup.getClass().getCanonicalName() + " Must be " + RecyclerView.class + " or " + ListView.class);
        }
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view != null) {
                viewList.add(view);
            }
        }
        // 填充不可见位置的占位
        int total;
        int firstViewPosition;
        int lastViewPosition;
        if (isRecyclerView) {
            // This cast requires a GridLayoutManager.
            GridLayoutManager layoutManager = (GridLayoutManager) ((RecyclerView) viewGroup).getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            total = layoutManager.getItemCount();
            firstViewPosition = layoutManager.findFirstVisibleItemPosition();
            lastViewPosition = layoutManager.findLastVisibleItemPosition();
        } else {
            ListView listView = (ListView) viewGroup;
            Adapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }
            total = adapter.getCount();
            firstViewPosition = listView.getFirstVisiblePosition();
            lastViewPosition = listView.getLastVisiblePosition();
        }
        // A last position beyond the item count is lowered to total - 1 before padding.
        padList(viewList, total, firstViewPosition, lastViewPosition > total ? total - 1 : lastViewPosition);
        // 缓存 view 的位置和尺寸到 locations
        locations.clear();
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            ViewLocation viewLocation = new ViewLocation();
            if (view == null) {
                viewLocation.setLeft(0);
                viewLocation.setTop(0);
                viewLocation.setWidth(0);
                viewLocation.setHeight(0);
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                viewLocation.setLeft(location[0]);
                // The top is shifted up by naviHeightOffset: a view at screen y 300 with an offset
                // of 80 is stored with top 220.
                viewLocation.setTop(location[1] - naviHeightOffset);
                viewLocation.setWidth(view.getWidth());
                viewLocation.setHeight(view.getHeight());
            }
            locations.add(viewLocation);
        }
    }

    public static ViewLocation getLocation(int index) {
        // Indexes at or past the end give null; a negative index throws from List.get.
        return locations.size() > index ? locations.get(index) : null;
    }
}
