/*
 * Refresh header that also reports, given the refreshing flag, whether it uses pinned mode.
 */
package ui.refresh;

public interface PinnedRefreshHeader extends RefreshHeader {
    boolean isPinnedMode(boolean refreshing);
}
