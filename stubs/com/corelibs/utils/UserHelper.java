// Stand-in for the corelibs library (not served): the logged-in user and shop, kept as JSON in
// SharedPreferences through PreferencesHelper (which the Application initialises at start).
package com.corelibs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import com.google.gson.Gson;

import java.util.List;

/**
 * getrUser() returns one cached UserInfo, so changes made to it are stored by passing it back to
 * saveUserData. The user's id is the id of their own shop; the business ids, currency and phone
 * come from the "self" shop (UserInfo.getSelfShop: the boss shop, or the user's shop for an owner).
 * Account type is the own shop's shop_role.
 */
public final class UserHelper {
    private static final String KEY_USER = "corelibs_user_info";
    private static final int ROLE_NORMAL_STAFF = 5;
    private static final int ROLE_MANAGER = 6;
    private static final Gson gson = new Gson();
    private static UserInfo user;
    private static boolean loaded;

    private UserHelper() {
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static synchronized UserInfo getrUser() {
        if (!loaded) {
            String json = PreferencesHelper.getData(KEY_USER);
            user = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
            loaded = true;
        }
        return user;
    }

    /** Stores the user as the logged-in one; null logs out. */
    public static synchronized void saveUserData(UserInfo userInfo) {
        if (userInfo == null) {
            removeUser();
            return;
        }
        user = userInfo;
        loaded = true;
        PreferencesHelper.saveData(KEY_USER, gson.toJson(userInfo));
    }

    public static synchronized void removeUser() {
        user = null;
        loaded = true;
        PreferencesHelper.remove(KEY_USER);
    }

    public static boolean isLogin() {
        return getrUser() != null && !TextUtils.isEmpty(getToken());
    }

    /** The session token, "" when logged out. */
    public static String getToken() {
        UserInfo info = getrUser();
        return info == null || info.getToken() == null ? "" : info.getToken();
    }

    private static UserInfo.ShopBean ownShop() {
        UserInfo info = getrUser();
        return info == null ? null : info.getShop();
    }

    private static UserInfo.ShopBean selfShop() {
        UserInfo info = getrUser();
        return info == null ? null : info.getSelfShop();
    }

    /** The id of the user's own shop, 0 when logged out. */
    public static int getUserId() {
        UserInfo.ShopBean shop = ownShop();
        return shop == null || shop.getId() == null ? 0 : shop.getId();
    }

    public static String getUserIdString() {
        return String.valueOf(getUserId());
    }

    /** The chat id of the user's own shop, "" when there is none. */
    public static String getUserImIdString() {
        UserInfo.ShopBean shop = ownShop();
        return shop == null || shop.getImid() == null ? "" : shop.getImid();
    }

    /** The name of the user's own shop, "" when there is none. */
    public static String getUserName() {
        UserInfo.ShopBean shop = ownShop();
        return shop == null || shop.getShopName() == null ? "" : shop.getShopName();
    }

    /** The id of the business shop as text, "" when logged out. */
    public static String getShopId() {
        UserInfo.ShopBean shop = selfShop();
        return shop == null || shop.getId() == null ? "" : String.valueOf(shop.getId());
    }

    /** Whether the shop id is the user's own shop or the business shop. */
    public static boolean isSelfShop(String shopId) {
        if (TextUtils.isEmpty(shopId)) {
            return false;
        }
        UserInfo.ShopBean own = ownShop();
        UserInfo.ShopBean self = selfShop();
        return (own != null && own.getId() != null && shopId.equals(String.valueOf(own.getId())))
                || (self != null && self.getId() != null && shopId.equals(String.valueOf(self.getId())));
    }

    public static int getCountryId() {
        UserInfo info = getrUser();
        return info == null ? 0 : info.getCountryId();
    }

    /** The business shop's contact phone, "" when there is none. */
    public static String getShopContactPhone() {
        UserInfo.ShopBean shop = selfShop();
        return shop == null || shop.getContact_phone() == null ? "" : shop.getContact_phone();
    }

    /** The business shop's currency, "" when there is none. */
    public static String getCurrency() {
        UserInfo.ShopBean shop = selfShop();
        return shop == null || shop.getCurrency() == null ? "" : shop.getCurrency();
    }

    /** The currency for prices of the given goods: the exchange currency where it applies. */
    public static String getCurrency(int goodsId) {
        UserInfo.ShopBean shop = selfShop();
        if (isEnableExchangeRateGoods(goodsId) && !TextUtils.isEmpty(shop.exchange_currency)) {
            return shop.exchange_currency;
        }
        return getCurrency();
    }

    public static boolean isEnableExchangeRateCountry() {
        UserInfo.ShopBean shop = selfShop();
        return shop != null && shop.exchange_rate == 1;
    }

    public static boolean isEnableExchangeRateGoods(int goodsId) {
        if (!isEnableExchangeRateCountry()) {
            return false;
        }
        List<Integer> goods = selfShop().exchange_rate_goods;
        return goods != null && goods.contains(goodsId);
    }

    public static boolean enableExchangeRate(int goodsId) {
        return isEnableExchangeRateGoods(goodsId);
    }

    /** Whether prices may be entered with decimals. */
    public static boolean enableDecimal() {
        UserInfo.ShopBean shop = selfShop();
        return shop != null && shop.is_decimal == 1;
    }

    /** A key listener for price input: digits, plus the decimal point where decimals are allowed. */
    public static DigitsKeyListener getDKL() {
        return DigitsKeyListener.getInstance(enableDecimal() ? "0123456789." : "0123456789");
    }

    /** The own shop's shop_role, 0 when unknown. */
    public static int getAccountType() {
        UserInfo.ShopBean shop = ownShop();
        return shop == null || shop.getShop_role() == null ? 0 : shop.getShop_role();
    }

    public static boolean isNormalStaff() {
        return getAccountType() == ROLE_NORMAL_STAFF;
    }

    public static boolean isManager() {
        return getAccountType() == ROLE_MANAGER;
    }

    public static boolean isAgent() {
        UserInfo info = getrUser();
        return info != null && info.is_agent == 1;
    }

    public static boolean isAgentManager() {
        UserInfo info = getrUser();
        return info != null && info.is_agent_manager == 1;
    }

    public static boolean isChinaOffice() {
        UserInfo info = getrUser();
        return info != null && info.is_china_office == 1;
    }

    public static boolean isPlatformStaff() {
        UserInfo info = getrUser();
        return info != null && info.is_platform_staff == 1;
    }

    public static boolean isLygVerifier() {
        UserInfo info = getrUser();
        return info != null && info.is_lyg_verifier == 1;
    }

    public static boolean enableReturnManager() {
        UserInfo info = getrUser();
        return info != null && info.is_return_manager == 1;
    }

    /**
     * The label of the "need goods" action: the app's string resource need_goods when it has one,
     * otherwise "Need Goods".
     */
    public static String getNeedGoodsStr(Context context) {
        if (context != null) {
            int resId = context.getResources().getIdentifier("need_goods", "string", context.getPackageName());
            if (resId != 0) {
                return context.getString(resId);
            }
        }
        return "Need Goods";
    }
}
