package widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import ui.loadmore.LoadMoreListener;

/**
 * Interface for components that can host a footer view and report scroll events
 * for load-more detection.
 */
public interface FooterHost {
    /** Add a footer view to the list. */
    void addFooter(View item, Object footer, boolean measure);

    /** Return current item count of the wrapped list. */
    int getItemCount2();

    /** Register a scroll listener implementation to be notified of scroll events. */
    void addScrollListener(LoadMoreListener loadMoreListener);

    /** Whether this host allows triggering a load-more operation. */
    boolean canLoadMore();

    /** Return the underlying view for this host. */
    ViewGroup getView();
}
