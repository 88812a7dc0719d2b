/*
 * A CacheKey that maps a Resource to another at a target size.
 */
package image.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends CacheKey {

    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
