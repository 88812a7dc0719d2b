/*
 * showStock takes no model, so the stock line is shown or hidden for every model alike.
 */
package stock;

import com.calvetec.lib.network.bean.GoodsDetailBean;

/**
 * Decides how many of a goods model may be chosen and whether its stock line is shown.
 */
public interface StockLimiter {

    int getMaxQuantity(GoodsDetailBean.Model model);

    int getMaxStock(GoodsDetailBean.Model model);

    boolean showStock();
}
