/*
 * Describes one country entry with a settable id, dialling code, name and brand list, and serves
 * as a picker item: the picker library asks getPickerViewText for the label of each row.
 */
package com.taldefen.batteryhappy.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A country with its dialling code (e.g. id 1, phoneArea "63") and the brands sold there; the
 * pickers list it by country name.
 */
public class CountryBean implements IPickerViewData {

    private int id;
    private String phoneArea;
    private String countryName;
    private List<MyShopBrandBean> countryBrand;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryBrand(List<MyShopBrandBean> countryBrand) {
        this.countryBrand = countryBrand;
    }

    /**
     * The picker shows the country name alone; the dialling code and id stay in the bean for
     * whoever reads the chosen item.
     */
    @Override
    public String getPickerViewText() {
        return countryName;
    }
}
