/*
 * Describes one phone area option (id, dial code and country name) for a picker view, which shows
 * the text from getPickerViewText. position is the only mutable field and stays 0 until
 * setPosition is called.
 */
package com.calvetec.lib.network.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneAreaBean implements IPickerViewData, Serializable {
    private final int id;
    private final String phoneArea;
    private final String countryName;
    private int position;

    public PhoneAreaBean(int id, String phoneArea, String countryName) {
        // phoneArea and countryName are rejected if null, so getPickerViewText never prints
        // "null".
        Intrinsics.checkNotNullParameter(phoneArea, "phoneArea");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.id = id;
        this.phoneArea = phoneArea;
        this.countryName = countryName;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final int getId() {
        return id;
    }

    public final String getPhoneArea() {
        return phoneArea;
    }

    @Override
    public String getPickerViewText() {
        // For example, phoneArea "44" and countryName "United Kingdom" give "+44 United Kingdom".
        return "+" + phoneArea + " " + countryName;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int i) {
        position = i;
    }
}
