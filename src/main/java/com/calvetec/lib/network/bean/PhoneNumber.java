/*
 * Immutable, serializable record of a phone number with its country id, name and dialing code, all
 * kept as strings; the constructor stores values as given, nulls included, and the getters return
 * them unchanged.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

public final class PhoneNumber implements Serializable {
    private final String countryId;
    private final String countryName;
    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryId, String countryName, String countryCode, String phoneNumber) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCountryId() {
        return countryId;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }
}
