/*
 * Answers the picture selector's image requests through Glide, with one method per kind of image:
 * plain loads, size-capped loads, album covers and grid thumbnails. Two more methods pause and
 * resume a context's requests. Every method first checks the context with assertValidRequest and
 * does nothing when the check fails, so no Glide request starts for a context it rejects.
 * getInstance creates the single shared engine lazily, and create only returns it.
 */
package ce;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Image engine for the PictureSelector gallery: previews, album covers and grid thumbnails are
 * loaded through Glide. One shared instance.
 */
public final class PictureImageEngine implements ImageEngine {
    private static PictureImageEngine instance;

    private PictureImageEngine() {
    }

    public static PictureImageEngine getInstance() {
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    public static PictureImageEngine create() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override caps the decoded size at maxWidth by maxHeight pixels instead of the view's
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /** Album covers: a small center-cropped bitmap with 8px rounded corners. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier halves the 180x180 target, so covers decode at about 90x90. CenterCrop
        // runs before RoundedCorners, so the corners are cut from the cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    /** Grid thumbnails: 200x200 center-cropped. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A fixed decode size keeps each thumbnail's memory the same however large the grid cell
        // is.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests started under this context stay paused until resumeRequests is called with it.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
