/*
 * Exposes the current Android Service and Context to callers.
 */
package app.context;

import android.content.Context;

import android.app.Service;

public interface ContextSource {

    Service getService();

    Context getContext();
}
