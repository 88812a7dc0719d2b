/*
 * Chains several Transformations into one. transform feeds each step's output into the next step,
 * in the given order, and recycles intermediate resources once the next step has returned. The
 * disk-cache digest receives every member's contribution in that same order. Equality and hash
 * code follow the list, so two chains match only when they hold equal transformations in the same
 * order.
 */
package image.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation implements Transformation {

    /**
     * A fixed-size list built from the constructor's varargs array, in argument order.
     */
    public final Collection transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }

        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Starts from the caller's resource. The equals check below never recycles it, even after
        // a step returns a new resource.
        Resource previous = resource;
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Intermediate results that are neither the input nor the new output are no longer needed.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        // The last step's output, which may be the original resource if every step returned its
        // input unchanged.
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: the same transformations in a different order produce a different digest.
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
