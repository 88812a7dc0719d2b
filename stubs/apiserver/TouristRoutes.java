// API replacement (the app's backend cannot be had here): the endpoints of the guest's goods, cart and orders,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TouristRoutes {
    private final ApiServer api;
    private final Store store;

    TouristRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        // A guest's goods list (no session, country 0) is answered here for the server's default country.
        ApiServer.Handler list = api.handler("/api/seven/goods_list");
        api.replace("/api/seven/goods_list", r -> list == null || guest(r) ? goodsList(r) : list.handle(r));
        // TouristApi: a guest's plan order
        api.route("/api/wlw/h5_order", this::guestOrder);
    }


    private boolean guest(ApiServer.Request r) {
        return store.shopOfToken(r.token) == null && ApiServer.toInt(r.param("countryId"), 0) == 0;
    }

    /** goods_list (countryId) -> List of GoodsBean: the goods of the shop's country, of the default one for a guest. */
    private ApiServer.Envelope goodsList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int countryId = ApiServer.toInt(r.param("countryId"), 0);
        if (countryId == 0) countryId = me != null ? me.countryId : store.defaultCountryId;
        List<Object> list = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.countryId == countryId) list.add(goodsBean(g));
        }
        return ApiServer.ok(list);
    }

    /** h5_order (shop_id, send_phone, phone_area, mydata: JSON list of goods_id, title, num) -> kept as a plan order. */
    private ApiServer.Envelope guestOrder(ApiServer.Request r) {
        Store.Shop to = store.shop(ApiServer.toInt(r.param("shop_id"), 0));
        if (to == null) return ApiServer.fail("Please choose who receives the order");
        String phone = r.param("send_phone");
        if (phone == null) return ApiServer.fail("Please enter the phone number");
        if (r.param("mydata") == null) return ApiServer.fail("Please select a product");
        Store.GuestOrder o = new Store.GuestOrder();
        o.shopId = to.id;
        o.sendPhone = phone;
        o.phoneArea = r.param("phone_area");
        o.total = BigDecimal.ZERO;
        for (JsonElement e : JsonParser.parseString(r.param("mydata")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Store.Goods g = goods(item.has("goods_id") ? item.get("goods_id").getAsString() : null);
            int num = item.has("num") ? ApiServer.toInt(item.get("num").getAsString(), 0) : 0;
            if (g == null) return ApiServer.fail("The goods is no longer on sale");
            if (num < 1) continue;
            Store.GuestOrder.Line line = new Store.GuestOrder.Line();
            line.goodsId = g.id;
            line.name = g.name;
            line.spec = item.has("title") ? item.get("title").getAsString() : g.name;
            line.num = num;
            o.lines.add(line);
            o.total = o.total.add(g.price.multiply(BigDecimal.valueOf(num)));
        }
        if (o.lines.isEmpty()) return ApiServer.fail("Please select a product");
        o.id = store.guestOrders.size() + 1;
        o.time = System.currentTimeMillis();
        store.guestOrders.add(o);
        return ApiServer.ok(ApiServer.idOf(o.id));
    }

    private Store.Goods goods(String id) {
        if (id == null) return null;
        for (Store.Goods g : store.goods) {
            if (String.valueOf(g.id).equals(id.trim())) return g;
        }
        return null;
    }

    /** The platform's goods are supplied by the agent (role 2) of their country. */
    private Store.Shop supplier(Store.Goods g) {
        for (Store.Shop s : store.shops.values()) {
            if (s.shop_role == 2 && s.countryId == g.countryId) return s;
        }
        return null;
    }


    private static String picture(Store.Goods g) {
        return "img/goods/" + g.id + ".png";
    }

    private Map<String, Object> goodsBean(Store.Goods g) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", g.id);
        o.put("goods_name", g.name);
        o.put("model", g.name);
        o.put("product", api.url(picture(g)));
        o.put("category", g.categoryId);
        Store.Shop s = supplier(g);
        if (s != null) o.put("shop_id", String.valueOf(s.id));
        return o;
    }
}
