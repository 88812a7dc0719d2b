/*
 * Declares a BaseView that shows one page of raw data and signals the page end.
 */
package app.contract;

import com.corelibs.base.BaseView;

import java.util.List;

public interface PagedListView extends BaseView {
    void showPage(List data);

    void onPageEnd();
}
