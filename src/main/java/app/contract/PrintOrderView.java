/*
 * Declares a BaseView for a list of print orders, a single print order, and a print order changed
 * at a list position.
 */
package app.contract;

import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;

import java.util.List;

public interface PrintOrderView extends BaseView {
    void showPrintOrders(List data);
    void onPrintOrder(PrintOrderListBean bean);
    void onPrintOrderChanged(int position, PrintOrderListBean bean);
}
