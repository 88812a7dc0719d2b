/*
 * A single shared instance that stores the printer's Bluetooth address as a string under a fixed
 * key. It also serves as the AddressStore for the printer code.
 */
package com.calvetec.lib.cache;

import rf.AddressStore;
import storage.StringCache;

/**
 * Bluetooth address of the receipt printer last connected; empty until one is picked.
 */
public final class PrintAddressCache extends StringCache implements AddressStore {
    /**
     * The only instance, because the constructor is private.
     */
    public static final PrintAddressCache INSTANCE = new PrintAddressCache();

    private PrintAddressCache() {
    }

    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.PrintAddressCache";
    }

    @Override
    public String getDefaultValue() {
        return "";
    }

    /**
     * Returns the stored address, or the default from getDefaultValue when no printer has been
     * chosen yet.
     */
    public String getSavedAddress() {
        return getValue();
    }
}
