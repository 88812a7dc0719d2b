/*
 * Glide helpers for ImageView. They build a full address from a path and a base URL, and fall back
 * to a drawable resource when the path is empty. They can also round corners and report whether a
 * load succeeded. Each $default variant reads a bit mask in which a set bit swaps one argument for
 * its default (BASE_URL, 0 or null) before calling the full method. The avatar loader feeds the
 * default avatar drawable into the same path.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

import xd.ApiConstants;

import image.LoadCallback;

import kotlin.text.StringsKt;

public abstract class ImageLoader {
    public static final void loadImage(ImageView imageView, String str, String baseUrl, int i) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // With an empty path no URL is requested. Resource i is shown only if it is positive;
        // otherwise nothing is called and the view keeps what it had.
        if (str == null || str.length() == 0) {
            if (i > 0) {
                loadResource(imageView, i);
                return;
            }
            return;
        }
        // Absolute URLs are loaded as they are
        if (StringsKt.startsWith(str, "http", true)) {
            baseUrl = "";
        }
        // Example: str "img/a.png" with baseUrl "b/" loads "b/img/a.png". A path starting with
        // "HTTP" or "http" matches case-insensitively and is loaded unchanged, because baseUrl was
        // emptied above.
        RequestBuilder requestBuilder = Glide.with(imageView.getContext()).load(baseUrl + str);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(i)).error(i)).into(imageView);
    }

    /**
     * Both branches end on the default avatar drawable. It is shown directly for an empty path, or
     * used as placeholder and error image for a real one.
     */
    public static final void loadAvatar(ImageView imageView, String path, String baseUrl) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        if (TextUtils.isEmpty(path)) {
            loadResource(imageView, R.drawable.ic_default_avatar_web);
        } else {
            loadImage(imageView, path, baseUrl, R.drawable.ic_default_avatar_web);
        }
    }

    /**
     * Mask bit 2 swaps baseUrl for BASE_URL. Bit 4 sets i to 0, which means no placeholder or
     * error image and, for an empty path, no image at all.
     */
    public static void loadImage$default(ImageView imageView, String str, String baseUrl, int i, int mask, Object marker) {
        if ((mask & 2) != 0) {
            baseUrl = ApiConstants.BASE_URL;
            Intrinsics.checkNotNullExpressionValue(baseUrl, "BASE_URL");
        }
        loadImage(imageView, str, baseUrl, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Loads with the left corners rounded by leftRadius and the right corners by rightRadius
     * (pixels, 0 for square), placeholder i while loading and on error, and tells callback how
     * the load ended; a null or empty path counts as a failure.
     */
    public static final void loadImage(ImageView imageView, String str, String baseUrl, int i, int leftRadius, int rightRadius, final LoadCallback callback) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        if (str == null || str.length() == 0) {
            if (i > 0) {
                loadResource(imageView, i);
            }
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(getUrl(str, baseUrl));
        // Rounding applies only when a radius is positive. CenterCrop runs first, so the corners
        // are cut from the cropped image. GranularRoundedCorners takes top-left, top-right,
        // bottom-right, bottom-left, which is why leftRadius fills the first and last slots.
        if (leftRadius > 0 || rightRadius > 0) {
            requestBuilder = requestBuilder.transform(new CenterCrop(), new GranularRoundedCorners(leftRadius, rightRadius, rightRadius, leftRadius));
        }
        // Both listener methods return false, so Glide still shows the error drawable or the
        // loaded image itself. The callback only observes the outcome.
        requestBuilder.placeholder(i).error(i).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onFailure();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * The rounded-corner load with default arguments: mask bit 2 replaces baseUrl with BASE_URL,
     * 4 sets i, 8 leftRadius and 16 rightRadius to 0, and 32 drops the callback.
     */
    public static void loadImage(ImageView imageView, String str, String baseUrl, int i, int leftRadius, int rightRadius, LoadCallback callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            baseUrl = ApiConstants.BASE_URL;
            Intrinsics.checkNotNullExpressionValue(baseUrl, "BASE_URL");
        }
        // Example: mask 2|8 = 10 uses BASE_URL and a left radius of 0, while i, rightRadius and
        // callback stay as given.
        loadImage(imageView, str, baseUrl,
            (mask & 4) != 0 ? 0 : i,
            (mask & 8) != 0 ? 0 : leftRadius,
            (mask & 16) != 0 ? 0 : rightRadius,
            (mask & 32) != 0 ? null : callback);
    }

    /**
     * Full image address: a path starting with http is kept as it is, any other path is put
     * after baseUrl.
     */
    public static final String getUrl(String str, String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // A null path becomes empty, so the result is then baseUrl alone.
        if (str == null) {
            str = "";
        }
        if (StringsKt.startsWith(str, "http", true)) {
            return str;
        }
        return baseUrl + str;
    }

    /**
     * Bit 2 in mask replaces baseUrl with BASE_URL.
     */
    public static String getUrl$default(String str, String baseUrl, int mask, Object marker) {
        if ((mask & 2) != 0) {
            baseUrl = ApiConstants.BASE_URL;
            Intrinsics.checkNotNullExpressionValue(baseUrl, "BASE_URL");
        }
        return getUrl(str, baseUrl);
    }

    /**
     * Shows drawable resource i through Glide without checking it. Callers in this class either
     * guard it with i > 0 or pass the avatar drawable.
     */
    public static final void loadResource(ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(i).into(imageView);
    }
}
