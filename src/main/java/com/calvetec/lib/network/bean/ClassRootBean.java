/*
 * Wraps the category list of a response. Companion.copy builds a deep copy by copying each
 * ClassBean, so later setName or setChecked calls on the copy's entries do not reach the source.
 */
package com.calvetec.lib.network.bean;

import java.util.ArrayList;
import java.util.List;

public final class ClassRootBean {
    public static final Companion Companion = new Companion();

    private final List<ClassBean> category;

    public ClassRootBean(List<ClassBean> category) {
        this.category = category;
    }

    public ClassRootBean() {
        this(null);
    }

    public List<ClassBean> getCategory() {
        return category;
    }

    public static final class Companion {
        private Companion() {}

        public ClassRootBean copy(ClassRootBean classRootBean) {
            ArrayList<ClassBean> cache = new ArrayList<>();
            // A null category becomes an empty list in the copy, so the copy's list is never null.
            if (classRootBean.getCategory() != null) {
                for (ClassBean c:classRootBean.getCategory()) {
                    cache.add(ClassBean.Companion.copy(c));
                }
            }
            return new ClassRootBean(cache);
        }
    }
}
