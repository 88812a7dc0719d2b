/*
 * Keeps the class root bean as a persisted singleton. When a value is held in memory, getValue
 * passes it through ClassRootBean.Companion.copy.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ClassRootBean;

import org.jetbrains.annotations.NotNull;

import json.JsonUtil;

import cache.BeanCache;

public final class ClassRootBeanCache extends BeanCache<ClassRootBean> {

    public static final ClassRootBeanCache INSTANCE = new ClassRootBeanCache();

    private ClassRootBeanCache() {
    }

    @Override
    public ClassRootBean getValue() {
        // Only the in-memory value goes through copy. When getMValue is null, the result of
        // super.getValue() is returned without that step.
        ClassRootBean value = getMValue();

        if(null != value){
            return ClassRootBean.Companion.copy(value);
        }

        return super.getValue();
    }

    @Override
    public ClassRootBean json2any(String json) {
        return JsonUtil.Companion.getInstance().fromJson(json, ClassRootBean.class);
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.ClassRootBeanCache";
    }
}
