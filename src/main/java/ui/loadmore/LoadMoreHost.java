/*
 * Exposes the LoadMoreFooter that an implementer uses for load-more handling.
 */
package ui.loadmore;

public interface LoadMoreHost {

    LoadMoreFooter getLoadMoreHandler();
}
