package app.media;

import app.callback.l_2;

import fh.i_2;

import java.io.File;

import rg.Intrinsics;

/**
 * Reports each compression outcome to the picker callback.
 */
public final class CompressListener implements i_2 {
    public final l_2 callback;

    public CompressListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void b(String str, Throwable th) {
        // On failure the output path is null, so downstream code uses the original path.
        this.callback.a(str, null);
    }

    @Override
    public void a(String str, File compressFile) {
        Intrinsics.f(compressFile, "compressFile");
        this.callback.a(str, compressFile.getAbsolutePath());
    }
}
