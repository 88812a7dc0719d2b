/*
 * Holds a shop's category list as public fields, each CategoryBean carrying an image file, name,
 * id, sort value, flag and a selection state.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

public class ShopCategrayListBean {
    public List<CategoryBean> category;

    public static class CategoryBean {
        public String file;
        public String category_name;
        public long id;
        public int sort;
        public int flag;
        // 选中
        public boolean isSelect;

        public CategoryBean() {
        }

        /**
         * Sets every field at once, including the isSelect state.
         */
        public CategoryBean(String file, String category_name, long id, int sort, int flag, boolean isSelect) {
            this.file = file;
            this.category_name = category_name;
            this.id = id;
            this.sort = sort;
            this.flag = flag;
            this.isSelect = isSelect;
        }
    }

}
