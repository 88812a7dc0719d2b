/*
 * Declares a pagination view receiving paged content with a URL, title and last-page flag, a
 * count, and a no-more signal.
 */
package app.contract;

import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface PaginationListView extends BasePaginationView {
    void showPagedData(String savedUrl, String pageTitle, List content, boolean isLast);

    void showCount(int count);

    void onNoMore();
}
