/*
 * Models a promotion group (title, content, need_money and cut_money amounts, a category list)
 * together with its goods, and the Companion reconciles those goods against a separate goods list
 * the caller holds. Each bean first gets a classKey from initClassKey, which is copied onto its
 * goods. updateNum2 then groups the caller's goods by that key and spreads the bean's count over
 * each group, bounded by stock. updateChooseStatus and updateNum instead match goods on a
 * store-lyg-goods id key to copy checked state or counts across. Every helper mutates Goods
 * objects in place, so any holder of the same instance sees the changes.
 */
package com.calvetec.lib.network.bean;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZeroBuyBean implements Serializable {
    /**
     * Single instance through which the list-reconciling helpers are reached; it holds no state of
     * its own.
     */
    public static final Companion Companion = new Companion(null);

    // Static form of the Companion method, for Kotlin callers (ZeroBuyBean.updateNum2(...)).
    public static List<Goods> updateNum2(List<ZeroBuyBean> beanList, List<Goods> list) {
        return Companion.updateNum2(beanList, list);
    }
    /**
     * Category entries whose ids, in list order, become part of classKey in initClassKey; null
     * yields a key with no ids.
     */
    private final List<ClassBean> category;
    private final String content;
    private final int cut_money;
    /**
     * Not final: setGoods can replace it, and the Companion helpers mutate its Goods in place.
     */
    private List<Goods> goods;
    private final String title;
    private final int need_money;
    /**
     * Stays "" until initClassKey runs. updateNum2 links beans to the caller's goods only through
     * this key, so both sides need it set; everything left at "" falls into one shared group.
     */
    private String classKey;
    /**
     * Quantity wanted for this bean's category group; updateNum2 treats it as the amount to spread
     * over all goods sharing classKey.
     */
    private int count;

    /**
     * One selectable item; isChecked and count are mutable selection state, shared by every list
     * that holds the same instance.
     */
    public static final class Goods implements Serializable {
        private boolean isChecked;
        /**
         * Set to 1 by the constructor until setType changes it.
         */
        private int type;
        private int stock_count;    //库存
        private int count;  //选中商品数量
        private final String goods_id;
        private String customer_id;
        private final String goods_model_name;
        private String store_id;
        private final String goods_name;
        private final String lyg_id;
        private final String goods_img;
        /**
         * Copied from the owning bean by initClassKey; "" until then.
         */
        private String classKey;

        /**
         * isChecked, count and stock_count start as false, 0 and 0; stock_count must be set before
         * updateNum2 compares it with counts.
         */
        public Goods(String lyg_id, String store_id, String customer_id, String goods_id, String goods_name, String goods_img, String goods_model_name) {
            this.lyg_id = lyg_id;
            this.store_id = store_id;
            this.customer_id = customer_id;
            this.goods_id = goods_id;
            this.goods_name = goods_name;
            this.goods_img = goods_img;
            this.goods_model_name = goods_model_name;
            this.classKey = "";
            this.type = 1;
        }

        public final String getClassKey() {
            return this.classKey;
        }

        public final int getCount() {
            return this.count;
        }

        public final String getCustomer_id() {
            return this.customer_id;
        }

        public final String getGoods_id() {
            return this.goods_id;
        }

        public final String getGoods_img() {
            return this.goods_img;
        }

        public final String getGoods_model_name() {
            return this.goods_model_name;
        }

        public final String getGoods_name() {
            return this.goods_name;
        }

        public final String getLyg_id() {
            return this.lyg_id;
        }

        public final int getStock_count() {
            return this.stock_count;
        }

        public final String getStore_id() {
            return this.store_id;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean isChecked() {
            return this.isChecked;
        }

        public final void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public final void setClassKey(String classKey) {
            this.classKey = classKey;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public final void setStock_count(int stock_count) {
            this.stock_count = stock_count;
        }

        public final void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    public static final class Companion {

        /**
         * Identity key for a goods. For example, store "s", lyg "l" and goods "g" give "s-l-g";
         * string concatenation turns a null part into "null".
         */
        private static String updateChooseStatusKey(Goods goods) {
            return goods.getStore_id() + "-" + goods.getLyg_id() + "-" + goods.getGoods_id();
        }

        /**
         * Checks each bean goods exactly when chooseItem holds a goods with the same
         * store-lyg-goods key, and unchecks the rest. It then checks the first goods of any bean
         * left with none checked. A null chooseItem leaves every goods unchecked before that last
         * pass.
         */
        public final void updateChooseStatus(List<ZeroBuyBean> beanList, List<Goods> chooseItem) {
            // Used as a set: only the keys matter, and duplicate chooseItem entries collapse to
            // one key.
            Map Map = new LinkedHashMap();
            if (chooseItem != null) {
                Iterator it = chooseItem.iterator();
                while (it.hasNext()) {
                    Goods goods = (Goods) it.next();
                    Map.put(updateChooseStatusKey(goods), true);
                }
            }
            if (beanList != null) {
                Iterator beanIterator = beanList.iterator();
                while (beanIterator.hasNext()) {
                    List<Goods> goods = ((ZeroBuyBean) beanIterator.next()).getGoods();
                    if (goods != null) {
                        Iterator goodsIterator = goods.iterator();
                        while (goodsIterator.hasNext()) {
                            Goods goods1 = (Goods) goodsIterator.next();
                            Object value = Map.get(updateChooseStatusKey(goods1));
                            Boolean checked = (Boolean) value;
                            // A missing key gives null, which maps to false, so goods absent from
                            // chooseItem are actively unchecked rather than left as they were.
                            goods1.setChecked(checked != null ? checked.booleanValue() : false);
                        }
                    }
                }
            }
            // Runs only after all check states are settled, so a bean with no matches still ends
            // with one selection; a bean with null or empty goods stays with none.
            if (beanList != null) {
                for (ZeroBuyBean zeroBuyBean : beanList) {
                    if (!zeroBuyBean.getHaveChooseGoods()) {
                        zeroBuyBean.chooseFirstGoods();
                    }
                }
            }
        }

        /**
         * Copies counts from bean goods onto the caller's list and returns the list items whose
         * count ends above 0. Bean-side keys start with customerId, while list-side keys start
         * with each item's store_id. An item therefore matches only when its store_id equals
         * customerId and its lyg_id and goods_id also agree.
         */
        public final List<Goods> updateNum(String customerId, List<ZeroBuyBean> beanList, List<Goods> list) {
            if (beanList != null && !beanList.isEmpty() && list != null && !list.isEmpty()) {
                Map Map = new LinkedHashMap();
                Iterator beanIterator = beanList.iterator();
                while (beanIterator.hasNext()) {
                    List<Goods> beanGoods = ((ZeroBuyBean) beanIterator.next()).getGoods();
                    if (beanGoods != null) {
                        Iterator goodsIterator = beanGoods.iterator();
                        while (goodsIterator.hasNext()) {
                            Goods goods = (Goods) goodsIterator.next();
                            // When two bean goods share a key, the later one's count wins.
                            Map.put(customerId + "-" + goods.getLyg_id() + "-" + goods.getGoods_id(), goods.getCount());
                        }
                    }
                }
                Iterator listIterator = list.iterator();
                while (listIterator.hasNext()) {
                    Goods goods = (Goods) listIterator.next();
                    Integer num = (Integer) Map.get(goods.getStore_id() + "-" + goods.getLyg_id() + "-" + goods.getGoods_id());
                    // Unmatched items are reset to 0, so the filter below drops them.
                    goods.setCount(num != null ? num.intValue() : 0);
                }
                ArrayList arrayList = new ArrayList();
                Iterator filterIterator = list.iterator();
                while (filterIterator.hasNext()) {
                    Object next = filterIterator.next();
                    if (((Goods) next).getCount() > 0) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            }
            // With no beans or an empty list, every list item is zeroed and the method returns
            // null rather than an empty list, so callers must handle null.
            if (list != null) {
                Iterator<Goods> it = list.iterator();
                while (it.hasNext()) {
                    it.next().setCount(0);
                }
            }
            return null;
        }

        /**
         * Spreads each bean's count over the caller's goods that share its classKey, bounded by
         * stock, then returns the goods left with a positive count, all of them checked. Empty or
         * null input zeroes the list and returns null.
         */
        public final List<Goods> updateNum2(List<ZeroBuyBean> beanList, List<Goods> list) {
            if (beanList == null || beanList.isEmpty() || list == null || list.isEmpty()) {
                if (list != null) {
                    Iterator<Goods> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().setCount(0);
                    }
                }
                return null;
            }
            // Maps each classKey to all bean goods under that key, concatenated across beans with
            // equal keys; it is read only when a group runs short of stock.
            LinkedHashMap beanGoodsMap = new LinkedHashMap();
            Iterator<ZeroBuyBean> beanIterator = beanList.iterator();
            while (beanIterator.hasNext()) {
                ZeroBuyBean zeroBuyBean = beanIterator.next();
                List classGoods = (List) beanGoodsMap.get(zeroBuyBean.getClassKey());
                if (classGoods == null) {
                    classGoods = new ArrayList();
                    beanGoodsMap.put(zeroBuyBean.getClassKey(), classGoods);
                }
                List<Goods> goods = zeroBuyBean.getGoods();
                if (goods != null) {
                    classGoods.addAll(goods);
                }
            }
            Map map = new LinkedHashMap();
            Iterator<ZeroBuyBean> countIterator = beanList.iterator();
            while (countIterator.hasNext()) {
                ZeroBuyBean bean = countIterator.next();
                // Beans sharing a classKey overwrite each other here, so the last such bean's
                // count is the one used.
                map.put(bean.getClassKey(), Integer.valueOf(bean.getCount()));
            }
            Map all = new LinkedHashMap();
            // Each goods first takes its group's full count. `all` keeps the groups in first-seen
            // order for the passes below.
            for (Goods goods : list) {
                Integer num = (Integer) map.get(goods.getClassKey());
                goods.setCount(num != null ? num.intValue() : 0);
                List<Goods> group = (List<Goods>) all.get(goods.getClassKey());
                if (group == null) {
                    group = new ArrayList<>();
                    all.put(goods.getClassKey(), group);
                }
                group.add(goods);
            }
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                Integer num = (Integer) map.get(entry.getKey());
                int index = 0;
                int needCount = num != null ? num.intValue() : 0;
                Iterable iterable = (Iterable) entry.getValue();
                // Stays true only if every goods in the group has stock for the full needCount; a
                // single short goods makes it false.
                boolean enoughStock = true;
                Iterator stockIterator = iterable.iterator();
                while (stockIterator.hasNext()) {
                    if (((Goods) stockIterator.next()).getStock_count() < needCount) {
                        enoughStock = false;
                    }
                }

                // A group with one goods skips the split and keeps needCount unless its stock is
                // short, which the last branch handles.
                if (((List) entry.getValue()).size() > 1) {
                    // The whole amount goes to the last goods and the others get 0. For example,
                    // three goods with stock 5 and a needCount of 2 end with counts 0, 0 and 2,
                    // and only the last is checked.
                    if (enoughStock) {
                        // 库存都够分
                        for (Object o : (Iterable) entry.getValue()) {
                            int nextIndex = index + 1;
                            // index turns negative only if the counter wraps past
                            // Integer.MAX_VALUE; this throws rather than continuing with a wrong
                            // index.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            Goods goods = (Goods) o;

                            // 最后一个赋值
                            if (index != CollectionsKt.getLastIndex((List) entry.getValue())) {
                                goods.setCount(0);
                                goods.setChecked(false);
                            } else {
                                goods.setCount(needCount);
                                goods.setChecked(true);
                            }
                            index = nextIndex;
                        }
                    } else {
                        // 库存不够分 差额分配给其余商品
                        Goods shortGoods = null;

                        // Finds the first goods whose stock is below its count; at this point
                        // every count in the group equals needCount from the earlier pass.
                        Iterator iterator = ((Iterable) entry.getValue()).iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Goods candidate = (Goods) iterator.next();
                            if (candidate.getStock_count() < candidate.getCount()) {
                                shortGoods = candidate;
                                break;
                            }
                        }
                        // Example: with a needCount of 5 and stocks of 3 then 10, the first goods
                        // is short and overflow is 5 - 3 = 2.
                        int overflow = shortGoods != null ? shortGoods.getCount() - shortGoods.getStock_count() : 0;

                        // Every other goods in the group takes the overflow, 2 in the example,
                        // whatever its own stock.
                        for (Goods goods : (Iterable<Goods>) entry.getValue()) {
                            if (shortGoods != null && !Intrinsics.areEqual(shortGoods, goods)) {
                                goods.setCount(overflow);
                            }
                        }
                        if (shortGoods != null) {
                            // Caps the short goods at its stock, 3 in the example, so a two-goods
                            // group totals 3 + 2 = 5.
                            shortGoods.setCount(shortGoods.getStock_count());
                        }
                        // Applies the same split to the beans' own goods for this key: an item
                        // whose goods_id equals the short goods' id gets that stock, every other
                        // item gets overflow, and all are checked. Intrinsics.areEqual compares
                        // with null safety.
                        List<Goods> beanGoods = (List) beanGoodsMap.get(entry.getKey());
                        if (beanGoods != null) {
                            for (Goods item : beanGoods) {
                                item.setCount(Intrinsics.areEqual(item.getGoods_id(), shortGoods != null ? shortGoods.getGoods_id() : null) ? shortGoods != null ? shortGoods.getStock_count() : 0 : overflow);
                                item.setChecked(true);
                            }
                        }
                    }
                } else if (!enoughStock) {
                    //库存小于1陪的状态 如果更改num大于库存就改成库存
                    for (Goods goods : (Iterable<Goods>) entry.getValue()) {
                        // A lone goods is capped at its stock; for example, a needCount of 4 with
                        // a stock of 2 gives 2.
                        if (needCount > goods.getStock_count()) {
                            goods.setCount(goods.getStock_count());
                        }
                    }
                }
            }
            // This last pass overrides the checked state set by the branches: a goods with count 0
            // ends unchecked and one above 0 ends checked, so the list and the returned subset
            // agree.
            List<Goods> result = new ArrayList<>();
            for (Goods goods : list) {
                if (goods.getCount() > 0) {
                    goods.setChecked(true);
                    result.add(goods);
                } else {
                    goods.setChecked(false);
                }
            }
            return result;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor so the
         * outer class can create the instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    /**
     * count starts at 0 and classKey at "" until initClassKey or the setters run.
     */
    public ZeroBuyBean(String title, String content, int need_money, int cut_money, List<ClassBean> category, List<Goods> goods) {
        this.title = title;
        this.content = content;
        this.need_money = need_money;
        this.cut_money = cut_money;
        this.category = category;
        this.goods = goods;
        this.classKey = "";
    }

    /**
     * True if any goods is checked; null or empty goods gives false.
     */
    public final boolean getHaveChooseGoods() {
        List list = this.goods;
        if (list == null) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((Goods) it.next()).isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as getHaveChooseGoods, but it tests for a count above 0.
     */
    public final boolean getHaveCountGoods() {
        List list = this.goods;
        if (list == null) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((Goods) it.next()).getCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Key format: shopId "s1" with category ids 3 and 7 gives "s1-class_start-[3][7]-class_end",
     * and a null category gives "s1-class_start--class_end". Beans with the same shop and the same
     * ids in the same order share a key, which is what updateNum2 groups on.
     */
    public final void initClassKey(String shopId) {
        StringBuilder sb = new StringBuilder();
        sb.append(shopId + "-class_start-");
        Iterable<ClassBean> iterable = this.category;
        if (iterable != null) {
            for (ClassBean classBean : iterable) {
                sb.append("[" + classBean.getId() + "]");
            }
        }
        sb.append("-class_end");
        String key = sb.toString();
        this.classKey = key;
        List<Goods> list = this.goods;
        if (list != null) {
            // Pushes the key onto every goods held now; goods set later through setGoods keep
            // their old key until this runs again.
            for (Goods goods : list) {
                goods.setClassKey(this.classKey);
            }
        }
        // Logs only when LogUtil reports that debug output is enabled.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "classKey:" + this.classKey);
        }
    }


    /**
     * Checks only the first goods and leaves the others as they are; null or empty goods does
     * nothing.
     */
    public final void chooseFirstGoods() {
        Goods goods;
        List<Goods> list = this.goods;
        if (list != null) {
            goods = CollectionsKt.firstOrNull(list);
        } else {
            goods = null;
        }
        if(goods != null){
            goods.setChecked(true);
        }
    }

    public final List<ClassBean> getCategory() {
        return this.category;
    }

    public final String getClassKey() {
        return this.classKey;
    }

    public final String getContent() {
        return this.content;
    }


    public final int getCount() {
        return this.count;
    }

    public final int getCut_money() {
        return this.cut_money;
    }

    public final List<Goods> getGoods() {
        return this.goods;
    }

    public final int getNeed_money() {
        return this.need_money;
    }

    public final String getTitle() {
        return this.title;
    }


    public final void setClassKey(String classKey) {
        this.classKey = classKey;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * Replacing the list does not copy classKey onto the new goods; initClassKey must run again
     * for that.
     */
    public final void setGoods(List<Goods> goods) {
        this.goods = goods;
    }


}
