/*
 * Groups a list of categories under a title as one row of the multi-type list, with its own
 * checked flag kept apart from the items inside.
 */
package com.calvetec.lib.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class ClassMoreBean implements MultiItemEntity {
    private final int itemType;


    private final List<ClassBean> menus;
    private final String name;

    public ClassMoreBean(List<ClassBean> categories, String title) {
        this.menus = categories;
        name = title;
        // Fixed at 1, so an adapter that switches on getItemType can lay this grouped row out
        // differently.
        itemType = 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<ClassBean> getMenus() {
        return menus;
    }

    public String getName() {
        return name;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
