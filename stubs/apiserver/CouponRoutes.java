// API replacement (the app's backend cannot be had here): the endpoints of coupons and coupon checks (issue 12),
// computed from the request and the in-memory Store.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CouponRoutes {
    private final ApiServer api;
    private final Store store;

    CouponRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/seven/coupon_box_list", this::couponList);
        api.route("/api/seven/shop_get_coupon", this::receiveCoupon);
        api.route("/api/seven/coupon_shop", this::couponShops);
    }

    /** coupon_box_list (type, country_id) -> CouponData: the discount QRs of the caller's (or the given) country. */
    private ApiServer.Envelope couponList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        int countryId = ApiServer.toInt(r.param("country_id"), me.countryId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coupon c : store.coupons) {
            if (c.countryId == countryId) list.add(couponJson(c, me));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Store.Advertisement ad = store.ads.get("page_id_002");
        if (ad != null && !ad.banners.isEmpty()) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("banner", api.url(ad.banners.get(0)));
            data.put("top_banner", banner);
        }
        data.put("list", list);
        return ApiServer.ok(data);
    }

    /** A coupon as CouponBean; state 0 receivable, 1 received and usable, 2 used, 3 expired. */
    private Map<String, Object> couponJson(Store.Coupon c, Store.Shop me) {
        Store.Shop owner = store.shop(c.shopId);
        int state = c.usedBy.contains(me.id) ? 2
                : java.time.LocalDate.parse(c.endTime).isBefore(java.time.LocalDate.now()) ? 3
                : c.receivedBy.contains(me.id) ? 1 : 0;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("coupon_box_id", c.id);
        o.put("need_money", c.needMoney);
        o.put("cut_money", c.cutMoney);
        o.put("currency", store.country(c.countryId).currency);
        o.put("endTime", c.endTime);
        o.put("state", state);
        o.put("shop_id", String.valueOf(c.shopId));
        o.put("shopName", owner.shopName);
        o.put("phoneNumber", owner.phoneNumber);
        o.put("imid", owner.imid);
        if (state == 1) {
            o.put("qr_token", "coupon-" + c.id + "-" + me.id);
            o.put("qr_img", api.url("img/coupon/qr_" + c.id + "_" + me.id + ".png"));
        }
        return o;
    }

    /** shop_get_coupon (coupon_box_id) -> Object: the caller receives the discount QR. */
    private ApiServer.Envelope receiveCoupon(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        long id = ApiServer.toInt(r.param("coupon_box_id"), -1);
        for (Store.Coupon c : store.coupons) {
            if (c.id == id && c.countryId == me.countryId) {
                c.receivedBy.add(me.id);
                return ApiServer.ok(ApiServer.idOf(c.id));
            }
        }
        return ApiServer.fail("No such discount QR");
    }

    /** coupon_shop (shop_id) -> List of CouponShopBean: the coupon shops of the caller's country (or the one given). */
    private ApiServer.Envelope couponShops(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        String only = r.param("shop_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (!s.couponShop || s.countryId != me.countryId) continue;
            if (only != null && !only.equals(String.valueOf(s.id))) continue;
            int given = 0;
            for (Store.Coupon c : store.coupons) {
                if (c.shopId == s.id) given += c.receivedBy.size();
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", s.id);
            o.put("shopName", s.shopName);
            o.put("shopFrontPhoto", api.url(s.shopFrontPhoto));
            o.put("storePhotos", s.storePhotos.isEmpty() ? null : api.url(s.storePhotos.get(0)));
            // 1 excellent promotion shop (its discount QRs are taken), 2 excellent.
            o.put("coupon_status", given > 0 ? 1 : 2);
            list.add(o);
        }
        return ApiServer.ok(list);
    }
}
