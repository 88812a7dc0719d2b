/*
 * Keeps the last advertisement shown, together with its show count, as a persisted bean. Callers
 * ask isShowAdvertisement with the ad fetched from the server, then call recordShow once it is
 * displayed. A different remote ad wipes the cached one, so its count starts over.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.AdvertisementBean;

import org.jetbrains.annotations.NotNull;

import cache.BeanCache;

import json.JsonUtil;

public final class AdvertisementCache extends BeanCache<AdvertisementBean> {

    public static final AdvertisementCache INSTANCE = new AdvertisementCache();

    private AdvertisementCache() {
    }

    @Override
    public AdvertisementBean json2any(String json) {
        return JsonUtil.Companion.getInstance().fromJson( json,AdvertisementBean.class);
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.AdvertisementCache";
    }

    /**
     * The first show stores the remote bean with a count of 1. Later shows add 1 to the cached
     * bean and ignore the remote argument, so this relies on isShowAdvertisement having cleared a
     * mismatching cache first.
     */
    public void recordShow(AdvertisementBean remote){
        AdvertisementBean cache = getValue();

        if(null == cache){
            remote.setShowNumber(1);
            setValue(remote);
            return;
        }

        cache.setShowNumber(cache.getShowNumber() + 1);
        setValue(cache);
    }

    public boolean isShowAdvertisement(AdvertisementBean remote){
        AdvertisementBean cache = getValue();

        if (null == cache){
            return true;
        }

        // Example: a cached ad A with count 2, checked against a remote ad B, is cleared and
        // shown. The next recordShow(B) then stores B with a count of 1.
        boolean equal = cache.equal(remote);

        // 远程与缓存不一致
        if(!equal){
            clear();
            return true;
        }else {
            // 已达到最大显示次数，不再显示
            if(cache.isMaxShowNumber()){
                return false;
            }else {
                return true;
            }
        }
    }

}
