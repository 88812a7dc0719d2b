/*
 * Holds an upload's url and filename. The constructor requires a non-null filename, which getKey
 * returns, while url may be null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UploadBean {
    private final String filename;
    private final String url;

    public UploadBean(String url, String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.url = url;
        this.filename = filename;
    }

    public final String getKey() {
        return this.filename;
    }

    public final String getUrl() {
        return this.url;
    }
}
