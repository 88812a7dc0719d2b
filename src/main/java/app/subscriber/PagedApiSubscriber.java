/*
 * A subscriber is built per request with that request's refresh flag and the presenter that tracks
 * the page number. onSuccess hands the reply to the subclass first, then checks for an empty
 * refresh, then for the last page. As a result onAllPageLoaded follows the page being shown.
 */
package app.subscriber;

import com.corelibs.base.BasePaginationView;
import com.corelibs.base.BaseView;
import com.corelibs.pagination.presenter.ListPagePresenter;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ListData;
import com.taldefen.batteryhappy.base.ProductListData;

import java.util.Collection;

import subscriber.ApiSubscriber;

/**
 * Observer of one page of a paged list. onData shows the page and returns its items; on a refresh
 * with no items onEmpty is called. When the reply says this page is the last one (its last_page),
 * or a page comes back empty, the view is told that all pages are loaded.
 */
public abstract class PagedApiSubscriber<T, L> extends ApiSubscriber<T> {
    private final ListPagePresenter presenter;
    private final boolean refresh;

    public PagedApiSubscriber(BaseView view, ListPagePresenter presenter, boolean refresh) {
        super(view);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public abstract L onData(T data, boolean isRefresh);

    public abstract L extractList(T data, boolean isRefresh);

    public abstract void onEmpty(T data);

    @Override
    public void onSuccess(T data) {
        L items = onData(data, refresh);
        // Emptiness comes from extractList, always called with isRefresh true, not from the value
        // onData returned.
        if (refresh && isEmpty(extractList(data, true))) {
            onEmpty(data);
        }
        if (isLastPage(data, items) && view instanceof BasePaginationView) {
            ((BasePaginationView) view).onAllPageLoaded();
        }
    }

    private boolean isLastPage(T data, L items) {
        int lastPage = 0;
        if (data instanceof BaseData) {
            Object page = ((BaseData<?>) data).data;
            if (page instanceof ListData) {
                lastPage = ((ListData<?>) page).last_page;
            } else if (page instanceof ProductListData) {
                lastPage = ((ProductListData<?>) page).last_page;
            }
        }
        // Example: last_page 3 with the presenter on page 3 or later means all pages are loaded.
        // On page 2 it does not, even when the items are empty. Without a positive last_page, the
        // items decide.
        if (lastPage > 0) {
            return presenter.getPageNo() >= lastPage;
        }
        return isEmpty(items);
    }

    private static boolean isEmpty(Object items) {
        // A null result or an empty collection counts as empty; any other object counts as not
        // empty.
        return items == null || (items instanceof Collection && ((Collection<?>) items).isEmpty());
    }
}
