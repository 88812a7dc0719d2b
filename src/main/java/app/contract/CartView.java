/*
 * Declares the view callbacks for a cart screen: showing the cart detail together with its store
 * and computed order, the submit result, an order's detail and a print order list.
 */
package app.contract;

import com.calvetec.lib.network.bean.CartDataSubmit;
import com.calvetec.lib.network.bean.OrderCompute;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.corelibs.base.BaseView;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

/**
 * 购物车
 */
public interface CartView extends BaseView {

    void showCart(SellCartDetailBean sellCartDetailBean, ScanSotreBean store, OrderCompute bean);

    void showSubmitResult(CartDataSubmit bean);

    void showOrderDetail(OrderDetailBean bean);

    void showPrintOrder(PrintOrderListBean bean);
}
