/*
 * Describes one category entry for a multi-type list. It holds an id, a flag, a sort order, a
 * file, a display name read from the "category_name" key and a mutable checked state. isAllType
 * picks out the catch-all category, and Companion.copy makes a fresh entry that keeps the data but
 * not the selection state.
 */
package com.calvetec.lib.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ClassBean implements MultiItemEntity, Serializable {
    public static final Companion Companion = new Companion();

    private final String id;//分类id
    private final Integer flag;//分类标识
    private final int sort;//排序
    private final String file;

    @SerializedName("category_name")
    private String name;

    private int itemType;

    @Override
    public int getItemType() {
        // itemType is not assigned anywhere in this class, so it reads 0 unless a deserializer
        // fills it.
        return itemType;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ClassBean(String id, Integer flag, int sort, String name,String file) {
        this.id = id;
        this.flag = flag;
        this.sort = sort;
        this.name = name;
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public boolean isAllType() {
        // && binds before ||. So id "15" with flag null gives true, and id "3" with flag 1 gives
        // true. Id "3" with flag null gives false without unboxing the null.
        return "15".equals(id) || flag != null && flag == 1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final class Companion {
        private Companion() {}

        public ClassBean copy(ClassBean from) {
            // Only the five constructor fields are copied, so the copy starts with isChecked false
            // and itemType 0. A null from throws NullPointerException.
            return new ClassBean(from.getId(), from.getFlag(), from.getSort(), from.getName(),from.getFile());
        }
    }
}
