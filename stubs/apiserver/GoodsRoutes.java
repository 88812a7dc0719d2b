// API replacement (the app's backend cannot be had here): the endpoints of goods, cart and online orders,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsRoutes {
    private final ApiServer api;
    private final Store store;

    GoodsRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/seven/goods_list", this::publicGoods);
        api.route("/api/seven/my_store_goods_list", this::shopGoods);
        api.route("/api/seven/my_store_goods_head", this::shopHead);
        api.route("/api/seven/goods_detail", this::detail);
        api.route("/api/seven/goods_detail_list", this::sameCategory);
        api.route("/api/seven/goods_detail_plus", this::models);
        api.route("/api/seven/goods_detail_plus2", this::models);
        api.route("/api/seven/find_cart_num", this::cartCount);
        api.route("/api/goods/add_cart", this::addCart);
        api.route("/api/goods/view_cart", this::viewCart);
        api.route("/api/eight/lyg_view_cart", this::viewCart);
        api.route("/api/goods/cart_define_num", this::cartNum);
        api.route("/api/goods/cart_dec_num", this::cartStep);
        api.route("/api/goods/delete_cart", this::deleteCart);
        api.route("/api/eight/page_goods_price", this::priceOf);
        api.route("/api/goods/store_price", this::storePrice);
        api.route("/api/goods/pull_order", this::pullOrder);
        api.route("/api/nine/who_order", this::whoOrder);
        api.route("/api/goods/list", this::onlineGoods);
        // The price editor of a physical store's goods (the platform's goods answer first).
        api.route("/api/eight/page_goods_price", this::storeGoodsPrice);
        api.route("/api/seven/save_price_pcs", this::saveIntervals);
        api.route("/api/goods/add_product", this::saveStoreGoods);
    }

    private Store.Shop me(ApiServer.Request r) {
        return store.shopOfToken(r.token);
    }

    /** A goods item as GoodsBean (id, goods_name, model, product, category, shop_id). */
    private Map<String, Object> bean(Store.Goods g) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", g.id);
        o.put("goods_name", g.name);
        o.put("model", g.model);
        o.put("product", api.url("img/goods/" + g.id + ".png"));
        o.put("category", g.categoryId);
        o.put("shop_id", String.valueOf(g.shopId));
        return o;
    }

    /** goods_list (countryId): the platform goods of a country. */
    private ApiServer.Envelope publicGoods(ApiServer.Request r) {
        int country = ApiServer.toInt(r.param("countryId"), 0);
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.countryId == country) out.add(bean(g));
        }
        return ApiServer.ok(out);
    }

    /** my_store_goods_list (shop_id): the goods one shop sells. */
    private ApiServer.Envelope shopGoods(ApiServer.Request r) {
        long shop = ApiServer.toInt(r.param("shop_id"), 0);
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.shopId == shop) out.add(bean(g));
        }
        return ApiServer.ok(out);
    }

    /** my_store_goods_head (shop_id) -> StoreHomeBean: the shop (ShopBean) and its boss shop. */
    private ApiServer.Envelope shopHead(ApiServer.Request r) {
        Store.Shop s = store.shop(ApiServer.toInt(r.param("shop_id"), 0));
        if (s == null) return ApiServer.fail("The shop is not found");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("store", shopBean(s));
        o.put("boss_shop", s.bossShopId == 0 ? null : shopBean(store.shop(s.bossShopId)));
        o.put("auth_img", new ArrayList<String>());
        return ApiServer.ok(o);
    }

    private Map<String, Object> shopBean(Store.Shop s) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", s.id);
        o.put("shopName", s.shopName);
        o.put("shop_role", s.shop_role);
        o.put("imid", s.imid);
        o.put("countryId", String.valueOf(s.countryId));
        o.put("level", s.level);
        o.put("sign_en", s.sign_en);
        o.put("shopFrontPhoto", api.url(s.shopFrontPhoto));
        o.put("storePhotos", s.storePhotos.isEmpty() ? null : api.url(s.storePhotos.get(0)));
        // The shop's QR picture, kept in Store by MyShopRoutes.qrCode (the one the share page shows).
        o.put("qr_img", api.url(s.qr_img));
        return o;
    }

    /** One model of a goods item as GoodsDetailBean.Model: its price is the goods' price. */
    private Map<String, Object> model(Store.Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", g.model);
        m.put("stock", g.stock);
        m.put("retail_price", g.price.toPlainString());
        m.put("wholesale_price", g.price.toPlainString());
        m.put("trade_num", 1);
        return m;
    }

    /** goods_detail (id, store_hold_id) -> GoodsDetailBean. */
    private ApiServer.Envelope detail(ApiServer.Request r) {
        Store.Goods g = store.goods(ApiServer.toInt(r.param("id"), 0));
        if (g == null) return ApiServer.fail("The goods is not found");
        Store.Shop seller = store.shop(g.shopId);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("id", String.valueOf(g.id));
        goods.put("i_product", Arrays.asList(api.url("img/goods/" + g.id + ".png")));
        goods.put("model", g.model);
        goods.put("goods_name", g.name);
        goods.put("goods_desc", g.desc);
        goods.put("is_sel_w", 0);
        goods.put("currency", store.country(g.countryId).currency);
        goods.put("category", ApiServer.toInt(g.categoryId, 0));
        goods.put("is_platform", 1);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("goods", goods);
        o.put("goods_shop_id", String.valueOf(g.shopId));
        o.put("goods_shop_name", seller == null ? null : seller.shopName);
        o.put("goods_shop_img", seller == null ? null : api.url(seller.shopFrontPhoto));
        o.put("goods_shop_imid", seller == null ? null : seller.imid);
        o.put("is_followed", "0");
        o.put("specs_list", Arrays.asList(model(g)));
        o.put("country_id", String.valueOf(g.countryId));
        return ApiServer.ok(o);
    }

    /** goods_detail_list (id): the other goods of the same category and country. */
    private ApiServer.Envelope sameCategory(ApiServer.Request r) {
        Store.Goods g = store.goods(ApiServer.toInt(r.param("id"), 0));
        List<Object> out = new ArrayList<>();
        for (Store.Goods o : store.goods) {
            if (g != null && o != g && o.countryId == g.countryId && o.categoryId.equals(g.categoryId)) out.add(bean(o));
        }
        return ApiServer.ok(out);
    }

    /** goods_detail_plus(2) (id): the models a buyer picks from, with stock and price. */
    private ApiServer.Envelope models(ApiServer.Request r) {
        Store.Goods g = store.goods(ApiServer.toInt(r.param("id"), 0));
        if (g == null) return ApiServer.fail("The goods is not found");
        return ApiServer.ok(Arrays.asList(model(g)));
    }

    private List<Store.CartLine> cartOf(Store.Shop shop) {
        List<Store.CartLine> out = new ArrayList<>();
        for (Store.CartLine l : store.cart) {
            if (shop != null && l.buyerShopId == shop.id) out.add(l);
        }
        return out;
    }

    /** find_cart_num: how many pieces the logged-in shop has in its cart. */
    private ApiServer.Envelope cartCount(ApiServer.Request r) {
        int n = 0;
        for (Store.CartLine l : cartOf(me(r))) n += l.num;
        return ApiServer.ok(n);
    }

    /** add_cart (goods_id, specs: JSON list of models with name and num, remark). */
    private ApiServer.Envelope addCart(ApiServer.Request r) {
        Store.Shop me = me(r);
        if (me == null) return ApiServer.fail("Please log in");
        Store.Goods g = store.goods(ApiServer.toInt(r.param("goods_id"), 0));
        if (g == null) return ApiServer.fail("The goods is not found");
        String specs = r.param("specs");
        if (specs == null) return ApiServer.fail("Please choose a model");
        for (JsonElement e : JsonParser.parseString(specs).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            int num = m.has("num") ? m.get("num").getAsInt() : 0;
            String name = m.has("name") ? m.get("name").getAsString() : g.model;
            if (num <= 0) continue;
            Store.CartLine line = null;
            for (Store.CartLine l : cartOf(me)) {
                if (l.goodsId == g.id && name.equals(l.specs)) line = l;
            }
            if (line == null) {
                line = new Store.CartLine();
                line.id = store.nextCartId++;
                line.buyerShopId = me.id;
                line.goodsId = g.id;
                line.specs = name;
                store.cart.add(line);
            }
            line.num += num;
            line.remark = r.param("remark");
        }
        return ApiServer.ok(null);
    }

    /** view_cart -> ServerOnlineCartBean: the cart rows grouped by the selling shop. */
    private ApiServer.Envelope viewCart(ApiServer.Request r) {
        Map<Long, Map<String, Object>> shops = new LinkedHashMap<>();
        int total = 0;
        for (Store.CartLine l : cartOf(me(r))) {
            Store.Goods g = store.goods(l.goodsId);
            Map<String, Object> shop = shops.get(g.shopId);
            if (shop == null) {
                Store.Shop seller = store.shop(g.shopId);
                shop = new LinkedHashMap<>();
                shop.put("store_id", String.valueOf(g.shopId));
                shop.put("store_name", seller.shopName);
                shop.put("imid", seller.imid);
                shop.put("cart_list", new ArrayList<Object>());
                shops.put(g.shopId, shop);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", g.id);
            row.put("name", g.name);
            row.put("model", g.name);
            row.put("specs", l.specs);
            row.put("product", api.url("img/goods/" + g.id + ".png"));
            row.put("cart_id", String.valueOf(l.id));
            row.put("num", String.valueOf(l.num));
            row.put("specs_name", l.specs);
            row.put("remark", l.remark);
            @SuppressWarnings("unchecked")
            List<Object> rows = (List<Object>) shop.get("cart_list");
            rows.add(row);
            total += l.num;
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("cart_list", new ArrayList<>(shops.values()));
        o.put("order_count", total);
        o.put("total_count", total);
        o.put("free_count", 0);
        return ApiServer.ok(o);
    }

    private Store.CartLine line(ApiServer.Request r) {
        long id = ApiServer.toInt(r.param("cart_id"), 0);
        for (Store.CartLine l : cartOf(me(r))) {
            if (l.id == id) return l;
        }
        return null;
    }

    /** cart_define_num (cart_id, num): sets the amount of one cart row. */
    private ApiServer.Envelope cartNum(ApiServer.Request r) {
        Store.CartLine l = line(r);
        if (l == null) return ApiServer.fail("The cart item is not found");
        int num = ApiServer.toInt(r.param("num"), 0);
        if (num < 1) return ApiServer.fail("The amount must be at least 1");
        l.num = num;
        return ApiServer.ok(null);
    }

    /** cart_dec_num (cart_id, more): one piece more (1) or less (0), never below one. */
    private ApiServer.Envelope cartStep(ApiServer.Request r) {
        Store.CartLine l = line(r);
        if (l == null) return ApiServer.fail("The cart item is not found");
        if ("1".equals(r.param("more"))) {
            l.num++;
        } else if (l.num > 1) {
            l.num--;
        }
        return ApiServer.ok(null);
    }

    /** delete_cart (cart_id): removes one cart row. */
    private ApiServer.Envelope deleteCart(ApiServer.Request r) {
        Store.CartLine l = line(r);
        if (l == null) return ApiServer.fail("The cart item is not found");
        store.cart.remove(l);
        return ApiServer.ok(null);
    }

    /** page_goods_price (goods_id) -> GoodsPriceBean: the goods' category, name and its model with its price. */
    private ApiServer.Envelope priceOf(ApiServer.Request r) {
        Store.Goods g = store.goods(ApiServer.toInt(r.param("goods_id"), 0));
        if (g == null) return ApiServer.fail("The goods is not found");
        Store.Category category = null;
        for (Store.Category c : store.categories) {
            if (g.categoryId.equals(c.id)) category = c;
        }
        Map<String, Object> m = model(g);
        m.put("cost", "");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("category", category);
        o.put("goods_id", String.valueOf(g.id));
        o.put("goods_name", g.name);
        o.put("is_platform", 1);
        o.put("is_sel_w", 0);
        o.put("wholesale_qty", 1);
        o.put("models", Arrays.asList(m));
        return ApiServer.ok(o);
    }

    /** store_price (goods_id, trade_num, type_arr: JSON list of models as JSON): the seller sets its goods' price. */
    private ApiServer.Envelope storePrice(ApiServer.Request r) {
        Store.Shop me = me(r);
        Store.Goods g = store.goods(ApiServer.toInt(r.param("goods_id"), 0));
        if (g == null) return ApiServer.fail("The goods is not found");
        if (me == null || me.id != g.shopId) return ApiServer.fail("Only the seller sets the price of its goods");
        for (JsonElement e : JsonParser.parseString(r.param("type_arr")).getAsJsonArray()) {
            JsonObject m = JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (!m.has("name") || !g.model.equals(m.get("name").getAsString().trim())) continue;
            try {
                java.math.BigDecimal price = new java.math.BigDecimal(m.get("wholesale_price").getAsString().trim());
                if (price.signum() <= 0) return ApiServer.fail("Please enter wholesale");
                g.price = price;
            } catch (RuntimeException ex) {
                return ApiServer.fail("Please enter wholesale");
            }
        }
        return ApiServer.ok(null);
    }

    /** pull_order (cart_id: JSON list of cart rows with id and num, shop_code: the name of the receiver chosen): the rows
     *  become one order for that receiver, or with none one order per selling shop; the buyer's My Orders and the
     *  receiver's lists show it. */
    private ApiServer.Envelope pullOrder(ApiServer.Request r) {
        Store.Shop me = me(r);
        if (me == null) return ApiServer.fail("Please log in");
        List<Store.CartLine> rows = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.param("cart_id")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            Store.CartLine line = null;
            for (Store.CartLine l : cartOf(me)) {
                if (l.id == row.get("id").getAsLong()) line = l;
            }
            if (line == null) return ApiServer.fail("The cart item is not found");
            if (row.get("num").getAsInt() < 1) return ApiServer.fail("The amount must be at least 1");
            line.num = row.get("num").getAsInt();
            rows.add(line);
        }
        if (rows.isEmpty()) return ApiServer.fail("The cart is empty");
        Store.Shop receiver = null;
        for (Store.Shop s : store.shops.values()) {
            if (s.shopName.equals(r.param("shop_code"))) receiver = s;
        }
        Map<Long, Store.OnlineOrder> bySeller = new LinkedHashMap<>();
        for (Store.CartLine l : rows) {
            long seller = receiver != null ? receiver.id : store.goods(l.goodsId).shopId;
            Store.OnlineOrder o = bySeller.get(seller);
            if (o == null) {
                o = new Store.OnlineOrder();
                o.id = store.onlineOrders.size() + 1;
                o.orderNumber = "JHD-NO" + java.time.LocalDate.now().toString().replace("-", "") + o.id;
                o.buyerShopId = me.id;
                o.sellerShopId = seller;
                o.sentTo = r.param("shop_code");
                store.onlineOrders.add(o);
                bySeller.put(seller, o);
            }
            o.lines.add(l);
            store.cart.remove(l);
        }
        return ApiServer.ok(null);
    }

    /** who_order -> SearchUserBean list: the shops the logged-in shop has ordered from. */
    private ApiServer.Envelope whoOrder(ApiServer.Request r) {
        Store.Shop me = me(r);
        Map<Long, Object> out = new LinkedHashMap<>();
        for (Store.OnlineOrder o : store.onlineOrders) {
            Store.Shop s = store.shop(o.sellerShopId);
            if (me == null || o.buyerShopId != me.id || s == null) continue;
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", s.id);
            u.put("imid", s.imid);
            u.put("shopName", s.shopName);
            u.put("shop_role", s.shop_role);
            out.put(s.id, u);
        }
        return ApiServer.ok(new ArrayList<>(out.values()));
    }

    // ---- goods editor: the goods put online, and the physical store's goods in the price editor ----

    /** goods/list (page, my_page_number, category or goods_name) -> ProductListData of MyGoodsListBean: the goods the shop put online. */
    private ApiServer.Envelope onlineGoods(ApiServer.Request r) {
        Store.Shop me = me(r);
        if (me == null) return ApiServer.fail("Please log in");
        String category = r.param("category"), name = r.param("goods_name");
        List<Object> all = new ArrayList<>();
        for (Store.OnlineProduct p : store.onlineProducts) {
            if (p.shopId != me.id || (category != null && !category.equals(String.valueOf(p.categoryId)))
                    || (name != null && !p.name.toLowerCase().contains(name.toLowerCase()))) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", p.id);
            o.put("goods_name", p.name);
            o.put("category", p.categoryId);
            for (Store.Category c : store.categories) {
                if (c.type == 1 && c.id.equals(String.valueOf(p.categoryId))) o.put("category_name", c.name);
            }
            o.put("product", api.url("uploads/" + p.packaging));
            o.put("temporary_product", p.packaging);
            o.put("i_product", p.pictures);
            // No review has passed it yet: pending (1); "2" marks the shop's own goods, which it may edit.
            o.put("approval_status", 1);
            o.put("is_platform", "2");
            List<Object> models = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(p.models).getAsJsonArray()) {
                models.add(java.util.Collections.singletonMap("name", e.getAsJsonObject().get("models").getAsString()));
            }
            o.put("model_arr", models);
            all.add(o);
        }
        int size = Math.max(1, ApiServer.toInt(r.param("my_page_number"), 10));
        int page = Math.max(1, ApiServer.toInt(r.param("page"), 1));
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("shop_id", me.id);
        shop.put("shopName", me.shopName);
        shop.put("web_url", api.url("shop/" + me.id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("store", shop);
        data.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        data.put("current_page", page);
        data.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        return ApiServer.ok(data);
    }

    private Store.StoreGoods storeGoodsOf(ApiServer.Request r) {
        Store.Shop me = me(r);
        for (Store.StoreGoods g : store.storeGoods) {
            if (me != null && g.shopId == me.id && String.valueOf(g.id).equals(r.param("goods_id"))) return g;
        }
        return null;
    }

    /** page_goods_price (goods_id of the shop's physical store) -> GoodsPriceBean: its models, prices and price breaks. */
    private ApiServer.Envelope storeGoodsPrice(ApiServer.Request r) {
        Store.StoreGoods g = storeGoodsOf(r);
        if (g == null) return ApiServer.fail("The goods is not found");
        List<Object> models = new ArrayList<>();
        for (Store.StoreModel m : g.models) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", m.name);
            o.put("retail_price", m.retailPrice);
            o.put("wholesale_price", m.wholesalePrice);
            o.put("cost_price", "");
            models.add(o);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        for (Store.Category c : store.categories) {
            if (c.id.equals(g.categoryId)) o.put("category", c);
        }
        o.put("goods_id", String.valueOf(g.id));
        o.put("goods_name", g.goodsName);
        o.put("is_platform", 0);
        o.put("is_sel_w", 0);
        o.put("wholesale_qty", g.tradeNum);
        o.put("models", models);
        String[] breaks = store.priceBreaks.get(g.id);
        if (breaks != null) {
            Map<String, Object> interval = new LinkedHashMap<>();
            interval.put("goods_id", String.valueOf(g.id));
            interval.put("price", JsonParser.parseString(breaks[0]));
            interval.put("pcs", JsonParser.parseString(breaks[1]));
            o.put("interval_price", interval);
        }
        return ApiServer.ok(o);
    }

    /** save_price_pcs (goods_id, price, pcs: JSON lists of PriceIntervalBean): the goods' price breaks. */
    private ApiServer.Envelope saveIntervals(ApiServer.Request r) {
        Store.StoreGoods g = storeGoodsOf(r);
        if (g == null) return ApiServer.fail("The goods is not found");
        store.priceBreaks.put(g.id, new String[] {r.param("price"), r.param("pcs")});
        return ApiServer.ok(null);
    }

    /** add_product (goods_id, goods_name, trade_num, type_arr: JSON list of models as JSON): the store goods' name, wholesale quantity and model prices. */
    private ApiServer.Envelope saveStoreGoods(ApiServer.Request r) {
        Store.StoreGoods g = storeGoodsOf(r);
        if (g == null) return ApiServer.fail("The goods is not found");
        g.goodsName = r.param("goods_name");
        g.tradeNum = ApiServer.toInt(r.param("trade_num"), 0);
        for (JsonElement e : JsonParser.parseString(r.param("type_arr")).getAsJsonArray()) {
            JsonObject m = JsonParser.parseString(e.getAsString()).getAsJsonObject();
            for (Store.StoreModel sm : g.models) {
                if (!sm.name.equals(m.get("name").getAsString())) continue;
                sm.retailPrice = m.get("retail_price").getAsString();
                sm.wholesalePrice = m.get("wholesale_price").getAsString();
            }
        }
        return ApiServer.ok(null);
    }
}
