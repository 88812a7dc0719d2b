package app.media;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

import xd.ApiConstants;

import kotlin.text.StringsKt;

/**
 * Glide helpers that load images into an ImageView with a placeholder resource.
 */
public abstract class ImageLoader {
    public static final void loadImage(ImageView imageView, String str, String baseUrl, int i) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // A null or empty path shows resource i only when i is above 0; otherwise the view is left
        // unchanged.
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
        RequestBuilder requestBuilder = Glide.with(imageView.getContext()).load(baseUrl + str);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(i)).error(i)).into(imageView);
    }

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
     * Bit 2 in mask replaces baseUrl with BASE_URL; bit 4 forces i to 0, so no placeholder is
     * used.
     */
    public static void loadImage$default(ImageView imageView, String str, String baseUrl, int i, int mask, Object marker) {
        if ((mask & 2) != 0) {
            baseUrl = ApiConstants.BASE_URL;
            Intrinsics.checkNotNullExpressionValue(baseUrl, "BASE_URL");
        }
        loadImage(imageView, str, baseUrl, (mask & 4) != 0 ? 0 : i);
    }

    public static final void loadResource(ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(i).into(imageView);
    }
}
