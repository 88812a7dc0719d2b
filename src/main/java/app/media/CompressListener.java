/*
 * Bridges Luban compression results into the picture selector's key-value callback, so each source
 * key is answered with either the compressed file's absolute path or null.
 */
package app.media;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import top.zibin.luban.OnNewCompressListener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CompressListener implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener callback;

    public CompressListener(OnKeyValueResultCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String str, Throwable th) {
        // Passes null as the value, so the key is still answered but carries no compressed path.
        this.callback.onCallback(str, null);
    }

    @Override
    public void onSuccess(String str, File compressFile) {
        Intrinsics.checkNotNullParameter(compressFile, "compressFile");
        this.callback.onCallback(str, compressFile.getAbsolutePath());
    }
}
