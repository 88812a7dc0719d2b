// API replacement (the app's backend cannot be had here): the endpoints of zero-buy campaigns,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ZeroBuyRoutes {
    private final ApiServer api;
    private final Store store;

    ZeroBuyRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        // guides and seller application
        api.route("/api/eight/lyg_buy_hot", this::guideCustomer);
        api.route("/api/eight/lyg_content", this::guideShop);
        api.route("/api/eight/lyg_content_all", this::guideShop);
        api.route("/api/eight/lyg_apply_type", this::applyType);
        api.route("/api/eight/lyg_apply_reg", this::apply);
        // campaign state, gifts and gift QR coupons
        api.route("/api/eight/play_now_plus", this::activityStatus);
        api.route("/api/eight/lyg_sell_or_buy", this::sellOrBuy);
        api.route("/api/eight/lyg_show_button", this::showOverButton);
        api.route("/api/eight/lyg_gift_list", this::campaigns);
        api.route("/api/eight/lyg_gift_list_plus", this::campaigns);
        api.route("/api/eight/lyg_wait_num", this::waitUploadCount);
        api.route("/api/eight/lyg_is_have", this::hasOrders);
        api.route("/api/eight/lyg_coupon_box_list", this::couponBoxes);
        api.route("/api/eight/lyg_shop_get_coupon", this::receiveCoupon);
        api.route("/api/eight/lyg_coupon_qr_info", this::couponOfQr);
        // the shop's orders and their pictures
        api.route("/api/eight/lyg_store_one_shop", r -> myOrders(r, false));
        api.route("/api/eight/lyg_store_one_shop_confirm", r -> myOrders(r, true));
        api.route("/api/eight/lyg_send_and_pay", this::uploadPictures);
        api.route("/api/eight/lyg_check_pic", this::pictures);
        api.route("/api/eight/lyg_coupon_read", this::markRead);
        api.route("/api/eight/lyg_check_order_status", this::orderStatus);
        // the sales order behind a zero-buy order, as the picture pages read it
        api.route("/api/erp/update_out_order", this::salesOrder);
        // the checker's side
        api.route("/api/eight/lyg_china_shop_list", this::checkShops);
        api.route("/api/eight/lyg_china_one_shop", r -> shopOrders(r, false));
        api.route("/api/eight/lyg_china_one_shop_confirm", r -> shopOrders(r, true));
        api.route("/api/eight/lyg_china_check_pic", this::orderStatus);
        api.route("/api/eight/lyg_china_accept", r -> check(r, true));
        api.route("/api/eight/lyg_china_refuse", r -> check(r, false));
        api.route("/api/eight/lyg_sell_gift_list", this::soldGifts);
        api.route("/api/eight/lyg_get_check", this::overStatus);
        api.route("/api/eight/lyg_check_shop", this::finish);
        // the counter sale (offline area): a sale with a gift QR and its gifts is a zero-buy order
        for (String path : new String[]{"/api/eight/print_order_info_plus", "/api/seven/print_order_info_plus_coupon"}) {
            after(path, this::keepGiftOrder);
        }
    }

    /** Set while the areas registered after this one answer a path this area adds to. */
    private final ThreadLocal<Boolean> aside = new ThreadLocal<>();

    /**
     * Adds to another area's answer of a path (that area registers it after this one): this handler
     * stands aside while the rest of the chain answers, then works on a successful answer.
     */
    private void after(String path, java.util.function.BiConsumer<ApiServer.Request, ApiServer.Envelope> then) {
        api.route(path, r -> {
            if (aside.get() != null) return ApiServer.fail(0, "Not served");
            aside.set(true);
            ApiServer.Envelope e;
            try {
                e = api.handler(path).handle(r);
            } finally {
                aside.remove();
            }
            if (e.code == 1) then.accept(r, e);
            return e;
        });
    }

    /**
     * print_order_info_plus(_coupon) with lyg_qr_token and gift_json (the chosen gifts, each with its
     * lyg_id and count): the generated sale is the seller's zero-buy order, waiting for its pictures;
     * the gifts leave the campaign's stock.
     */
    @SuppressWarnings("unchecked")
    private void keepGiftOrder(ApiServer.Request r, ApiServer.Envelope e) {
        Store.Shop me = store.shopOfToken(r.param("token") != null ? r.param("token") : r.token);
        if (me == null || r.param("lyg_qr_token") == null || r.param("gift_json") == null) return;
        String number = ((Map<String, String>) e.data).get("order_number");
        Store.ZeroBuyRecord z = null;
        for (Store.ZeroBuyRecord each : store.zeroBuys) {
            if (each.shopId == me.id && number.equals(each.orderNumber)) z = each;
        }
        if (z == null) {
            z = new Store.ZeroBuyRecord();
            z.id = store.nextId(store.zeroBuys);
            z.shopId = me.id;
            z.orderNumber = number;
            setStatus(z, "1");
            store.zeroBuys.add(z);
        }
        for (Store.SaleOrder o : store.saleOrders) {
            if (o.shopId == me.id && number.equals(o.orderNumber)) {
                z.amount = o.total.toPlainString();
                z.billQty = o.count;
            }
        }
        z.customerName = r.param("customer");
        z.useAt = System.currentTimeMillis();
        for (Long id : z.giftIds) gift(id).stock++;
        z.giftIds.clear();
        for (JsonElement each : JsonParser.parseString(r.param("gift_json")).getAsJsonArray()) {
            JsonObject goods = each.getAsJsonObject();
            Store.ZeroBuyGift g = gift(ApiServer.toInt(goods.get("lyg_id").getAsString(), -1));
            for (int i = 0; g != null && i < goods.get("count").getAsInt(); i++, g.stock--) z.giftIds.add(g.id);
        }
    }

    private static final int ACTIVITY_CODE = 7;

    /** Status 1 and 4 wait for the shop's pictures, 2 for the check, 3 passed (home badges count the stages). */
    private static void setStatus(Store.ZeroBuyRecord z, String status) {
        z.status = status;
        z.stage = "2".equals(status) ? "check" : "3".equals(status) ? "over" : "upload";
    }

    private boolean isChecker(Store.Shop me) {
        return me != null && (store.zeroBuyVerifiers.contains(me.id) || store.zeroBuyChinaOffice.contains(me.id));
    }

    /** The record named by order_number that the caller may see, or null (the records are counter sales: no online order). */
    private Store.ZeroBuyRecord order(ApiServer.Request r, Store.Shop me) {
        String number = r.param("order_number");
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.status == null) continue;
            if (z.orderNumber.equals(number) && (z.shopId == me.id || isChecker(me))) return z;
        }
        return null;
    }

    private Map<String, Object> goodsJson(Store.ZeroBuyGift g, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lyg_id", String.valueOf(g.id));
        m.put("goods_id", String.valueOf(g.goodsId));
        m.put("goods_name", g.name);
        m.put("goods_model_name", g.model);
        m.put("goods_img", api.url(g.img));
        m.put("stock_count", g.stock);
        m.put("count", count);
        return m;
    }

    private Store.ZeroBuyGift gift(long id) {
        for (Store.ZeroBuyCampaign c : store.zeroBuyCampaigns) {
            for (Store.ZeroBuyGift g : c.gifts) {
                if (g.id == id) return g;
            }
        }
        return null;
    }

    private List<Map<String, Object>> allGifts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ZeroBuyCampaign c : store.zeroBuyCampaigns) {
            for (Store.ZeroBuyGift g : c.gifts) list.add(goodsJson(g, 0));
        }
        return list;
    }

    /** lyg_buy_hot -> ZeroBuyGuideCustomer: texts, the campaign's start and end as offsets from now, the gifts. */
    private ApiServer.Envelope guideCustomer(ApiServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>(store.zeroBuyTexts);
        Store.Activity a = store.activity(ACTIVITY_CODE);
        long now = System.currentTimeMillis();
        m.put("countDownTimeStart", a == null ? 0 : a.startMillis - now);
        m.put("countDownTimeEnd", a == null ? 0 : Math.min(a.endMillis - now, 3650L * 86_400_000L));
        m.put("lear_guide_img", new ArrayList<String>());
        m.put("goods", allGifts());
        return ApiServer.ok(m);
    }

    /** lyg_content(_all) -> ZeroBuyGuideShop: texts, gifts and the caller's application state. */
    private ApiServer.Envelope guideShop(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        Map<String, Object> m = new LinkedHashMap<>(store.zeroBuyTexts);
        m.put("apply_type", me == null ? 0 : store.zeroBuyApplications.getOrDefault(me.id, 0));
        m.put("goods", allGifts());
        m.put("shop_img_list", new ArrayList<String>());
        return ApiServer.ok(m);
    }

    /** lyg_apply_type -> Integer: 0 not applied, 1 applied, 2 approved, 3 rejected. */
    private ApiServer.Envelope applyType(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        return ApiServer.ok(store.zeroBuyApplications.getOrDefault(me.id, 0));
    }

    /** lyg_apply_reg -> ZeroBuyApplyResult (res, con): the caller applies to be a promotion seller. */
    private ApiServer.Envelope apply(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        int state = store.zeroBuyApplications.getOrDefault(me.id, 0);
        if (state == 1 || state == 2) return ApiServer.ok(ApiServer.result(0, "You have applied already"));
        store.zeroBuyApplications.put(me.id, 1);
        Map<String, Object> m = ApiServer.result(1, "Applied, we shall contact you in WhatsApp within 1 working day.");
        m.put("my_score", me.variableScore);
        return ApiServer.ok(m);
    }

    /** play_now_plus -> Integer: 1 while the zero-buy campaign runs, else 0. */
    private ApiServer.Envelope activityStatus(ApiServer.Request r) {
        Store.Activity a = store.activity(ACTIVITY_CODE);
        long now = System.currentTimeMillis();
        return ApiServer.ok(a != null && a.startMillis <= now && now < a.endMillis ? 1 : 0);
    }

    /** lyg_sell_or_buy (shop_id) -> Integer: while the campaign runs 2 for an approved promotion seller (its sales give gifts), 1 for others; else 0. */
    private ApiServer.Envelope sellOrBuy(ApiServer.Request r) {
        if ((Integer) activityStatus(r).data == 0) return ApiServer.ok(0);
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        return ApiServer.ok(store.zeroBuyApplications.getOrDefault(shopId, 0) == 2 ? 2 : 1);
    }

    /** lyg_show_button -> 1 when the caller may close campaigns: a checker, or a shop whose orders all passed. */
    private ApiServer.Envelope showOverButton(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.ok(0);
        if (isChecker(me)) return ApiServer.ok(1);
        int orders = 0;
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId != me.id || z.status == null) continue;
            if (!"3".equals(z.status)) return ApiServer.ok(0);
            orders++;
        }
        return ApiServer.ok(orders > 0 ? 1 : 0);
    }

    /** lyg_gift_list(_plus) -> List<ZeroBuyBean>: each campaign with its gifts. */
    private ApiServer.Envelope campaigns(ApiServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ZeroBuyCampaign c : store.zeroBuyCampaigns) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", c.title);
            m.put("content", c.content);
            m.put("need_money", c.needMoney);
            m.put("cut_money", c.cutMoney);
            List<Map<String, String>> category = new ArrayList<>();
            for (String id : c.categoryIds) category.add(java.util.Collections.singletonMap("id", id));
            m.put("category", category);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Store.ZeroBuyGift g : c.gifts) goods.add(goodsJson(g, 0));
            m.put("goods", goods);
            list.add(m);
        }
        return ApiServer.ok(list);
    }

    /** lyg_wait_num -> Integer: the caller's orders still waiting for pictures. */
    private ApiServer.Envelope waitUploadCount(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int n = 0;
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (me != null && z.shopId == me.id && "upload".equals(z.stage) && z.status != null) n++;
        }
        return ApiServer.ok(n);
    }

    /** lyg_is_have (shop_id) -> 1 when that shop has zero-buy orders. */
    private ApiServer.Envelope hasOrders(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId == shopId && z.status != null) return ApiServer.ok(1);
        }
        return ApiServer.ok(0);
    }

    /** lyg_coupon_box_list (type 1 open, 2 expired) -> CouponData (list of CouponBean, state 1 once received, 3 expired). */
    private ApiServer.Envelope couponBoxes(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        boolean expired = ApiServer.toInt(r.param("type"), 1) == 2;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ZeroBuyCoupon c : store.zeroBuyCoupons) {
            if ((c.endMillis <= now) != expired) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coupon_box_id", c.id);
            m.put("need_money", c.needMoney);
            m.put("cut_money", c.cutMoney);
            m.put("state", expired ? 3 : c.receivedBy.contains(me.id) ? 1 : 0);
            m.put("shop_id", String.valueOf(me.id));
            m.put("shopName", me.shopName);
            m.put("currency", me.currency);
            m.put("is_gift", 1);
            m.put("qr_token", "lyg-" + c.id + "-" + me.id);
            m.put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.endMillis)));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ApiServer.ok(data);
    }

    /** lyg_shop_get_coupon (coupon_box_id): the caller receives that gift QR. */
    private ApiServer.Envelope receiveCoupon(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        long id = ApiServer.toInt(r.param("coupon_box_id"), -1);
        for (Store.ZeroBuyCoupon c : store.zeroBuyCoupons) {
            if (c.id != id) continue;
            if (c.endMillis <= System.currentTimeMillis()) return ApiServer.fail("The promotion is over");
            c.receivedBy.add(me.id);
            return ApiServer.ok(ApiServer.idOf(id));
        }
        return ApiServer.fail("No such gift QR");
    }

    /** lyg_coupon_qr_info (qr_token) -> CouponBean: the received gift QR a customer shows to the caller's shop. */
    private ApiServer.Envelope couponOfQr(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        String[] parts = r.param("qr_token") == null ? new String[0] : r.param("qr_token").split("-");
        if (parts.length == 3 && "lyg".equals(parts[0])) {
            long shopId = ApiServer.toInt(parts[2], -1);
            for (Store.ZeroBuyCoupon c : store.zeroBuyCoupons) {
                if (c.id != ApiServer.toInt(parts[1], -1) || !c.receivedBy.contains(shopId)) continue;
                if (c.endMillis <= System.currentTimeMillis()) return ApiServer.fail("The promotion is over");
                Store.Shop shop = store.shop(shopId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("coupon_box_id", c.id);
                m.put("need_money", c.needMoney);
                m.put("cut_money", c.cutMoney);
                m.put("state", 1);
                m.put("shop_id", String.valueOf(shopId));
                m.put("shopName", shop == null ? null : shop.shopName);
                m.put("phoneNumber", shop == null ? null : shop.phoneNumber);
                m.put("imid", shop == null ? null : shop.imid);
                m.put("currency", shop == null ? null : shop.currency);
                m.put("is_gift", 1);
                m.put("qr_token", r.param("qr_token"));
                return ApiServer.ok(m);
            }
        }
        return ApiServer.fail("This gift QR is not valid");
    }

    private Map<String, Object> orderJson(Store.ZeroBuyRecord z, Store.Shop me) {
        Store.Shop shop = store.shop(z.shopId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shop_id", String.valueOf(z.shopId));
        m.put("main_shop_name", shop == null ? null : shop.shopName);
        m.put("customer_name", z.customerName);
        m.put("use_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(z.useAt)));
        m.put("amount", z.amount);
        m.put("currency", shop == null ? null : shop.currency);
        // No online order behind a counter sale: the app looks it up by its number.
        m.put("order_id", "");
        m.put("order_number", z.orderNumber);
        m.put("order_status", z.status);
        m.put("refuse_reason", z.refuseReason);
        List<String> readers = new ArrayList<>();
        for (Long id : z.readBy) readers.add(String.valueOf(id));
        m.put("is_read", String.join(",", readers));
        m.put("free_qty", String.valueOf(z.giftIds.size()));
        m.put("upload_num", z.sendPic == null ? "0" : "1");
        m.put("bill_qty", String.valueOf(z.billQty));
        return m;
    }

    /** lyg_store_one_shop(_confirm) -> List<CouponOrderItem>: the caller's orders waiting, or passed. */
    private ApiServer.Envelope myOrders(ApiServer.Request r, boolean confirmed) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId == me.id && z.status != null && "3".equals(z.status) == confirmed) list.add(orderJson(z, me));
        }
        return ApiServer.ok(list);
    }

    /** lyg_send_and_pay (send_pic, pay_pic, order_id, order_number): the shop's pictures; the order waits for the check. */
    private ApiServer.Envelope uploadPictures(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null || z.shopId != me.id) return ApiServer.fail("No such order");
        if (r.param("send_pic") == null || r.param("pay_pic") == null) return ApiServer.fail("Please take pictures");
        if ("3".equals(z.status)) return ApiServer.fail("The order is confirmed already");
        z.sendPic = r.param("send_pic");
        z.payPic = r.param("pay_pic");
        z.refuseReason = null;
        setStatus(z, "2");
        tell(store, z);
        return ApiServer.ok(ApiServer.idOf(z.id));
    }

    /**
     * An order whose pictures wait for the check: its shop sends the head office (is_china_office) an
     * order check card in the chat (order_type 1), which opens the transfer station.
     */
    static void tell(Store store, Store.ZeroBuyRecord z) {
        Store.Shop shop = store.shop(z.shopId);
        if (!"2".equals(z.status) || shop == null) return;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("businessID", "business_id_custom_coupon_order_check_message");
        // No online order behind a counter sale (as the order lists give it): the number names it.
        card.put("id", "");
        card.put("order_number", z.orderNumber);
        card.put("title", "Zero-buy order " + z.orderNumber);
        card.put("content", "Check the goods and payment pictures");
        card.put("clientName", z.customerName);
        card.put("clientAvatar", shop.shopFrontPhoto);
        card.put("shop_id", String.valueOf(z.shopId));
        card.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(z.useAt)));
        card.put("order_status", z.status);
        card.put("order_type", 1);
        String data = new com.google.gson.Gson().toJson(card);
        synchronized (store) {
            for (Long office : store.zeroBuyChinaOffice) {
                Store.ImMessage m = new Store.ImMessage();
                m.id = store.imMessages.size() + 1;
                m.from = shop.imid;
                m.to = store.shop(office).imid;
                m.data = data;
                m.time = System.currentTimeMillis() / 1000;
                store.imMessages.add(m);
            }
        }
    }

    /** lyg_check_pic (order_id, order_number) -> CheckPicture (send_pic, pay_pic). */
    private ApiServer.Envelope pictures(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null) return ApiServer.fail("No such order");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("send_pic", api.url(z.sendPic));
        m.put("pay_pic", api.url(z.payPic));
        return ApiServer.ok(m);
    }

    /** lyg_coupon_read (order_id, order_number, shop_id): the caller has seen the confirmed order. */
    private ApiServer.Envelope markRead(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null) return ApiServer.fail("No such order");
        z.readBy.add(me.id);
        return ApiServer.ok(ApiServer.idOf(z.id));
    }

    /** erp/update_out_order (order_id, order_number) -> {list: [MarketListBean]}: the zero-buy order as a sales order. */
    private ApiServer.Envelope salesOrder(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null) return ApiServer.fail("No such order");
        Store.Shop shop = store.shop(z.shopId);
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Long id : z.giftIds) {
            Store.ZeroBuyGift g = gift(id);
            if (g != null) gifts.add(goodsJson(g, 1));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("shopName", shop.shopName);
        info.put("order_no", z.orderNumber);
        info.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(z.useAt)));
        info.put("currency", shop.currency);
        info.put("country_name", shop.countryName);
        info.put("city", shop.city);
        info.put("address", shop.address);
        info.put("num_total", 1);
        info.put("order_pay_num", 1);
        info.put("bill_qty", z.billQty);
        info.put("free_qty", gifts.size());
        info.put("total_qty", z.billQty + gifts.size());
        info.put("free_goods", gifts);
        info.put("list", new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", z.id);
        m.put("number", z.orderNumber);
        m.put("num", 1);
        m.put("customer", z.customerName);
        m.put("shop_id", z.shopId);
        m.put("info", info);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ApiServer.ok(data);
    }

    /** lyg_check_order_status / lyg_china_check_pic -> ZeroBuyOrderStatusBean: the shop side's state and pictures (no customer side here). */
    private ApiServer.Envelope orderStatus(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null) return ApiServer.fail("No such order");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shop_id", String.valueOf(z.shopId));
        m.put("shop_order_status", z.status);
        m.put("shop_send_pic", api.url(z.sendPic));
        m.put("shop_pay_pic", api.url(z.payPic));
        return ApiServer.ok(m);
    }

    /** lyg_china_shop_list -> List<CouponShopItem>: shops with zero-buy orders, wait_do_num waiting for the check. */
    private ApiServer.Envelope checkShops(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (!isChecker(me)) return ApiServer.fail("No permission to check zero-buy orders");
        Map<Long, int[]> counts = new LinkedHashMap<>();
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.status == null) continue;
            int[] n = counts.computeIfAbsent(z.shopId, k -> new int[1]);
            if ("2".equals(z.status)) n[0]++;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : counts.entrySet()) {
            Store.Shop shop = store.shop(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(shop.id));
            m.put("shopName", shop.shopName);
            m.put("shopFrontPhoto", api.url(shop.shopFrontPhoto));
            m.put("wait_do_num", e.getValue()[0]);
            m.put("over_status", overStatus(shop.id));
            list.add(m);
        }
        return ApiServer.ok(list);
    }

    /** lyg_china_one_shop(_confirm) (shop_id) -> that shop's orders not yet passed, or passed. */
    private ApiServer.Envelope shopOrders(ApiServer.Request r, boolean confirmed) {
        Store.Shop me = store.shopOfToken(r.token);
        if (!isChecker(me)) return ApiServer.fail("No permission to check zero-buy orders");
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId == shopId && z.status != null && "3".equals(z.status) == confirmed) list.add(orderJson(z, me));
        }
        return ApiServer.ok(list);
    }

    /** lyg_china_accept / lyg_china_refuse (order_id, order_number, is_buy, refuse_reason): the check of the pictures. */
    private ApiServer.Envelope check(ApiServer.Request r, boolean pass) {
        Store.Shop me = store.shopOfToken(r.token);
        if (!isChecker(me)) return ApiServer.fail("No permission to check zero-buy orders");
        Store.ZeroBuyRecord z = order(r, me);
        if (z == null) return ApiServer.fail("No such order");
        if (!"2".equals(z.status)) return ApiServer.fail("The order has no pictures waiting for the check");
        if (!pass && r.param("refuse_reason") == null) return ApiServer.fail("Please choose a reason");
        z.refuseReason = pass ? null : r.param("refuse_reason");
        setStatus(z, pass ? "3" : "4");
        return ApiServer.ok(ApiServer.idOf(z.id));
    }

    /** lyg_sell_gift_list (shop_id) -> List<ZeroBuyBean.Goods>: the gifts the shop gave with its orders, counted. */
    private ApiServer.Envelope soldGifts(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId != shopId || z.status == null) continue;
            for (Long id : z.giftIds) counts.merge(id, 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            Store.ZeroBuyGift g = gift(e.getKey());
            if (g != null) list.add(goodsJson(g, e.getValue()));
        }
        return ApiServer.ok(list);
    }

    /** 0 while the shop has orders not passed (or none), 1 when all passed, 2 once its finish pictures are in. */
    private int overStatus(long shopId) {
        if (store.zeroBuyOvers.containsKey(shopId)) return 2;
        int orders = 0;
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId != shopId || z.status == null) continue;
            if (!"3".equals(z.status)) return 0;
            orders++;
        }
        return orders > 0 ? 1 : 0;
    }

    /** lyg_get_check (shop_id) -> ZeroBuyOverBean: over_status and the shop's finish pictures. */
    private ApiServer.Envelope overStatus(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        Store.ZeroBuyOver o = store.zeroBuyOvers.get(shopId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("over_status", overStatus(shopId));
        if (o != null) {
            m.put("check_desc", o.checkDesc);
            m.put("check_pic", api.url(o.checkPic));
            m.put("check_pic2", api.url(o.checkPic2));
        }
        return ApiServer.ok(m);
    }

    /** lyg_check_shop (shop_id, check_pic, check_pic2, check_desc, gift_json): the finish pictures close the shop's campaign. */
    private ApiServer.Envelope finish(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        if (me == null || (me.id != shopId && !isChecker(me))) return ApiServer.fail("No permission to close this promotion");
        if (store.shop(shopId) == null) return ApiServer.fail("No such shop");
        if (r.param("check_pic") == null) return ApiServer.fail("Please take pictures");
        if (overStatus(shopId) != 1) return ApiServer.fail("Promotion still on, pls wait");
        Store.ZeroBuyOver o = new Store.ZeroBuyOver();
        o.checkPic = r.param("check_pic");
        o.checkPic2 = r.param("check_pic2");
        o.checkDesc = r.param("check_desc");
        o.giftJson = r.param("gift_json");
        store.zeroBuyOvers.put(shopId, o);
        return ApiServer.ok(ApiServer.idOf(shopId));
    }
}
