/*
 * Declares a BaseView with a single callback for showing an empty state.
 */
package app.contract;

import com.corelibs.base.BaseView;

public interface EmptyStateView extends BaseView {

    void showEmpty();
}
