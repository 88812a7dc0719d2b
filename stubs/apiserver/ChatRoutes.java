// API replacement (the app's backend cannot be had here): the endpoints of search, messages and chat, operator lookup and push
// and the messages the backend sends through the IM (fetched by the IM stand-in),
// computed from the request and the in-memory Store.
package apiserver;

import java.math.BigDecimal;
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
        api.route("/api/wlw/find_shop", this::findShopByName);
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
        api.route("/im/profiles", this::imProfiles);
        api.route("/api/wlw/search_shop_info", this::userInfo);
        api.route("/api/eight/order_price_list", this::orderPriceList);
        api.route("/api/eight/order_detail", this::orderDetail);
        api.route("/im/messages", this::imMessages);
    }

    /** im/messages (user: an IM id) -> the messages the backend sent to or from that user, as the IM stand-in fetches them. */
    private ApiServer.Envelope imMessages(ApiServer.Request r) {
        String user = r.param("user");
        if (user == null) return ApiServer.fail("user is required");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ImMessage m : store.imMessages) {
            if (!user.equals(m.from) && !user.equals(m.to)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(m.id));
            item.put("from", m.from);
            item.put("to", m.to);
            item.put("data", m.data);
            item.put("time", m.time);
            list.add(item);
        }
        return ApiServer.ok(list);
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

    /** wlw/find_shop (key, country_id) -> SearchUserBean list: the shops whose name holds the key, of that country when one is given. */
    private ApiServer.Envelope findShopByName(ApiServer.Request r) {
        String key = r.param("key");
        if (key == null || key.trim().isEmpty()) return ApiServer.fail("Please enter a keyword");
        int country = ApiServer.toInt(r.param("country_id"), 0);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Shop s : store.shops.values()) {
                if ((country != 0 && s.countryId != country) || !matches(s.shopName, key, false)) continue;
                list.add(searchUser(s));
            }
        }
        return ApiServer.ok(list);
    }

    /** A shop as a SearchUserBean (the shop searches and the share page's recent list read it). */
    static Map<String, Object> searchUser(Store.Shop s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", s.id);
        item.put("imid", s.imid);
        item.put("shopName", s.shopName);
        item.put("phoneNumber", s.phoneNumber);
        item.put("phoneArea", s.phoneArea);
        item.put("shop_role", s.shop_role);
        return item;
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

    /** im/profiles (users: IM ids, comma separated) -> the profile the IM holds for each known one: its shop's name, as the IM stand-in fetches them. */
    private ApiServer.Envelope imProfiles(ApiServer.Request r) {
        String users = r.param("users");
        if (users == null) return ApiServer.fail("users is required");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String user : users.split(",")) {
            Store.Shop s = shopOfImid(user);
            if (s == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userID", s.imid);
            item.put("nickName", s.shopName);
            list.add(item);
        }
        return ApiServer.ok(list);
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

    /** The price of an online order's rows at the goods' prices now, and its pieces. */
    private BigDecimal total(Store.OnlineOrder o) {
        BigDecimal total = BigDecimal.ZERO;
        for (Store.CartLine l : o.lines) total = total.add(store.goods(l.goodsId).price.multiply(BigDecimal.valueOf(l.num)));
        return total;
    }

    private static int pieces(Store.OnlineOrder o) {
        int n = 0;
        for (Store.CartLine l : o.lines) n += l.num;
        return n;
    }

    /** The month an order was placed in. */
    private static String month(Store.OnlineOrder o) {
        return new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new java.util.Date(o.time));
    }

    /**
     * eight/order_price_list (status: the customer's IM id, keyword: the shop's IM id) -> the online
     * orders the logged-in shop received from that customer (OrderPriceMessage), newest first.
     */
    private ApiServer.Envelope orderPriceList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        String customer = r.param("status");
        String keyword = r.param("keyword");
        if (keyword != null && !keyword.isEmpty() && !keyword.equals(me.imid)) return ApiServer.ok(new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (int i = store.onlineOrders.size() - 1; i >= 0; i--) {
                Store.OnlineOrder o = store.onlineOrders.get(i);
                Store.Shop buyer = store.shop(o.buyerShopId);
                if (o.sellerShopId != me.id || buyer == null || o.lines.isEmpty()) continue;
                if (customer != null && !customer.isEmpty() && !customer.equals(buyer.imid)) continue;
                Store.Goods first = store.goods(o.lines.get(0).goodsId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderId", String.valueOf(o.id));
                item.put("avatar", buyer.shopFrontPhoto == null ? "" : api.url(buyer.shopFrontPhoto));
                item.put("title", month(o) + "," + buyer.countryName + "," + buyer.city);
                item.put("name", buyer.shopName);
                item.put("phone", buyer.phoneArea + buyer.phoneNumber);
                item.put("goodsImg", api.url("img/goods/" + first.id + ".png"));
                item.put("goodsTitle", first.name);
                item.put("totalPrice", total(o).toPlainString());
                item.put("currency", me.currency);
                item.put("count", String.valueOf(pieces(o)));
                list.add(item);
            }
        }
        return ApiServer.ok(list);
    }

    /** eight/order_detail (id) -> OrderDetailBean of an online order, for its buyer and its seller. */
    private ApiServer.Envelope orderDetail(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        long id = ApiServer.toInt(r.param("id"), -1);
        synchronized (store) {
            for (Store.OnlineOrder o : store.onlineOrders) {
                if (o.id != id) continue;
                if (me.id != o.buyerShopId && me.id != o.sellerShopId) break;
                Store.Shop buyer = store.shop(o.buyerShopId);
                Store.Shop seller = store.shop(o.sellerShopId);
                Map<String, Object> send = new LinkedHashMap<>();
                send.put("shopFrontPhoto", buyer.shopFrontPhoto == null ? null : api.url(buyer.shopFrontPhoto));
                send.put("phoneNumber", buyer.phoneArea + buyer.phoneNumber);
                send.put("city", buyer.city);
                send.put("id", buyer.id);
                send.put("countryId", buyer.countryId);
                send.put("shopName", buyer.shopName);
                send.put("send_imid", buyer.imid);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("country", buyer.countryName);
                info.put("month", month(o));
                info.put("order_number", String.valueOf(o.id));
                info.put("send_id", buyer.id);
                info.put("receive_imid", seller.imid);
                info.put("receive_name", seller.shopName);
                info.put("send", send);
                // the goods by category, each row at the goods' price now
                Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
                for (Store.CartLine l : o.lines) {
                    Store.Goods g = store.goods(l.goodsId);
                    Map<String, Object> category = categories.computeIfAbsent(g.categoryId, k -> {
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("category_name", categoryName(k));
                        c.put("goods", new ArrayList<Object>());
                        return c;
                    });
                    String line = g.price.multiply(BigDecimal.valueOf(l.num)).toPlainString();
                    Map<String, Object> goods = new LinkedHashMap<>();
                    goods.put("id", l.id);
                    goods.put("goods_id", g.id);
                    goods.put("order_number", String.valueOf(o.id));
                    goods.put("img", api.url("img/goods/" + g.id + ".png"));
                    goods.put("goods_title", g.name);
                    goods.put("specs_name", l.specs);
                    goods.put("model", g.model);
                    goods.put("remark", l.remark);
                    goods.put("num", l.num);
                    goods.put("now_price_one", g.price.toPlainString());
                    goods.put("old_price_one", g.price.toPlainString());
                    goods.put("now_price", line);
                    goods.put("old_price", line);
                    @SuppressWarnings("unchecked")
                    List<Object> rows = (List<Object>) category.get("goods");
                    rows.add(goods);
                }
                String total = total(o).toPlainString();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("currency", seller.currency);
                d.put("total_money", pieces(o));
                d.put("order_info", info);
                d.put("goods_list", new ArrayList<>(categories.values()));
                d.put("wlw_old_price", total);
                d.put("wlw_off_price", "0");
                d.put("wlw_now_price", total);
                return ApiServer.ok(d);
            }
        }
        return ApiServer.fail("The order is not found");
    }

    private String categoryName(String id) {
        for (Store.Category c : store.categories) {
            if (c.id.equals(id)) return c.name;
        }
        return "";
    }
}
