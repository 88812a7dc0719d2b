// API replacement (the app's backend cannot be had here): the endpoints of offline sales orders and printing,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OfflineRoutes {
    private final ApiServer api;
    private final Store store;

    OfflineRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/seven/my_store_goods_list2", this::storeGoodsList);
        api.route("/api/seven/my_store_goods_list2_coupon", this::storeGoodsList);
        api.route("/api/wlw/find_special_price", this::specialPrice);
        api.route("/api/seven/get_price_pcs_ar", this::priceIntervals);
        api.route("/api/wlw/find_shop_customer", this::customers);
        api.route("/api/eight/print_order_info_plus", this::generateOrder);
        api.route("/api/seven/print_order_info_plus_coupon", this::generateOrder);
        api.route("/api/print/order_list", this::drafts);
        api.route("/api/print/save", this::finishDraft);
        api.route("/api/print/update_status", this::closeDraft);
        api.route("/api/goods/category_list", this::categories);
        api.route("/api/goods/save", this::saveGoods);
        api.route("/api/seven/find_son_shop", this::ownShops);
    }

    static Store.StoreGoods storeGoods(Store s, long shopId, String name, String categoryId, String categoryName, int tradeNum) {
        Store.StoreGoods g = new Store.StoreGoods();
        g.id = 3000 + s.nextId(s.storeGoods);
        g.shopId = shopId;
        g.goodsName = name;
        g.categoryId = categoryId;
        g.categoryName = categoryName;
        g.tradeNum = tradeNum;
        s.storeGoods.add(g);
        return g;
    }

    static void storeModel(Store.StoreGoods g, String name, String retail, String wholesale, int stock) {
        Store.StoreModel m = new Store.StoreModel();
        m.name = name;
        m.retailPrice = retail;
        m.wholesalePrice = wholesale;
        m.realStock = stock;
        g.models.add(m);
    }

    /** The model of a store goods item, added to the goods when it has none of that name. */
    static Store.StoreModel model(Store s, long goodsId, String name) {
        for (Store.StoreGoods g : s.storeGoods) {
            if (g.id != goodsId) continue;
            for (Store.StoreModel m : g.models) {
                if (m.name.equals(name)) return m;
            }
            storeModel(g, name, "0", "0", 0);
            return g.models.get(g.models.size() - 1);
        }
        throw new IllegalArgumentException("no store goods " + goodsId);
    }

    private Store.Shop caller(ApiServer.Request r) {
        return store.shopOfToken(r.param("token") != null ? r.param("token") : r.token);
    }

    /** Whether a store keeps the goods (any shop's: a staff member sells its boss shop's store goods). */
    private boolean kept(long goodsId) {
        return store.storeGoods.stream().anyMatch(g -> g.id == goodsId);
    }

    private Store.StoreGoods goods(long shopId, long id) {
        for (Store.StoreGoods g : store.storeGoods) {
            if (g.shopId == shopId && g.id == id) return g;
        }
        return null;
    }

    /** A store goods item as ProductBean: id, goods_name, category, category_name, trade_num, model_arr. */
    private static Map<String, Object> productJson(Store.StoreGoods g) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", g.id);
        p.put("goods_name", g.goodsName);
        p.put("category", Long.parseLong(g.categoryId));
        p.put("category_name", g.categoryName);
        p.put("trade_num", g.tradeNum);
        p.put("is_platform", g.platform ? "1" : "0");
        BigDecimal lowest = null;
        List<Map<String, Object>> models = new ArrayList<>();
        for (Store.StoreModel m : g.models) {
            BigDecimal retail = new BigDecimal(m.retailPrice);
            if (retail.signum() > 0 && (lowest == null || retail.compareTo(lowest) < 0)) lowest = retail;
            Map<String, Object> mj = new LinkedHashMap<>();
            mj.put("name", m.name);
            mj.put("retail_price", m.retailPrice);
            mj.put("wholesale_price", m.wholesalePrice);
            mj.put("real_stock", m.realStock);
            mj.put("tradeNumber", g.tradeNum);
            models.add(mj);
        }
        p.put("model_arr", models);
        // The price the goods item starts at: its lowest retail price.
        p.put("min_amount", lowest == null ? "0" : lowest.toPlainString());
        return p;
    }

    /** my_store_goods_list2 (shop_id) -> ProductBean list: the goods of the shop's physical store. */
    private ApiServer.Envelope storeGoodsList(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        long shopId = r.param("shop_id") != null ? ApiServer.toInt(r.param("shop_id"), 0) : (shop == null ? 0 : shop.id);
        if (shopId == 0) return ApiServer.fail("Please log in");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.StoreGoods g : store.storeGoods) {
            if (g.shopId == shopId) out.add(productJson(g));
        }
        return ApiServer.ok(out);
    }

    /**
     * find_special_price (custom_shop_id, special_json: the cart's ClassProductBean list) -> ProductBean list
     * with the store's current prices of each goods item in the cart (of goods it does not keep, the order's price).
     */
    private ApiServer.Envelope specialPrice(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Map<String, Object>> out = new ArrayList<>();
        String json = r.param("special_json");
        if (json != null) {
            for (JsonElement group : JsonParser.parseString(json).getAsJsonArray()) {
                JsonElement data = group.getAsJsonObject().get("data");
                if (data == null || !data.isJsonArray()) continue;
                for (JsonElement product : data.getAsJsonArray()) {
                    long id = product.getAsJsonObject().get("id").getAsLong();
                    Store.StoreGoods g = goods(shop.id, id);
                    if (g != null) out.add(productJson(g));
                    // Goods the store does not keep (a received order's, as order/print_info sells them): at the order's price.
                    else if (store.goods(id) != null) out.add(orderGoodsJson(store.goods(id), product.getAsJsonObject()));
                }
            }
        }
        return ApiServer.ok(out);
    }

    /** An order's goods as ProductBean: id, goods_name, model_arr (the models asked for, at the goods' price). */
    private static Map<String, Object> orderGoodsJson(Store.Goods g, JsonObject asked) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", g.id);
        p.put("goods_name", g.name);
        List<Map<String, Object>> models = new ArrayList<>();
        for (JsonElement m : asked.getAsJsonArray("model_arr")) {
            Map<String, Object> mj = new LinkedHashMap<>();
            mj.put("name", m.getAsJsonObject().get("name").getAsString());
            mj.put("retail_price", g.price.toPlainString());
            mj.put("wholesale_price", g.price.toPlainString());
            models.add(mj);
        }
        p.put("model_arr", models);
        return p;
    }

    /** get_price_pcs_ar (goods_id_ar, shop_id) -> GoodsPriceIntervalBean list: this store keeps no price breaks. */
    private ApiServer.Envelope priceIntervals(ApiServer.Request r) {
        return ApiServer.ok(new ArrayList<>());
    }

    /** find_shop_customer -> SearchUserBean list: the customers of the shop's offline sales, latest first. */
    private ApiServer.Envelope customers(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        Map<Long, Map<String, Object>> out = new LinkedHashMap<>();
        for (int i = store.saleOrders.size() - 1; i >= 0; i--) {
            Store.SaleOrder o = store.saleOrders.get(i);
            if (o.shopId != shop.id || o.customerId == 0 || out.containsKey(o.customerId)) continue;
            Store.Shop c = store.shops.get(o.customerId);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", o.customerId);
            u.put("imid", c == null ? "" : c.imid);
            u.put("shopName", o.customer);
            u.put("phoneNumber", o.phone);
            u.put("phoneArea", c == null ? "" : c.phoneArea);
            u.put("shop_role", c == null ? 1 : c.shop_role);
            out.put(o.customerId, u);
        }
        return ApiServer.ok(new ArrayList<>(out.values()));
    }

    /**
     * print_order_info_plus (param: the order's cart_arr, customer, phone, customer_id, is_change, order_number;
     * qr_token: the customer's discount QR) -> {order_number, date}: keeps the sale (a changed one in place) with its
     * total worked out here, less the QR's cut when its need is met (the QR is then used, and the sale is the coupon
     * shop's coupon order); its pieces are taken off the models' stock.
     */
    private ApiServer.Envelope generateOrder(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        String param = r.param("param");
        if (param == null) return ApiServer.fail("The order is empty");
        JsonArray cart = JsonParser.parseString(param).getAsJsonObject().getAsJsonArray("cart_arr");
        if (cart == null || cart.size() == 0) return ApiServer.fail("The order is empty");
        Store.SaleOrder order = null;
        if ("1".equals(r.param("is_change"))) {
            for (Store.SaleOrder o : store.saleOrders) {
                if (o.shopId == shop.id && o.orderNumber.equals(r.param("order_number"))) order = o;
            }
        }
        if (order == null) {
            order = new Store.SaleOrder();
            order.id = store.nextId(store.saleOrders);
            order.shopId = shop.id;
            LocalDateTime now = LocalDateTime.now();
            order.orderNumber = "SO" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", order.id);
            order.date = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            store.saleOrders.add(order);
        }
        order.draft = true;
        order.customer = r.param("customer");
        order.phone = r.param("phone");
        order.customerId = ApiServer.toInt(r.param("customer_id"), 0);
        // Goods no store keeps (a received order's, sold as the order has them) have no stock to give back or take off.
        for (Store.SaleLine l : order.lines) if (kept(l.goodsId)) model(store, l.goodsId, l.model).realStock += l.num;
        order.lines.clear();
        order.total = BigDecimal.ZERO;
        order.discount = BigDecimal.ZERO;
        order.count = 0;
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            Store.SaleLine l = new Store.SaleLine();
            l.goodsId = Long.parseLong(line.get("goods_id").getAsString());
            l.goodsName = line.get("goods_name").getAsString();
            l.model = line.get("model").getAsString();
            l.num = ApiServer.toInt(line.get("num").getAsString(), 0);
            l.retailPrice = line.get("retail_price").getAsString();
            l.tradePrice = line.get("trade_price").getAsString();
            l.tradeNum = ApiServer.toInt(line.get("trade_num").getAsString(), Integer.MAX_VALUE);
            BigDecimal special = new BigDecimal(line.get("special_price").getAsString());
            // From the trade number on the wholesale price applies, below it the retail price.
            l.special = special.signum() > 0;
            l.price = l.special ? special : new BigDecimal(l.num >= l.tradeNum ? l.tradePrice : l.retailPrice);
            order.lines.add(l);
            order.total = order.total.add(l.price.multiply(BigDecimal.valueOf(l.num)));
            order.count += l.num;
            if (kept(l.goodsId)) model(store, l.goodsId, l.model).realStock -= l.num;
        }
        discount(order, shop, r.param("qr_token"));
        Map<String, String> out = new LinkedHashMap<>();
        out.put("order_number", order.orderNumber);
        out.put("date", order.date);
        return ApiServer.ok(out);
    }

    /** Takes the cut of the discount QR ("coupon-{coupon}-{holder}", as coupon_qr_info reads it) off the sale when the
     *  holder has it unused and the sale meets its need; marks it used and keeps the sale as the shop's coupon order. */
    private void discount(Store.SaleOrder order, Store.Shop shop, String qrToken) {
        String[] token = String.valueOf(qrToken).split("-");
        if (token.length != 3) return;
        long holder = ApiServer.toInt(token[2], -1);
        for (Store.Coupon c : store.coupons) {
            if (!String.valueOf(c.id).equals(token[1]) || !c.receivedBy.contains(holder) || c.usedBy.contains(holder)
                    || order.total.compareTo(BigDecimal.valueOf(c.needMoney)) < 0) continue;
            order.discount = BigDecimal.valueOf(c.cutMoney);
            Store.CouponOrder o = new Store.CouponOrder();
            o.id = store.nextId(store.couponOrders);
            o.orderId = 7000 + o.id;
            o.orderNumber = order.orderNumber;
            o.shopId = shop.id;
            o.customerShopId = holder;
            o.amount = order.total.setScale(2).toPlainString();
            o.discount = order.discount.setScale(2).toPlainString();
            o.currency = shop.currency;
            o.useAt = order.date.substring(0, 10);
            o.billQty = order.count;
            o.status = "1";
            store.couponOrders.add(o);
            order.total = order.total.subtract(order.discount);
            c.usedBy.add(holder);
            return;
        }
    }

    /** print/order_list -> ProductListData (list: PrintOrderListBean): the shop's draft orders, newest first. */
    private ApiServer.Envelope drafts(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = store.saleOrders.size() - 1; i >= 0; i--) {
            Store.SaleOrder o = store.saleOrders.get(i);
            if (o.shopId != shop.id || !o.draft) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.id);
            d.put("create_at", o.date);
            d.put("customer", o.customer);
            d.put("customer_id", o.customerId);
            d.put("customer_phone", o.phone);
            d.put("num", o.count);
            int specialOffer = 0;
            List<Map<String, Object>> json = new ArrayList<>();
            for (Store.SaleLine l : o.lines) {
                if (l.special) specialOffer = 1;
                Map<String, Object> j = new LinkedHashMap<>();
                j.put("goods_id", String.valueOf(l.goodsId));
                j.put("goods_name", l.goodsName);
                j.put("model", l.model);
                j.put("num", String.valueOf(l.num));
                j.put("retail_price", l.retailPrice);
                j.put("trade_price", l.tradePrice);
                j.put("trade_num", String.valueOf(l.tradeNum));
                json.add(j);
            }
            d.put("special_offer", specialOffer);
            d.put("json", json);
            list.add(d);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ApiServer.ok(data);
    }

    /** print/save (type_arr: the lines of a draft) -> finishes the shop's oldest draft with exactly these lines. */
    private ApiServer.Envelope finishDraft(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        if (r.param("type_arr") == null) return ApiServer.fail("The order is empty");
        List<String> sent = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.param("type_arr")).getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            sent.add(l.get("goods_id").getAsString() + "/" + l.get("model").getAsString() + "/" + l.get("num").getAsString());
        }
        for (Store.SaleOrder o : store.saleOrders) {
            if (o.shopId != shop.id || !o.draft) continue;
            List<String> lines = new ArrayList<>();
            for (Store.SaleLine l : o.lines) lines.add(l.goodsId + "/" + l.model + "/" + l.num);
            if (lines.equals(sent)) {
                o.draft = false;
                return ApiServer.ok(ApiServer.idOf(o.id));
            }
        }
        return ApiServer.fail("No draft order with these goods");
    }

    /** print/update_status (id) -> takes the draft off the list. */
    private ApiServer.Envelope closeDraft(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        int id = ApiServer.toInt(r.param("id"), 0);
        for (Store.SaleOrder o : store.saleOrders) {
            if (o.shopId == shop.id && o.id == id && o.draft) {
                o.draft = false;
                return ApiServer.ok(ApiServer.idOf(o.id));
            }
        }
        return ApiServer.fail("No such draft order");
    }

    /** goods/category_list (type: 0 platform, 1 shop) -> ShopCategrayListBean (category). */
    private ApiServer.Envelope categories(ApiServer.Request r) {
        int type = ApiServer.toInt(r.param("type"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (c.type != type) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Long.parseLong(c.id));
            m.put("category_name", c.name);
            m.put("file", api.url(c.file));
            m.put("sort", c.sort);
            // This store hides none of its categories (flag 1 would hide one).
            m.put("flag", 0);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category", list);
        return ApiServer.ok(data);
    }

    /**
     * goods/save (goods_name, category_id, trade_num, type_arr: models with Retail, wholeSale, num; goods_id to
     * change one) -> adds the goods to the shop's physical store, or replaces its models.
     */
    private ApiServer.Envelope saveGoods(ApiServer.Request r) {
        Store.Shop shop = caller(r);
        if (shop == null) return ApiServer.fail("Please log in");
        String name = r.param("goods_name");
        if (name == null) return ApiServer.fail("Please input the name of this product");
        Store.StoreGoods g = r.param("goods_id") == null ? null : goods(shop.id, ApiServer.toInt(r.param("goods_id"), 0));
        String categoryId = r.param("category_id") == null ? "0" : r.param("category_id");
        String categoryName = "";
        for (Store.Category c : store.categories) {
            if (c.type == 1 && c.id.equals(categoryId)) categoryName = c.name;
        }
        if (g == null) g = storeGoods(store, shop.id, name, categoryId, categoryName, 0);
        g.goodsName = name;
        g.tradeNum = ApiServer.toInt(r.param("trade_num"), 0);
        g.models.clear();
        if (r.param("type_arr") != null) {
            for (JsonElement e : JsonParser.parseString(r.param("type_arr")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                storeModel(g, m.get("models").getAsString(), text(m, "Retail"), text(m, "wholeSale"),
                        m.has("num") ? m.get("num").getAsInt() : 0);
            }
        }
        return ApiServer.ok(ApiServer.idOf(g.id));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? "0" : e.getAsString();
    }

    /** find_son_shop (shop_id) -> String list: the ids of the shops this shop runs (its staff accounts). */
    private ApiServer.Envelope ownShops(ApiServer.Request r) {
        long id = ApiServer.toInt(r.param("shop_id"), 0);
        List<String> out = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (s.bossShopId == id) out.add(String.valueOf(s.id));
        }
        return ApiServer.ok(out);
    }
}
