/*
 * Carries identity values fixed at construction and role, level and sign values that setters can
 * update later. Several fields are bound by Gson to JSON keys that differ from their Java names.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class AuthUserBean {

    private final String id;

    /**
     * imId is read from imid, name from shopName, authCode from auth_num, authName from sign_cn
     * and signEn from sign_en; id and level use their own names as keys.
     */
    @SerializedName("imid")
    private final String imId;

    @SerializedName("shopName")
    private final String name;

    @SerializedName("auth_num")
    private final int authCode;

    @SerializedName("sign_cn")
    private String authName;

    @SerializedName("sign_en")
    private String signEn;

    /**
     * The value = form means the same as the plain form above: role comes from shop_role and
     * bossRole from boss_shop_role. Both are ints, so a missing key leaves them at 0.
     */
    @SerializedName(value = "shop_role")
    private int role;

    @SerializedName(value = "boss_shop_role")
    private int bossRole;

    private int level;

    public AuthUserBean(String id, String imId, String name, int authCode, String authName, String signEn, int role, int bossRole, int level) {
        this.id = id;
        this.imId = imId;
        this.name = name;
        this.authCode = authCode;
        this.authName = authName;
        this.signEn = signEn;
        this.role = role;
        this.bossRole = bossRole;
        this.level = level;
    }

    public final int getAuthCode() {
        return authCode;
    }

    public final String getAuthName() {
        return authName;
    }

    public final int getBossRole() {
        return bossRole;
    }

    public final String getId() {
        return id;
    }

    public final String getImId() {
        return imId;
    }

    public final int getLevel() {
        return level;
    }

    public final String getName() {
        return name;
    }

    public final int getRole() {
        return role;
    }

    public final String getSignEn() {
        return signEn;
    }

    public final void setAuthName(String str) {
        authName = str;
    }

    public final void setBossRole(int i) {
        bossRole = i;
    }

    public final void setLevel(int i) {
        level = i;
    }

    public final void setRole(int i) {
        role = i;
    }

    public final void setSignEn(String str) {
        signEn = str;
    }
}
