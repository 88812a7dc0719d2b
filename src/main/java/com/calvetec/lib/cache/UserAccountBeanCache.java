/*
 * Saves one UserAccountBean, holding country id, country number, country name, phone and password,
 * as JSON under a fixed key and reads it back through JsonUtil's Gson. The cache has no shared
 * instance, and UserCacheManager.clear does not reset it.
 */
package com.calvetec.lib.cache;

import storage.JsonCache;

import json.JsonUtil;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccountBeanCache extends JsonCache<UserAccountBeanCache.UserAccountBean> {
    private final String key = "app_cache_com.calvetec.lib.cache.UserAccountBeanCache";

    @Override
    public UserAccountBean json2any(String valueJson) {
        Intrinsics.checkNotNullParameter(valueJson, "valueJson");
        // Field names map to JSON keys unchanged, so renaming a field leaves data saved under the
        // old name unread.
        return JsonUtil.INSTANCE.getGson().fromJson(valueJson, UserAccountBean.class);
    }

    @Override
    public String getKey() {
        return key;
    }

    public static final class UserAccountBean {
        private final int countryId;
        private final String countryName;
        private final String countryNumber;
        private final String password;
        private final String phone;

        /**
         * Arguments come in the order id, number, name, phone, password, which differs from the
         * field order, and swapped strings still compile.
         */
        public UserAccountBean(int countryId, String countryNumber, String countryName, String phone, String password) {
            // These checks guard only this constructor, and Gson builds instances without calling
            // it, so parsed fields can still be null.
            Intrinsics.checkNotNullParameter(countryNumber, "countryNumber");
            Intrinsics.checkNotNullParameter(countryName, "countryName");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(password, "password");
            this.countryId = countryId;
            this.countryNumber = countryNumber;
            this.countryName = countryName;
            this.phone = phone;
            this.password = password;
        }

        public final int getCountryId() {
            return countryId;
        }

        public final String getCountryName() {
            return countryName;
        }

        public final String getCountryNumber() {
            return countryNumber;
        }

        public final String getPassword() {
            return password;
        }

        public final String getPhone() {
            return phone;
        }
    }
}
