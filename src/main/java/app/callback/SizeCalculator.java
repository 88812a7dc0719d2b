/*
 * Declares one measurement converting a dp value to an integer size using a context.
 */
package app.callback;

import android.content.Context;

public interface SizeCalculator {
    int measure(Context context, int dp);
}
