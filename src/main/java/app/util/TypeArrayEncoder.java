/*
 * Turns a list into JSON array text through the shared JsonUtil instance, and treats a null list
 * as an empty one.
 */
package app.util;

import java.util.Collections;
import java.util.List;

import json.JsonUtil;

/**
 * Encodes a list for a "type_arr" style request field: the list as a JSON array, "[]" for null.
 */
public final class TypeArrayEncoder {

    private TypeArrayEncoder() {
    }

    public static String encode(List list) {
        return JsonUtil.getInstance().toJson(list == null ? Collections.emptyList() : list);
    }
}
