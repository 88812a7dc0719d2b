// API replacement (the app's backend cannot be had here): the endpoints of the home screen's actions and the shared screens: web page, pictures, video, share, language, scan result, location (issue 20),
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
        if (boss != null) bean.put("boss_shop", boss);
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
        return ApiServer.ok(bean);
    }
}
