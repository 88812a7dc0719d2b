/*
 * Declares a BaseView that shows a raw list of items and signals refresh completion.
 */
package app.contract;

import com.corelibs.base.BaseView;

import java.util.List;

public interface ItemListView extends BaseView {

    void showItems(List data);

    void onRefreshComplete();
}
