/*
 * Wraps one non-null object as a Glide Resource that reports a size of 1 and frees nothing on
 * recycle.
 */
package app.resource2;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public abstract class SimpleResource implements Resource {
    public final Object data;

    public SimpleResource(Object data) {
        // A null data value is rejected here, so get() never returns null.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public final Object get() {
        return this.data;
    }

    @Override
    public Class getResourceClass() {
        return this.data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
