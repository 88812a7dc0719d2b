// API replacement (the app's backend cannot be had here): the operator's user lookup (OperateApi):
// shops found by phone number, the rest of a shop's detail beside what ChatRoutes answers, and the
// operator's edit of a shop (name, password, platform staff), computed from the request and the in-memory Store.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OperateRoutes {
    private final Store store;

    OperateRoutes(ApiServer api, Store store) {
        this.store = store;
        api.route("/api/wlw/search_shop_phone", this::searchByPhone);
        ApiServer.Handler info = api.handler("/api/wlw/search_shop_info");
        api.replace("/api/wlw/search_shop_info", r -> detail(info.handle(r)));
        api.route("/api/wlw/change_shop_info", this::change);
    }

    private boolean isOperator(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        return me != null && store.platformStaff.contains(me.id);
    }

    /** wlw/search_shop_phone (phoneNumber, id) -> SearchUserBean list: the shops whose phone number holds it. */
    private ApiServer.Envelope searchByPhone(ApiServer.Request r) {
        if (!isOperator(r)) return ApiServer.fail("Only the platform's staff may look users up");
        String phone = r.param("phoneNumber");
        if (phone == null) return ApiServer.fail("Please enter a phone number");
        String id = r.param("id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (!(s.phoneArea + s.phoneNumber).contains(phone.trim())) continue;
            if (id != null && !id.equals(String.valueOf(s.id))) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", s.id);
            bean.put("imid", s.imid);
            bean.put("shopName", s.shopName);
            bean.put("phoneNumber", s.phoneNumber);
            bean.put("phoneArea", s.phoneArea);
            bean.put("shop_role", s.shop_role);
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    /** wlw/search_shop_info: adds the password, inside photo, platform staff and goods and fans counts. */
    @SuppressWarnings("unchecked")
    private ApiServer.Envelope detail(ApiServer.Envelope e) {
        if (e.code != 1 || !(e.data instanceof Map)) return e;
        Map<String, Object> d = (Map<String, Object>) e.data;
        Store.Shop s = store.shop(ApiServer.toInt((String) d.get("id"), -1));
        d.put("password", s.password);
        d.put("storePhotos", s.storePhotos.isEmpty() ? null : s.storePhotos.get(0));
        d.put("platformStaff", staffJson(store.shop(store.shopSalesman.getOrDefault(s.id, -1L))));
        int goods = 0;
        for (Store.Goods g : store.goods) {
            if (g.shopId == s.id) goods++;
        }
        int fans = 0;
        for (String f : store.follows) {
            if (f.endsWith(":" + s.id)) fans++;
        }
        d.put("onlineGoodsCount", String.valueOf(goods));
        d.put("fansCount", String.valueOf(fans));
        return e;
    }

    private static Map<String, Object> staffJson(Store.Shop staff) {
        if (staff == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(staff.id));
        m.put("shopName", staff.shopName);
        m.put("imid", staff.imid);
        return m;
    }

    /** wlw/change_shop_info (shopId, shopName, password, platformStaffId): the operator edits a shop. */
    private ApiServer.Envelope change(ApiServer.Request r) {
        if (!isOperator(r)) return ApiServer.fail("Only the platform's staff may edit users");
        Store.Shop s = store.shop(ApiServer.toInt(r.param("shopId"), -1));
        if (s == null) return ApiServer.fail("Unknown user");
        String name = r.param("shopName");
        String password = r.param("password");
        if (name == null || password == null) return ApiServer.fail("Shop name and password are required");
        long staff = ApiServer.toInt(r.param("platformStaffId"), -1);
        if (staff > 0 && !store.platformStaff.contains(staff)) return ApiServer.fail("Unknown platform staff");
        s.shopName = name;
        s.password = password;
        if (staff > 0) store.shopSalesman.put(s.id, staff);
        else store.shopSalesman.remove(s.id);
        return ApiServer.ok(null);
    }
}
