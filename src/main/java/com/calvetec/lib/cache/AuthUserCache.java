/*
 * Looks up AuthUserBean entries by IM id from a persisted list. Two static LinkedHashMaps index
 * the list: map is filled lazily from getValue on the first lookup while it is empty, and setValue
 * rebuilds both maps. isEnableCatShopInfo grants access through ImIdMatcher, ImIdList or a role
 * check on the looked-up user.
 */
package com.calvetec.lib.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvetec.lib.network.bean.AuthUserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import cache.BeanCache;

import im.ImIdList;
import im.ImIdMatcher;

public final class AuthUserCache extends BeanCache<List<AuthUserBean>> {

    public static final AuthUserCache INSTANCE = new AuthUserCache();
    /**
     * newMap and map hold the same entries after setValue. Before any setValue in this process,
     * only map is filled, from the stored list.
     */
    private static final Map<String,AuthUserBean> newMap = new LinkedHashMap<>();
    private static final Map<String,AuthUserBean> map = new LinkedHashMap<>();

    private AuthUserCache() {
    }

    public AuthUserBean getAuthUserByImId(String imId){
        if (TextUtils.isEmpty(imId)){
            return null;
        }

        // 加入 map 缓存
        if (map.isEmpty()){
            List<AuthUserBean> users = getValue();
            if (null != users){
                for (AuthUserBean u : users){
                    // A null imId is stored under the key "", which no lookup can reach because
                    // empty ids return null first. A repeated imId keeps the later bean.
                    map.put(u.getImId() == null ? "" : u.getImId(), u);
                }
            }
        }

        AuthUserBean value = newMap.get(imId);
        if (null == value){
            value = map.get(imId);
        }

        return value;
    }

    public boolean isEnableCatShopInfo(String imId){
        if (TextUtils.isEmpty(imId)){
            return false;
        }

        if (ImIdMatcher.INSTANCE.matches(imId) || ImIdList.INSTANCE.contains(imId)){
            return true;
        }
        return isPlatformStaff(imId);
    }

    public boolean isPlatformStaff(String imId){
        AuthUserBean authUserBean = getAuthUserByImId(imId);

        if (null == authUserBean){
            return false;
        }

        // Only roles 3 and 7 count. Any other role, or an unknown imId, gives false.
        return authUserBean.getRole() == 3 || authUserBean.getRole() == 7;
    }

    @Override
    public List<AuthUserBean> json2any(String json) {
        Type type = new TypeToken<List<AuthUserBean>>() {}.getType();
        return new Gson().fromJson(json,type);
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.AuthUserCache";
    }

    @Override
    public void setValue(@NonNull List<AuthUserBean> value) {
        // The list is persisted first, then both maps are rebuilt from it, so a later lookup never
        // sees users from the old list.
        super.setValue(value);

        newMap.clear();

        for (AuthUserBean bean : value){
            newMap.put(bean.getImId() == null ? "" : bean.getImId(), bean);
        }

        // 更新大map
        map.clear();
        map.putAll(newMap);
    }
}
