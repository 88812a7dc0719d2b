/*
 * Declares a single test of whether a LocalMedia entry matches.
 */
package app.callback;

public interface EntryMatcher {
    boolean matches(com.luck.picture.lib.entity.LocalMedia entry);
}
