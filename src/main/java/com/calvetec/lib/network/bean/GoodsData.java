/*
 * Holds a goods entry's id, name, url and a CauseBean, all final. Because the class is
 * Serializable, Java serialization also writes the cause object, so its class must be serializable
 * too or writeObject throws NotSerializableException.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

public final class GoodsData implements Serializable {
    private final String id;
    private final String name;
    private final String url;
    private final CauseBean cause;

    public GoodsData(String id, String name, String url, CauseBean cause) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.cause = cause;
    }

    public CauseBean getCause() {
        return cause;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
