/*
 * Models one product with its list of models (data) and derives totals and filtered views from
 * those models. The constructor copies tradeNumber into every model and starts stockModels empty
 * until initStockModels fills it with in-stock models. Price totals add up each model's values as
 * decimal strings through DecimalMath, count methods sum stock ints, and getRealStockTotalCount
 * also sets haveSet. The Companion builds copies with a new model list, keeps only models priced
 * at zero or below, and removes a model from a product list; static methods on ProductBean forward
 * to it.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import app.util.DecimalMath;
import app.util.NumberFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.corelibs.utils.LogUtils;

public final class ProductBean implements Serializable {
    /**
     * Single shared Companion instance that the static methods below delegate to.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @SerializedName(value = "category_name")
    private final String className;
    @SerializedName(value = "category")
    private final long classId;
    /**
     * Models of this product, mapped from JSON key model_arr; it may be null, and every method
     * here reads a null list as having no models.
     */
    @SerializedName(value = "model_arr")
    private List<ProductModelBean> data;
    /**
     * Meaningful only after getRealStockTotalCount recomputes it or setHaveSet sets it.
     */
    private boolean haveSet;
    private final long id;
    @SerializedName(value = "goods_name")
    private final String name;
    @SerializedName(value = "is_sel_w")
    private final int isSelW;
    @SerializedName(value = "min_amount")
    private String minAmount;
    @SerializedName(value = "is_platform")
    private String isPlatform;
    private final String product;
    /**
     * Subset of data holding only models with stock above zero; it is not refreshed when data
     * changes until initStockModels runs again.
     */
    private List<ProductModelBean> stockModels;
    @SerializedName(value = "trade_num")
    private int tradeNumber;

    public ProductBean(long id, String name, long classId, String className, List<ProductModelBean> models, int isSelW, int tradeNumber, String minAmount, String isPlatform, String product) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.classId = classId;
        this.className = className;
        this.data = models;
        this.isSelW = isSelW;
        this.tradeNumber = tradeNumber;
        this.minAmount = minAmount;
        this.isPlatform = isPlatform;
        this.product = product;
        // Runs after the fields are set so the models receive this product's tradeNumber.
        updateModelsTradeNumber();
        this.stockModels = CollectionsKt.emptyList();
    }

    public final String getOffAfterTotalPrice() {
        // The running sum is kept as a string starting at "0", so a null or empty model list
        // returns "0".
        String zeroStr = "0";
        List<ProductModelBean> list = this.data;
        if (list == null || list.isEmpty()) {
            return zeroStr;
        }

        for (ProductModelBean bean : list) {
            // Each step adds one model's value to the sum so far, e.g. models with 10 and 2.5 call
            // add2("0", "10") and then add2 on that result and "2.5".
            String stringValue = DecimalMath.INSTANCE.add2(zeroStr, bean.getOffAfterTotalPrice()).toString();
            Intrinsics.checkNotNullExpressionValue(stringValue, "toString(...)");

            zeroStr = stringValue;
        }
        return zeroStr;
    }

    public final String getOffPriceTotal() {
        String zeroStr = "0";
        List<ProductModelBean> list = this.data;
        if (list == null || list.isEmpty()) {
            return zeroStr;
        }

        for (ProductModelBean bean : list) {
            // Same accumulation as getOffAfterTotalPrice, over each model's getOffPriceTotal.
            String stringValue = DecimalMath.INSTANCE.add2(zeroStr, bean.getOffPriceTotal()).toString();
            Intrinsics.checkNotNullExpressionValue(stringValue, "toString(...)");

            zeroStr = stringValue;
        }
        return zeroStr;
    }

    public final int getRealStockTotalCount() {
        // haveSet is cleared first, so it also stays false when the list is null or empty.
        this.haveSet = false;
        int count = 0;
        List<ProductModelBean> list = this.data;
        if (list == null || list.isEmpty()) {
            return 0;
        }

        for (ProductModelBean bean : list) {
            // Only positive real stock adds to the count; zero sets haveSet without adding, and
            // negatives do neither. For example, real stocks 3, 0 and -1 give 3 with haveSet true,
            // while -1 alone gives 0 with haveSet false.
            if (bean.getRealStock() > 0) {
                count += bean.getRealStock();
                this.haveSet = true;
            } else {
                if (bean.getRealStock() == 0) {
                    this.haveSet = true;
                }
            }
        }
        return count;
    }

    public final int getTotalCount() {
        List<ProductModelBean> list = this.data;
        if (list == null || list.isEmpty()) {
            return 0;
        }

        int count = 0;
        Iterator<ProductModelBean> it = list.iterator();
        while (it.hasNext()) {
            // Unlike getRealStockTotalCount, this adds every getStock value, negatives included,
            // e.g. 4 and -1 give 3.
            count += it.next().getStock();
        }
        return count;
    }

    public final String getTotalPrice() {
        String zeroStr = "0";
        List<ProductModelBean> list = this.data;
        if (list == null || list.isEmpty()) {
            return zeroStr;
        }

        for (ProductModelBean bean : list) {
            // Same accumulation as the other price totals, over each model's getTotalPrice.
            String stringValue = DecimalMath.INSTANCE.add2(zeroStr, bean.getTotalPrice()).toString();
            Intrinsics.checkNotNullExpressionValue(stringValue, "toString(...)");

            zeroStr = stringValue;
        }
        return zeroStr;
    }

    public final void initStockModels() {
        List<ProductModelBean> result;
        List<ProductModelBean> list = this.data;
        if (list != null) {
            result = new ArrayList<>();
            for (ProductModelBean next : list) {
                // Only stock strictly above zero is kept, so a model with stock 0 is left out; a
                // null data list yields an empty list rather than null.
                if (next.getStock() > 0) {
                    result.add(next);
                }
            }
        } else {
            result = CollectionsKt.emptyList();
        }
        this.stockModels = result;
    }

    public final void setOffPrice(int offPrice) {
        List<ProductModelBean> list = this.data;
        if (list != null) {
            for (ProductModelBean model : list) {
                // Passes the same offPrice to every model, and does nothing when data is null.
                model.setOffPrice(offPrice);
            }
        }
    }

    public final void updateModelsTradeNumber() {
        List<ProductModelBean> list = this.data;
        if (list != null) {
            for (ProductModelBean model : list) {
                // Copies this product's tradeNumber to every model; setTradeNumber and setData do
                // not do this, so call it again after either.
                model.setTradeNumber(this.tradeNumber);
            }
        }
    }

    public final long getClassId() {
        return this.classId;
    }

    public final String getClassName() {
        return this.className;
    }

    public final List<ProductModelBean> getData() {
        return this.data;
    }

    public final boolean getHaveSet() {
        return this.haveSet;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMinAmount() {
        return this.minAmount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProduct() {
        return this.product;
    }

    public final boolean getShowInputType() {
        Companion companion = Companion;
        int isSelW = this.isSelW;
        List<ProductModelBean> list = this.data;
        // A null model list counts as zero models.
        return companion.isShowInput(isSelW, list != null ? list.size() : 0);
    }

    public final List<ProductModelBean> getStockModels() {
        return this.stockModels;
    }

    public final int getTradeNumber() {
        return this.tradeNumber;
    }

    public final String isPlatform() {
        return this.isPlatform;
    }

    public final int isSelW() {
        return this.isSelW;
    }

    public final void setData(List<ProductModelBean> list) {
        // Replaces the model list without pushing tradeNumber into the new models or refreshing
        // stockModels.
        this.data = list;
    }

    public final void setHaveSet(boolean haveSet) {
        this.haveSet = haveSet;
    }

    public final void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public final void setPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    public final void setStockModels(List<ProductModelBean> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.stockModels = list;
    }

    public final void setTradeNumber(int tradeNumber) {
        // Changes only this field; the models keep the old value until updateModelsTradeNumber
        // runs.
        this.tradeNumber = tradeNumber;
    }

    // Static forms of the Companion functions, for Kotlin callers (ProductBean.copy(bean, list)).
    public static ProductBean copy(ProductBean productBean, List<ProductModelBean> list) {
        return Companion.copy(productBean, list);
    }

    public static boolean isShowInput(int isSelW, int modelCount) {
        return Companion.isShowInput(isSelW, modelCount);
    }

    public static List<ProductBean> getPrice0Product(List<ProductBean> list) {
        return Companion.getPrice0Product(list);
    }

    public static List<ProductBean> removeModel(List<ProductBean> list, ProductModelBean productModelBean) {
        return Companion.removeModel(list, productModelBean);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * 根据帅选重新生成
         */
        public final ProductBean copy(ProductBean productBean, List<ProductModelBean> list) {
            // Rebuilds through the main constructor, so the new list's models get the source's
            // tradeNumber, stockModels starts empty and haveSet is false. A null list reuses the
            // source's own data list, which is then shared rather than copied.
            Intrinsics.checkNotNullParameter(productBean, "data");
            return new ProductBean(productBean.getId(), productBean.getName(), productBean.getClassId(), productBean.getClassName(), list == null ? productBean.getData() : list, productBean.isSelW(), productBean.getTradeNumber(), productBean.getMinAmount(), productBean.isPlatform(), productBean.getProduct());
        }

        public final List<ProductBean> getPrice0Product(List<ProductBean> list) {
            // Null or empty input gives an empty list.
            if (list == null || list.isEmpty()) return CollectionsKt.emptyList();

            List<ProductBean> result = new ArrayList<>();
            for (ProductBean bean : list) {
                // The copy starts with no models, so its constructor updates none; the filtered
                // list is set later with setData, so tradeNumber is not pushed into those models.
                ProductBean copy = copy(bean, CollectionsKt.emptyList());
                List<ProductModelBean> data = bean.getData();
                List<ProductModelBean> zeroPriceModels = null;
                if (data != null) {
                    zeroPriceModels = new ArrayList<>();
                    for (ProductModelBean next : data) {
                        // A model is kept when its price converts to a number at or below zero,
                        // e.g. prices "0" and "12" keep only the first.
                        if (NumberFormatter.instance.toDouble(next.getPrice()) <= 0.0d) {
                            zeroPriceModels.add(next);
                        }
                    }
                }

                // Products with no such model, or with a null data list, are left out of the
                // result.
                if (!(zeroPriceModels == null || zeroPriceModels.isEmpty())) {
                    copy.setData(zeroPriceModels);
                    result.add(copy);
                }
            }
            return result;
        }

        public final boolean isShowInput(int isSelW, int modelCount) {
            // True when isSelW is 1 or there are more than 20 models, e.g. isSelW 0 gives false
            // with 20 models and true with 21.
            return isSelW == 1 || modelCount > 20;
        }


        /**
         * 从列表中移除某个规格
         */
        public final List<ProductBean> removeModel(List<ProductBean> list, ProductModelBean productModelBean) {
            Intrinsics.checkNotNullParameter(list, "products");
            Intrinsics.checkNotNullParameter(productModelBean, "modelBean");
            // The result holds the input's own product objects, and each input product has its
            // data replaced in place, even one left with no models and so dropped from the result.
            List<ProductBean> result = new ArrayList<>();
            for (ProductBean data : list) {
                ArrayList<ProductModelBean> remaining = new ArrayList<>();
                List<ProductModelBean> models = data.getData();
                if (models != null) {
                    for (ProductModelBean model : models) {
                        // The comparison is null-safe equality through equals, so every model
                        // equal to productModelBean is removed, not only the first.
                        if (!Intrinsics.areEqual(model, productModelBean)) {
                            remaining.add(model);
                        }
                        // Logs each comparison with both model names, whether or not the model
                        // matched.
                        LogUtils.logDefault(LogUtils.instance, "model:" + model.getName() + " " + Intrinsics.areEqual(model, productModelBean) + "  modelBean:" + productModelBean.getName(), null, 2, (Object) null);
                    }
                }
                data.setData(remaining);
                if (!remaining.isEmpty()) {
                    result.add(data);
                }
            }
            return result;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProductBean(long id, String name, long classId, String className, List data, int isSelW, int tradeNumber, String minAmount, String isPlatform, String product, int mask, DefaultConstructorMarker marker) {
        // Bits 4 through 512 replace classId, className, data, isSelW, tradeNumber, minAmount,
        // isPlatform and product, in that order, with 0 or null; id and name are always kept as
        // passed. For example, mask 16 gives a product with a null model list.
        this(id, name, (mask & 4) != 0 ? 0 : classId, (mask & 8) != 0 ? null : className, (mask & 16) != 0 ? null : data, (mask & 32) != 0 ? 0 : isSelW, (mask & 64) != 0 ? 0 : tradeNumber, (mask & 128) != 0 ? null : minAmount, (mask & 256) != 0 ? null : isPlatform, (mask & 512) != 0 ? null : product);
    }

}
