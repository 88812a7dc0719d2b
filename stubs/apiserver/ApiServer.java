// API replacement (the app's backend cannot be had here): a small HTTP server on loopback that
// answers the app's Retrofit calls in the BaseResponse envelope (code 1 = success, -1 = failure,
// message), computing each answer from the request and the in-memory Store.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

    /** The reply envelope, read by the app as com.calvetec.lib.network.BaseResponse. */
    static final class Envelope {
        int code;
        String message;
        Object data;
    }

    /** One request as the app's Retrofit interfaces send it: query and form fields, and the token header. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        String token;

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    interface Handler {
        Envelope handle(Request r);
    }

    private final HttpServer server;
    private final Store store = new Store();
    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        Seed.fill(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);

        // Advertisements and activities
        routes.put("/api/seven/my_banner", this::advertisement);
        routes.put("/api/seven/my_banner2", this::advertisement);
        routes.put("/api/eight/play_now", this::playNow);
        routes.put("/api/seven/day_activity", this::dayActivity);
        // App data
        routes.put("/api/wlw/banner", this::homeBanner);
        routes.put("/api/App/app_category", this::homeMenu);
        routes.put("/api/goods/goods_category", this::goodsCategory);
        routes.put("/data/api.Country/getPhoneArea", this::phoneAreas);
        routes.put("/api/wlw/app_version_plus", this::appVersion);
        routes.put("/api/AppInstall/commitInstall", this::commitInstall);
        routes.put("/api/eight/imid_auth_list", this::authUserList);
        // Coupons
        routes.put("/api/seven/is_coupon_shop", this::isCouponShop);
        routes.put("/api/seven/ask_lowest_price", this::lowestCouponPrice);
        routes.put("/api/seven/country_is_open_coupon", this::countryOpenCoupon);
        // Shop and home counts
        routes.put("/api/shop/store_info", this::storeInfo);
        routes.put("/api/seven/shop_message", this::shopMessage);
        routes.put("/api/seven/wait_do_number", this::waitDoNumber);
        routes.put("/api/eight/lyg_num", this::zeroBuyWaitCount);
        routes.put("/api/eight/lyg_wait_apply_num", this::zeroBuyWaitApply);
        routes.put("/api/nine/is_allow_score", this::isAllowScore);
        routes.put("/api/eight/score_info", this::scoreInfo);
        routes.put("/api/NineRebate/get_variable_score", this::variableScore);
        routes.put("/api/nine/not_look_study_num", this::notLookedStudyCount);
        routes.put("/api/nine/scan_failure_count", this::scanFailureCount);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Sets the guide banners that my_banner2 answers; empty by default. */
    public void setGuideBanners(List<String> images) {
        store.setGuideBanners(images);
    }

    /** Opens a session for a seeded shop and gives the token the app would send. */
    public String createSession(long shopId) {
        return store.createSession(shopId);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        Envelope env;
        try {
            Request r = read(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                env = fail("Unknown request: " + r.path);
            } else {
                synchronized (store) {
                    env = h.handle(r);
                }
            }
        } catch (RuntimeException e) {
            env = fail("Server error: " + e);
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static Envelope ok(Object data) {
        Envelope e = new Envelope();
        e.code = 1;
        e.message = "success";
        e.data = data;
        return e;
    }

    private static Envelope fail(String message) {
        Envelope e = new Envelope();
        e.code = -1;
        e.message = message;
        return e;
    }

    /** Seed image paths are relative; the app gets them as addresses on this server. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl() + path;
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- advertisements and activities -------------------------------------------------------

    /** my_banner / my_banner2 -> AdvertisementBean (banner = images joined by "|"); no images, no data. */
    private Envelope advertisement(Request r) {
        String appCode = r.param("app_code");
        if (appCode == null) return fail("app_code is required");
        Store.Advertisement ad = store.ads.get(appCode);
        if (ad == null || ad.banners.isEmpty()) return ok(null);
        List<String> images = new ArrayList<>();
        for (String b : ad.banners) images.add(url(b));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("banner", String.join("|", images));
        bean.put("page_id", ad.pageId);
        bean.put("page_params", ad.pageParams);
        bean.put("button_text", ad.buttonText);
        return ok(bean);
    }

    /** play_now -> Integer: code of the activity running now, 0 when none is. */
    private Envelope playNow(Request r) {
        Store.Activity a = store.runningActivity(System.currentTimeMillis());
        return ok(a == null ? 0 : a.code);
    }

    /** day_activity (token, rand_str) -> Object: records one visit per user or tourist and day. */
    private Envelope dayActivity(Request r) {
        Store.Shop shop = store.shopOfToken(r.param("token") != null ? r.param("token") : r.token);
        String who = shop != null ? "shop:" + shop.id : (r.param("rand_str") != null ? "tourist:" + r.param("rand_str") : null);
        if (who == null) return fail("token or rand_str is required");
        String today = LocalDate.now().toString();
        for (Store.DayActivity d : store.dayActivities) {
            if (d.who.equals(who) && d.day.equals(today)) return ok(idOf(d.id));
        }
        Store.DayActivity d = new Store.DayActivity();
        d.id = store.nextId(store.dayActivities);
        d.who = who;
        d.day = today;
        store.dayActivities.add(d);
        return ok(idOf(d.id));
    }

    private static Map<String, Object> idOf(long id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        return m;
    }

    // ---- app data ---------------------------------------------------------------------------

    /** wlw/banner -> HomeBanner (country, modelImg: ShopBannerBean list) for the caller's country. */
    private Envelope homeBanner(Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        Store.Country country = store.country(shop != null ? shop.countryId : store.defaultCountryId);
        long now = System.currentTimeMillis();
        List<Store.Banner> list = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            if (b.countryId == country.id) list.add(b);
        }
        list.sort(Comparator.comparingInt(b -> b.sort));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Banner b : list) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_id", b.goodsId);
            item.put("img", url(b.img));
            item.put("page_id", b.pageId);
            item.put("page_params", b.pageParams);
            Store.Activity a = b.activityCode == 0 ? null : store.activity(b.activityCode);
            if (a != null) {
                // Countdowns go as offsets from now; the app turns them into times itself.
                Map<String, Object> param = new LinkedHashMap<>();
                param.put("activity_code", a.code);
                param.put("countDownTimeStart", a.startMillis - now);
                param.put("countDownTimeEnd", a.endMillis - now);
                item.put("page_param", param);
            }
            items.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("country", country.countryName);
        bean.put("modelImg", items);
        return ok(bean);
    }

    /** app_category (pos) -> HomeMenuBean (category: ShopMenuBean list, by sort). */
    private Envelope homeMenu(Request r) {
        int pos = toInt(r.param("pos"), 0);
        List<Store.Menu> list = new ArrayList<>();
        for (Store.Menu m : store.menus) {
            if (m.pos == pos) list.add(m);
        }
        list.sort(Comparator.comparingInt(m -> m.sort));
        JsonArray category = new JsonArray();
        for (Store.Menu m : list) {
            JsonObject o = gson.toJsonTree(m).getAsJsonObject();
            o.addProperty("file", url(m.file));
            category.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("category", category);
        return ok(bean);
    }

    /** goods_category (type) -> ClassRootBean (category: ClassBean list, by sort). */
    private Envelope goodsCategory(Request r) {
        int type = toInt(r.param("type"), 0);
        List<Store.Category> list = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (c.type == type) list.add(c);
        }
        list.sort(Comparator.comparingInt(c -> c.sort));
        JsonArray category = new JsonArray();
        for (Store.Category c : list) {
            JsonObject o = gson.toJsonTree(c).getAsJsonObject();
            o.addProperty("file", url(c.file));
            category.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("category", category);
        return ok(bean);
    }

    /** getPhoneArea -> List of PhoneAreaBean (id, phoneArea, countryName). */
    private Envelope phoneAreas(Request r) {
        return ok(store.countries);
    }

    /** app_version_plus (version) -> VersionBean; is_update when the sent version is older than the release. */
    private Envelope appVersion(Request r) {
        String sent = r.param("version");
        if (sent == null) return fail("version is required");
        Store.AppVersion v = store.appVersion;
        boolean update = compareVersions(sent, v.version) < 0;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("android_version", v.version);
        bean.put("android_url", v.url);
        bean.put("is_update", update);
        bean.put("renew_force", update ? v.renewForce : 0);
        return ok(bean);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** commitInstall (phoneBrand, phoneModel, phoneIMSI) -> Object: records the install. */
    private Envelope commitInstall(Request r) {
        Store.Install i = new Store.Install();
        i.id = store.nextId(store.installs);
        i.brand = r.param("phoneBrand");
        i.model = r.param("phoneModel");
        i.imsi = r.param("phoneIMSI");
        i.time = System.currentTimeMillis();
        store.installs.add(i);
        return ok(idOf(i.id));
    }

    /** imid_auth_list -> List of AuthUserBean: the shops the caller has authorised (empty for a guest). */
    private Envelope authUserList(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        List<Map<String, Object>> list = new ArrayList<>();
        if (me != null) {
            for (Long id : me.authShopIds) {
                Store.Shop s = store.shop(id);
                if (s == null) continue;
                int authNum = 0;
                for (Store.Shop other : store.shops.values()) {
                    if (other.authShopIds.contains(s.id)) authNum++;
                }
                Store.RoleSign sign = store.roleSign(s.shop_role);
                Store.Shop boss = store.shop(s.bossShopId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", String.valueOf(s.id));
                bean.put("imid", s.imid);
                bean.put("shopName", s.shopName);
                bean.put("auth_num", authNum);
                bean.put("sign_cn", sign == null ? null : sign.signCn);
                bean.put("sign_en", sign == null ? null : sign.signEn);
                bean.put("shop_role", s.shop_role);
                bean.put("boss_shop_role", boss == null ? 0 : boss.shop_role);
                bean.put("level", s.level);
                list.add(bean);
            }
        }
        return ok(list);
    }

    // ---- coupons ----------------------------------------------------------------------------

    /** is_coupon_shop (shop_id) -> String "1" when the shop is a coupon shop, else "0". */
    private Envelope isCouponShop(Request r) {
        String id = r.param("shop_id");
        if (id == null) return fail("shop_id is required");
        Store.Shop s = store.shop(toInt(id, -1));
        return ok(s != null && s.couponShop ? "1" : "0");
    }

    /** ask_lowest_price (country_id) -> String: lowest price of the country's coupon goods, "0" when none. */
    private Envelope lowestCouponPrice(Request r) {
        String id = r.param("country_id");
        if (id == null) return fail("country_id is required");
        int countryId = toInt(id, -1);
        BigDecimal lowest = null;
        for (Store.Goods g : store.goods) {
            if (g.coupon && g.countryId == countryId && (lowest == null || g.price.compareTo(lowest) < 0)) lowest = g.price;
        }
        return ok(lowest == null ? "0" : lowest.toPlainString());
    }

    /** country_is_open_coupon (countryId) -> String "1" when coupons are open in the country, else "0". */
    private Envelope countryOpenCoupon(Request r) {
        String id = r.param("countryId") != null ? r.param("countryId") : r.param("country_id");
        if (id == null) return fail("countryId is required");
        Store.Country c = store.country(toInt(id, -1));
        return ok(c != null && c.couponOpen ? "1" : "0");
    }

    // ---- shop and home counts -----------------------------------------------------------------

    private JsonElement shopJson(Store.Shop s) {
        JsonObject o = gson.toJsonTree(s).getAsJsonObject();
        o.addProperty("shopFrontPhoto", url(s.shopFrontPhoto));
        // the app reads storePhotos as one picture address
        o.addProperty("storePhotos", s.storePhotos.isEmpty() ? null : url(s.storePhotos.get(0)));
        return o;
    }

    /** store_info -> StoreInfoBean (shop, boss_shop) of the caller; needs a session. */
    private Envelope storeInfo(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return fail("Please log in first");
        JsonObject bean = new JsonObject();
        bean.add("shop", shopJson(me));
        Store.Shop boss = store.shop(me.bossShopId);
        if (boss != null) bean.add("boss_shop", shopJson(boss));
        return ok(bean);
    }

    /** shop_message -> ShopMessageBean (returnCount: open return requests of the caller). */
    private Envelope shopMessage(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int n = 0;
        for (Store.ReturnRequest x : store.returns) {
            if (me != null && x.shopId == me.id && !x.done) n++;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("returnCount", n);
        return ok(bean);
    }

    /** wait_do_number -> Integer: orders to the caller not yet read. */
    private Envelope waitDoNumber(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int n = 0;
        for (Store.Order o : store.orders) {
            if (me != null && o.sellerShopId == me.id && !o.read) n++;
        }
        return ok(n);
    }

    private int zeroBuyCount(Store.Shop me, String stage) {
        int n = 0;
        for (Store.ZeroBuyRecord z : store.zeroBuys) {
            if (me != null && z.shopId == me.id && z.stage.equals(stage)) n++;
        }
        return n;
    }

    /** lyg_num -> ZeroBuyWaitCount (upload_count, check_count, over_count) of the caller. */
    private Envelope zeroBuyWaitCount(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("upload_count", zeroBuyCount(me, "upload"));
        bean.put("check_count", zeroBuyCount(me, "check"));
        bean.put("over_count", zeroBuyCount(me, "over"));
        return ok(bean);
    }

    /** lyg_wait_apply_num -> Integer: the caller's zero-buy records waiting to be applied for. */
    private Envelope zeroBuyWaitApply(Request r) {
        return ok(zeroBuyCount(store.shopOfToken(r.token), "wait_apply"));
    }

    /** is_allow_score -> 1 when point gifts are open in the caller's country, else 0. */
    private Envelope isAllowScore(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        Store.Country c = me == null ? null : store.country(me.countryId);
        return ok(c != null && c.scoreOpen ? 1 : 0);
    }

    /** score_info -> PointValue (score: total, today_score: earned today) of the caller. */
    private Envelope scoreInfo(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        LocalDate today = LocalDate.now();
        int total = 0;
        int todayScore = 0;
        for (Store.ScoreLog l : store.scores) {
            if (me == null || l.shopId != me.id) continue;
            total += l.amount;
            if (day(l.time).equals(today)) todayScore += l.amount;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("score", total);
        bean.put("today_score", todayScore);
        return ok(bean);
    }

    /** get_variable_score -> Integer: the caller's rebate points. */
    private Envelope variableScore(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        return ok(me == null ? 0 : me.variableScore);
    }

    /** not_look_study_num -> Integer: study items the caller has not opened. */
    private Envelope notLookedStudyCount(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int n = 0;
        for (Store.StudyItem i : store.studies) {
            if (me == null || !store.studyViews.contains(me.id + ":" + i.id)) n++;
        }
        return ok(n);
    }

    /** scan_failure_count -> Integer: the caller's failed scans. */
    private Envelope scanFailureCount(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        int n = 0;
        for (Store.ScanRecord s : store.scans) {
            if (me != null && s.shopId == me.id && !s.success) n++;
        }
        return ok(n);
    }
}
