// API replacement (the app's backend cannot be had here): the endpoints of my shop and ERP: stock, sales, profit, cash,
// computed from the request and the in-memory Store.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Comparator;
import java.util.List;

final class MyShopRoutes {
    private final ApiServer api;
    private final Store store;

    MyShopRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
        api.route("/api/Shop/shopInfo", this::shopInfo);
        api.route("/api/shop/info", this::info);
        api.route("/api/shop/save_info", this::saveInfo);
        api.route("/api/erp/out_orders", this::outOrders);
        api.route("/api/erp/in_orders", this::outOrders);
        api.route("/api/stock/stock_list", this::stockList);
        api.route("/api/stock/stock_add", this::stockAdd);
        for (Store.Shop s : store.shops.values()) qrCode(s);
    }

    /**
     * Makes the shop's QR code from its link (ApiConstants.shopShareUrl, the "shop_id=" link the
     * app's scanner opens) and keeps it as a picture this server serves.
     */
    private void qrCode(Store.Shop s) {
        String name = "qr_shop_" + s.id + ".png";
        if (!store.uploads.containsKey(name)) {
            String link = api.baseUrl() + "wap?shop_id=" + s.id;
            try {
                BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", out);
                Store.Upload u = new Store.Upload();
                u.name = name;
                u.contentType = "image/png";
                u.bytes = out.toByteArray();
                store.uploads.put(name, u);
            } catch (WriterException | IOException e) {
                throw new IllegalStateException("cannot make the QR code of shop " + s.id, e);
            }
        }
        s.qr_img = "uploads/" + name;
    }

    /** Shop/shopInfo (brandId) -> ShopInfoBean: name, photos, airtime balance and the My shop menu with its badges. */
    private ApiServer.Envelope shopInfo(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        qrCode(me);
        JsonObject bean = new JsonObject();
        bean.addProperty("shopName", me.shopName);
        JsonObject img = new JsonObject();
        img.addProperty("shopFrontPhoto", api.url(me.shopFrontPhoto));
        img.addProperty("storePhotos", me.storePhotos.isEmpty() ? null : api.url(me.storePhotos.get(0)));
        bean.add("shop_img", img);
        BigDecimal fee = store.telephoneFees.get(me.id);
        bean.addProperty("telephoneFee", (fee == null ? BigDecimal.ZERO : fee).setScale(2).toPlainString());
        bean.addProperty("currencyUnit", me.currency);
        int openReturns = ReturnRoutes.openReturns(store, me);
        List<Store.Menu> menus = new ArrayList<>(store.myShopMenus);
        menus.sort(Comparator.comparingInt(m -> m.sort));
        JsonArray category = new JsonArray();
        for (Store.Menu m : menus) {
            // The returns open a screen only for platform staff and return managers.
            if ((m.id == 17 || m.id == 22) && !ReturnRoutes.opensReturnCenter(me)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("sort", m.sort);
            o.addProperty("category_name", m.name);
            o.addProperty("file", api.url(m.file));
            o.addProperty("count", m.id == 17 || m.id == 22 ? openReturns : 0);
            category.add(o);
        }
        bean.add("categroy", category);
        return ApiServer.ok(bean);
    }

    /** shop/info -> UserInfo (shop, boss_shop) of the caller, with the details the shop information screen edits. */
    private ApiServer.Envelope info(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        qrCode(me);
        JsonObject bean = new JsonObject();
        bean.add("shop", api.shopJson(me));
        Store.Shop boss = store.shop(me.bossShopId);
        if (boss != null) bean.add("boss_shop", api.shopJson(boss));
        return ApiServer.ok(bean);
    }

    /**
     * shop/save_info (multipart: email, contact_phone, address, is_tin, tin, front, inside, print_num,
     * is_debt, type, updateTime) -> saves the caller's details; a TIN is required when is_tin is 1.
     */
    private ApiServer.Envelope saveInfo(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        int isTin = ApiServer.toInt(r.param("is_tin"), 0);
        if (isTin == 1 && r.param("tin") == null) return ApiServer.fail("Please input TIN");
        me.email = r.param("email");
        me.contact_phone = r.param("contact_phone");
        me.address = r.param("address");
        me.is_tin = isTin;
        me.tin = isTin == 1 ? r.param("tin") : null;
        me.print_num = ApiServer.toInt(r.param("print_num"), me.print_num);
        me.is_debt = ApiServer.toInt(r.param("is_debt"), me.is_debt);
        String front = picture(r.param("front"));
        if (front != null) me.shopFrontPhoto = front;
        String inside = picture(r.param("inside"));
        if (inside != null) {
            me.storePhotos.clear();
            me.storePhotos.add(inside);
        }
        return ApiServer.ok(ApiServer.idOf(me.id));
    }

    /** A photo the app sends back: an address on this server or an uploaded file's name, as the path kept in the Store. */
    private String picture(String sent) {
        if (sent == null) return null;
        if (sent.startsWith(api.baseUrl())) return sent.substring(api.baseUrl().length());
        if (store.uploads.containsKey(sent)) return "uploads/" + sent;
        return sent.startsWith("http") ? sent : null;
    }

    /** The shop whose records a caller keeps: its own, or its boss shop's for staff. */
    private Store.Shop ownerOf(Store.Shop me) {
        Store.Shop boss = store.shop(me.bossShopId);
        return boss != null ? boss : me;
    }

    /** Average cost of a goods in a shop's stock entries, zero when it was never stocked. */
    private BigDecimal averageCost(long shopId, long goodsId) {
        BigDecimal sum = BigDecimal.ZERO;
        int num = 0;
        for (Store.StockEntry e : store.stockEntries) {
            if (e.shopId != shopId) continue;
            for (Store.ErpLine l : e.lines) {
                if (l.goodsId != goodsId) continue;
                sum = sum.add(l.price.multiply(BigDecimal.valueOf(l.num)));
                num += l.num;
            }
        }
        return num == 0 ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(num), 2, java.math.RoundingMode.HALF_UP);
    }

    /**
     * erp/out_orders (sales summary, cash income) and erp/in_orders (profit): page, more (the period:
     * 1 today, 4 yesterday, 2 this week, 3 this month), staff and type (type 1 or no staff: the whole
     * shop, else the sales of the staff id) -> ProductListData of MarketListBean: the sales the server holds
     * (seeded and generated on Sell Order) of the period with their total after discounts, and the profit
     * over the average stock cost of the goods sold.
     */
    private ApiServer.Envelope outOrders(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.Shop owner = ownerOf(me);
        LocalDate today = LocalDate.now();
        LocalDate start;
        LocalDate end = today;
        switch (ApiServer.toInt(r.param("more"), 1)) {
            case 4: start = today.minusDays(1); end = start; break;
            case 2: start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); break;
            case 3: start = today.withDayOfMonth(1); break;
            default: start = today;
        }
        long staff = ApiServer.toInt(r.param("staff"), 0);
        // staff 0: none chosen yet (the screens send 0 before their staff is set), the whole shop
        boolean wholeShop = "1".equals(r.param("type")) || staff == 0;
        if (!wholeShop && me.id != owner.id) staff = me.id; // staff see only their own sales
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        List<Store.SaleOrder> sales = new ArrayList<>(store.saleOrders);
        sales.sort(Comparator.comparing((Store.SaleOrder x) -> x.date).reversed());
        for (Store.SaleOrder sale : sales) {
            LocalDate d = LocalDate.parse(sale.date.substring(0, 10));
            Store.Shop seller = store.shop(sale.shopId);
            if (seller == null || ownerOf(seller).id != owner.id || d.isBefore(start) || d.isAfter(end)) continue;
            if (!wholeShop && sale.shopId != staff) continue;
            BigDecimal saleTotal = sale.total;
            BigDecimal saleProfit = sale.total;
            int num = 0;
            for (Store.SaleLine l : sale.lines) {
                saleProfit = saleProfit.subtract(averageCost(owner.id, l.goodsId).multiply(BigDecimal.valueOf(l.num)));
                num += l.num;
            }
            total = total.add(saleTotal);
            profit = profit.add(saleProfit);
            JsonObject info = new JsonObject();
            info.addProperty("order_no", sale.orderNumber);
            info.addProperty("date", d.toString());
            info.addProperty("Teller", seller == null ? null : seller.shopName);
            info.addProperty("currency", owner.currency);
            info.addProperty("wlw_total_price", saleTotal.setScale(2).toPlainString());
            info.addProperty("wlw_profit", saleProfit.setScale(2).toPlainString());
            info.addProperty("num_total", num);
            JsonObject o = new JsonObject();
            o.addProperty("id", sale.id);
            o.addProperty("number", sale.orderNumber);
            o.addProperty("status", sale.status);
            o.addProperty("num", num);
            o.addProperty("customer", sale.customer);
            o.addProperty("shop_id", owner.id);
            o.add("info", info);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        data.addProperty("order_count", list.size());
        data.addProperty("current_page", 1);
        data.addProperty("last_page", 1);
        data.addProperty("per_page", Math.max(list.size(), 1));
        data.addProperty("currency", owner.currency);
        data.addProperty("start_time", start.format(DateTimeFormatter.ISO_LOCAL_DATE));
        data.addProperty("end_time", end.format(DateTimeFormatter.ISO_LOCAL_DATE));
        data.addProperty("wlw_total_price", total.setScale(2).toPlainString());
        data.addProperty("wlw_sum_price", total.setScale(2).toPlainString());
        data.addProperty("wlw_profit", profit.setScale(2).toPlainString());
        data.addProperty("wlw_profit_price", profit.setScale(2).toPlainString());
        return ApiServer.ok(data);
    }

    /** The name of a goods category of any type (the shop's classes mirror the platform's by name). */
    private String categoryName(String id) {
        for (Store.Category c : store.categories) {
            if (c.id.equals(id)) return c.name;
        }
        return null;
    }

    /**
     * stock/stock_list (keyword, category) -> ClassProductBean list: the caller's stocked store goods by
     * category (className, data: ProductBean with model_arr of ProductModelBean name, stock, cost, prices).
     */
    private ApiServer.Envelope stockList(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        Store.Shop owner = ownerOf(me);
        String keyword = r.param("keyword");
        String wanted = r.param("category") == null ? null : categoryName(r.param("category"));
        java.util.Map<String, JsonArray> byClass = new java.util.LinkedHashMap<>();
        for (Store.StoreGoods g : store.storeGoods) {
            String cls = g.categoryName;
            if (g.shopId != owner.id || wanted != null && !wanted.equals(cls)) continue;
            if (keyword != null && !g.goodsName.toLowerCase().contains(keyword.toLowerCase())) continue;
            JsonArray modelArr = new JsonArray();
            for (Store.StoreModel m : g.models) {
                JsonObject o = new JsonObject();
                o.addProperty("name", m.name);
                o.addProperty("stock", m.realStock);
                o.addProperty("real_stock", m.realStock);
                o.addProperty("cost", averageCost(owner.id, g.id));
                o.addProperty("retail_price", m.retailPrice);
                o.addProperty("wholesale_price", m.wholesalePrice);
                modelArr.add(o);
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", g.id);
            p.addProperty("goods_name", g.goodsName);
            p.addProperty("category", ApiServer.toInt(g.categoryId, 0));
            p.addProperty("category_name", cls);
            p.add("model_arr", modelArr);
            byClass.computeIfAbsent(cls, k -> new JsonArray()).add(p);
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : byClass.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("className", e.getKey());
            o.add("data", e.getValue());
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    /**
     * stock/stock_add (mydata: JSON list of goods_id and model_arr of ProductModelBean name, stock,
     * cost, wholesale_price) -> takes the models with a positive count into the caller's stock (the models' one
     * stock) as one entry, kept for the cost.
     */
    private ApiServer.Envelope stockAdd(ApiServer.Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return ApiServer.fail("Please log in first");
        String json = r.param("mydata");
        if (json == null) return ApiServer.fail("Data cannot be empty");
        Store.StockEntry entry = new Store.StockEntry();
        entry.id = store.stockEntries.size() + 1;
        entry.shopId = ownerOf(me).id;
        entry.time = System.currentTimeMillis();
        for (com.google.gson.JsonElement item : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            long goodsId = o.get("goods_id").getAsLong();
            boolean known = false;
            for (Store.StoreGoods g : store.storeGoods) known |= g.id == goodsId && g.shopId == entry.shopId;
            if (!known) return ApiServer.fail("Unknown goods " + goodsId);
            if (!o.has("model_arr") || !o.get("model_arr").isJsonArray()) continue;
            for (com.google.gson.JsonElement m : o.getAsJsonArray("model_arr")) {
                JsonObject mo = m.getAsJsonObject();
                int num = mo.has("stock") ? mo.get("stock").getAsInt() : 0;
                if (num <= 0) continue;
                // The cost typed in, else the wholesale price the add screens show in the cost column.
                BigDecimal cost = mo.has("cost") ? new BigDecimal(mo.get("cost").getAsString()) : BigDecimal.ZERO;
                if (cost.signum() <= 0 && mo.has("wholesale_price")) cost = new BigDecimal(mo.get("wholesale_price").getAsString());
                entry.lines.add(Store.ErpLine.of(goodsId, mo.get("name").getAsString(), num, cost.toPlainString()));
            }
        }
        if (entry.lines.isEmpty()) return ApiServer.fail("Data cannot be empty");
        for (Store.ErpLine l : entry.lines) OfflineRoutes.model(store, l.goodsId, l.model).realStock += l.num;
        store.stockEntries.add(entry);
        return ApiServer.ok(ApiServer.idOf(entry.id));
    }
}
