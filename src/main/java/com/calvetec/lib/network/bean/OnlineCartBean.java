/*
 * Models an online cart response: a list of shops with their goods and free-goods choices, plus
 * integer codes and counts read by a set of check methods. have_coupon works as a three-way code:
 * checkNoCoupon tests 0, checkNoCouponHaveApply tests 2, and value 1 is combined with is_have_gift
 * and coupon_img. checkUsedCoupon is the base that checkNeedChooseFreeGoods and checkReady build
 * on. The free count chosen so far is summed over every shop's choose_free_goods and compared with
 * free_count. All fields are fixed at construction, except the hand-remove flag on each cart
 * Model.
 */
package com.calvetec.lib.network.bean;

import java.util.Iterator;
import java.util.List;

public final class OnlineCartBean {

    private final List<Shop> shopList;
    private final int min_count_lyg;
    private final int have_coupon;
    private final int is_have_gift;
    private final int is_all_common;
    private final String coupon_img;
    private final int free_count;
    private final int order_count;
    private final int total_count;

    public OnlineCartBean(List<Shop> shopList, int min_count_lyg, int have_coupon, int is_have_gift, int is_all_common, String coupon_img, int free_count, int order_count, int total_count) {
        this.shopList = shopList;
        this.min_count_lyg = min_count_lyg;
        this.have_coupon = have_coupon;
        this.is_have_gift = is_have_gift;
        this.is_all_common = is_all_common;
        this.coupon_img = coupon_img;
        this.free_count = free_count;
        this.order_count = order_count;
        this.total_count = total_count;
    }

    /**
     * Sums getCount over every ZeroBuyBean in every shop's choose_free_goods, skipping a null shop
     * list or a null choice list, so it returns 0 when nothing is chosen. For example, one shop
     * with choices of counts 1 and 2 and another with 3 give 6.
     */
    private final int getPreFreeCount() {
        List shopList = this.shopList;

        int count = 0;

        if (shopList != null) {
            Iterator it = shopList.iterator();

            while (it.hasNext()) {
                List choose_free_goods = ((Shop) it.next()).getChoose_free_goods();

                if (choose_free_goods != null) {
                    Iterator it2 = choose_free_goods.iterator();

                    while (it2.hasNext()) {
                        count += ((ZeroBuyBean) it2.next()).getCount();
                    }
                }
            }
        }

        return count;
    }

    /**
     * True for any positive min_count_lyg; 0 or a negative value gives false.
     */
    public final boolean checkHaveZeroBuyActivity() {
        return min_count_lyg > 0;
    }

    /**
     * True when the coupon code is 1 and is_have_gift is 0; with is_have_gift 1 the same code is
     * handled by checkUsedCoupon instead.
     */
    public final boolean checkNeedAddMore() {
        return have_coupon == 1 && is_have_gift == 0;
    }

    /**
     * Recounts the chosen free goods on each call. It is false whenever checkUsedCoupon is false;
     * otherwise it is true for any mismatch, above or below free_count. For example, free_count 3
     * with 2 chosen gives true, and with 3 chosen gives false.
     */
    public final boolean checkNeedChooseFreeGoods() {
        return checkUsedCoupon() && getPreFreeCount() != free_count;
    }

    public final boolean checkNoCoupon() {
        return have_coupon == 0;
    }

    public final boolean checkNoCouponHaveApply() {
        return have_coupon == 2;
    }

    /**
     * For example, min_count_lyg 5, have_coupon 1, is_have_gift 1, a non-empty coupon_img,
     * free_count 2 and 2 chosen give true. With 1 chosen instead, checkNeedChooseFreeGoods becomes
     * true and this returns false.
     */
    public final boolean checkReady() {
        return checkHaveZeroBuyActivity() && checkUsedCoupon() && !checkNeedChooseFreeGoods();
    }

    public final boolean checkShopNoGift() {
        return is_all_common == 1;
    }

    /**
     * All three conditions must hold, so a null or empty coupon_img gives false even when both
     * codes are 1.
     */
    public final boolean checkUsedCoupon() {
        if (have_coupon == 1 && is_have_gift == 1 && !(coupon_img == null || coupon_img.length() == 0)) return true;
        return false;
    }

    public final String getCoupon_img() {
        return coupon_img;
    }

    public final int getFree_count() {
        return free_count;
    }

    public final int getHave_coupon() {
        return have_coupon;
    }

    public final int getMin_count_lyg() {
        return min_count_lyg;
    }

    public final int getOrder_count() {
        return order_count;
    }

    public final List<Shop> getShopList() {
        return shopList;
    }

    public final int getTotal_count() {
        return total_count;
    }

    public final int is_all_common() {
        return is_all_common;
    }

    public final int is_have_gift() {
        return is_have_gift;
    }

    public static final class Shop {
        private final String store_id;
        private final String shopName;
        private final String imid;
        private final List<Goods> goods;
        private final List<ZeroBuyBean.Goods> free_goods;
        /**
         * The entries whose counts getPreFreeCount adds up; a null list counts as zero.
         */
        private final List<ZeroBuyBean> choose_free_goods;

        public Shop(String store_id, String shopName, String imid, List<Goods> goods, List<ZeroBuyBean.Goods> free_goods, List<ZeroBuyBean> choose_free_goods) {
            this.store_id = store_id;
            this.shopName = shopName;
            this.imid = imid;
            this.goods = goods;
            this.free_goods = free_goods;
            this.choose_free_goods = choose_free_goods;
        }

        public final List<ZeroBuyBean> getChoose_free_goods() {
            return choose_free_goods;
        }

        public final List<ZeroBuyBean.Goods> getFree_goods() {
            return free_goods;
        }

        public final List<Goods> getGoods() {
            return goods;
        }

        public final String getImid() {
            return imid;
        }

        public final String getShopName() {
            return shopName;
        }

        public final String getStore_id() {
            return store_id;
        }

        public static final class Goods {
            private final int goods_id;
            private final String name;
            private final List<Model> models;

            public Goods(int goods_id, String name, List<Model> models) {
                this.goods_id = goods_id;
                this.name = name;
                this.models = models;
            }

            public final int getGoods_id() {
                return goods_id;
            }

            public final List<Model> getModels() {
                return models;
            }

            public final String getName() {
                return name;
            }

            public static final class Model {
                private final String cartId;
                private final String img;
                private final String name;
                private final int num;
                private final String remark;

                // 手动模式多删按钮
                private boolean isShowHandRemove;

                /**
                 * The hand-remove flag is not a constructor argument, so it starts false and
                 * changes only through setShowHandRemove.
                 */
                public Model(String cartId, String img, String name, int num, String remark) {
                    this.cartId = cartId;
                    this.img = img;
                    this.name = name;
                    this.num = num;
                    this.remark = remark;
                }

                public final String getCartId() {
                    return cartId;
                }

                public final String getImg() {
                    return img;
                }

                public final String getName() {
                    return name;
                }

                public final int getNum() {
                    return num;
                }

                public final String getRemark() {
                    return remark;
                }

                public final boolean isShowHandRemove() {
                    return isShowHandRemove;
                }

                public final void setShowHandRemove(boolean isShowHandRemove) {
                    this.isShowHandRemove = isShowHandRemove;
                }
            }
        }
    }
}
