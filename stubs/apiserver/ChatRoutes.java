// API replacement (the app's backend cannot be had here): the endpoints of search, messages and chat, operator lookup and push (issue 18),
// computed from the request and the in-memory Store.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ChatRoutes {
    private final ApiServer api;
    private final Store store;

    ChatRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/goods/goods_record", this::searchRecords);
        api.route("/api/wlw/goods_record_plus", r -> search(r, false));
        api.route("/api/wlw/goods_record_plus2", r -> search(r, true));
        api.route("/api/wlw/imid_contact_list", this::contactList);
        api.route("/api/nine/tel_find_shop", this::findShop);
        // Following a shop makes it a follow (ReturnRoutes keeps those) and a contact (kept here).
        ApiServer.Handler followed = api.handler("/api/App/fens_follow");
        api.replace("/api/App/fens_follow", r -> {
            ApiServer.Envelope e = follow(r);
            return e.code == 1 && followed != null ? followed.handle(r) : e;
        });
        api.route("/api/eight/imid_report", this::imidReport);
        api.route("/api/wlw/set_fcm_token", this::pushToken);
        api.route("/api/wlw/sales_man", this::platformStaff);
        api.route("/api/wlw/imid_shop_id", this::shopIdOfImid);
        api.route("/api/wlw/search_shop_info", this::userInfo);
    }

    /** The country whose goods a search lists: the logged-in shop's, else the default one. */
    private int countryOf(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        return shop != null ? shop.countryId : store.defaultCountryId;
    }

    /** Whole phrase, or (fuzzy) every word of the keyword, found in the name, ignoring case. */
    private static boolean matches(String name, String keyword, boolean fuzzy) {
        String n = name.toLowerCase(Locale.ROOT);
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        if (!fuzzy) return n.contains(k);
        for (String word : k.split("\\s+")) {
            if (!n.contains(word)) return false;
        }
        return true;
    }

    /** goods/goods_record (goods_name) -> {record: the distinct goods names holding the keyword}. */
    private ApiServer.Envelope searchRecords(ApiServer.Request r) {
        String keyword = r.param("goods_name");
        if (keyword == null || keyword.trim().isEmpty()) return ApiServer.fail("Please enter a keyword");
        int country = countryOf(r);
        LinkedHashSet<String> names = new LinkedHashSet<>();
        synchronized (store) {
            for (Store.Goods g : store.goods) {
                if (g.countryId == country && matches(g.name, keyword, true)) names.add(g.name);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("record", new ArrayList<>(names));
        return ApiServer.ok(data);
    }

    /** goods_record_plus / plus2 (goods_name) -> SearchRootBean: goods_list and shop_list matching it. */
    private ApiServer.Envelope search(ApiServer.Request r, boolean fuzzy) {
        String keyword = r.param("goods_name");
        if (keyword == null || keyword.trim().isEmpty()) return ApiServer.fail("Please enter a keyword");
        int country = countryOf(r);
        List<Map<String, Object>> goods = new ArrayList<>();
        List<Map<String, Object>> shops = new ArrayList<>();
        synchronized (store) {
            for (Store.Goods g : store.goods) {
                if (g.countryId != country || !matches(g.name, keyword, fuzzy)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", g.id);
                item.put("goods_name", g.name);
                item.put("category", g.categoryId);
                goods.add(item);
            }
            for (Store.Shop s : store.shops.values()) {
                if (!matches(s.shopName, keyword, fuzzy)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", s.id);
                item.put("shopCode", String.valueOf(s.id));
                item.put("shopName", s.shopName);
                shops.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goods_list", goods);
        data.put("shop_list", shops);
        return ApiServer.ok(data);
    }

    private Map<String, Object> contact(Store.Shop s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(s.id));
        item.put("shopName", s.shopName);
        item.put("shopFrontPhoto", s.shopFrontPhoto == null ? null : api.url(s.shopFrontPhoto));
        item.put("imid", s.imid);
        return item;
    }

    /** wlw/imid_contact_list -> the logged-in shop's contacts (ContactBean). */
    private ApiServer.Envelope contactList(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : store.contactsOf(shop.id)) {
            Store.Shop s = store.shop(id);
            if (s != null) list.add(contact(s));
        }
        return ApiServer.ok(list);
    }

    /** nine/tel_find_shop (tel) -> the shops whose phone number or id is the one typed. */
    private ApiServer.Envelope findShop(ApiServer.Request r) {
        String tel = Store.digits(r.param("tel"));
        if (tel.isEmpty()) return ApiServer.fail("Put the phone number to search");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Shop s : store.shops.values()) {
                if (tel.equals(Store.digits(s.phoneNumber)) || tel.equals(String.valueOf(s.id))) list.add(contact(s));
            }
        }
        return ApiServer.ok(list);
    }

    private void addContact(long owner, long other) {
        synchronized (store) {
            if (owner != other) store.contacts.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(other);
        }
    }

    /** App/fens_follow (uid, to_uid): the user follows the shop, which joins its contacts. */
    private ApiServer.Envelope follow(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Shop to = store.shop(ApiServer.toInt(r.param("to_uid"), -1));
        if (to == null) return ApiServer.fail("No such shop");
        addContact(shop.id, to.id);
        return ApiServer.ok(null);
    }

    private Store.Shop shopOfImid(String imid) {
        synchronized (store) {
            for (Store.Shop s : store.shops.values()) {
                if (imid != null && imid.equals(s.imid)) return s;
            }
        }
        return null;
    }

    /** eight/imid_report (send_imid, received_imid): the two shops that chatted become contacts of each other. */
    private ApiServer.Envelope imidReport(ApiServer.Request r) {
        Store.Shop from = shopOfImid(r.param("send_imid"));
        Store.Shop to = shopOfImid(r.param("received_imid"));
        if (from == null || to == null) return ApiServer.fail("Unknown IM id");
        addContact(from.id, to.id);
        addContact(to.id, from.id);
        return ApiServer.ok(null);
    }

    /** wlw/set_fcm_token (fcm_token): the logged-in shop's device token for pushes. */
    private ApiServer.Envelope pushToken(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        String token = r.param("fcm_token");
        if (token == null || token.isEmpty()) return ApiServer.fail("fcm_token is required");
        synchronized (store) {
            store.pushTokens.put(shop.id, token);
        }
        return ApiServer.ok(null);
    }

    /** wlw/sales_man -> the platform's staff (PlatformStaff: id, shopName, imid). */
    private ApiServer.Envelope platformStaff(ApiServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Long id : store.platformStaff) {
                Store.Shop s = store.shop(id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(s.id));
                item.put("shopName", s.shopName);
                item.put("imid", s.imid);
                list.add(item);
            }
        }
        return ApiServer.ok(list);
    }

    /** wlw/imid_shop_id (imid) -> the id of the shop with that IM id. */
    private ApiServer.Envelope shopIdOfImid(ApiServer.Request r) {
        Store.Shop s = shopOfImid(r.param("imid"));
        return s == null ? ApiServer.fail("Unknown user") : ApiServer.ok(String.valueOf(s.id));
    }

    /** wlw/search_shop_info (shopId) -> OpUserDetail of that shop, for the platform's staff only. */
    private ApiServer.Envelope userInfo(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null || !store.platformStaff.contains(me.id)) return ApiServer.fail("Only the platform's staff may look users up");
        Store.Shop s = store.shop(ApiServer.toInt(r.param("shopId"), -1));
        if (s == null) return ApiServer.fail("Unknown user");
        int orders = 0;
        synchronized (store) {
            for (Store.Order o : store.orders) {
                if (o.sellerShopId == s.id) orders++;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(s.id));
        d.put("imid", s.imid);
        d.put("shopName", s.shopName);
        d.put("countryName", s.countryName);
        d.put("city", s.city);
        d.put("phoneNumber", s.phoneArea + s.phoneNumber);
        d.put("email", s.email);
        d.put("shopFrontPhoto", s.shopFrontPhoto);
        d.put("orderCount", String.valueOf(orders));
        return ApiServer.ok(d);
    }
}
