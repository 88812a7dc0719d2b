// API replacement (the app's backend cannot be had here): the endpoints of returns, fans and staff,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReturnRoutes {
    /** Steps of a return: 1 collected, 2 confirmed by the shop's agent, 3 deduction pictures sent, 4 done. */
    private static final int LAST_STEP = 4;
    /** shop_role of a staff account: 5 normal staff, 6 manager; 1 a shop of its own. */
    private static final int ROLE_STAFF = 5;
    private static final int ROLE_MANAGER = 6;
    private static final int ROLE_SHOP = 1;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    private final ApiServer api;
    private final Store store;

    ReturnRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/shop/get_agent", this::customers);
        api.route("/api/seven/refund_goods_name", this::goodsNames);
        api.route("/api/seven/refund_reason", this::causes);
        api.route("/api/seven/refund_give_goods", this::collect);
        api.route("/api/seven/refund_list", this::list);
        api.route("/api/seven/refund_info", this::info);
        api.route("/api/seven/refund_check", this::check);
        api.route("/api/seven/refund_work_pic", this::workPictures);
        api.route("/api/seven/refund_check_china_image", this::checkPictures);
        api.route("/api/App/fens_follow_list", this::followList);
        api.route("/api/App/fens_follow", this::follow);
        api.route("/api/App/fens_follow_cancel", this::unfollow);
        api.route("/api/App/app_fens", r -> ApiServer.ok(java.util.Collections.singletonMap("fens", store.followRewards)));
        api.route("/api/App/check_reward", this::rewardState);
        api.route("/api/shop/Applystaff", this::findStaff);
        api.route("/api/shop/Applystaff_submit", this::addStaff);
        api.route("/api/shop/Applystaff_list", this::staffList);
        api.route("/api/shop/Applystaff_manager", r -> setRole(r, ROLE_MANAGER));
        api.route("/api/shop/Applystaff_manager_cancel", r -> setRole(r, ROLE_STAFF));
        api.route("/api/shop/Applystaff_cancel", this::removeStaff);
    }

    private static Map<String, Object> returnShop(Store.Shop s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(s.id));
        m.put("shopName", s.shopName);
        return m;
    }

    /** get_agent -> ReturnShopRoot (bool: the retail shops of the caller's country it collects from). */
    private ApiServer.Envelope customers(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Object> shops = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (s.id != me.id && s.countryId == me.countryId && s.shop_role == 1 && s.bossShopId == 0) shops.add(returnShop(s));
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("bool", shops);
        return ApiServer.ok(root);
    }

    /** refund_goods_name -> SearchReturnGoods list (id, name): the goods of the caller's country. */
    private ApiServer.Envelope goodsNames(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Object> list = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.countryId != me.countryId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(g.id));
            m.put("name", g.name);
            list.add(m);
        }
        return ApiServer.ok(list);
    }

    /** refund_reason -> CauseBean list. */
    private ApiServer.Envelope causes(ApiServer.Request r) {
        return ApiServer.ok(store.returnCauses);
    }

    /** refund_give_goods (data: the collected ReturnWrapper as JSON) -> a new return at step 1. */
    private ApiServer.Envelope collect(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        if (r.param("data") == null) return ApiServer.fail("There is no data to submit");
        JsonObject wrapper = JsonParser.parseString(r.param("data")).getAsJsonObject();
        JsonArray goods = wrapper.has("data") ? wrapper.getAsJsonArray("data") : new JsonArray();
        Store.Shop shop = wrapper.has("shop") ? store.shop(ApiServer.toInt(wrapper.getAsJsonObject("shop").get("id").getAsString(), -1)) : null;
        if (shop == null) return ApiServer.fail("Please select a store");
        if (goods.size() == 0) return ApiServer.fail("There is no data to submit");
        Store.ReturnRequest x = new Store.ReturnRequest();
        x.id = store.nextId(store.returns);
        x.shopId = shop.id;
        x.salesmanId = me.id;
        x.date = LocalDateTime.now().format(DATE);
        x.goods = goods;
        store.returns.add(x);
        return ApiServer.ok(ApiServer.idOf(x.id));
    }

    private static int step(Store.ReturnRequest x) {
        return x.done ? LAST_STEP : x.progress;
    }

    private static int count(Store.ReturnRequest x) {
        int n = 0;
        for (JsonElement g : x.goods) n += g.getAsJsonObject().getAsJsonArray("data").size();
        return n;
    }

    /** Whom the Return Center (menu 17 and 22) opens a screen for: platform staff and return managers. */
    static boolean opensReturnCenter(Store.Shop s) {
        return s != null && (s.userFlags.getOrDefault("is_platform_staff", 0) == 1 || s.userFlags.getOrDefault("is_return_manager", 0) == 1);
    }

    /** The open returns a shop sees (the Return Center's badge). */
    static int openReturns(Store store, Store.Shop me) {
        int n = 0;
        for (Store.ReturnRequest x : store.returns) {
            if (me != null && !x.done && sees(store, me, x)) n++;
        }
        return n;
    }

    /** Who may see a return: its shop, its collector, and a return manager of the shop's country. */
    private static boolean sees(Store store, Store.Shop me, Store.ReturnRequest x) {
        Store.Shop shop = store.shop(x.shopId);
        return x.shopId == me.id || x.salesmanId == me.id
                || (me.userFlags.containsKey("is_return_manager") && shop != null && shop.countryId == me.countryId);
    }

    private Map<String, Object> item(Store.ReturnRequest x) {
        Map<String, Object> m = item(store, x);
        m.put("deductionImage1", api.url(x.deductionImage1));
        m.put("deductionImage2", api.url(x.deductionImage2));
        return m;
    }

    /** The ReturnItem of a return, its pictures as stored (the app puts the server's address before a path). */
    private static Map<String, Object> item(Store store, Store.ReturnRequest x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(x.id));
        m.put("date", x.date);
        Store.Shop shop = store.shop(x.shopId);
        if (shop != null) m.put("shop", returnShop(shop));
        Store.Shop salesman = store.shop(x.salesmanId);
        if (salesman != null) m.put("salesman", java.util.Collections.singletonMap("name", salesman.shopName));
        m.put("dataCount", count(x));
        Map<String, Object> progress = new LinkedHashMap<>();
        progress.put("current", step(x));
        progress.put("max", LAST_STEP);
        m.put("progress", progress);
        m.put("deductionImage1", x.deductionImage1);
        m.put("deductionImage2", x.deductionImage2);
        return m;
    }

    /**
     * A return whose deduction pictures were sent (step 3) asks the agents who manage returns in its shop's
     * country to confirm them: the return desk that collected it sends them a return message in the chat
     * (GoodsPublishMessageBean with the ReturnItem, which opens the pictures).
     */
    static void tell(Store store, Store.ReturnRequest x) {
        Store.Shop shop = store.shop(x.shopId);
        Store.Shop desk = store.shop(x.salesmanId);
        if (step(x) != 3 || shop == null || desk == null) return;
        List<Object> goods = new ArrayList<>();
        for (JsonElement e : x.goods) {
            JsonObject g = e.getAsJsonObject();
            JsonArray units = g.getAsJsonArray("data");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goodsId", g.get("id").getAsString());
            item.put("name", g.get("title").getAsString());
            Store.Goods sold = store.goods(ApiServer.toInt(g.get("id").getAsString(), -1));
            if (sold != null) item.put("model", sold.model);
            if (units.size() > 0 && units.get(0).getAsJsonObject().has("url")) item.put("url", units.get(0).getAsJsonObject().get("url").getAsString());
            goods.add(item);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("businessID", "business_id_custom_goods_publish_message");
        message.put("title", "Return of " + shop.shopName);
        message.put("summary", "Confirm the deduction pictures");
        message.put("date", x.date);
        message.put("goods", goods);
        message.put("returnItem", item(store, x));
        String data = new com.google.gson.Gson().toJson(message);
        synchronized (store) {
            for (Store.Shop to : store.shops.values()) {
                if (!to.userFlags.containsKey("is_return_manager") || to.countryId != shop.countryId) continue;
                Store.ImMessage m = new Store.ImMessage();
                m.id = store.imMessages.size() + 1;
                m.from = desk.imid;
                m.to = to.imid;
                m.data = data;
                m.time = System.currentTimeMillis() / 1000;
                store.imMessages.add(m);
            }
        }
    }

    /** refund_list (role, is_done: "1" finished, "0" open, empty all) -> ReturnItem list the caller sees, newest first. */
    private ApiServer.Envelope list(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        String done = r.param("is_done");
        List<Object> list = new ArrayList<>();
        for (int i = store.returns.size() - 1; i >= 0; i--) {
            Store.ReturnRequest x = store.returns.get(i);
            if (!sees(store, me, x)) continue;
            if (done != null && ("1".equals(done) != (step(x) == LAST_STEP))) continue;
            list.add(item(x));
        }
        return ApiServer.ok(list);
    }

    private Store.ReturnRequest find(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int id = ApiServer.toInt(r.param("refund_id"), -1);
        for (Store.ReturnRequest x : store.returns) {
            if (x.id == id && me != null && sees(store, me, x)) return x;
        }
        return null;
    }

    /** refund_info (refund_id) -> ReturnWrapper. */
    private ApiServer.Envelope info(ApiServer.Request r) {
        Store.ReturnRequest x = find(r);
        if (x == null) return ApiServer.fail("Data exception, return data id is empty");
        Map<String, Object> m = item(x);
        m.remove("progress");
        m.put("data", x.goods);
        m.put("confirmDate", x.confirmDate);
        return ApiServer.ok(m);
    }

    /** Moves a return from one step to the next; a failure when it is at another step. */
    private ApiServer.Envelope advance(Store.ReturnRequest x, int from) {
        if (x == null) return ApiServer.fail("Data exception, return data id is empty");
        if (step(x) != from) return ApiServer.fail("This return has already been handled");
        x.progress = from + 1;
        x.done = x.progress == LAST_STEP;
        if (x.done) x.confirmDate = LocalDateTime.now().format(DATE);
        tell(store, x);
        return ApiServer.ok(ApiServer.idOf(x.id));
    }

    /** refund_check (role, refund_id): the shop's agent confirms the collected return (step 1 to 2). */
    private ApiServer.Envelope check(ApiServer.Request r) {
        return advance(find(r), 1);
    }

    /** refund_work_pic (refund_id, deductionImage1, deductionImage2): the deduction pictures (step 2 to 3). */
    private ApiServer.Envelope workPictures(ApiServer.Request r) {
        Store.ReturnRequest x = find(r);
        if (x != null && (r.param("deductionImage1") == null || r.param("deductionImage2") == null)) {
            return ApiServer.fail("Please take pictures");
        }
        ApiServer.Envelope e = advance(x, 2);
        if (e.code == 1) {
            x.deductionImage1 = r.param("deductionImage1");
            x.deductionImage2 = r.param("deductionImage2");
        }
        return e;
    }

    /** refund_check_china_image (refund_id): the pictures are confirmed and the return is done (step 3 to 4). */
    private ApiServer.Envelope checkPictures(ApiServer.Request r) {
        return advance(find(r), 3);
    }

    // ---- fans ----------------------------------------------------------------------------------

    private JsonObject shopBean(Store.Shop s, Store.Shop me) {
        JsonObject o = api.shopJson(s).getAsJsonObject();
        o.addProperty("countryId", String.valueOf(s.countryId));
        o.addProperty("fans_count", store.fansOf(s.id));
        o.addProperty("is_follow", store.follows.contains(me.id + ":" + s.id) ? 1 : 0);
        return o;
    }

    /** fens_follow_list (type 0: the shops the caller follows, 1: its fans) -> FollowBean (fens_list, fens_num). */
    private ApiServer.Envelope followList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        boolean fans = ApiServer.toInt(r.param("type"), 0) == 1;
        JsonArray list = new JsonArray();
        for (String f : store.follows) {
            String[] ids = f.split(":");
            long other = Long.parseLong(fans ? ids[0] : ids[1]);
            if (Long.parseLong(fans ? ids[1] : ids[0]) == me.id && store.shop(other) != null) list.add(shopBean(store.shop(other), me));
        }
        JsonObject bean = new JsonObject();
        bean.add("fens_list", list);
        bean.addProperty("fens_num", store.fansOf(me.id));
        return ApiServer.ok(bean);
    }

    /** fens_follow (uid, to_uid): the caller follows a shop. */
    private ApiServer.Envelope follow(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        Store.Shop to = store.shop(ApiServer.toInt(r.param("to_uid"), -1));
        if (me == null) return ApiServer.fail("Please log in first");
        if (to == null || to.id == me.id) return ApiServer.fail("This shop cannot be followed");
        store.follows.add(me.id + ":" + to.id);
        return ApiServer.ok(null);
    }

    private ApiServer.Envelope unfollow(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        store.follows.remove(me.id + ":" + r.param("to_uid"));
        return ApiServer.ok(null);
    }

    /** check_reward (uid) -> RewardStateBean: the caller's fans and the QR reward its fans reach (the highest tier). */
    private ApiServer.Envelope rewardState(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        int fans = store.fansOf(me.id);
        int reward = 0;
        for (Map<String, Object> tier : store.followRewards) {
            if ((Integer) tier.get("fans_count") <= fans) reward = Math.max(reward, (Integer) tier.get("reward"));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("new_fans_num", fans);
        bean.put("own_fans", fans);
        bean.put("need_change_num", reward);
        return ApiServer.ok(bean);
    }

    // ---- staff ---------------------------------------------------------------------------------

    /** Applystaff (phoneNumber, id: the country) -> StaffBeanWrapper: the other accounts whose phone holds the digits. */
    private ApiServer.Envelope findStaff(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        String digits = Store.digits(r.param("phoneNumber"));
        int country = ApiServer.toInt(r.param("id"), me.countryId);
        List<Object> list = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (digits.isEmpty() || s.id == me.id || s.countryId != country || !Store.digits(s.phoneNumber).contains(digits)) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", s.id);
            bean.put("areaNumber", s.phoneArea);
            bean.put("phoneNumber", s.phoneNumber);
            bean.put("shopName", s.shopName);
            bean.put("isManager", s.shop_role == ROLE_MANAGER);
            list.add(bean);
        }
        return ApiServer.ok(java.util.Collections.singletonMap("shop_list", list));
    }

    /** Applystaff_submit (shopId, id, phoneNumber, alianame): the account becomes a normal staff member of the caller. */
    private ApiServer.Envelope addStaff(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.Shop staff = store.shop(ApiServer.toInt(r.param("id"), -1));
        if (ApiServer.toInt(r.param("shopId"), -1) != me.id) return ApiServer.fail("Data exception");
        if (staff == null || staff.id == me.id) return ApiServer.fail("The employee does not exist");
        if (r.param("alianame") == null) return ApiServer.fail("Nickname cannot be empty");
        if (staff.bossShopId != 0 && staff.bossShopId != me.id) return ApiServer.fail("This account is the staff of another shop");
        staff.bossShopId = me.id;
        staff.shop_role = ROLE_STAFF;
        store.staffAliases.put(staff.id, r.param("alianame"));
        return ApiServer.ok(null);
    }

    /** Applystaff_list -> RealStaffRoot (shop_list) of the caller's shop's staff (its boss shop's, for a staff member), by the names given them. */
    private ApiServer.Envelope staffList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        long owner = me.bossShopId != 0 ? me.bossShopId : me.id;
        List<Object> list = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (s.bossShopId != owner) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("alianame", store.staffAliases.getOrDefault(s.id, s.shopName));
            bean.put("id", s.id);
            bean.put("phoneArea", s.phoneArea);
            bean.put("realPhoneNumber", s.phoneNumber);
            bean.put("shopName", s.shopName);
            bean.put("shop_role", s.shop_role);
            list.add(bean);
        }
        return ApiServer.ok(java.util.Collections.singletonMap("shop_list", list));
    }

    private Store.Shop staffOf(Store.Shop me, ApiServer.Request r) {
        Store.Shop s = store.shop(ApiServer.toInt(r.param("id"), -1));
        return me != null && s != null && s.bossShopId == me.id ? s : null;
    }

    /** Applystaff_manager / _manager_cancel (id): the staff member's role. */
    private ApiServer.Envelope setRole(ApiServer.Request r, int role) {
        Store.Shop staff = staffOf(store.shopOfToken(r.token), r);
        if (staff == null) return ApiServer.fail("The employee does not exist");
        staff.shop_role = role;
        return ApiServer.ok(null);
    }

    /** Applystaff_cancel (shop_id, id): the account leaves the caller's staff and is a shop of its own again. */
    private ApiServer.Envelope removeStaff(ApiServer.Request r) {
        Store.Shop staff = staffOf(store.shopOfToken(r.token), r);
        if (staff == null) return ApiServer.fail("The employee does not exist");
        staff.bossShopId = 0;
        staff.shop_role = ROLE_SHOP;
        store.staffAliases.remove(staff.id);
        return ApiServer.ok(null);
    }
}
