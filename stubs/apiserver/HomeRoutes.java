// API replacement (the app's backend cannot be had here): the endpoints of the home screen's actions and the shared screens: web page, pictures, video, share, language, scan result, location,
// computed from the request and the in-memory Store.
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeRoutes {
    private final ApiServer api;
    private final Store store;

    HomeRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/Shop/scan_store", this::scanStore);
        api.route("/api/app/submit_qr_code", this::submitQrCode);
        api.route("/api/battery/battery_phone", this::batteryPhone);
        api.route("/api/NineRebate/check_voucher", this::checkVoucher);
        api.route("/api/seven/check_video", this::checkVideo);
        api.route("/api/shop/save_info", this::saveShopInfo);
    }

    /**
     * save_info (multipart form: front, inside, and the shop-info fields email, address): the shop's
     * photos are the uploads named by front and inside; a value that names no upload (the address the
     * shop had) keeps the photo as it is.
     */
    private ApiServer.Envelope saveShopInfo(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in first");
        String front = uploaded(r.param("front"));
        String inside = uploaded(r.param("inside"));
        if (front != null) shop.shopFrontPhoto = front;
        if (inside != null) {
            shop.storePhotos.clear();
            shop.storePhotos.add(inside);
        }
        if (r.param("email") != null) shop.email = r.param("email");
        if (r.param("address") != null) shop.address = r.param("address");
        return ApiServer.ok(null);
    }

    /** The path of an upload named by the app (its key), or null when no upload has that name. */
    private String uploaded(String key) {
        return key != null && store.uploads.containsKey(key) ? "uploads/" + key : null;
    }

    /** check_video (type 1 play, 2 download; id the video's address): counted per video. */
    private ApiServer.Envelope checkVideo(ApiServer.Request r) {
        String id = r.param("id");
        if (id == null) return ApiServer.fail("No video");
        String key = ApiServer.toInt(r.param("type"), 1) == 2 ? "download " + id : "play " + id;
        store.videoCounts.merge(key, 1, Integer::sum);
        return ApiServer.ok(store.videoCounts.get(key));
    }

    /** scan_store (shop_id) -> ScanStoreInfoBean: the scanned shop, with its boss shop for a branch. */
    private ApiServer.Envelope scanStore(ApiServer.Request r) {
        Store.Shop shop = store.shop(ApiServer.toInt(r.param("shop_id"), 0));
        if (shop == null) return ApiServer.fail("This shop does not exist");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", String.valueOf(shop.id));
        bean.put("shopName", shop.shopName);
        bean.put("city", shop.city);
        bean.put("countryName", shop.countryName);
        bean.put("phoneNumber", shop.phoneNumber);
        Store.Shop boss = shop.bossShopId == 0 ? null : store.shop(shop.bossShopId);
        bean.put("is_boss", boss == null ? 1 : 0);
        if (boss != null) bean.put("boss_shop", api.shopJson(boss));
        return ApiServer.ok(bean);
    }

    /** submit_qr_code (qrValue) -> ActivateBatteryBean for a battery code this server knows. */
    private ApiServer.Envelope submitQrCode(ApiServer.Request r) {
        String code = r.param("qrValue");
        Store.Battery battery = code == null ? null : store.batteries.get(code.trim());
        if (battery == null) return ApiServer.fail("Invalid QR code: " + code);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", battery.customerPhone == null ? 1 : 11);
        bean.put("brand", "BatteryHappy");
        bean.put("model", battery.model);
        bean.put("title", battery.customerPhone == null ? "Activate this battery" : "Activated already");
        bean.put("content", battery.customerPhone == null ? "Input the customer's mobile number for the warranty."
                : "This battery was activated for +" + battery.customerPhoneArea + " " + battery.customerPhone + ".");
        bean.put("type", 1);
        bean.put("showInputAndBtn", battery.customerPhone == null ? 1 : 0);
        bean.put("mah", battery.mah);
        bean.put("time", battery.date);
        bean.put("info", battery.warranty);
        bean.put("warrantyCard", api.url(battery.warrantyCard));
        bean.put("add_day", "365");
        bean.put("serToken", "ser-" + battery.code);
        return ApiServer.ok(bean);
    }

    /** battery_phone (token, phone, countryId, shop_id): activates the battery for the customer's number. */
    private ApiServer.Envelope batteryPhone(ApiServer.Request r) {
        String token = r.param("token");
        Store.Battery battery = token == null || !token.startsWith("ser-") ? null : store.batteries.get(token.substring(4));
        if (battery == null) return ApiServer.fail("Unknown battery");
        if (battery.customerPhone != null) return ApiServer.fail("This battery is activated already");
        Store.Country country = store.country(ApiServer.toInt(r.param("countryId"), 0));
        String phone = r.param("phone");
        if (country == null || phone == null) return ApiServer.fail("Choose the country and input the mobile number");
        Store.Shop shop = store.shopOfToken(r.token);
        battery.customerPhoneArea = country.phoneArea;
        battery.customerPhone = phone;
        battery.activatedBy = shop == null ? 0 : shop.id;
        return ApiServer.ok(null);
    }

    /** check_voucher (shop_id, voucher, rand_num, issue) -> ApplyRebateCouponResult: res 2 for a rebate coupon the shop issued. */
    private ApiServer.Envelope checkVoucher(ApiServer.Request r) {
        Store.Voucher v = store.vouchers.get(r.param("rand_num"));
        Store.Shop shop = store.shop(ApiServer.toInt(r.param("shop_id"), 0));
        Map<String, Object> bean = new LinkedHashMap<>();
        boolean valid = v != null && shop != null && v.shopId == shop.id && v.amount.equals(r.param("voucher")) && v.issue.equals(r.param("issue"));
        bean.put("res", valid ? 2 : 0);
        bean.put("msg", valid ? "Rebate coupon of " + shop.shopName : "Invalid rebate coupon");
        bean.put("msg_cn", valid ? "Issue " + v.issue + ", valid until " + v.validDate : "Scan a rebate coupon from a BatteryHappy shop.");
        bean.put("voucher", r.param("voucher"));
        bean.put("valid_date", valid ? v.validDate : null);
        return ApiServer.ok(bean);
    }
}
