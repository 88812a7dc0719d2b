// API replacement (the app's backend cannot be had here): the endpoints of coupons and coupon checks,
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
        // Coupon order checks: the agent sends goods and payment pictures, the China office confirms or rejects.
        api.route("/api/seven/store_one_shop_list", this::agentWaitingOrders);
        api.route("/api/seven/store_one_shop_list_confirm", this::agentConfirmedOrders);
        api.route("/api/seven/send_and_pay", this::sendAndPay);
        api.route("/api/seven/is_read_finish", this::unreadConfirmed);
        api.route("/api/seven/read_finish", this::readAllConfirmed);
        api.route("/api/seven/coupon_read", this::readOrder);
        api.route("/api/seven/china_shop_list", this::chinaShops);
        api.route("/api/seven/china_one_shop_list", this::chinaWaitingOrders);
        api.route("/api/seven/china_one_shop_list_confirm", this::chinaConfirmedOrders);
        api.route("/api/seven/china_check_pic", this::checkPictures);
        api.route("/api/seven/china_accept", this::accept);
        api.route("/api/seven/china_refuse", this::refuse);
        api.route("/api/seven/china_upload_done_pic", this::uploadDonePicture);
        // The order summary the picture screens show (service.AppRepository.postOrderUpdate), for coupon orders.
        api.route("/api/erp/update_out_order", this::orderSummary);
        // A coupon shop's home and its coupon cart: the shop's promotion banner, the price tiers, the plan order.
        api.route("/api/seven/coupon_shop_one", this::couponShopAdvert);
        api.route("/api/seven/is_get_coupon", this::hasCoupon);
        api.route("/api/seven/get_price_pcs_ar", this::priceTiers);
        api.route("/api/seven/pull_order_plus", this::planOrder);
        // A coupon shop's sale over the counter: the customer's discount QR, scanned.
        api.route("/api/seven/coupon_qr_info", this::couponOfQr);
    }

    /** coupon_qr_info (qr_token "coupon-{coupon}-{holder}", as couponJson hands it out) -> CouponBean of the
     *  discount QR, with the shop that holds it as the customer; a QR not received, or used, is unavailable. */
    private ApiServer.Envelope couponOfQr(ApiServer.Request r) {
        String[] token = String.valueOf(r.param("qr_token")).split("-");
        Store.Shop holder = token.length == 3 ? store.shop(ApiServer.toInt(token[2], -1)) : null;
        for (Store.Coupon c : store.coupons) {
            if (holder != null && String.valueOf(c.id).equals(token[1]) && c.receivedBy.contains(holder.id)
                    && !c.usedBy.contains(holder.id)) {
                Map<String, Object> o = couponJson(c, holder);
                o.put("shop_id", String.valueOf(holder.id));
                o.put("shopName", holder.shopName);
                o.put("phoneNumber", holder.phoneNumber);
                o.put("imid", holder.imid);
                return ApiServer.ok(o);
            }
        }
        return ApiServer.fail("Unavailable Discount QR");
    }

    /** coupon_shop_one (shop_id) -> ShopAdvertisementBean: a coupon shop's top banner opens its coupon goods. */
    private ApiServer.Envelope couponShopAdvert(ApiServer.Request r) {
        Store.Shop s = store.shop(ApiServer.toInt(r.param("shop_id"), -1));
        Map<String, Object> data = new LinkedHashMap<>();
        if (s != null && s.couponShop) {
            Map<String, Object> banner = new LinkedHashMap<>();
            Store.Advertisement ad = store.ads.get("page_id_002");
            banner.put("banner", ad == null || ad.banners.isEmpty() ? null : api.url(ad.banners.get(0)));
            banner.put("page_id", "EX_PAGE_COUPON");
            banner.put("page_params", "{\"shop_id\":\"" + s.id + "\"}");
            data.put("top_banner", banner);
        }
        return ApiServer.ok(data);
    }

    /** is_get_coupon (shop_id, country_id) -> "1" when the shop holds a discount QR of the country, else "0". */
    private ApiServer.Envelope hasCoupon(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        int countryId = ApiServer.toInt(r.param("country_id"), -1);
        for (Store.Coupon c : store.coupons) {
            if (c.countryId == countryId && c.receivedBy.contains(shopId)) return ApiServer.ok("1");
        }
        return ApiServer.ok("0");
    }

    /** get_price_pcs_ar (goods_id_ar: ids joined by commas) -> List of GoodsPriceIntervalBean; no goods has tiers. */
    private ApiServer.Envelope priceTiers(ApiServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        String ids = r.param("goods_id_ar");
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            if (store.goods(ApiServer.toInt(id, -1)) == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_id", id);
            m.put("price", new ArrayList<>());
            m.put("pcs", new ArrayList<>());
            list.add(m);
        }
        return ApiServer.ok(list);
    }

    /** pull_order_plus (data: CartDataSubmit as JSON) -> the plan order from a coupon cart: a coupon order of the
     *  coupon shop, waiting for its pictures; the amount is summed here, the discount QR applies once its need is met. */
    private ApiServer.Envelope planOrder(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonObject();
        Store.Shop seller = store.shop(ApiServer.toInt(data.getAsJsonObject("shop").get("id").getAsString(), -1));
        if (seller == null || !seller.couponShop) return ApiServer.fail("No such coupon shop");
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        int qty = 0;
        for (com.google.gson.JsonElement g : data.getAsJsonArray("goods")) {
            for (com.google.gson.JsonElement e : g.getAsJsonObject().getAsJsonArray("models")) {
                com.google.gson.JsonObject m = e.getAsJsonObject();
                int num = m.get("num").getAsInt();
                String price = num >= m.get("tradeNumber").getAsInt() ? "wholesalePrice" : "retailPrice";
                amount = amount.add(new java.math.BigDecimal(m.get(price).getAsString()).multiply(java.math.BigDecimal.valueOf(num)));
                qty += num;
            }
        }
        if (qty == 0) return ApiServer.fail("The cart is empty");
        com.google.gson.JsonObject pay = data.getAsJsonObject("pay");
        Store.Coupon used = null;
        if (pay != null && pay.has("coupon")) {
            long id = pay.getAsJsonObject("coupon").get("coupon_box_id").getAsLong();
            for (Store.Coupon c : store.coupons) {
                if (c.id == id && c.receivedBy.contains(me.id) && !c.usedBy.contains(me.id)
                        && amount.compareTo(java.math.BigDecimal.valueOf(c.needMoney)) >= 0) used = c;
            }
        }
        Store.CouponOrder o = new Store.CouponOrder();
        o.id = store.nextId(store.couponOrders);
        o.orderId = 7000 + o.id;
        o.orderNumber = "CP" + java.time.LocalDate.now().toString().replace("-", "") + o.id;
        o.shopId = seller.id;
        o.customerShopId = me.id;
        o.amount = amount.setScale(2).toPlainString();
        o.discount = java.math.BigDecimal.valueOf(used == null ? 0 : used.cutMoney).setScale(2).toPlainString();
        o.currency = seller.currency;
        o.useAt = java.time.LocalDate.now().toString();
        o.billQty = qty;
        o.status = "1";
        store.couponOrders.add(o);
        if (used != null) used.usedBy.add(me.id);
        return ApiServer.ok(ApiServer.idOf(o.orderId));
    }

    /** coupon_box_list (type 1 open, 2 expired; country_id) -> CouponData: the discount QRs of the caller's (or the given) country. */
    private ApiServer.Envelope couponList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        int countryId = ApiServer.toInt(r.param("country_id"), me.countryId);
        boolean expired = ApiServer.toInt(r.param("type"), 1) == 2;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coupon c : store.coupons) {
            if (c.countryId == countryId && expired(c) == expired) list.add(couponJson(c, me));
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

    private static boolean expired(Store.Coupon c) {
        return java.time.LocalDate.parse(c.endTime).isBefore(java.time.LocalDate.now());
    }

    /** A coupon as CouponBean; state 0 receivable, 1 received and usable, 2 used, 3 expired. */
    private Map<String, Object> couponJson(Store.Coupon c, Store.Shop me) {
        Store.Shop owner = store.shop(c.shopId);
        int state = c.usedBy.contains(me.id) ? 2
                : expired(c) ? 3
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

    // ---- coupon order checks ------------------------------------------------------------------

    private static boolean waiting(Store.CouponOrder o) {
        return o.status.equals("1") || o.status.equals("2") || o.status.equals("4");
    }

    private Map<String, Object> orderJson(Store.CouponOrder o) {
        Store.Shop seller = store.shop(o.shopId);
        Store.Shop customer = store.shop(o.customerShopId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coupon_id", String.valueOf(o.id));
        m.put("shop_id", String.valueOf(o.shopId));
        m.put("main_shop_name", seller.shopName);
        m.put("customer_id", String.valueOf(customer.id));
        m.put("customer_name", customer.shopName);
        m.put("staff_shop_name", seller.shopName);
        m.put("use_at", o.useAt);
        m.put("amount", o.amount);
        m.put("currency", o.currency);
        m.put("order_id", String.valueOf(o.orderId));
        m.put("order_number", o.orderNumber);
        m.put("order_status", o.status);
        m.put("given_discount", o.discount);
        m.put("refuse_reason", o.refuseReason);
        StringBuilder read = new StringBuilder();
        for (Long id : o.readBy) read.append(read.length() == 0 ? "" : ",").append(id);
        m.put("is_read", read.toString());
        m.put("bill_qty", String.valueOf(o.billQty));
        m.put("free_qty", String.valueOf(o.freeQty));
        m.put("upload_num", o.sendPic == null ? "0" : "2");
        return m;
    }

    private List<Map<String, Object>> orders(long shopId, boolean waiting) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.shopId == shopId && waiting(o) == waiting) list.add(orderJson(o));
        }
        return list;
    }

    /** CouponOrderDone: the confirmed orders of one shop, what the company pays the agent for them (the discounts
     *  given) over the period of their dates, and the done picture; paying is allowed while one is not done (3). */
    private Map<String, Object> confirmed(long shopId) {
        java.math.BigDecimal pay = java.math.BigDecimal.ZERO;
        String currency = null;
        String begin = null;
        String end = null;
        int allowPay = 0;
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.shopId == shopId && !waiting(o)) {
                pay = pay.add(new java.math.BigDecimal(o.discount));
                currency = o.currency;
                if (begin == null || o.useAt.compareTo(begin) < 0) begin = o.useAt;
                if (end == null || o.useAt.compareTo(end) > 0) end = o.useAt;
                if (o.status.equals("3")) allowPay = 1;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("company_pay_agent", pay.toPlainString());
        m.put("currency", currency);
        m.put("begin", begin);
        m.put("end", end);
        m.put("is_allow_pay", allowPay);
        m.put("list", orders(shopId, false));
        m.put("done_pic", api.url(store.couponDonePics.get(shopId)));
        return m;
    }

    private Store.CouponOrder order(String couponId) {
        for (Store.CouponOrder o : store.couponOrders) {
            if (String.valueOf(o.id).equals(couponId)) return o;
        }
        return null;
    }

    /** store_one_shop_list -> List of CouponOrderItem: the caller's orders still in check (statuses 1, 2, 4). */
    private ApiServer.Envelope agentWaitingOrders(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        return ApiServer.ok(orders(me.id, true));
    }

    /** store_one_shop_list_confirm -> CouponOrderDone of the caller. */
    private ApiServer.Envelope agentConfirmedOrders(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        return ApiServer.ok(confirmed(me.id));
    }

    /** send_and_pay (send_pic, pay_pic, use_by_order = order number): the agent's pictures; the order waits for the check. */
    private ApiServer.Envelope sendAndPay(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        String send = r.param("send_pic");
        String pay = r.param("pay_pic");
        if (send == null || pay == null) return ApiServer.fail("Please upload the goods and the payment pictures");
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.orderNumber.equals(r.param("use_by_order")) && o.shopId == me.id) {
                if (!o.status.equals("1") && !o.status.equals("4")) return ApiServer.fail("The pictures of this order are already sent");
                o.sendPic = send;
                o.payPic = pay;
                o.refuseReason = null;
                o.status = "2";
                return ApiServer.ok(ApiServer.idOf(o.id));
            }
        }
        return ApiServer.fail("No such order");
    }

    /** is_read_finish (shop_id) -> Integer: confirmed orders the shop has not looked at. */
    private ApiServer.Envelope unreadConfirmed(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        int n = 0;
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.shopId == shopId && !waiting(o) && !o.readBy.contains(shopId)) n++;
        }
        return ApiServer.ok(n);
    }

    /** read_finish (shop_id): all the shop's confirmed orders are read. */
    private ApiServer.Envelope readAllConfirmed(ApiServer.Request r) {
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.shopId == shopId && !waiting(o)) o.readBy.add(shopId);
        }
        return ApiServer.ok(null);
    }

    /** coupon_read (coupon_id = order id, shop_id): one order is read by the shop. */
    private ApiServer.Envelope readOrder(ApiServer.Request r) {
        long reader = ApiServer.toInt(r.param("shop_id"), -1);
        for (Store.CouponOrder o : store.couponOrders) {
            if (String.valueOf(o.orderId).equals(r.param("coupon_id"))) {
                o.readBy.add(reader);
                return ApiServer.ok(null);
            }
        }
        return ApiServer.fail("No such order");
    }

    private ApiServer.Envelope chinaOnly(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in");
        return me.chinaOffice ? null : ApiServer.fail("Only the China office checks coupon orders");
    }

    /** china_shop_list -> List of CouponShopItem: the shops with coupon orders, with the number waiting for the check. */
    private ApiServer.Envelope chinaShops(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        Map<Long, Integer> waitingChecks = new LinkedHashMap<>();
        for (Store.CouponOrder o : store.couponOrders) {
            waitingChecks.merge(o.shopId, o.status.equals("2") ? 1 : 0, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : waitingChecks.entrySet()) {
            Store.Shop s = store.shop(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(s.id));
            m.put("shopName", s.shopName);
            m.put("shopFrontPhoto", api.url(s.shopFrontPhoto));
            m.put("wait_do_num", e.getValue());
            m.put("over_status", store.couponDonePics.containsKey(s.id) ? 1 : 0);
            list.add(m);
        }
        return ApiServer.ok(list);
    }

    /** china_one_shop_list (shop_id) -> List of CouponOrderItem: the shop's orders in check. */
    private ApiServer.Envelope chinaWaitingOrders(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        return ApiServer.ok(orders(ApiServer.toInt(r.param("shop_id"), -1), true));
    }

    /** china_one_shop_list_confirm (shop_id) -> CouponOrderDone of the shop. */
    private ApiServer.Envelope chinaConfirmedOrders(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        return ApiServer.ok(confirmed(ApiServer.toInt(r.param("shop_id"), -1)));
    }

    /** china_check_pic (coupon_id) -> CheckPicture: the agent's goods and payment pictures. */
    private ApiServer.Envelope checkPictures(ApiServer.Request r) {
        Store.CouponOrder o = order(r.param("coupon_id"));
        if (o == null) return ApiServer.fail("No such order");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("send_pic", api.url(o.sendPic));
        m.put("pay_pic", api.url(o.payPic));
        return ApiServer.ok(m);
    }

    /** china_accept (coupon_id): the China office confirms the trade. */
    private ApiServer.Envelope accept(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        Store.CouponOrder o = order(r.param("coupon_id"));
        if (o == null) return ApiServer.fail("No such order");
        if (!o.status.equals("2")) return ApiServer.fail("This order is not waiting for confirmation");
        o.status = "3";
        return ApiServer.ok(ApiServer.idOf(o.id));
    }

    /** china_refuse (coupon_id, refuse_reason): the China office rejects the pictures; the agent uploads again. */
    private ApiServer.Envelope refuse(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        Store.CouponOrder o = order(r.param("coupon_id"));
        if (o == null) return ApiServer.fail("No such order");
        if (r.param("refuse_reason") == null) return ApiServer.fail("pls select or input a reason why reject.");
        if (!o.status.equals("2")) return ApiServer.fail("This order is not waiting for confirmation");
        o.status = "4";
        o.refuseReason = r.param("refuse_reason");
        return ApiServer.ok(ApiServer.idOf(o.id));
    }

    /** china_upload_done_pic (shop_id, done_pic): the shop's confirmed orders are done. */
    private ApiServer.Envelope uploadDonePicture(ApiServer.Request r) {
        ApiServer.Envelope denied = chinaOnly(r);
        if (denied != null) return denied;
        long shopId = ApiServer.toInt(r.param("shop_id"), -1);
        if (r.param("done_pic") == null) return ApiServer.fail("Please take pictures");
        store.couponDonePics.put(shopId, r.param("done_pic"));
        for (Store.CouponOrder o : store.couponOrders) {
            if (o.shopId == shopId && o.status.equals("3")) o.status = "5";
        }
        return ApiServer.ok(null);
    }

    /** update_out_order (order_id, order_number) -> ProductListData of MarketListBean: a coupon order's summary. */
    private ApiServer.Envelope orderSummary(ApiServer.Request r) {
        for (Store.CouponOrder o : store.couponOrders) {
            if (String.valueOf(o.orderId).equals(r.param("order_id")) || o.orderNumber.equals(r.param("order_number"))) {
                Store.Shop seller = store.shop(o.shopId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("order_no", o.orderNumber);
                info.put("shopName", seller.shopName);
                info.put("date", o.useAt);
                info.put("currency", o.currency);
                info.put("wlw_total_price", o.amount);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", o.orderId);
                bean.put("number", o.orderNumber);
                bean.put("customer", store.shop(o.customerShopId).shopName);
                bean.put("shop_id", o.shopId);
                bean.put("info", info);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", java.util.Collections.singletonList(bean));
                return ApiServer.ok(data);
            }
        }
        return ApiServer.fail("No such order");
    }
}
