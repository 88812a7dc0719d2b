/*
 * Declares the three row callbacks as abstract methods and puts no-op versions in a nested class,
 * so a Java implementer must write all three but can delegate the ones it ignores.
 */
package common;

import android.view.View;

/**
 * Row callbacks of a BaseItemAdapter: a tap on the row, a tap on its detail view and a long press.
 * Listeners that do not need one of them hand it to DefaultImpls.
 */
public interface OnItemClickListener {
    void onItemClick(View view, Object item, int position);

    void onDetailClick(View view, Object item, int position);

    boolean onItemLongClick(View view, Object item, int position);

    /**
     * The defaults do nothing; a long press is not consumed.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Call it as DefaultImpls.onItemLongClick(this, view, item, position) from an override to
         * keep the default.
         */
        public static void onItemClick(OnItemClickListener listener, View view, Object item, int position) {
        }

        public static void onDetailClick(OnItemClickListener listener, View view, Object item, int position) {
        }

        public static boolean onItemLongClick(OnItemClickListener listener, View view, Object item, int position) {
            return false;
        }
    }
}
