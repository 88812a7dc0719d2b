/*
 * Wraps one sig string; the constructor rejects null, and getSig returns the stored value.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UserSigBean {
    private final String sig;

    public UserSigBean(String sig) {
        Intrinsics.checkNotNullParameter(sig, "sig");
        this.sig = sig;
    }

    public final String getSig() {
        return this.sig;
    }
}
