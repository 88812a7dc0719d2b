package app.media;

import app.callback.l_2;

import android.content.Context;

import fh.f_2;

import java.util.ArrayList;

import rg.Intrinsics;

import xb.b_2;

import yg.t_2;

/**
 * Compression step run by the picker before results reach the callbacks.
 */
public final class ImageCompressor implements b_2 {
    @Override
    public void a(Context context, ArrayList source, final l_2 callback) {
        Intrinsics.f(context, "context");
        Intrinsics.f(source, "source");
        Intrinsics.f(callback, "call");
        // The quality setting is 80. Files are passed through the filter in compress$lambda$2, and
        // names come from compress$lambda$1.
        f_2.k(context).r(source).m(80).t(s -> compress$lambda$1(s)).l(s -> compress$lambda$2(s)).s(new CompressListener(callback)).n();
    }

    public static final String compress$lambda$1(String str) {
        String substring;
        Intrinsics.c(str);
        // The extension begins at the last dot: "a.b.png" keeps ".png", and a name with no dot
        // gets ".jpg".
        int dotIndex = t_2.I(str, ".", 0, false, 6, null);
        if (dotIndex != -1) {
            substring = str.substring(dotIndex);
            Intrinsics.e(substring, "this as java.lang.String).substring(startIndex)");
        } else {
            substring = ".jpg";
        }
        return jc.d_2.c("CMP_") + substring;
    }

    public static final boolean compress$lambda$2(String path) {
        return ub.d_2.n(path) && !ub.d_2.g(path) || !ub.d_2.m(path);
    }
}
