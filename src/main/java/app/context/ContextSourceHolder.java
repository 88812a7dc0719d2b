/*
 * Lazily created shared holder that forwards both ContextSource getters to a replaceable delegate,
 * and returns null from each while no delegate is assigned.
 */
package app.context;

import android.content.Context;

import android.app.Service;

public class ContextSourceHolder implements ContextSource {

    public static ContextSourceHolder instance;
    public ContextSource delegate;

    public ContextSourceHolder() {}

    public static ContextSourceHolder getInstance() {
        if(instance == null) {
            // Checks instance again under the class lock so that concurrent first calls create one
            // holder.
            synchronized (ContextSourceHolder.class) {
                if(instance == null) {
                    instance = new ContextSourceHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Service getService() {
        return delegate == null ? null : delegate.getService();
    }

    @Override
    public Context getContext() {
        return delegate == null ? null : delegate.getContext();
    }
}
