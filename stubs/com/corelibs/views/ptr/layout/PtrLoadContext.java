// Stand-in for the corelibs library (not served): what a PtrAutoLoadMoreLayout tells its callbacks
// about its state.
package com.corelibs.views.ptr.layout;

public interface PtrLoadContext {
    /** A pull-to-refresh is running. */
    boolean isRefreshing();

    /** A load-more is running. */
    boolean isLoading();
}
