/*
 * Filters and orders category and class lists for display. removeHidden builds a new filtered list
 * and leaves its input alone. Both sort methods reorder the given list in place. They use a
 * Comparator that forwards to a shared two-argument function instance and unboxes its Integer
 * result.
 */
package app.helpers;

import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySorter {
    public static final CategorySorter instance = new CategorySorter();

    public final List removeHidden(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ShopCategrayListBean.CategoryBean categoryBean = (ShopCategrayListBean.CategoryBean) obj;
            // Only items whose flag equals 1 are dropped; every other flag value, including 0, is
            // kept in input order.
            boolean isVisible = categoryBean.flag != 1;
            if (isVisible) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final List sortClassesDescending(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Collections.sort is stable, so classes with equal sort values keep their relative order;
        // the caller's own list is modified and then returned.
        Collections.sort(list, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compareClassesDesc;
                compareClassesDesc = CategorySorter.compareClassesDesc(ClassDescComparator.instance, obj, obj2);
                return compareClassesDesc;
            }
        });
        return list;
    }

    public final List sortCategoriesDescending(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Collections.sort(list, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                int compareCategoriesDesc;
                compareCategoriesDesc = CategorySorter.compareCategoriesDesc(CategoryDescComparator.instance, obj, obj2);
                return compareCategoriesDesc;
            }
        });
        return list;
    }

    public static final int compareClassesDesc(Function2 function2, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        // The function returns a boxed Integer; reading it as Number and taking intValue gives the
        // primitive int that Comparator.compare needs.
        return ((Number) function2.invoke(obj, obj2)).intValue();
    }

    public static final int compareCategoriesDesc(Function2 function2, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return ((Number) function2.invoke(obj, obj2)).intValue();
    }
}
