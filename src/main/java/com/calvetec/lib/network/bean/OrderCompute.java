/*
 * Computes an order's totals from the chosen products: item count, summed prices, a discount and
 * the amount to pay, all kept as decimal strings built with DecimalMath. The constructor marks
 * hand prices and sets every amount to "0". One of the two init overloads then fills the totals,
 * picking a discount from either a threshold percentage or a coupon. initFreeGoods works out free
 * "zero buy" goods per category level and sets mFreeCount, which a later init adds into
 * mTotalCount. Companion.covert flattens the result into a map of strings.
 */
package com.calvetec.lib.network.bean;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.calvetec.lib.cache.CouponBean;

import dalvito.base.util.LogUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import uf.UrlListFormatter;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.DecimalMath;
import app.util.NumberFormatter;

public final class OrderCompute implements Serializable {
    /**
     * Holds covert, which builds the map form of an order.
     */
    public static final Companion Companion = new Companion(null);

    // Static form of the Companion method, for Kotlin callers (OrderCompute.covert(...)).
    public static Map<String, Object> covert(OrderCompute bean) {
        return Companion.covert(bean);
    }
    /**
     * Walks every model of every product in order and sets showHand true only on the first model
     * whose isHandPrice is true; every model before and after it gets false. For example, with
     * models [plain, hand, hand], only the second is flagged.
     */
    public OrderCompute(List<ProductBean> products, String orderNumber) {
        boolean handShown = false;
        this.products = products;
        this.orderNumber = orderNumber;
        if (products != null) {
            for (ProductBean productBean : products) {
                List<ProductModelBean> data = productBean.getData();
                if (data != null) {
                    for (ProductModelBean productModelBean : data) {
                        if (handShown) {
                            productModelBean.setShowHand(false);
                        } else if (productModelBean.isHandPrice()) {
                            handShown = true;
                            productModelBean.setShowHand(true);
                        } else {
                            productModelBean.setShowHand(false);
                        }
                    }
                }
            }
        }
        // Every amount starts as "0" so that getPay and the getters return numbers before any init
        // runs; couponCode -1 marks that no coupon check has run yet.
        this.mTotalPrice = "0";
        this.mOffTotalPrice = "0";
        this.mDiscount = "0";
        this.mPay = "0";
        this.couponCode = -1;
        this.lowestPrice = "0";
    }

