package app.store;

import app.shop.AppDataManager;

public final class StringStore {

    public static String value;

    public static final StringStore instance = new StringStore();

    /**
     * Every store also triggers AppDataManager's refresh (onAppResume), even for an unchanged value.
     */
    public final void setValue(String value1) {
        value = value1;
        AppDataManager.Companion.onAppResume();
    }

    public final String getValue() {
        return value;
    }
}
