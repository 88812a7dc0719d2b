/*
 * Declares one callback receiving a loaded raw List of entries.
 */
package app.callback;

import java.util.List;

public interface ListCallback {
    void onLoaded(List entries);
}