    // Kotlin default-argument bridge: bit 0 of the mask leaves products unset
    public OrderCompute(List<ProductBean> products, String orderNumber, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : products, orderNumber);
    }

    /**
     * Adds up getStock of every model of every product, which is the ordered quantity; null
     * products or null model lists count as 0.
     */
    private final int getGoodsCount() {
        int count = 0;
        if (this.products != null) {
            List<ProductBean> productList = this.products;
            for (ProductBean productBean : productList) {
                List<ProductModelBean> data = productBean.getData();
                if (data != null) {
                    for (ProductModelBean productModelBean : data) {
                        count += productModelBean.getStock();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sums the counts of the rules kept by initFreeGoods, so it stays 0 until that method has run.
     */
    private final int getPreFreeCount() {
        List<ZeroBuyBean> list = this.optionalZeroBuyBeans;
        int count = 0;
        if (list != null) {
            for (ZeroBuyBean zeroBuyBean : list) {
                count += zeroBuyBean.getCount();
            }
        }
        return count;
    }

    /**
     * Folds each product's getTotalPrice into a running decimal string starting at "0". Null or
     * empty products give "0"; for example, "10.5" and "4" give 14.5.
     */
    private final String getTotalPrice() {
        if (this.products == null) {
            return "0";
        }
        List<ProductBean> productBeanArrayList = this.products;
        if (productBeanArrayList.isEmpty()) {
            return "0";
        }
        List<ProductBean> productBeanArrayList2 = this.products;
        String total = "0";
        for (ProductBean productBean : productBeanArrayList2) {
            total = DecimalMath.INSTANCE.add2(total, productBean.getTotalPrice()).toString();
        }
        return total;
    }

    /**
     * Same fold as getTotalPrice but over getOffPriceTotal, giving the reduction that getPay
     * subtracts alongside mDiscount.
     */
    private final String getOffPriceTotal() {
        if (this.products == null) {
            return "0";
        }
        List<ProductBean> productBeanArrayList = this.products;
        if (productBeanArrayList.isEmpty()) {
            return "0";
        }
        List<ProductBean> productBeanArrayList2 = this.products;
        String total = "0";
        for (ProductBean productBean : productBeanArrayList2) {
            total = DecimalMath.INSTANCE.add2(total, productBean.getOffPriceTotal()).toString();
        }
        return total;
    }

    /**
     * The discount is total × (rate / 100) once the total reaches minPrice, otherwise "0"; an
     * empty minPrice or rate also gives "0". Example: total 200, minPrice "100", rate "10" gives
     * 0.10, so the discount is 20.
     */
    private final String getDiscount(String minPrice, String discountRate) {
        String totalPrice = getTotalPrice();
        if (TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(discountRate)) {
            return "0";
        }
        double minAmount = NumberFormatter.instance.toDouble(minPrice);
        // discountRate is a percentage; turn it into a fraction with two decimals
        BigDecimal rate = DecimalMath.divide2Default(DecimalMath.INSTANCE, discountRate, "100", 2, 0, 8, null);
        return NumberFormatter.instance.toDouble(totalPrice) >= minAmount ? DecimalMath.multiply2Default(DecimalMath.INSTANCE, totalPrice, String.valueOf(rate), 0, 0, 12, null).toString() : "0";
    }

    /**
     * Reads the fields rather than recomputing, so mTotalPrice, mDiscount and mOffTotalPrice must
     * already be set. Example: 200 − (20 + 15) = 165.
     */
    private final String getPay() {
        DecimalMath decimalMath = DecimalMath.INSTANCE;
        return decimalMath.subtract2(this.mTotalPrice, decimalMath.add2(this.mDiscount, this.mOffTotalPrice).toString()).toString();
    }

    /**
     * mTotalCount includes whatever mFreeCount the last initFreeGoods left, which is 0 if it never
     * ran. Totals come before the discount, and the discount before getPay, because the later
     * steps read fields the earlier ones set.
     */
    public final OrderCompute init(String minPrice, String discountRate) {
        int goodsCount = getGoodsCount();
        this.mGoodsCount = goodsCount;
        this.mTotalCount = goodsCount + this.mFreeCount;
        this.mTotalPrice = getTotalPrice();
        this.mOffTotalPrice = getOffPriceTotal();
        this.mDiscount = getDiscount(minPrice, discountRate);
        this.mPay = getPay();
        return this;
    }

    /**
     * couponBean and lowestPrice are stored first because getDiscount(CouponBean) reads
     * this.lowestPrice and the freshly set mTotalPrice.
     */
    public final OrderCompute init(CouponBean couponBean, String lowestPrice) {
        this.couponBean = couponBean;
        this.lowestPrice = lowestPrice;
        int goodsCount = getGoodsCount();
        this.mGoodsCount = goodsCount;
        this.mTotalCount = goodsCount + this.mFreeCount;
        this.mTotalPrice = getTotalPrice();
        this.mOffTotalPrice = getOffPriceTotal();
        this.mDiscount = getDiscount(couponBean);
        this.mPay = getPay();
        return this;
    }

    /**
     * Sets couponCode as a side effect. 3 means no coupon and a total below lowestPrice. 0 means
     * no coupon otherwise. 1 means there is a coupon but the total is below its needMoney, where a
     * null needMoney counts as 0. 2 means the coupon applies and its cutMoney is the discount.
     * Example: total 80 with needMoney 100 gives code 1 and "0".
     */
    private final String getDiscount(CouponBean couponBean) {
        if (NumberFormatter.instance.toDouble(this.mTotalPrice) < NumberFormatter.instance.toDouble(this.lowestPrice) && couponBean == null) {
            this.couponCode = 3;
            return "0";
        }
        if (couponBean == null) {
            this.couponCode = 0;
            return "0";
        }
        NumberFormatter numberFormatter = NumberFormatter.instance;
        String str = this.mTotalPrice;
        double totalAmount = numberFormatter.toDouble(str);
        Long needMoney = couponBean.getNeedMoney();
        if (totalAmount < (needMoney != null ? needMoney.longValue() : 0L)) {
            this.couponCode = 1;
            return "0";
        }
        this.couponCode = 2;
        return String.valueOf(couponBean.getCutMoney());
    }

    public final boolean checkUsedCouponForFreeGoods() {
        return this.freeGoodsCouponBean != null;
    }

    /**
     * True when a free-goods coupon is set and the allowance summed over the optional rules
     * differs from mFreeCount, the amount summed over the goods actually in freeGoods.
     */
    public final boolean checkNeedChooseForFreeGoods() {
        return checkUsedCouponForFreeGoods() && getPreFreeCount() != this.mFreeCount;
    }

    /**
     * Groups stock by category level for non-platform products, meaning isPlatform is not "1". The
     * level comes from classMap keyed by the class id as a string. Products with no mapped class
     * or a level below 1 are skipped. The result is true if any single level's total reaches
     * minimumCount. Example: level 1 holding 3 + 2 = 5 with minimumCount 4 gives true; with no
     * products it gives false.
     */
    public final boolean checkCustomerGoods(Map<String, Integer> classMap, int minimumCount) {
        Integer num;
        SparseIntArray array = new SparseIntArray(classMap.size());
        if (this.products != null) {
            List<ProductBean> productBeanArrayList = this.products;
            for (ProductBean productBean : productBeanArrayList) {
                if (!Objects.equals(productBean.isPlatform(), "1") && (num = classMap.get(String.valueOf(productBean.getClassId()))) != null) {
                    int level = num.intValue();
                    if (level >= 1) {
                        int stock = array.get(level);
                        List<ProductModelBean> data = productBean.getData();
                        if (data != null) {
                            for (ProductModelBean productModelBean : data) {
                                stock += productModelBean.getStock();
                            }
                        }
                        array.put(level, stock);
                    }
                }
            }
        }
        int size = array.size();
        for (int i = 0; i < size; i++) {
            array.keyAt(i);
            if (array.valueAt(i) >= minimumCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Call this before init so that mTotalCount includes the free goods. zeroBuys and goods are
     * iterated directly and so must not be null.
     */
    public final OrderCompute initFreeGoods(CouponBean freeGoodsCouponBean, List<ZeroBuyBean> zeroBuys, List<ZeroBuyBean.Goods> goods) {
        this.freeGoodsCouponBean = freeGoodsCouponBean;
        Map<String, Integer> classMap = new LinkedHashMap();
        int index = 0;
        for (Object obj : zeroBuys) {
            int next = index + 1;
            // Index overflow guard; index can only go negative after wrapping past
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ZeroBuyBean zeroBuyBean = (ZeroBuyBean) obj;
            zeroBuyBean.initClassKey("110");
            List<ClassBean> category = zeroBuyBean.getCategory();
            if (category != null) {
                for (ClassBean classBean : category) {
                    String id = classBean.getId();
                    if (id != null) {
                        // levels are numbered from 1
                        classMap.put(id, Integer.valueOf(next));
                    }
                }
            }
            // Keeps the smallest need_money among the rules, treating 0 as unset. The field is not
            // cleared at the start, so a value from an earlier call can remain the minimum.
            if (this.freeGoodsNeedCount == 0 || zeroBuyBean.getNeed_money() < this.freeGoodsNeedCount) {
                this.freeGoodsNeedCount = zeroBuyBean.getNeed_money();
            }
            index = next;
        }
        // Checks the customer's own products against the cheapest rule before the platform-product
        // tally below is built.
        this.isCustomerGoodsAmpleFreeCoupon = checkCustomerGoods(classMap, this.freeGoodsNeedCount);
        // Tallies stock per level, but only for platform products (isPlatform "1"); this tally
        // decides the free counts.
        SparseIntArray array = new SparseIntArray(classMap.size());
        if (this.products != null) {
            List<ProductBean> productBeanArrayList = this.products;
            for (ProductBean productBean : productBeanArrayList) {
                if (Objects.equals(productBean.isPlatform(), "1")) {
                    Integer num = classMap.get(String.valueOf(productBean.getClassId()));
                    if (num != null) {
                        int level = num.intValue();
                        if (level >= 1) {
                            int stock = array.get(level);
                            List<ProductModelBean> data = productBean.getData();
                            if (data != null) {
                                for (ProductModelBean productModelBean : data) {
                                    stock += productModelBean.getStock();
                                }
                            }
                            array.put(level, stock);
                        }
                    }
                }
            }
        }
        // Debug-only logging of the rules, the products, the class-to-level map and each level's
        // tally; it changes no state.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder().append("所有赠品：");
            Log.d("appLog", builder.append(UrlListFormatter.format(zeroBuys)).toString());
        }
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            StringBuilder builder2 = new StringBuilder().append("当前选择的产品：");
            List<ProductBean> list = this.products;
            String productsText = list != null ? UrlListFormatter.format(list) : null;
            Log.d("appLog", (builder2.append(productsText).toString()));
        }
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            StringBuilder builder3 = new StringBuilder().append("分类档位：");
            Log.d("appLog", (builder3.append(UrlListFormatter.format(classMap)).toString()));
        }
        int size = array.size();
        for (int i = 0; i < size; i++) {
            int level = array.keyAt(i);
            int count = array.valueAt(i);
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "档位：" + level + "  数量" + count);
            }
        }
        // Each rule's count is (platform stock at the level of its first category / need_money) ×
        // cut_money, using integer division, so need_money must be non-zero. Example: stock 7,
        // need 3, cut 2 gives 7 / 3 = 2, then 4. A level with no platform stock reads 0 from the
        // array.
        for (Object obj2 : zeroBuys) {
            ZeroBuyBean zeroBuyBean2 = (ZeroBuyBean) obj2;
            List<ClassBean> category2 = zeroBuyBean2.getCategory();
            if (category2 != null) {
                ClassBean classBean2 = (ClassBean) CollectionsKt.firstOrNull((List) category2);
                String classId = classBean2 != null ? classBean2.getId() : null;
                if (classId != null) {
                    zeroBuyBean2.setCount((array.get(NumberFormatter.toIntDefault(NumberFormatter.instance, classMap.get(classId), 0, 2, null)) / zeroBuyBean2.getNeed_money()) * zeroBuyBean2.getCut_money());
                    List<ZeroBuyBean.Goods> list2 = zeroBuyBean2.getGoods();
                    if (list2 != null) {
                        for (ZeroBuyBean.Goods goods2 : list2) {
                            // Each goods item receives the rule's count, capped at its
                            // stock_count.
                            goods2.setCount(zeroBuyBean2.getCount());
                            if (goods2.getCount() > goods2.getStock_count()) {
                                goods2.setCount(goods2.getStock_count());
                            }
                        }
                    }
                }
            }
        }
        // Only rules that report getHaveCountGoods are kept as the optional rules.
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : zeroBuys) {
            if (((ZeroBuyBean) obj3).getHaveCountGoods()) {
                arrayList.add(obj3);
            }
        }
        this.optionalZeroBuyBeans = arrayList;
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            StringBuilder builder4 = new StringBuilder().append("可选赠品：");
            List<ZeroBuyBean> list3 = this.optionalZeroBuyBeans;
            String optionalText = list3 != null ? UrlListFormatter.format(list3) : null;
            Log.d("appLog", (builder4.append(optionalText).toString()));
        }
        ZeroBuyBean.Companion companion = ZeroBuyBean.Companion;
        // updateNum2 combines the optional rules with the caller's goods into freeGoods, and
        // updateChooseStatus then receives both lists.
        List<ZeroBuyBean.Goods> listUpdateNum2 = companion.updateNum2(this.optionalZeroBuyBeans, goods);
        this.freeGoods = listUpdateNum2;
        companion.updateChooseStatus(this.optionalZeroBuyBeans, listUpdateNum2);
        // mFreeCount is reset before summing so that repeated calls do not add onto earlier
        // totals.
        this.mFreeCount = 0;
        List<ZeroBuyBean.Goods> list4 = this.freeGoods;
        if (list4 != null) {
            for (ZeroBuyBean.Goods goods3 : list4) {
                this.mFreeCount += goods3.getCount();
            }
        }
        return this;
    }

    /**
     * True when there are no optional rules, or when none of their goods has a count above 0,
     * meaning no free item can be picked yet.
     */
    public final boolean checkNeedAddMoreForFreeGoods() {
        List<ZeroBuyBean> list = this.optionalZeroBuyBeans;
        if (list == null || list.isEmpty()) {
            return true;
        }
        List<ZeroBuyBean> list2 = this.optionalZeroBuyBeans;
        if (list2 == null) {
            return true;
        }
        Iterator<ZeroBuyBean> it = list2.iterator();
        while (it.hasNext()) {
            List<ZeroBuyBean.Goods> list3 = it.next().getGoods();
            if (list3 != null) {
                for (ZeroBuyBean.Goods goods : list3) {
                    if (goods.getCount() > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Emits one map per product model, so a product with three models yields three entries
         * sharing the same goods_id. A null name becomes "" and null prices become 0. Every value
         * is stringified, including num and trade_num.
         */
        public final Map<String, Object> covert(OrderCompute bean) {
            ArrayList orderArr = new ArrayList();
            if (bean.getProducts() != null) {
                List<ProductBean> list = bean.getProducts();
                for (ProductBean productBean : list) {
                    List<ProductModelBean> data = productBean.getData();
                    if (data != null) {
                        for (ProductModelBean productModelBean : data) {
                            String model = productModelBean.getName();
                            if (model == null) {
                                model = "";
                            }
                            Object retailPrice = productModelBean.getRetailPrice();
                            if (retailPrice == null) {
                                retailPrice = 0;
                            }
                            Object wholesalePrice = productModelBean.getWholesalePrice();
                            if (wholesalePrice == null) {
                                wholesalePrice = 0;
                            }
                            Object specialPrice = productModelBean.getSpecialPrice();
                            if (specialPrice == null) {
                                specialPrice = 0;
                            }
                            orderArr.add(MapsKt.mapOf(
                                    TuplesKt.to("goods_id", String.valueOf(productBean.getId())),
                                    TuplesKt.to("goods_name", productBean.getName()),
                                    TuplesKt.to("model", model),
                                    TuplesKt.to("num", String.valueOf(productModelBean.getStock())),
                                    TuplesKt.to("retail_price", String.valueOf(retailPrice)),
                                    TuplesKt.to("trade_price", String.valueOf(wholesalePrice)),
                                    TuplesKt.to("special_price", String.valueOf(specialPrice)),
                                    TuplesKt.to("trade_num", String.valueOf(productBean.getTradeNumber()))
                            ));
                        }
                    }
                }
            }
            // mTotalCount is the only value kept as an Integer; the amounts are passed through as
            // the stored decimal strings.
            return MapsKt.mapOf(
                    TuplesKt.to("mTotalCount", Integer.valueOf(bean.getMTotalCount())),
                    TuplesKt.to("mTotalPrice", bean.getMTotalPrice()),
                    TuplesKt.to("mDiscount", bean.getMDiscount()),
                    TuplesKt.to("mOffTotalPrice", bean.getMOffTotalPrice()),
                    TuplesKt.to("mPay", bean.getMPay()),
                    TuplesKt.to("cart_arr", orderArr)
            );
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final List<ProductBean> products;
    private final String orderNumber;

    public final List<ProductBean> getProducts() {
        return this.products;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    /**
     * Decimal amounts held as strings and fed to DecimalMath; each is "0" until an init runs.
     */
    private String mTotalPrice;
    private String mOffTotalPrice;
    private String mDiscount;
    private String mPay;
    /**
     * mTotalCount is mGoodsCount plus mFreeCount as they stood when init last ran.
     */
    private int mTotalCount;
    private int mGoodsCount;
    private int mFreeCount;
    /**
     * Set by initFreeGoods to the rules that report goods with a count; these are read by
     * getPreFreeCount and checkNeedAddMoreForFreeGoods.
     */
    private List<ZeroBuyBean> optionalZeroBuyBeans;
    private List<ZeroBuyBean.Goods> freeGoods;
    private CouponBean freeGoodsCouponBean;
    private CouponBean couponBean;
    /**
     * The smallest need_money seen across initFreeGoods calls, or 0 before any call.
     */
    private int freeGoodsNeedCount;
    private String lowestPrice;
    /**
     * Set from -1 to 0, 1, 2 or 3 by getDiscount(CouponBean), following the rules given there.
     */
    private int couponCode;
    /**
     * Set by initFreeGoods from checkCustomerGoods, using the customer's non-platform stock.
     */
    private boolean isCustomerGoodsAmpleFreeCoupon;

    public final String getMTotalPrice() {
        return this.mTotalPrice;
    }

    public final void setMTotalPrice(String mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public final String getMOffTotalPrice() {
        return this.mOffTotalPrice;
    }

    public final void setMOffTotalPrice(String mOffTotalPrice) {
        this.mOffTotalPrice = mOffTotalPrice;
    }

    public final String getMDiscount() {
        return this.mDiscount;
    }

    public final void setMDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public final String getMPay() {
        return this.mPay;
    }

    public final void setMPay(String mPay) {
        this.mPay = mPay;
    }

    /**
     * Display form of mDiscount produced by NumberFormatter.formatString; the stored string stays
     * unchanged.
     */
    public final String getMDiscountK() {
        return NumberFormatter.instance.formatString(this.mDiscount);
    }

    /**
     * Display form of mOffTotalPrice, formatted the same way as getMDiscountK.
     */
    public final String getMOffTotalPriceK() {
        return NumberFormatter.instance.formatString(this.mOffTotalPrice);
    }

    public final int getMTotalCount() {
        return this.mTotalCount;
    }

    public final void setMTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    public final int getMGoodsCount() {
        return this.mGoodsCount;
    }

    public final void setMGoodsCount(int mGoodsCount) {
        this.mGoodsCount = mGoodsCount;
    }

    public final int getMFreeCount() {
        return this.mFreeCount;
    }

    public final void setMFreeCount(int mFreeCount) {
        this.mFreeCount = mFreeCount;
    }

    public final List<ZeroBuyBean> getOptionalZeroBuyBeans() {
        return this.optionalZeroBuyBeans;
    }

    public final void setOptionalZeroBuyBeans(List<ZeroBuyBean> list) {
        this.optionalZeroBuyBeans = list;
    }

    public final int getFreeGoodsNeedCount() {
        return this.freeGoodsNeedCount;
    }

    public final void setFreeGoodsNeedCount(int freeGoodsNeedCount) {
        this.freeGoodsNeedCount = freeGoodsNeedCount;
    }

    public final List<ZeroBuyBean.Goods> getFreeGoods() {
        return this.freeGoods;
    }

    public final void setFreeGoods(List<ZeroBuyBean.Goods> list) {
        this.freeGoods = list;
    }

    public final CouponBean getFreeGoodsCouponBean() {
        return this.freeGoodsCouponBean;
    }

    public final void setFreeGoodsCouponBean(CouponBean couponBean) {
        this.freeGoodsCouponBean = couponBean;
    }

    public final CouponBean getCouponBean() {
        return this.couponBean;
    }

    public final void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public final String getLowestPrice() {
        return this.lowestPrice;
    }

    public final void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public final int getCouponCode() {
        return this.couponCode;
    }

    public final void setCouponCode(int couponCode) {
        this.couponCode = couponCode;
    }

    public final boolean isCustomerGoodsAmpleFreeCoupon() {
        return this.isCustomerGoodsAmpleFreeCoupon;
    }

    public final void setCustomerGoodsAmpleFreeCoupon(boolean isCustomerGoodsAmpleFreeCoupon) {
        this.isCustomerGoodsAmpleFreeCoupon = isCustomerGoodsAmpleFreeCoupon;
    }
}
