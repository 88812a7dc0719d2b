/*
 * Every accessor returns the same Gson, built once when the class loads: the instance method, both
 * static ones and the Companion's. Gson instances are thread-safe, so callers on any thread can
 * share it.
 */
package json;

import com.google.gson.Gson;

/**
 * The one Gson the app parses and writes JSON with (Retrofit's converter uses it too).
 */
public final class JsonUtil {
    public static final JsonUtil INSTANCE = new JsonUtil();
    public static final Companion Companion = new Companion();

    /**
     * Plain default settings: no custom adapters or naming policy are registered here.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    public static final class Companion {
        private Companion() {
        }

        public Gson getInstance() {
            return GSON;
        }
    }
}
