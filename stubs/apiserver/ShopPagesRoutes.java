// API replacement (the app's backend cannot be had here): the endpoints of the shop's older pages
// (api.ApiService): system messages and their comments, the agreements, scan status, brand authorizations; computed from the request
// and the in-memory Store.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopPagesRoutes {
    private static final int PAGE_SIZE = 10;

    private final Store store;

    ShopPagesRoutes(ApiServer api, Store store) {
        this.store = store;
        api.route("/api/notice/page", this::noticePage);
        api.route("/api/notice/read", this::markRead);
        api.route("/api/notice/list", this::markAllRead);
        api.route("/api/user/profile", this::profile);
        api.route("/api/message/comments", this::comments);
        api.route("/api/message/detail", this::addComment);
        api.route("/api/message/read", this::deleteComment);
        api.route("/api/app/agreement", this::agreement);
        api.route("/api/order/list", this::orderList);
        api.route("/api/order/detail", this::orderDetail);
        api.route("/api/order/cancel", this::cancelOrder);
        api.route("/api/order/print_info", this::printInfo);
        api.route("/api/seven/forward_order", this::forwardOrder);
        api.route("/api/seven/find_change_man", this::forwardedShops);
        api.route("/api/user/account_info", this::openDiscountRequest);
        api.route("/api/collect/update", this::answerDiscountRequest);
        api.route("/api/app/options", this::discountAnswer);
        api.route("/api/distributor/apply_result", this::applyDistributor);
        api.route("/api/distributor/info", this::distributorInfo);
        api.route("/api/feedback/records", r -> ApiServer.ok(store.countries));
        api.route("/api/feedback/submit", this::contactSupplier);
        api.route("/api/distributor/bind", this::furnishShop);
        api.route("/api/shop/search", this::checkBrand);
        // An online product (with its packaging picture) is kept here; the physical store's goods go on to OfflineRoutes.
        ApiServer.Handler storeGoods = api.handler("/api/goods/save");
        api.replace("/api/goods/save", r -> r.param("product_img") == null && storeGoods != null ? storeGoods.handle(r) : saveGoods(r));
        // A shop's page head carries the brand authorizations the shop uploaded.
        ApiServer.Handler head = api.handler("/api/seven/my_store_goods_head");
        api.replace("/api/seven/my_store_goods_head", r -> withAuthorizations(head.handle(r), r));
        api.route("/api/app/submit_qr_code", this::batteryStatus);
        api.route("/api/shop/upload_request", this::addAuthorization);
    }

    // ---- scan and brand authorization ----

    /** submit_qr_code (qrValue) from a shop: a battery activated already answers code 2, its status page (webView) and the time. */
    private ApiServer.Envelope batteryStatus(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        Store.Battery b = r.param("qrValue") == null ? null : store.batteries.get(r.param("qrValue").trim());
        if (shop == null || b == null || b.customerPhone == null) return ApiServer.fail("Not an activated battery");
        Store.Shop by = store.shop(b.activatedBy);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", 2);
        bean.put("model", b.model);
        bean.put("webView", "<html><body><h3>" + b.model + " (" + b.code + ")</h3><p>Activated for +" + b.customerPhoneArea + " "
                + b.customerPhone + (by == null ? "" : " by " + by.shopName) + "</p></body></html>");
        bean.put("content", time(System.currentTimeMillis()));
        return ApiServer.ok(bean);
    }

    /** my_store_goods_head as the goods area answers it, with auth_img: the shop's brand authorization pictures. */
    @SuppressWarnings("unchecked")
    private ApiServer.Envelope withAuthorizations(ApiServer.Envelope e, ApiServer.Request r) {
        if (e.code == 1 && e.data instanceof Map) {
            List<String> auth = store.brandAuthorizations.get((long) ApiServer.toInt(r.param("shop_id"), 0));
            ((Map<String, Object>) e.data).put("auth_img", auth == null ? new ArrayList<String>() : new ArrayList<>(auth));
        }
        return e;
    }

    /** shop/upload_request (type, text: the key upload/file gave a picture) from a shop: the picture joins its brand authorizations. */
    private ApiServer.Envelope addAuthorization(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        if (r.param("text") == null || !store.uploads.containsKey(r.param("text"))) return ApiServer.fail("Please upload the authorization picture");
        store.brandAuthorizations.computeIfAbsent(shop.id, id -> new ArrayList<>()).add("uploads/" + r.param("text"));
        return ApiServer.ok(null);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private List<Store.Notice> noticesOf(Store.Shop shop) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (n.shopId == shop.id) list.add(n);
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private Store.Notice notice(Store.Shop shop, String id) {
        for (Store.Notice n : store.notices) {
            if (n.shopId == shop.id && String.valueOf(n.id).equals(id)) return n;
        }
        return null;
    }

    /** notice/page (page) -> ListData of MessageListBean, newest first; isReal 0 while unread. */
    private ApiServer.Envelope noticePage(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Store.Notice> all = noticesOf(shop);
        int page = Math.max(1, ApiServer.toInt(r.param("page"), 1));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Store.Notice n = all.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.id);
            item.put("title", n.title);
            item.put("createTime", time(n.time));
            item.put("isReal", n.read ? 1 : 0);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", items);
        data.put("total", all.size());
        data.put("current_page", page);
        data.put("per_page", PAGE_SIZE);
        data.put("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return ApiServer.ok(data);
    }

    /** notice/read (message_id): that message is read. */
    private ApiServer.Envelope markRead(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("message_id"));
        if (n == null) return ApiServer.fail("No such message");
        n.read = true;
        return ApiServer.ok(ApiServer.idOf(n.id));
    }

    /** notice/list: every message of the shop is read; answers how many were unread. */
    private ApiServer.Envelope markAllRead(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        int count = 0;
        for (Store.Notice n : noticesOf(shop)) {
            if (!n.read) count++;
            n.read = true;
        }
        return ApiServer.ok(count);
    }

    /** user/profile -> BatteryInfoBean: notRealMsgCount, the caller's system messages not read yet. */
    private ApiServer.Envelope profile(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("notRealMsgCount", store.unreadNoticeTitles(shop.id).size());
        return ApiServer.ok(bean);
    }

    /** message/comments (num = message id, page) -> MyMessageDetaiBean; opening a message reads it. */
    private ApiServer.Envelope comments(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("num"));
        if (n == null) return ApiServer.fail("No such message");
        n.read = true;
        int page = Math.max(1, ApiServer.toInt(r.param("page"), 1));
        return ApiServer.ok(detail(n, page));
    }

    /** message/detail (num = message id, id = the comment's text): the shop's comment is added. */
    private ApiServer.Envelope addComment(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("num"));
        if (n == null) return ApiServer.fail("No such message");
        String text = r.param("id");
        if (text == null || text.trim().isEmpty()) return ApiServer.fail("Please enter a message");
        Store.NoticeComment c = new Store.NoticeComment();
        c.id = store.notices.stream().flatMap(x -> x.comments.stream()).mapToLong(x -> x.id).max().orElse(0) + 1;
        c.content = text.trim();
        c.time = System.currentTimeMillis();
        c.isShop = 1;
        n.comments.add(c);
        return ApiServer.ok(detail(n, 1));
    }

    /** message/read (num = the comment's id): the shop's own comment is deleted. */
    private ApiServer.Envelope deleteComment(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        for (Store.Notice n : noticesOf(shop)) {
            if (n.comments.removeIf(c -> c.isShop == 1 && String.valueOf(c.id).equals(r.param("num")))) return ApiServer.ok(null);
        }
        return ApiServer.fail("No such comment");
    }

    private Map<String, Object> detail(Store.Notice n, int page) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(n.comments.size(), page * PAGE_SIZE); i++) {
            Store.NoticeComment c = n.comments.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("content", c.content);
            item.put("createTime", time(c.time));
            item.put("isShop", c.isShop);
            items.add(item);
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("data", items);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", n.title);
        bean.put("content", n.content);
        bean.put("comment", comment);
        return bean;
    }

    /** app/agreement -> AgreementBean: the user agreement and the privacy policy as HTML. */
    private ApiServer.Envelope agreement(ApiServer.Request r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userAgreement", agreementItem(store.userAgreement));
        bean.put("privacyAgreement", agreementItem(store.privacyAgreement));
        return ApiServer.ok(bean);
    }

    private static Map<String, Object> agreementItem(String html) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("content", html);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("value", value);
        return item;
    }

    // ---- my orders (the orders between shops: a cart sent by the buyer, received by the seller) ----

    /** The platform category of a goods item. */
    private String categoryOf(Store.Goods g) {
        for (Store.Category c : store.categories) {
            if (c.type == 0 && c.id.equals(g.categoryId)) return c.name;
        }
        return "";
    }

    private static int pieces(Store.OnlineOrder o) {
        int n = 0;
        for (Store.CartLine l : o.lines) n += l.num;
        return n;
    }

    private Map<String, Object> orderRow(Store.OnlineOrder o, boolean received) {
        Store.Shop from = store.shop(o.buyerShopId);
        Store.Shop to = store.shop(o.sellerShopId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("order_number", o.orderNumber);
        m.put("status", o.status);
        m.put("category", categoryOf(store.goods(o.lines.get(0).goodsId)));
        m.put("num", pieces(o));
        m.put("month", day(o.time));
        m.put("shop_name", received ? from.shopName : to.shopName);
        m.put("city", from.city);
        m.put("countryId", String.valueOf(from.countryId));
        m.put("shopFrontPhoto", from.shopFrontPhoto);
        m.put("receive_shop_name", sentTo(o, to));
        return m;
    }

    /** The name an order was sent to: the receiver chosen on the submit-order page, else the goods' seller. */
    private static String sentTo(Store.OnlineOrder o, Store.Shop seller) {
        return o.sentTo == null || o.sentTo.isEmpty() ? seller.shopName : o.sentTo;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** order/list -> MyOrderBean: the shop's sent and received orders, newest first; closed ones (6) leave the lists. */
    private ApiServer.Envelope orderList(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Map<String, Object>> send = new ArrayList<>();
        List<Map<String, Object>> receive = new ArrayList<>();
        for (int i = store.onlineOrders.size() - 1; i >= 0; i--) {
            Store.OnlineOrder o = store.onlineOrders.get(i);
            if (o.status == 6 || o.lines.isEmpty()) continue;
            if (o.buyerShopId == shop.id) send.add(orderRow(o, false));
            if (o.sellerShopId == shop.id) receive.add(orderRow(o, true));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shop_role", shop.shop_role);
        data.put("send", send);
        data.put("receive", receive);
        return ApiServer.ok(data);
    }

    /** The shop an order comes from, as OrderDetailBean's send reads it. */
    static Map<String, Object> sender(Store.Shop from) {
        Map<String, Object> send = new LinkedHashMap<>();
        send.put("id", from.id);
        send.put("shopName", from.shopName);
        send.put("phoneNumber", from.phoneArea + from.phoneNumber);
        send.put("city", from.city);
        send.put("countryId", from.countryId);
        send.put("shopFrontPhoto", from.shopFrontPhoto);
        send.put("send_imid", from.imid);
        return send;
    }

    private Store.OnlineOrder ownOrder(Store.Shop shop, String idOrNumber) {
        for (Store.OnlineOrder o : store.onlineOrders) {
            if ((String.valueOf(o.id).equals(idOrNumber) || String.valueOf(o.orderNumber).equals(idOrNumber))
                    && (o.buyerShopId == shop.id || o.sellerShopId == shop.id)) return o;
        }
        return null;
    }

    /** order/detail (order_number: the order's id or number) -> OrderDetailBean: the goods by category at their prices,
     *  the total, and the pieces in total_money (as the screen reads it); the receiver viewing it marks it viewed (1 -> 2). */
    private ApiServer.Envelope orderDetail(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.OnlineOrder o = ownOrder(shop, r.param("order_number"));
        if (o == null) return ApiServer.fail("No such order");
        if (o.sellerShopId == shop.id && o.status == 1) o.status = 2;
        Store.Shop from = store.shop(o.buyerShopId);
        Store.Shop to = store.shop(o.sellerShopId);
        Map<String, Object> send = sender(from);
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("id", o.id);
        time.put("order_number", o.orderNumber);
        time.put("status", o.status);
        time.put("open", 1);
        time.put("date", day(o.time));
        time.put("create_at", day(o.time));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order_number", o.orderNumber);
        info.put("month", day(o.time));
        info.put("country", from.countryName);
        info.put("create_time", day(o.time));
        info.put("status", o.status);
        info.put("send_id", from.id);
        info.put("send_phone", from.phoneArea + from.phoneNumber);
        info.put("receive_name", sentTo(o, to));
        info.put("receive_imid", to.imid);
        info.put("time", List.of(time));
        info.put("send", send);
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Store.CartLine l : o.lines) {
            Store.Goods g = store.goods(l.goodsId);
            String line = g.price.multiply(java.math.BigDecimal.valueOf(l.num)).toPlainString();
            total = total.add(g.price.multiply(java.math.BigDecimal.valueOf(l.num)));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l.id);
            row.put("goods_id", g.id);
            row.put("goods_title", g.name);
            row.put("img", "img/goods/" + g.id + ".png");
            row.put("model", g.model);
            row.put("specs_name", l.specs);
            row.put("num", l.num);
            row.put("order_number", o.orderNumber);
            row.put("now_price_one", g.price.toPlainString());
            row.put("old_price_one", g.price.toPlainString());
            row.put("now_price", line);
            row.put("old_price", line);
            byCategory.computeIfAbsent(categoryOf(g), k -> new ArrayList<>()).add(row);
        }
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) categories.add(Map.of("category_name", e.getKey(), "goods", e.getValue()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currency", shop.currency);
        data.put("total_money", pieces(o));
        data.put("wlw_old_price", total.toPlainString());
        data.put("wlw_off_price", "0");
        data.put("wlw_now_price", total.toPlainString());
        data.put("order_info", info);
        data.put("goods_list", categories);
        return ApiServer.ok(data);
    }

    /** order/print_info (order_id) -> PrintOrderListBean of a received order, which its receiver sells from its store:
     *  the sender as the customer, and per line the receiver's store goods of that name, its model the line's specs
     *  at the store's prices (the order's price for a model the store has not yet), the line's count; goods the
     *  receiver's store does not keep are sold as the order has them: its goods, count and price. */
    private ApiServer.Envelope printInfo(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.OnlineOrder o = ownOrder(shop, r.param("order_id"));
        if (o == null || o.sellerShopId != shop.id) return ApiServer.fail("No such order");
        Store.Shop from = store.shop(o.buyerShopId);
        List<Object> lines = new ArrayList<>();
        for (Store.CartLine l : o.lines) {
            Store.Goods g = store.goods(l.goodsId);
            int before = lines.size();
            for (Store.StoreGoods sg : store.storeGoods) {
                if (sg.shopId != shop.id || !sg.goodsName.equals(g.name)) continue;
                String retail = g.price.toPlainString(), trade = retail;
                for (Store.StoreModel m : sg.models) {
                    if (m.name.equals(l.specs)) {
                        retail = m.retailPrice;
                        trade = m.wholesalePrice;
                    }
                }
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("category", Long.parseLong(sg.categoryId));
                line.put("className", sg.categoryName);
                line.put("goods_id", String.valueOf(sg.id));
                line.put("goods_name", sg.goodsName);
                line.put("model", l.specs);
                line.put("num", String.valueOf(l.num));
                line.put("retail_price", retail);
                line.put("trade_num", String.valueOf(sg.tradeNum));
                line.put("trade_price", trade);
                line.put("is_platform", sg.platform ? 1 : 0);
                lines.add(line);
                break;
            }
            if (lines.size() > before) continue;
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("category", Long.parseLong(g.categoryId));
            line.put("className", categoryOf(g));
            line.put("goods_id", String.valueOf(g.id));
            line.put("goods_name", g.name);
            line.put("model", l.specs);
            line.put("num", String.valueOf(l.num));
            line.put("retail_price", g.price.toPlainString());
            line.put("trade_num", "0");
            line.put("trade_price", g.price.toPlainString());
            line.put("is_platform", 0);
            lines.add(line);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", o.id);
        info.put("create_at", day(o.time));
        info.put("customer", from.shopName);
        info.put("customer_id", from.id);
        info.put("customer_phone", from.phoneArea + from.phoneNumber);
        info.put("num", pieces(o));
        info.put("special_offer", 0);
        info.put("json", lines);
        return ApiServer.ok(Map.of("info", info));
    }

    /** order/cancel (order_number): the sender's or receiver's order is closed (6). */
    private ApiServer.Envelope cancelOrder(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.OnlineOrder o = ownOrder(shop, r.param("order_number"));
        if (o == null) return ApiServer.fail("No such order");
        o.status = 6;
        return ApiServer.ok(ApiServer.idOf(o.id));
    }

    /** seven/forward_order (order_id, change_shop_id): the receiver passes the order on; that shop receives it in its place. */
    private ApiServer.Envelope forwardOrder(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.OnlineOrder o = ownOrder(shop, r.param("order_id"));
        if (o == null || o.sellerShopId != shop.id) return ApiServer.fail("No such order");
        Store.Shop to = store.shop(ApiServer.toInt(r.param("change_shop_id"), -1));
        if (to == null) return ApiServer.fail("No such shop");
        o.sellerShopId = to.id;
        // The order is now sent to that shop, under its name, and unread until that shop opens it.
        o.sentTo = null;
        if (o.status == 2) o.status = 1;
        List<Long> recent = store.forwardedTo.computeIfAbsent(shop.id, id -> new ArrayList<>());
        recent.remove(Long.valueOf(to.id));
        recent.add(0, to.id);
        return ApiServer.ok(ApiServer.idOf(o.id));
    }

    /** seven/find_change_man -> SearchUserBean list: the shops this shop forwarded orders to, the latest first (the share page's recent list). */
    private ApiServer.Envelope forwardedShops(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : store.forwardedTo.getOrDefault(shop.id, new ArrayList<>())) {
            list.add(ChatRoutes.searchUser(store.shop(id)));
        }
        return ApiServer.ok(list);
    }

    // ---- special price requests and distributor applications ----

    /** user/account_info -> SpecialQuotesBean: the oldest open special price request sent to this agent, info null when none is. */
    private ApiServer.Envelope openDiscountRequest(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Map<String, Object> data = new LinkedHashMap<>();
        for (Store.DiscountRequest d : store.discountRequests) {
            if (d.agentShopId != shop.id || d.state != 0) continue;
            Store.Shop from = store.shop(d.applyShopId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", d.id);
            info.put("imid", from.imid);
            info.put("customer", d.customer);
            info.put("apply_shop", from.shopName);
            info.put("goods_name", d.goodsName);
            info.put("price", d.price);
            info.put("cost_price", d.costPrice);
            info.put("currency", shop.currency);
            info.put("num", String.valueOf(d.num));
            data.put("info", info);
            break;
        }
        return ApiServer.ok(data);
    }

    /** collect/update (id, state: 1 accept, 2 refuse): the agent answers its request. */
    private ApiServer.Envelope answerDiscountRequest(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        int state = ApiServer.toInt(r.param("state"), 0);
        if (state != 1 && state != 2) return ApiServer.fail("Unknown answer");
        for (Store.DiscountRequest d : store.discountRequests) {
            if (String.valueOf(d.id).equals(r.param("id")) && d.agentShopId == shop.id) {
                d.state = state;
                ApiServer.Envelope e = ApiServer.ok(ApiServer.idOf(d.id));
                e.info = state == 1 ? "Special price accepted" : "Special price refused";
                return e;
            }
        }
        return ApiServer.fail("No such request");
    }

    /** app/options -> ReadRebateBean: bool 2 (accepted) or 3 (refused) once for each answer to this shop's requests, else 0. */
    private ApiServer.Envelope discountAnswer(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        int bool = 0;
        for (Store.DiscountRequest d : store.discountRequests) {
            if (d.applyShopId == shop.id && d.state != 0 && !d.answerSeen) {
                d.answerSeen = true;
                bool = d.state == 1 ? 2 : 3;
                break;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bool", bool);
        return ApiServer.ok(data);
    }

    /** distributor/apply_result -> ApplyDistributorSuccessBean: the first application is taken (2), a later one is still in review (1). */
    private ApiServer.Envelope applyDistributor(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        boolean first = !store.distributorApplications.containsKey(shop.id);
        store.distributorApplications.put(shop.id, first ? 2 : 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", first ? 2 : 1);
        data.put("content", first ? "Your application to become a distributor has been received."
                : "Your application is still in review.");
        return ApiServer.ok(data);
    }

    // ---- add online shop (goods online: details, then pictures) ----

    /** shop/search (name, model) -> String: empty when the shop may sell it, else the brand named without the shop's authorization. */
    private ApiServer.Envelope checkBrand(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        String text = (r.param("name") + " " + r.param("model")).toLowerCase();
        for (Store.Brand b : store.brands) {
            if (text.contains(b.brandName.toLowerCase()) && !shop.brandIds.contains(b.id)) {
                return ApiServer.ok(b.brandName);
            }
        }
        return ApiServer.ok("");
    }

    /** goods/save (goods_name, category_id, type_arr: models, product_many: pictures joined by |, product_img: packaging; goods_id to change one). */
    private ApiServer.Envelope saveGoods(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        if (r.param("goods_name") == null || r.param("product_img") == null) return ApiServer.fail("Name and packaging picture are required");
        Store.OnlineProduct p = null;
        // goods_id: an edit of one of the shop's goods, which keeps its id.
        for (Store.OnlineProduct o : store.onlineProducts) {
            if (o.shopId == shop.id && String.valueOf(o.id).equals(r.param("goods_id"))) p = o;
        }
        if (p == null) {
            p = new Store.OnlineProduct();
            p.id = store.onlineProducts.size() + 1;
            store.onlineProducts.add(p);
        }
        p.pictures.clear();
        p.shopId = shop.id;
        p.name = r.param("goods_name");
        p.categoryId = ApiServer.toInt(r.param("category_id"), 0);
        p.models = r.param("type_arr");
        p.packaging = r.param("product_img");
        for (String pic : String.valueOf(r.param("product_many")).split("\\|")) {
            if (!pic.isEmpty() && !pic.equals("null")) p.pictures.add(pic);
        }
        return ApiServer.ok(ApiServer.idOf(p.id));
    }

    /** distributor/info -> ApplyDistributorSuccessBean: where the shop's application and furnishing stand. */
    private ApiServer.Envelope distributorInfo(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Map<String, Object> data = new LinkedHashMap<>();
        Integer status = store.distributorApplications.get(shop.id);
        data.put("status", status == null ? 0 : status);
        data.put("content", store.furnishedShops.containsKey(shop.id) ? "Your shop pictures are in review."
                : status == null ? "Apply to become a brand shop first." : "Furnish your shop and upload its pictures.");
        return ApiServer.ok(data);
    }

    /** distributor/bind (organization: the shop front picture, business_license: the inside picture). */
    private ApiServer.Envelope furnishShop(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        if (r.param("organization") == null || r.param("business_license") == null) return ApiServer.fail("Upload both pictures");
        store.furnishedShops.put(shop.id, new String[] {r.param("organization"), r.param("business_license")});
        ApiServer.Envelope e = ApiServer.ok(ApiServer.idOf(shop.id));
        e.info = "Submitted, the pictures are in review";
        return e;
    }

    /** feedback/submit (title: the supplier's id, desc: the phone to call back, images: the message), as ContactSupplerActivity's presenter sends them. */
    private ApiServer.Envelope contactSupplier(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        if (r.param("desc") == null || r.param("images") == null) return ApiServer.fail("Phone and message are required");
        store.supplierMessages.add(new String[] {String.valueOf(shop.id), String.valueOf(r.param("title")), r.param("desc"), r.param("images")});
        return ApiServer.ok(ApiServer.idOf(store.supplierMessages.size()));
    }
}
