/*
 * Declares one save call taking a context, several integer and long values, a limit string, flags
 * and a raw ArrayList.
 */
package app.callback;

import android.content.Context;

import java.util.ArrayList;

public interface RecordSaver {
    void save(Context context, int id, int position, int expiry, long duration, String limit, boolean callback, ArrayList bundle, boolean state);
}
