/*
 * Adapts a RecyclerView to FooterHost: footers go to its adapter when that adapter is a
 * BaseRecyclerAdapter, item counts come from the adapter, and scroll events become a first-visible
 * position, visible count and total count for a LoadMoreListener. Each call to addScrollListener
 * registers a new RecyclerView.OnScrollListener. canLoadMore always returns false.
 */
package widget.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;

import ui.loadmore.LoadMoreListener;

public class RecyclerFooterHost implements FooterHost {

    public RecyclerView recyclerView;

    public RecyclerFooterHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void addFooter(View item, Object footer, boolean measure) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        // With no adapter set yet the call returns without adding the footer view.
        if (adapter == null) {
            return;
        }
        adapter.addFooterView(item);
    }

    @Override
    public int getItemCount2() {
        return recyclerView.getAdapter().getItemCount();
    }

    @Override
    public void addScrollListener(LoadMoreListener loadMoreListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Both values stay 0 for layout managers other than linear or staggered grid.
                int firstVisibleItem = 0;
                int visibleItemCount = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Counts positions inclusively, so first 3 and last 7 give 5 visible items.
                    visibleItemCount = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() - firstVisibleItem + 1;
                }
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Passing null lets the layout manager allocate the per-span arrays.
                    int[] firstVisible = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                    // The first position is read from span 0 only, while the last is the maximum
                    // over all spans; with first 4 and last spans [8, 9, 6] the count is 9 - 4 + 1
                    // = 6.
                    firstVisibleItem = firstVisible[0];
                    int[] lastVisible = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                    int lastVisibleItem = lastVisible[0];
                    for (int position : lastVisible) {
                        lastVisibleItem = Math.max(lastVisibleItem, position);
                    }
                    visibleItemCount = lastVisibleItem - firstVisibleItem + 1;
                }
                if (loadMoreListener != null) {
                    // The total passed is the adapter's count at scroll time, which includes any
                    // footer views the adapter reports.
                    loadMoreListener.onScrolled(recyclerView, firstVisibleItem, visibleItemCount, recyclerView.getAdapter().getItemCount());
                }
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public RecyclerView getView() {
        return recyclerView;
    }
}
