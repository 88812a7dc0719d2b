package app.callback;

/**
 * Callback notifying when an item has been selected.
 */
public interface ItemSelectListener {
    /**
     * Called when an item is selected.
     *
     * @param index The index of the selected item.
     * @param entry The selected ListEntry.
     */
    void onItemSelected(int index, com.luck.picture.lib.entity.LocalMediaFolder entry);
}
