/*
 * Groups cart entries into per-store sections for display. Companion.convert walks each cart entry
 * and buckets its cart_list items by specs_name, keeping the order in which each spec first
 * appears. It wraps each bucket in a GoodsGroupBean and builds one GoodsStore per entry that
 * carries the store name and imid. Only imid can change after construction. getGroups hands out
 * the same list the converter filled, with no copy.
 */
package com.taldefen.batteryhappy.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoodsStore {
    private final String storeName; // 商家名称
    private String imid;
    private final List<GoodsGroupBean> groups; // 商品分组（规格分类）

    public GoodsStore(String storeName, List<GoodsGroupBean> groups) {
        this.storeName = storeName;
        this.groups = groups;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<GoodsGroupBean> getGroups() {
        return groups;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getImid() {
        return imid;
    }

    public static final class Companion{
        private Companion(){}
        public final List<GoodsStore> convert(List<? extends CartBean.CartListBean> list){
            List<GoodsStore> stores = new ArrayList<>();
            for(CartBean.CartListBean cartBean:list){
                List<GoodsGroupBean> groups = new ArrayList<>();
                // The map finds an existing group by specs_name, while the separate groups list
                // keeps first-seen order. A null specs_name also works as a key.
                Map<String,GoodsGroupBean> specMap = new LinkedHashMap<>();
                for(CartBean.CartListBean.CartListsBean productItem:cartBean.cart_list){
                    GoodsGroupBean groupBean = specMap.get(productItem.specs_name);
                    if(groupBean==null){
                        // The label comes from the first item seen for the spec: model "X" with
                        // spec "2000" gives "X  2000", with two spaces. Later items with the same
                        // spec but another model join this group and do not change its label.
                        String groupName = productItem.model+"  "+productItem.specs_name;
                        ArrayList<CartBean.CartListBean.CartListsBean> goods = new ArrayList<>();
                        groupBean = new GoodsGroupBean(groupName,goods);
                        specMap.put(productItem.specs_name,groupBean);
                        groups.add(groupBean);
                    }
                    groupBean.getGoods().add(productItem);
                }
                GoodsStore store = new GoodsStore(cartBean.store_name,groups);
                store.setImid(cartBean.imid);
                stores.add(store);
            }
            return stores;
        }
    }
    public static final Companion Companion = new Companion();
}
