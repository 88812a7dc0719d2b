/*
 * Two-argument function that orders ClassBean items by descending getSort(), used by
 * CategorySorter.sortClassesDescending.
 */
package app.helpers;

import com.calvetec.lib.network.bean.ClassBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ClassDescComparator extends Lambda implements Function2 {
    public static final ClassDescComparator instance = new ClassDescComparator();

    public ClassDescComparator() {
        super(2);
    }

    public final Integer invoke$lambda(ClassBean lhs, ClassBean rhs) {
        // A positive result places lhs after rhs, so sort 9 comes before sort 2.
        return rhs.getSort() - lhs.getSort();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke$lambda((ClassBean) obj, (ClassBean) obj2);
    }
}
