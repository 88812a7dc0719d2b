/*
 * Declares a pagination view that appends a raw list, with a filter flag, and signals load
 * completion.
 */
package app.contract;

import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface PaginatedProductView extends BasePaginationView {

    void appendItems(List data, boolean applyFilter);

    void onLoadComplete();

}
