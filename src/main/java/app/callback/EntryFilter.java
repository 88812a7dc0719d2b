package app.callback;

/**
 * Filter for entry visibility.
 */
public interface EntryFilter {
    /**
     * Decide if an entry should be accepted.
     *
     * @param item list item
     * @return true to include, false to exclude
     */
    boolean accept(com.luck.picture.lib.entity.LocalMedia item);
}
