// Stand-in for the SmartRefreshLayout library (served build is on the old support library).
package com.scwang.smart.refresh.layout.api;

/**
 * Real footers also have setNoMoreData; this one does not.
 */
public interface RefreshFooter extends RefreshComponent {
}
