/*
 * Callback for scroll events, giving the first visible position, the visible count and the total
 * item count.
 */
package ui.loadmore;

public interface LoadMoreListener {

    void onScrolled(Object view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
