/*
 * A generic listener whose five callbacks all have empty defaults, so an implementer overrides
 * only those its list uses. The type parameter is the item data handed to each callback.
 */
package listener;

import android.view.View;

/**
 * Click callbacks for a list item and its child views; every callback does nothing by default
 * (long clicks report not handled), so a listener overrides only what it needs. DefaultImpls
 * holds the same defaults for implementations that call them explicitly.
 */
public interface ItemClickListener<T> {

    default void onItemClick(View view, T data, int position) {
    }

    /**
     * Returns false, so a listener that does not override this never consumes a long click.
     */
    default boolean onItemLongClick(View view, T data, int position) {
        return false;
    }

    /**
     * onItemChildClick and onChildClick are separate callbacks, and neither forwards to the other.
     * A listener must override the one its adapter actually calls.
     */
    default void onItemChildClick(View view, T data, int position) {
    }

    default void onChildClick(View view, T data, int position) {
    }

    default boolean onItemChildLongClick(View view, T data, int position) {
        return false;
    }

    /**
     * Static twins of the defaults that take the listener as their first argument. Every parameter
     * is ignored, and the results match the interface defaults, false for both long clicks.
     */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static <T> void onItemClick(ItemClickListener<T> listener, View view, T data, int position) {
        }

        public static <T> boolean onItemLongClick(ItemClickListener<T> listener, View view, T data, int position) {
            return false;
        }

        public static <T> void onItemChildClick(ItemClickListener<T> listener, View view, T data, int position) {
        }

        public static <T> void onChildClick(ItemClickListener<T> listener, View view, T data, int position) {
        }

        public static <T> boolean onItemChildLongClick(ItemClickListener<T> listener, View view, T data, int position) {
            return false;
        }
    }
}
