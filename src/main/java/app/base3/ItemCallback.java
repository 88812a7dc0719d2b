/*
 * One listener type for item clicks, long clicks and child clicks, each passing the clicked view,
 * the item's data and its adapter position, so implementers override only what they handle.
 */
package app.base3;

import android.view.View;

/**
 * Click callbacks of a list item and of a view inside it. Every method does nothing by default,
 * and a long click is not consumed unless overridden.
 */
public interface ItemCallback<T> {

    default void onItemClick(View view, T data, int position) {
    }

    default boolean onItemLongClick(View view, T data, int position) {
        return false;
    }

    default void onItemChildClick(View view, T data, int position) {
    }

    /**
     * The default bodies, for implementations that pass a call on to them.
     */
    final class DefaultImpls {
        /**
         * Static mirrors of the default bodies that take the callback as an extra first argument;
         * they ignore it, do nothing, and return false for the long click.
         */
        private DefaultImpls() {
        }

        public static <T> void onItemClick(ItemCallback<T> callback, View view, T data, int position) {
        }

        public static <T> boolean onItemLongClick(ItemCallback<T> callback, View view, T data, int position) {
            return false;
        }

        public static <T> void onItemChildClick(ItemCallback<T> callback, View view, T data, int position) {
        }
    }
}
