// Stand-in for MMKV (served 1.3.14 is native Android code that cannot run on this JVM): an
// ashmem-shared instance as the callers use it, a named handle that carries its two descriptors
// and crypt key.
package com.tencent.mmkv;

public class MMKV {

    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    private MMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    public static MMKV mmkvWithAshmemFD(String mmapID, int fd, int metaFD, String cryptKey) {
        return new MMKV(mmapID, fd, metaFD, cryptKey);
    }

    public String mmapID() {
        return mmapID;
    }

    public int ashmemFD() {
        return ashmemFD;
    }

    public int ashmemMetaFD() {
        return ashmemMetaFD;
    }

    public String cryptKey() {
        return cryptKey;
    }
}
