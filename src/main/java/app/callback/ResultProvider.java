/*
 * Declares a supplier returning a PictureSelectorPreviewFragment, taking no arguments.
 */
package app.callback;

public interface ResultProvider {
    com.luck.picture.lib.PictureSelectorPreviewFragment provide();
}
