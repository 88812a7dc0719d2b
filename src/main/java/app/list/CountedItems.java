/*
 * Read-only positional access: how many items there are and the item at a given position.
 */
package app.list;

public interface CountedItems {
    int getCount();
    Object getItem(int position);
}
