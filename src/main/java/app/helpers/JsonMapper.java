/*
 * Serializes objects to JSON text, using a newly built pretty-printing Gson for readable output
 * and the shared JsonUtil otherwise. It also flattens the top level of a JSONObject into an
 * ordered string map. Every static toJson form ends in toJson(value, pretty).
 */
package app.helpers;

import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonUtil;

/**
 * Turns objects into JSON text for request fields and logs, and flat JSON objects (page routing
 * parameters) into string maps.
 */
public final class JsonMapper {
    public static final JsonMapper INSTANCE = new JsonMapper();
    public static final JsonMapper instance = INSTANCE;

    private JsonMapper() {
    }

    public static String toJson(Object value) {
        return toJson(value, false);
    }

    /** pretty indents the text, for logs. */
    public static String toJson(Object value, boolean pretty) {
        if (pretty) {
            return new GsonBuilder().setPrettyPrinting().create().toJson(value);
        }
        return JsonUtil.getInstance().toJson(value);
    }

    /** toJson with default arguments: bit 2 of mask leaves pretty at its default, false. */
    public static String toJson(JsonMapper mapper, Object value, boolean pretty, int mask, Object marker) {
        // Example: mask 2 turns a passed true into false. The mapper argument is never used.
        if ((mask & 2) != 0) {
            pretty = false;
        }
        return toJson(value, pretty);
    }

    /** Each top-level key with its value as text; nested objects and arrays come as JSON text. */
    public Map<String, String> toMap(JSONObject json) {
        // The LinkedHashMap keeps keys in the order keys() yields them. A null json gives this
        // empty map, not null.
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
