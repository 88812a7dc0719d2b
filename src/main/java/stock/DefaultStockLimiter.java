/*
 * Implements StockLimiter with no cap beyond stock. getMaxStock delegates to getMaxQuantity, so a
 * subclass that overrides getMaxQuantity changes both.
 */
package stock;

import com.calvetec.lib.network.bean.GoodsDetailBean;

/**
 * The model's stock is the upper bound for its quantity, and the stock line is shown.
 */
public class DefaultStockLimiter implements StockLimiter {

    @Override
    public int getMaxQuantity(GoodsDetailBean.Model model) {
        return model.getStock();
    }

    @Override
    public int getMaxStock(GoodsDetailBean.Model model) {
        return getMaxQuantity(model);
    }

    @Override
    public boolean showStock() {
        return true;
    }
}
