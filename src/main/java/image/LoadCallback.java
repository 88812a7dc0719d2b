/*
 * Both callbacks take no arguments, so the listener learns only the outcome.
 */
package image;

/**
 * Told whether an image load finished with the image shown or failed.
 */
public interface LoadCallback {

    void onSuccess();

    void onFailure();
}
