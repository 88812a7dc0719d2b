/*
 * Declares a pagination view that shows a store with its merchant list and a stick-top-image flag,
 * a total count, and a raw product list.
 */
package app.contract;

import com.corelibs.base.BasePaginationView;
import com.taldefen.batteryhappy.base.ProductListData;

import java.util.List;

public interface ProductPaginationView extends BasePaginationView {

    void showStoreProducts(ProductListData.StoreBean storeInfo, List merchantList, boolean stickTopImage);

    void showTotal(int number);

    void showProducts(List data);
}
