/*
 * Holds the shop-side guide data: a main text, a gift title, three step texts, a list of
 * ZeroBuyBean.Goods and shop image strings. Every field except apply_type is final and set by the
 * constructor.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class ZeroBuyGuideShop {
    /**
     * Neither the constructor nor a setter assigns it, so it reads 0 unless something writes the
     * field directly.
     */
    private int apply_type;
    private final String gift_title;
    private final List<ZeroBuyBean.Goods> goods;
    private final String main_content;
    private final List<String> shop_img_list;
    private final String step_content_1;
    private final String step_content_2;
    private final String step_content_3;

    /**
     * The step texts follow main_content and gift_title in order 1 to 3, and both lists are kept
     * as the references passed in.
     */
    public ZeroBuyGuideShop(String main_content, String gift_title, String step_content_1, String step_content_2, String step_content_3, List<ZeroBuyBean.Goods> goods, List<String> shop_img_list) {
        this.main_content = main_content;
        this.gift_title = gift_title;
        this.step_content_1 = step_content_1;
        this.step_content_2 = step_content_2;
        this.step_content_3 = step_content_3;
        this.goods = goods;
        this.shop_img_list = shop_img_list;
    }

    public final int getApply_type() {
        return this.apply_type;
    }

    public final String getGift_title() {
        return this.gift_title;
    }

    public final List<ZeroBuyBean.Goods> getGoods() {
        return this.goods;
    }

    public final String getMain_content() {
        return this.main_content;
    }

    public final List<String> getShop_img_list() {
        return this.shop_img_list;
    }

    public final String getStep_content_1() {
        return this.step_content_1;
    }

    public final String getStep_content_2() {
        return this.step_content_2;
    }

    public final String getStep_content_3() {
        return this.step_content_3;
    }
}
