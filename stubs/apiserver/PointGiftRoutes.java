// API replacement (the app's backend cannot be had here): the endpoints of point gifts, tasks, rebate coupons, airtime, study,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PointGiftRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Points of the daily check-in (score_sign, the "view the task page" task). */
    static final int CHECK_IN_POINTS = 5;
    /** A capital and how far from it (km) gifts are delivered, by country id. */
    private static final Map<Integer, double[]> CAPITALS = new LinkedHashMap<>();
    private static final Map<Integer, String> CAPITAL_NAMES = new LinkedHashMap<>();

    static {
        capital(1, "Metro Manila", 14.5995, 120.9842);
        capital(2, "Beijing", 39.9042, 116.4074);
        capital(3, "Abuja", 9.0765, 7.3986);
        capital(4, "Dodoma", -6.1630, 35.7516);
    }

    private static void capital(int countryId, String name, double lat, double lng) {
        CAPITALS.put(countryId, new double[] {lat, lng, 60});
        CAPITAL_NAMES.put(countryId, name);
    }

    private final ApiServer api;
    private final Store store;

    PointGiftRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        // Points and gifts (PointGiftApi)
        api.route("/api/eight/score_sign", this::signIn);
        api.route("/api/eight/score_task_list", this::tasks);
        api.route("/api/eight/score_change_log", this::scoreLog);
        api.route("/api/eight/score_rule", r -> rule(store.scoreRuleTitle, store.scoreRuleContent));
        api.route("/api/eight/score_gift_list", this::giftList);
        api.route("/api/eight/score_gift_info", this::giftInfo);
        api.route("/api/eight/score_change_goods", this::redeem);
        api.route("/api/eight/clear_today_score", this::clearTodayScore);
        api.route("/api/nine/score_new_active", this::firstOpen);
        api.route("/api/nine/check_capital", this::checkCapital);
        // Tasks: payments, shop pictures, coupon orders with their pictures
        api.route("/api/eight/jf_china_pay", this::payments);
        api.route("/api/eight/score_get_shop_level", this::shopPictures);
        api.route("/api/eight/score_shop_level", this::submitShopPicture);
        api.route("/api/nine/score_one_shop", r -> taskOrders(r, false));
        api.route("/api/nine/score_one_shop_confirm", r -> taskOrders(r, true));
        api.route("/api/nine/score_check_pic", this::orderPictures);
        api.route("/api/nine/score_send_and_pay", this::submitOrderPictures);
        api.route("/api/nine/score_coupon_read", this::readOrder);
        api.route("/api/erp/update_out_order", this::taskOrderSummary);
        api.route("/api/order/detail", this::taskOrderDetail);
        // Rebate coupons (RebateCouponApi)
        api.route("/api/NineRebate/get_rebate_rule", r -> rule(store.rebateRuleTitle, store.rebateRuleContent));
        api.route("/api/NineRebate/get_count_down", this::rebatePeriod);
        api.route("/api/NineRebate/get_voucher_list", this::rebateOffers);
        api.route("/api/NineRebate/get_score_log", this::rebateLog);
        api.route("/api/NineRebate/receive_voucher", this::receiveVoucher);
        // Airtime (AirtimeApi) and study (StudyApi)
        api.route("/api/nine/airtime_record", this::airtimeRecords);
        api.route("/api/nine/new_study_page", this::studies);
        api.route("/api/nine/hit_study_page", this::hitStudy);
        api.route("/api/nine/look_study_page", this::lookStudy);
    }

    private static String time(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(TIME);
    }

    private int points(Store.Shop me) {
        int total = 0;
        for (Store.ScoreLog l : store.scores) {
            if (l.shopId == me.id) total += l.amount;
        }
        return total;
    }

    private void addScore(Store.Shop me, int amount, String title, String img, int pieces) {
        Store.ScoreLog l = new Store.ScoreLog();
        l.shopId = me.id;
        l.amount = amount;
        l.time = System.currentTimeMillis();
        l.title = title;
        l.img = img;
        l.pieces = pieces;
        store.scores.add(l);
    }

    private static Map<String, Object> workResult(int done, int reward) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("is_done", done);
        bean.put("reward_num", reward);
        return bean;
    }

    private ApiServer.Envelope rule(String title, String content) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", title);
        bean.put("content", content);
        return ApiServer.ok(bean);
    }

    // ---- points and gifts --------------------------------------------------------------------

    /** score_sign -> WorkResult: is_done 1 with the points of today's check-in, 2 when already checked in today. */
    private ApiServer.Envelope signIn(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        if (!store.scoreSigns.add(me.id + ":" + LocalDate.now())) return ApiServer.ok(workResult(2, 0));
        addScore(me, CHECK_IN_POINTS, "Daily check-in", null, 0);
        return ApiServer.ok(workResult(1, CHECK_IN_POINTS));
    }

    private Map<String, Object> task(String pageId, String title, String content, String button, int earned, boolean done) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("page_id", pageId);
        bean.put("title", title);
        bean.put("content", content);
        bean.put("btn_text", button);
        bean.put("already_reward", earned);
        bean.put("is_done", done ? 1 : 0);
        return bean;
    }

    /** score_task_list -> TaskItem list: each task with the points the caller has earned from it. */
    private ApiServer.Envelope tasks(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        int signs = 0;
        for (String s : store.scoreSigns) {
            if (s.startsWith(me.id + ":")) signs++;
        }
        int paid = 0;
        for (Store.ScorePayment p : store.scorePayments) {
            if (p.shopId == me.id) paid += p.points;
        }
        int pictures = 0;
        int levelsDone = 0;
        for (Store.PictureLevel l : store.pictureLevels) {
            if (store.shopPictures.containsKey(me.id + ":" + l.level)) {
                pictures += l.reward;
                levelsDone++;
            }
        }
        int orders = 0;
        boolean ordersWaiting = false;
        for (Store.TaskOrder o : store.taskOrders) {
            if (o.shopId != me.id) continue;
            if (o.status == 3) orders += o.reward;
            else ordersWaiting = true;
        }
        // Zero-buy orders whose goods and payment pictures the shop has yet to upload (status 1).
        boolean salesWaiting = false;
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (z.shopId == me.id && "1".equals(z.status)) salesWaiting = true;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(task("EX_PAGE_TASK_ITEM_VIEW_TASK_PAGE", "Daily check-in", "Open this page once a day: "
                + CHECK_IN_POINTS + " points", "Go", signs * CHECK_IN_POINTS, store.scoreSigns.contains(me.id + ":" + LocalDate.now())));
        list.add(task("EX_PAGE_TASK_ITEM_PAYMENT", "Pay for your goods", "Every payment earns points", "View", paid, false));
        list.add(task("EX_PAGE_TASK_ITEM_SHOP_PICTURE", "Shop pictures", "Upload pictures of your shop", "Upload",
                pictures, levelsDone == store.pictureLevels.size()));
        list.add(task("EX_PAGE_TASK_ITEM_NEW_ORDER_CHECK", "Coupon order pictures", "Upload the goods and payment pictures of coupon orders",
                "Upload", orders, !ordersWaiting));
        // Zero-buy orders earn their gifts, no points.
        list.add(task("EX_PAGE_TASK_ITEM_CONFIRMED_SALES_ORDER", "Zero-buy sales pictures",
                "Upload the goods and payment pictures of zero-buy orders", "Upload", 0, !salesWaiting));
        return ApiServer.ok(list);
    }

    /** score_change_log -> RecordItem list of the caller, newest first (type 1 points earned, 2 spent). */
    private ApiServer.Envelope scoreLog(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Store.ScoreLog> logs = new ArrayList<>();
        for (Store.ScoreLog l : store.scores) {
            if (l.shopId == me.id) logs.add(l);
        }
        logs.sort(Comparator.comparingLong((Store.ScoreLog l) -> l.time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ScoreLog l : logs) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", l.amount >= 0 ? 1 : 2);
            bean.put("img", api.url(l.img));
            bean.put("title", l.title);
            bean.put("num", Math.abs(l.amount));
            bean.put("redeem_num", l.pieces);
            bean.put("date", time(l.time));
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    private int redeemedThisMonth(Store.Shop me, Store.Gift g) {
        LocalDate now = LocalDate.now();
        int n = 0;
        for (Store.GiftRedemption x : store.redemptions) {
            LocalDate d = ApiServer.day(x.time);
            if (x.shopId == me.id && x.giftId.equals(g.id) && d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) {
                n += x.pieces;
            }
        }
        return n;
    }

    /** GiftGoods of one gift; change_max_exchange_num is what the caller may still redeem this month. */
    private Map<String, Object> giftJson(Store.Shop me, Store.Gift g) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("change_id", g.id);
        bean.put("change_img", api.url(g.img));
        bean.put("change_name", g.name);
        bean.put("change_model", g.model);
        bean.put("change_integral", g.points);
        bean.put("change_month_num", g.monthLimit);
        bean.put("change_max_exchange_num", g.monthLimit == 0 ? 0 : Math.max(0, g.monthLimit - redeemedThisMonth(me, g)));
        bean.put("change_gift_where_cn", g.where);
        bean.put("change_goods_desc", g.desc);
        bean.put("change_web_detail", g.webDetail);
        List<String> banner = new ArrayList<>();
        banner.add(api.url(g.img));
        bean.put("change_banner", banner);
        List<Map<String, Object>> models = new ArrayList<>();
        for (String m : g.models) {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("model_name", m);
            model.put("num", 0);
            models.add(model);
        }
        bean.put("change_models", models);
        return bean;
    }

    private Store.Gift gift(String id) {
        for (Store.Gift g : store.gifts) {
            if (g.id.equals(id)) return g;
        }
        return null;
    }

    /** score_gift_list -> GiftGoodsData list: the gifts grouped by their class. */
    private ApiServer.Envelope giftList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Store.Gift g : store.gifts) {
            Map<String, Object> group = groups.get(g.classType);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("type", g.classType);
                group.put("title", g.className);
                group.put("change_goods", new ArrayList<Map<String, Object>>());
                groups.put(g.classType, group);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> goods = (List<Map<String, Object>>) group.get("change_goods");
            goods.add(giftJson(me, g));
        }
        return ApiServer.ok(new ArrayList<>(groups.values()));
    }

    /** score_gift_info (change_id) -> GiftGoods. */
    private ApiServer.Envelope giftInfo(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.Gift g = gift(r.param("change_id") == null ? "" : r.param("change_id"));
        if (g == null) return ApiServer.fail("This gift is no longer offered");
        return ApiServer.ok(giftJson(me, g));
    }

    private Map<String, Object> redeemResult(int res, String con, int max, int score) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("res", res);
        bean.put("con", con);
        bean.put("max_exchange_num", max);
        bean.put("my_score", score);
        return bean;
    }

    /**
     * score_change_goods (change_id, change_models: JSON list of model_name and num) -> ZeroBuyApplyResult:
     * res 1 redeemed (the points are taken off), 2 not enough points, 3 more than this month's limit.
     */
    private ApiServer.Envelope redeem(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.Gift g = gift(r.param("change_id") == null ? "" : r.param("change_id"));
        if (g == null) return ApiServer.fail("This gift is no longer offered");
        int pieces = 0;
        StringBuilder chosen = new StringBuilder();
        try {
            JsonArray models = JsonParser.parseString(r.param("change_models") == null ? "[]" : r.param("change_models")).getAsJsonArray();
            for (JsonElement e : models) {
                String name = e.getAsJsonObject().has("model_name") ? e.getAsJsonObject().get("model_name").getAsString() : "";
                int num = e.getAsJsonObject().has("num") ? e.getAsJsonObject().get("num").getAsInt() : 0;
                if (num <= 0) continue;
                if (!g.models.contains(name)) return ApiServer.fail("Unknown model: " + name);
                pieces += num;
                chosen.append(chosen.length() == 0 ? "" : ", ").append(num).append(" x ").append(name);
            }
        } catch (RuntimeException e) {
            return ApiServer.fail("change_models is not a list of models");
        }
        if (pieces <= 0) return ApiServer.fail("Please select the gift you want to redeem");
        int score = points(me);
        if (g.monthLimit > 0) {
            int left = Math.max(0, g.monthLimit - redeemedThisMonth(me, g));
            if (pieces > left) {
                return ApiServer.ok(redeemResult(3, "You can redeem " + left + " more pcs of this gift this month", left, score));
            }
        }
        int need = g.points * pieces;
        if (score < need) {
            return ApiServer.ok(redeemResult(2, "Your Gift Point not enough, you can get more Gift point on the APP.", 0, score));
        }
        addScore(me, -need, "Redeemed " + g.name, g.img, pieces);
        Store.GiftRedemption x = new Store.GiftRedemption();
        x.shopId = me.id;
        x.giftId = g.id;
        x.pieces = pieces;
        x.points = need;
        x.time = System.currentTimeMillis();
        store.redemptions.add(x);
        int left = g.monthLimit == 0 ? 0 : Math.max(0, g.monthLimit - redeemedThisMonth(me, g));
        return ApiServer.ok(redeemResult(1, "You redeemed " + chosen + " of " + g.name + " for " + need + " points. "
                + (g.where == null ? "" : g.where), left, score - need));
    }

    /** clear_today_score -> Object: the caller has seen today's points (their badge is cleared). */
    private ApiServer.Envelope clearTodayScore(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        store.scoreSeen.put(me.id, System.currentTimeMillis());
        return ApiServer.ok(ApiServer.idOf(me.id));
    }

    /** score_new_active -> CommonRequestResult: res 1 with a welcome the first time a shop opens point gifts, then res 2. */
    private ApiServer.Envelope firstOpen(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        if (!store.scoreActive.add(me.id)) return ApiServer.ok(ApiServer.result(2, "Welcome back"));
        return ApiServer.ok(ApiServer.result(1, "Welcome to Point Gifts! Finish tasks to earn points and redeem them for gifts."));
    }

    /**
     * check_capital (latitude, longitude) -> CommonRequestResult: res 1 when the place is near the
     * capital of the caller's country (gifts delivered to the shop), else res 2 (collected from the agent).
     */
    private ApiServer.Envelope checkCapital(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.param("latitude"));
            lng = Double.parseDouble(r.param("longitude"));
        } catch (RuntimeException e) {
            return ApiServer.fail("latitude and longitude are required");
        }
        double[] c = CAPITALS.get(me.countryId);
        String name = CAPITAL_NAMES.get(me.countryId);
        if (c == null) return ApiServer.ok(ApiServer.result(2, "Gifts are not delivered in your country, collect them from your agent"));
        double dLat = Math.toRadians(lat - c[0]);
        double dLng = Math.toRadians(lng - c[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c[0])) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        if (km <= c[2]) return ApiServer.ok(ApiServer.result(1, "Gifts are delivered to your shop in " + name));
        return ApiServer.ok(ApiServer.result(2, "Your shop is outside " + name + ": gifts are not delivered there, collect them from your agent"));
    }

    // ---- tasks --------------------------------------------------------------------------------

    /** jf_china_pay -> PaymentRecord (shop_name, total_num, records) of the caller; the records are read then. */
    private ApiServer.Envelope payments(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Store.ScorePayment> mine = new ArrayList<>();
        for (Store.ScorePayment p : store.scorePayments) {
            if (p.shopId == me.id) mine.add(p);
        }
        mine.sort(Comparator.comparingLong((Store.ScorePayment p) -> p.time).reversed());
        int total = 0;
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.ScorePayment p : mine) {
            total += p.points;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("add_score", p.points);
            bean.put("pay_type_cn", p.payType);
            bean.put("create_time", time(p.time));
            bean.put("is_read", p.read ? 1 : 0);
            records.add(bean);
            p.read = true;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("shop_name", me.shopName);
        bean.put("total_num", total);
        bean.put("records", records);
        return ApiServer.ok(bean);
    }

    /** score_get_shop_level -> TaskPictureItem list: each level with the caller's picture (status 1) or none (0). */
    private ApiServer.Envelope shopPictures(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.PictureLevel l : store.pictureLevels) {
            String picture = store.shopPictures.get(me.id + ":" + l.level);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("level", l.level);
            bean.put("title", l.title);
            bean.put("example_picture", api.url(l.example));
            bean.put("picture", picture);
            bean.put("get_score", l.reward);
            bean.put("status", picture == null ? 0 : 1);
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    /** score_shop_level (level, picture) -> Object: keeps the picture; its first picture earns the level's points. */
    private ApiServer.Envelope submitShopPicture(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        int level = ApiServer.toInt(r.param("level"), -1);
        Store.PictureLevel found = null;
        for (Store.PictureLevel l : store.pictureLevels) {
            if (l.level == level) found = l;
        }
        if (found == null) return ApiServer.fail("Unknown picture level");
        if (r.param("picture") == null) return ApiServer.fail("Please take pictures");
        String key = me.id + ":" + level;
        boolean first = !store.shopPictures.containsKey(key);
        store.shopPictures.put(key, r.param("picture"));
        if (first) addScore(me, found.reward, "Shop picture: " + found.title, null, 0);
        return ApiServer.ok(ApiServer.result(1, first ? "You earned " + found.reward + " points" : "Picture changed"));
    }

    private Store.TaskOrder taskOrder(Store.Shop me, ApiServer.Request r) {
        String id = r.param("order_id");
        String number = r.param("order_number");
        for (Store.TaskOrder o : store.taskOrders) {
            if (o.shopId != me.id) continue;
            if (id != null ? id.equals(o.orderId) : number != null && number.equals(o.orderNumber)) return o;
        }
        return null;
    }

    /** score_one_shop / score_one_shop_confirm -> CouponOrderItem list: orders waiting for pictures (1, 4), or confirmed (3). */
    private ApiServer.Envelope taskOrders(ApiServer.Request r, boolean confirmed) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.TaskOrder o : store.taskOrders) {
            if (o.shopId != me.id || (o.status == 3) != confirmed) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("shop_id", String.valueOf(me.id));
            bean.put("main_shop_name", me.shopName);
            bean.put("customer_id", o.customerId);
            bean.put("customer_name", o.customerName);
            bean.put("use_at", time(o.useAt));
            bean.put("amount", o.amount);
            bean.put("currency", o.currency);
            bean.put("order_id", o.orderId);
            bean.put("order_number", o.orderNumber);
            bean.put("order_status", String.valueOf(o.status));
            bean.put("refuse_reason", o.refuseReason);
            bean.put("is_read", o.read ? "1" : "0");
            bean.put("bill_qty", String.valueOf(o.billQty));
            bean.put("free_qty", "0");
            bean.put("upload_num", o.sendPic == null ? "0" : "2");
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    /** erp/update_out_order (order_id, order_number) -> {list: [MarketListBean]}: the caller's task order as its picture pages read it. */
    private ApiServer.Envelope taskOrderSummary(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.TaskOrder o = taskOrder(me, r);
        if (o == null) return ApiServer.fail("Order not found");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("shopName", me.shopName);
        info.put("order_no", o.orderNumber);
        info.put("date", time(o.useAt));
        info.put("currency", o.currency);
        info.put("wlw_total_price", o.amount);
        info.put("bill_qty", o.billQty);
        // The order's pieces, one paid order, and its goods lines.
        info.put("num_total", o.billQty);
        info.put("order_pay_num", 1);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Store.SaleLine l : o.lines) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("goods_id", String.valueOf(l.goodsId));
            line.put("goods_name", l.goodsName);
            line.put("name", l.goodsName);
            line.put("model", l.model);
            line.put("num", String.valueOf(l.num));
            line.put("retail_price", l.retailPrice);
            line.put("trade_price", l.tradePrice);
            line.put("price", l.price.toPlainString());
            line.put("total_price", l.price.multiply(java.math.BigDecimal.valueOf(l.num)));
            goods.add(line);
        }
        info.put("list", goods);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", o.orderId);
        bean.put("number", o.orderNumber);
        bean.put("customer", o.customerName);
        bean.put("shop_id", me.id);
        bean.put("info", info);
        return ApiServer.ok(java.util.Collections.singletonMap("list", java.util.Collections.singletonList(bean)));
    }

    /**
     * order/detail (order_number: the order id the picture page opens it by) -> OrderDetailBean of the caller's
     * task order: the shop that sold it, the day, its goods by category at their prices, the pieces in
     * total_money and the total; other orders are left to the areas after this one.
     */
    private ApiServer.Envelope taskOrderDetail(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        String key = r.param("order_number");
        Store.TaskOrder o = null;
        for (Store.TaskOrder each : store.taskOrders) {
            if (each.shopId == me.id && (each.orderId.equals(key) || each.orderNumber.equals(key))) o = each;
        }
        if (o == null) return ApiServer.fail("Order not found");
        String day = Instant.ofEpochMilli(o.useAt).atZone(ZoneId.systemDefault()).format(DAY);
        Map<String, Object> send = ShopPagesRoutes.sender(me);
        // One node: the day of the sale, done (status 4 of the time line).
        Map<String, Object> sold = new LinkedHashMap<>();
        sold.put("order_number", o.orderNumber);
        sold.put("status", 4);
        sold.put("open", 1);
        sold.put("date", day);
        sold.put("create_at", day);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order_number", o.orderNumber);
        info.put("month", day);
        info.put("country", me.countryName);
        info.put("create_time", day);
        info.put("status", 4);
        info.put("send_id", me.id);
        info.put("receive_name", o.customerName);
        info.put("time", java.util.Collections.singletonList(sold));
        info.put("send", send);
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Store.SaleLine l : o.lines) {
            String category = "";
            for (Store.StoreGoods g : store.storeGoods) {
                if (g.id == l.goodsId) category = g.categoryName;
            }
            String line = l.price.multiply(java.math.BigDecimal.valueOf(l.num)).toPlainString();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", l.goodsId);
            row.put("goods_title", l.goodsName);
            row.put("model", l.model);
            row.put("specs_name", l.model);
            row.put("num", l.num);
            row.put("order_number", o.orderNumber);
            row.put("retail_price", l.retailPrice);
            row.put("now_price_one", l.price.toPlainString());
            row.put("old_price_one", l.price.toPlainString());
            row.put("now_price", line);
            row.put("old_price", line);
            byCategory.computeIfAbsent(category, k -> new ArrayList<>()).add(row);
        }
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("category_name", e.getKey());
            c.put("goods", e.getValue());
            categories.add(c);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currency", o.currency);
        data.put("total_money", o.billQty);
        data.put("wlw_old_price", o.amount);
        data.put("wlw_off_price", "0");
        data.put("wlw_now_price", o.amount);
        data.put("order_info", info);
        data.put("goods_list", categories);
        return ApiServer.ok(data);
    }

    /** score_check_pic (order_id, order_number) -> CheckPicture (send_pic, pay_pic) of the caller's order. */
    private ApiServer.Envelope orderPictures(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.TaskOrder o = taskOrder(me, r);
        if (o == null) return ApiServer.fail("Order not found");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("send_pic", o.sendPic);
        bean.put("pay_pic", o.payPic);
        return ApiServer.ok(bean);
    }

    private boolean uploaded(String url) {
        int at = url == null ? -1 : url.lastIndexOf("/uploads/");
        return at >= 0 && store.uploads.containsKey(url.substring(at + "/uploads/".length()));
    }

    /**
     * score_send_and_pay (send_pic, pay_pic, order_id, order_number) -> Object: both pictures must be
     * files uploaded here; they are checked at once, the order is confirmed and earns its points.
     */
    private ApiServer.Envelope submitOrderPictures(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.TaskOrder o = taskOrder(me, r);
        if (o == null) return ApiServer.fail("Order not found");
        if (o.status == 3) return ApiServer.fail("This order is already confirmed");
        if (r.param("send_pic") == null || r.param("pay_pic") == null) return ApiServer.fail("Please take pictures");
        if (!uploaded(r.param("send_pic")) || !uploaded(r.param("pay_pic"))) return ApiServer.fail("Abnormal image address");
        o.sendPic = r.param("send_pic");
        o.payPic = r.param("pay_pic");
        o.status = 3;
        o.refuseReason = null;
        o.read = false;
        addScore(me, o.reward, "Coupon order " + o.orderNumber + " confirmed", null, 0);
        return ApiServer.ok(ApiServer.result(1, "You earned " + o.reward + " points"));
    }

    /** score_coupon_read (order_id, order_number, shop_id) -> Object: the confirmed order is read. */
    private ApiServer.Envelope readOrder(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.TaskOrder o = taskOrder(me, r);
        if (o == null) return ApiServer.fail("Order not found");
        o.read = true;
        return ApiServer.ok(ApiServer.result(1, "read"));
    }

    // ---- rebate coupons -----------------------------------------------------------------------

    /** get_count_down -> RebateDate: the rebate period and the seconds left in it. */
    private ApiServer.Envelope rebatePeriod(ApiServer.Request r) {
        long now = System.currentTimeMillis();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("date", "Until " + Instant.ofEpochMilli(store.rebateEnd).atZone(ZoneId.systemDefault()).format(DAY));
        bean.put("time", Math.max(0, (store.rebateEnd - now) / 1000));
        return ApiServer.ok(bean);
    }

    /** get_voucher_list -> RebateCoupon list (id, money: rebate points it costs, rebate_money_usd). */
    private ApiServer.Envelope rebateOffers(ApiServer.Request r) {
        if (store.shopOfToken(r.token) == null) return ApiServer.fail("Please log in first");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.RebateOffer o : store.rebateOffers) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", o.id);
            bean.put("money", o.money);
            bean.put("rebate_money_usd", o.rebateMoneyUsd);
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    /** get_score_log -> RebateHistoryItem list of the caller, newest first: points received (type 1), vouchers taken (2). */
    private ApiServer.Envelope rebateLog(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Store.RebateLog> logs = new ArrayList<>();
        for (Store.RebateLog l : store.rebateLogs) {
            if (l.shopId == me.id) logs.add(l);
        }
        logs.sort(Comparator.comparingLong((Store.RebateLog l) -> l.time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.RebateLog l : logs) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", l.type);
            bean.put("is_use", l.used ? 1 : 0);
            bean.put("voucher", l.type == 1 ? "+" + l.points + " rebate points" : String.valueOf(l.usd));
            bean.put("qr_img", l.type == 1 ? null : api.url("qr/" + l.voucher + ".png"));
            bean.put("time", time(l.time));
            bean.put("rebate_id", l.rebateId);
            bean.put("valid_date", l.type == 1 ? null : "Valid until " + Instant.ofEpochMilli(l.validUntil).atZone(ZoneId.systemDefault()).format(DAY));
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    /** receive_voucher (voucher_id) -> ApplyRebateCouponResult: takes the rebate points off and gives a voucher. */
    private ApiServer.Envelope receiveVoucher(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.RebateOffer offer = null;
        for (Store.RebateOffer o : store.rebateOffers) {
            if (o.id == ApiServer.toInt(r.param("voucher_id"), -1)) offer = o;
        }
        if (offer == null) return ApiServer.fail("Please select the rebate you need to redeem");
        Map<String, Object> bean = new LinkedHashMap<>();
        if (me.variableScore < offer.money) {
            bean.put("res", 2);
            bean.put("msg", "Rebate points not enough");
            return ApiServer.ok(bean);
        }
        me.variableScore -= offer.money;
        Store.RebateLog l = new Store.RebateLog();
        l.shopId = me.id;
        l.type = 2;
        l.points = offer.money;
        l.usd = offer.rebateMoneyUsd;
        l.time = System.currentTimeMillis();
        l.validUntil = l.time + 90L * 24 * 60 * 60 * 1000;
        l.rebateId = String.valueOf(store.rebateLogs.size() + 1);
        l.voucher = String.format("RB%d%04d", me.id, store.rebateLogs.size() + 1);
        store.rebateLogs.add(l);
        store.vouchers.put(l.voucher, voucher(l));
        bean.put("res", 1);
        bean.put("msg", "You got a rebate of " + offer.rebateMoneyUsd + " USD");
        bean.put("get_time", time(l.time));
        bean.put("qr_img", api.url("qr/" + l.voucher + ".png"));
        bean.put("rebate_id", l.rebateId);
        bean.put("shop_id", String.valueOf(me.id));
        bean.put("valid_date", "Valid until " + Instant.ofEpochMilli(l.validUntil).atZone(ZoneId.systemDefault()).format(DAY));
        bean.put("voucher", l.voucher);
        return ApiServer.ok(bean);
    }

    /** A voucher taken, as the scanner's check (check_voucher) and its QR know it: the shop, its worth in USD, its month of issue, its last day. */
    private static Store.Voucher voucher(Store.RebateLog l) {
        Store.Voucher v = new Store.Voucher();
        v.shopId = l.shopId;
        v.amount = String.valueOf(l.usd);
        v.issue = Instant.ofEpochMilli(l.time).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM"));
        v.validDate = Instant.ofEpochMilli(l.validUntil).atZone(ZoneId.systemDefault()).format(DAY);
        return v;
    }

    // ---- airtime and study --------------------------------------------------------------------

    /** airtime_record -> AirtimeRecordItem list of the caller, newest first; they are read then. */
    private ApiServer.Envelope airtimeRecords(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        List<Store.AirtimeRecord> mine = new ArrayList<>();
        for (Store.AirtimeRecord a : store.airtimes) {
            if (a.shopId == me.id) mine.add(a);
        }
        mine.sort(Comparator.comparingLong((Store.AirtimeRecord a) -> a.time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.AirtimeRecord a : mine) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("create_time_str", a.time);
            bean.put("my_type", a.type);
            bean.put("my_type_cn", a.typeCn);
            bean.put("content", a.content);
            bean.put("telephoneFee", a.fee);
            bean.put("currency", a.currency);
            bean.put("is_read", a.read ? 1 : 0);
            list.add(bean);
            a.read = true;
        }
        return ApiServer.ok(list);
    }

    /** new_study_page -> StudyItem list: each course with its pages (banner), times opened and whether the caller has seen it. */
    private ApiServer.Envelope studies(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.StudyItem i : store.studies) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", i.id);
            bean.put("title", i.title);
            bean.put("content", i.content);
            bean.put("hit", store.studyHits.getOrDefault(i.id, 0));
            bean.put("is_look", me != null && store.studyViews.contains(me.id + ":" + i.id) ? 1 : 0);
            List<String> banner = new ArrayList<>();
            for (String b : i.banners) banner.add(api.url(b));
            bean.put("banner", banner);
            bean.put("banner2", banner.isEmpty() ? null : banner.get(0));
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    private Store.StudyItem study(ApiServer.Request r) {
        int id = ApiServer.toInt(r.param("id"), -1);
        for (Store.StudyItem i : store.studies) {
            if (i.id == id) return i;
        }
        return null;
    }

    /** hit_study_page (id) -> Object: counts one opening of the course. */
    private ApiServer.Envelope hitStudy(ApiServer.Request r) {
        Store.StudyItem i = study(r);
        if (i == null) return ApiServer.fail("Course not found");
        store.studyHits.merge(i.id, 1, Integer::sum);
        return ApiServer.ok(ApiServer.idOf(i.id));
    }

    /** look_study_page (id) -> Object: the caller has seen the course (not_look_study_num counts one less). */
    private ApiServer.Envelope lookStudy(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.StudyItem i = study(r);
        if (i == null) return ApiServer.fail("Course not found");
        store.studyViews.add(me.id + ":" + i.id);
        return ApiServer.ok(ApiServer.idOf(i.id));
    }

    // ---- seed helpers (Seed's PointGiftRoutes section) ----

    static void scorePayment(Store s, Store.ScoreLog log, String payType) {
        Store.ScorePayment p = new Store.ScorePayment();
        p.shopId = log.shopId;
        p.points = log.amount;
        p.payType = payType;
        p.time = log.time;
        s.scorePayments.add(p);
    }

    static void gift(Store s, String id, int classType, String className, String name, String model, String img,
                             int points, int monthLimit, String where, java.util.List<String> models) {
        Store.Gift g = new Store.Gift();
        g.id = id;
        g.classType = classType;
        g.className = className;
        g.name = name;
        g.model = model;
        g.img = img;
        g.points = points;
        g.monthLimit = monthLimit;
        g.where = where;
        g.desc = "Redeem with your gift points.";
        g.models.addAll(models);
        s.gifts.add(g);
    }

    static void pictureLevel(Store s, int level, String title, String example, int reward) {
        Store.PictureLevel l = new Store.PictureLevel();
        l.level = level;
        l.title = title;
        l.example = example;
        l.reward = reward;
        s.pictureLevels.add(l);
    }

    static Store.TaskOrder taskOrder(Store s, long shopId, String orderId, String number, String customer,
                                  int status, String refuseReason) {
        Store.TaskOrder o = new Store.TaskOrder();
        o.shopId = shopId;
        o.orderId = orderId;
        o.orderNumber = number;
        o.customerId = "c" + orderId;
        o.customerName = customer;
        o.amount = "0.00";
        o.currency = "PHP";
        o.useAt = System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000;
        o.status = status;
        o.reward = 20;
        o.refuseReason = refuseReason;
        s.taskOrders.add(o);
        return o;
    }

    /** num of the shop's store goods (its first model, at its retail price) in the task order: its pieces and amount grow. */
    static void taskOrderGoods(Store.TaskOrder o, Store.StoreGoods g, int num) {
        Store.StoreModel m = g.models.get(0);
        Store.SaleLine l = new Store.SaleLine();
        l.goodsId = g.id;
        l.goodsName = g.goodsName;
        l.model = m.name;
        l.num = num;
        l.retailPrice = l.tradePrice = m.retailPrice;
        l.price = new java.math.BigDecimal(m.retailPrice);
        o.lines.add(l);
        o.billQty += num;
        o.amount = new java.math.BigDecimal(o.amount).add(l.price.multiply(java.math.BigDecimal.valueOf(num))).toPlainString();
    }

    static void rebateOffer(Store s, int id, int money, int usd) {
        Store.RebateOffer o = new Store.RebateOffer();
        o.id = id;
        o.money = money;
        o.rebateMoneyUsd = usd;
        s.rebateOffers.add(o);
    }

    /** Rebate points received by a shop, days ago. */
    static void rebateLog(Store s, long shopId, int points, int daysAgo) {
        Store.RebateLog l = new Store.RebateLog();
        l.shopId = shopId;
        l.type = 1;
        l.points = points;
        l.time = System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000;
        s.rebateLogs.add(l);
    }

    static void airtime(Store s, long shopId, int daysAgo, int type, String typeCn, String content, int fee, String currency) {
        Store.AirtimeRecord a = new Store.AirtimeRecord();
        a.shopId = shopId;
        a.time = System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000;
        a.type = type;
        a.typeCn = typeCn;
        a.content = content;
        a.fee = fee;
        a.currency = currency;
        s.airtimes.add(a);
    }
}
