// Stand-in for the corelibs library (not served): a view that shows a list loaded page by page.
package com.corelibs.base;

public interface BasePaginationView extends BaseView {
    /** A page request has finished, successfully or not. */
    void onLoadingCompleted();

    /** The last page has been loaded; no more pages should be asked for. */
    void onAllPageLoaded();
}
