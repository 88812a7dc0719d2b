/*
 * Declares a BaseView with a single callback that shows an error message string.
 */
package app.contract;

import com.corelibs.base.BaseView;

public interface ErrorMessageView extends BaseView {
    void showError(String msg);
}
