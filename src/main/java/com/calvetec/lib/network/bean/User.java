/*
 * A person's name on a return record. It is Serializable so it can be stored with the records that
 * hold it.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

/**
 * A person on a return record (the salesman who collected it). Serializable, since it is kept in
 * the cached ReturnWrapper.
 */
public final class User implements Serializable {
    private String name;

    public final String getName() {
        return name;
    }
}
