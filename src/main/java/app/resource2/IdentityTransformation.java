/*
 * A Transformation that hands back the given resource unchanged and adds nothing to the disk cache
 * key.
 */
package app.resource2;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import image.option.Transformation;

import java.security.MessageDigest;

  public final class IdentityTransformation implements Transformation {
    public static final Transformation instance = new IdentityTransformation();

    /**
     * The cast always holds because the shared instance is created as an IdentityTransformation.
     */
    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) instance;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // The requested width and height are ignored.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
  }
