/*
 * Compares two shop category beans so that a larger sort value comes first. It is exposed as a
 * two-argument function that CategorySorter wraps in a Comparator.
 */
package app.helpers;

import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CategoryDescComparator extends Lambda implements Function2 {
    public static final CategoryDescComparator instance = new CategoryDescComparator();

    public CategoryDescComparator() {
        super(2);
    }

    public final Integer invoke$lambda(ShopCategrayListBean.CategoryBean lhs, ShopCategrayListBean.CategoryBean rhs) {
        // Example: lhs.sort 3 and rhs.sort 7 give 4, so lhs goes after rhs.
        return rhs.sort - lhs.sort;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke$lambda((ShopCategrayListBean.CategoryBean) obj, (ShopCategrayListBean.CategoryBean) obj2);
    }
}
