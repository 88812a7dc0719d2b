/*
 * Groups a cart's shop, its goods and a payment summary. It can rebuild the goods as ProductBean
 * entries inside an OrderCompute tagged with a caller-supplied mark, and getTotalCount adds up the
 * per-goods totals.
 */
package com.calvetec.lib.network.bean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.util.NumberFormatter;

public final class CartDataSubmit {

    private final CartData.Shop shop;

    private final List<CartData.Goods> goods;

    private final CartDataPay pay;

    public CartDataSubmit(CartData.Shop shop, List<CartData.Goods> goods, CartDataPay pay) {
        this.shop = shop;
        this.goods = goods;
        this.pay = pay;
    }

    /**
     * Builds the OrderCompute from goods and bossMark alone; a null goods list yields an
     * OrderCompute with an empty product list.
     */
    public final OrderCompute convert(String bossMark) {
        List<ProductBean> list = new ArrayList<>();
        List<CartData.Goods> goods = this.goods;
        if (goods != null) {
            for (CartData.Goods it : goods) {
                long id = NumberFormatter.toLongDefault(NumberFormatter.instance, it.getId(), 0, 2, null);
                String name = it.getName();
                CartData.Model first = CollectionsKt.firstOrNull(it.getModels());
                // tradeNumber is taken from the first model only. firstOrNull returns null when
                // the item has no models, and that null is what NumberFormatter receives.
                int tradeNumber = NumberFormatter.toIntDefault(NumberFormatter.instance, first != null ? Integer.valueOf(first.getTradeNumber()) : null, 0, 2, null);

                List models = new ArrayList<>();
                for (CartData.Model m : it.getModels()) {
                    // The cost is left at its default, 0.0.
                    ProductModelBean model = new ProductModelBean(m.getName(), 0.0, m.getNum(), m.getRetailPrice(), m.getWholesalePrice());
                    model.setOffPrice(m.getOffPrice());
                    models.add(model);
                }
                // Only id, name, the models and tradeNumber vary per goods item; every other
                // ProductBean argument is the same constant for each item.
                list.add(new ProductBean(
                        id,
                        name,
                        0,
                        null, models, 0,
                        tradeNumber,
                        null, null, null, 940, null));
            }
        }
        return new OrderCompute(list, bossMark);
    }

    /**
     * Sums getTotalNum over the goods: items with totals 3 and 2 give 5. A null or empty list
     * returns 0 without looping.
     */
    public final int getTotalCount() {
        if (goods == null || goods.isEmpty()) return 0;
        int count = 0;
        for (CartData.Goods g : goods) {
            count += g.getTotalNum();
        }
        return count;
    }

    public final List<CartData.Goods> getGoods() {
        return goods;
    }

    public final CartDataPay getPay() {
        return pay;
    }

    public final CartData.Shop getShop() {
        return shop;
    }
}
