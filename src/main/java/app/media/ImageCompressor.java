/*
 * Compression engine handed to the picture selector. It runs Luban over the selected sources and
 * leaves files no larger than 80 KB uncompressed. Outputs are named with a CMP_ prefix plus the
 * source extension, and each result is reported through CompressListener.
 */
package app.media;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import android.content.Context;

import top.zibin.luban.Luban;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.engine.CompressFileEngine;

import kotlin.text.StringsKt;

public final class ImageCompressor implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList source, final OnKeyValueResultCallbackListener callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(callback, "call");
        Luban.with(context).load(source).ignoreBy(80).setRenameListener(s -> compress$lambda$1(s)).filter(s -> compress$lambda$2(s)).setCompressListener(new CompressListener(callback)).launch();
    }

    public static final String compress$lambda$1(String str) {
        String substring;
        Intrinsics.checkNotNull(str);
        // Searches backwards from the last character, so the extension comes from the final dot:
        // "a.b.png" gives ".png", and a name with no dot gets ".jpg".
        int dotIndex = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
        if (dotIndex != -1) {
            substring = str.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        } else {
            substring = ".jpg";
        }
        return com.luck.picture.lib.utils.DateUtils.getCreateFileName("CMP_") + substring;
    }

    public static final boolean compress$lambda$2(String path) {
        // Because && binds tighter than ||, a source is compressed when it is a non-http image
        // path, or whenever it is not a GIF. Only a GIF that fails the first test is left out.
        return com.luck.picture.lib.config.PictureMimeType.isUrlHasImage(path) && !com.luck.picture.lib.config.PictureMimeType.isHasHttp(path) || !com.luck.picture.lib.config.PictureMimeType.isUrlHasGif(path);
    }
}
