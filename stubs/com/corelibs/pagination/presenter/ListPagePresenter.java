// Stand-in for the corelibs library (not served): a presenter that loads a list page by page.
package com.corelibs.pagination.presenter;

import com.corelibs.base.BasePresenter;

/**
 * Keeps the page number for a paged list. Pages start at 1; a refresh goes back to page 1 and each
 * load-more asks for the next page.
 */
public abstract class ListPagePresenter extends BasePresenter {
    private int pageNo = 0;

    /**
     * Moves to the page the next request should ask for and returns whether to make the request:
     * always for a refresh, and for a load-more only after a first page was asked for.
     */
    public boolean doPagination(boolean refresh) {
        if (refresh) {
            pageNo = 1;
            return true;
        }
        if (pageNo < 1) {
            return false;
        }
        pageNo++;
        return true;
    }

    /** The page number the current request asks for. */
    public int getPageNo() {
        return pageNo;
    }
}
