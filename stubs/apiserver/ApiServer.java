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
        /** The same text as message: the older screens' BaseData envelope reads info. */
        String info;
        Object data;
    }

    /** One request as the app's Retrofit interfaces send it: query, form and multipart fields, and the token header. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        /** Multipart file parts by part name. */
        final Map<String, Store.Upload> files = new LinkedHashMap<>();
        String token;
        /** The app's "language" header (HeaderInterceptor): "sw" asks for Kiswahili names. */
        String language;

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
        // Accounts: login, SMS codes, Google sign-in, registration (api.ApiService, LoginApi, UserApi, AppApi)
        routes.put("/api/user/register", this::passwordLogin);
        routes.put("/api/Shop/login", this::passwordLogin);
        routes.put("/api/login/password_login", this::passwordLogin);
        routes.put("/api/login/sms_login", this::smsLogin);
        routes.put("/api/nine/login_sms", this::smsLogin);
        routes.put("/api/login/quick_login", this::smsLogin);
        routes.put("/api/login/lookup_account", this::sendSms);
        routes.put("/api/unisens/send", this::sendSms);
        routes.put("/api/nine/send_sms", this::sendSms);
        routes.put("/api/login/send_code", this::registerCheck);
        routes.put("/api/seven/allow_reg", this::registerCheck);
        routes.put("/api/login/device_info", this::deviceInfo);
        routes.put("/api/login/google_login", this::googleLogin);
        routes.put("/api/nine/google_jwt", this::googleCheck);
        routes.put("/api/login/register_shop", this::registerShop);
        routes.put("/data/api.Shop/applyShop", this::registerShop);
        routes.put("/api/user/forget_password", this::forgetPassword);
        routes.put("/api/user/account_list", this::brandList);
        // Files
        routes.put("/data/api.Upload/file", this::upload);
        routes.put("/api/upload/file", this::upload);
        // Areas of jobs, one file each
        new GoodsRoutes(this, store);
        new TouristRoutes(this, store);
        new CouponRoutes(this, store);
        new ZeroBuyRoutes(this, store);
        new MyShopRoutes(this, store);
        new OfflineRoutes(this, store);
        new ReturnRoutes(this, store);
        new PointGiftRoutes(this, store);
        new ShopPagesRoutes(this, store);
        new HomeRoutes(this, store);
        new ChatRoutes(this, store);
        new OperateRoutes(this, store);
        new PictureRoutes(this, store);
    }

    /**
     * Serves a path with a handler (the area files register theirs here). A path that two areas
     * serve (an ERP order looked up by id, whichever area keeps it) is answered by the first handler
     * that succeeds.
     */
    void route(String path, Handler handler) {
        Handler before = routes.get(path);
        routes.put(path, before == null ? handler : r -> {
            Envelope e = before.handle(r);
            return e.code == 1 ? e : handler.handle(r);
        });
    }

    /** Serves every path under a prefix with a handler of its own (pictures: not the reply envelope). */
    void serve(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The handler serving a path, null when none does (an area may answer a path's other requests). */
    /** Serves a path with a handler that takes over from the one before it (handing on what it leaves). */
    void replace(String path, Handler handler) {
        routes.put(path, handler);
    }

    Handler handler(String path) {
        return routes.get(path);
    }

    /** Requests answered whatever token they carry: a stale token must not stop a new login. */
    private static final java.util.Set<String> SESSION_FREE = new java.util.HashSet<>(java.util.Arrays.asList(
            "/api/user/register", "/api/Shop/login", "/api/login/password_login", "/api/login/sms_login",
            "/api/nine/login_sms", "/api/login/quick_login", "/api/login/lookup_account", "/api/unisens/send",
            "/api/nine/send_sms", "/api/login/send_code", "/api/seven/allow_reg", "/api/login/device_info",
            "/api/login/google_login", "/api/nine/google_jwt", "/api/login/register_shop",
            "/data/api.Shop/applyShop", "/api/user/forget_password", "/data/api.Country/getPhoneArea",
            "/api/app/agreement"));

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

    /** Sets the latest release the version check announces (the seed's is the app's own). */
    public void setLatestVersion(String version) {
        store.appVersion.version = version;
    }

    /** Paths answered as by a server that is down (HTTP 503), for the tests of the pages' error states. */
    private final java.util.Set<String> unavailable = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Makes a path fail with HTTP 503 (down true) or answer again (down false). */
    public void setUnavailable(String path, boolean down) {
        if (down) unavailable.add(path); else unavailable.remove(path);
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
            if (r.path.startsWith(UPLOAD_PATH)) {
                serveUpload(ex, r.path.substring(UPLOAD_PATH.length()));
                return;
            }
            if (unavailable.contains(r.path)) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
            Handler h = routes.get(r.path);
            if (r.token != null && !r.token.isEmpty() && !SESSION_FREE.contains(r.path)
                    && store.shopOfToken(r.token) == null) {
                // A token this server did not hand out (or from before a restart): the app logs out on -2.
                env = fail(CODE_TOKEN_EXPIRED, "Login expired, please log in again");
            } else if (h == null) {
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
        r.language = ex.getRequestHeaders().getFirst("language");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type, body, r);
        }
        return r;
    }

    /** Splits a multipart/form-data body: file parts go to files, the others to params. */
    private static void parseMultipart(String type, byte[] body, Request r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null && filename != null) {
                Store.Upload u = new Store.Upload();
                u.name = filename;
                u.contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                }
                u.bytes = content;
                r.files.put(name, u);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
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

    static Envelope ok(Object data) {
        Envelope e = new Envelope();
        e.code = 1;
        e.message = "success";
        e.info = e.message;
        e.data = data;
        return e;
    }

    static Envelope fail(String message) {
        return fail(-1, message);
    }

    static Envelope fail(int code, String message) {
        Envelope e = new Envelope();
        e.code = code;
        e.message = message;
        e.info = message;
        return e;
    }

    /** Seed image paths are relative; the app gets them as addresses on this server. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl() + path;
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static LocalDate day(long millis) {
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

    static Map<String, Object> idOf(long id) {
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

    /** app_category (pos) -> HomeMenuBean (category: ShopMenuBean list, by sort); the Return Center only to whom it opens a screen for. */
    private Envelope homeMenu(Request r) {
        int pos = toInt(r.param("pos"), 0);
        List<Store.Menu> list = new ArrayList<>();
        for (Store.Menu m : store.menus) {
            if ((m.id == 17 || m.id == 22) && !ReturnRoutes.opensReturnCenter(store.shopOfToken(r.token))) continue;
            if (m.pos == pos) list.add(m);
        }
        list.sort(Comparator.comparingInt(m -> m.sort));
        JsonArray category = new JsonArray();
        for (Store.Menu m : list) {
            JsonObject o = gson.toJsonTree(m).getAsJsonObject();
            o.addProperty("file", url(m.file));
            if ("sw".equals(r.language) && store.menuNamesSw.containsKey(m.id)) o.addProperty("category_name", store.menuNamesSw.get(m.id));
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

    JsonElement shopJson(Store.Shop s) {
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
        bean.getAsJsonObject("shop").addProperty("fans_count", store.fansOf(me.id));
        Store.Shop boss = store.shop(me.bossShopId);
        if (boss != null) bean.add("boss_shop", shopJson(boss));
        return ok(bean);
    }

    /** shop_message -> ShopMessageBean (returnCount: open return requests the caller sees). */
    private Envelope shopMessage(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("returnCount", ReturnRoutes.openReturns(store, me));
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

    // ---- accounts: login, SMS codes, Google sign-in, registration ---------------------------

    /** BaseResponse code the app treats as an expired login (isTokenExpert): it logs out. */
    private static final int CODE_TOKEN_EXPIRED = -2;
    /** No new code to one phone within the app's resend countdown (60 s: ResendTimer, startCountDown(60000L)). */
    private static final long SMS_RESEND_MILLIS = 60_000L;
    /** How long a sent code stays valid; the app shows no expiry, so 5 minutes. */
    private static final long SMS_LIFETIME_MILLIS = 5 * 60_000L;
    /** The app recognises an unknown number by "30001" in the message. */
    private static final String UNKNOWN_NUMBER = "30001 This number is not Exist";
    private static final String UPLOAD_PATH = "/uploads/";
    /**
     * Key the sign-in stand-in (signin.SignInServiceProvider) signs its ID tokens with; a token not
     * signed with it, or past its exp, is refused.
     */
    private static final String SIGN_IN_KEY = "sign-in-stand-in-key";

    private final java.security.SecureRandom random = new java.security.SecureRandom();

    static String firstParam(Request r, String... names) {
        for (String n : names) {
            if (r.param(n) != null) return r.param(n);
        }
        return null;
    }

    Store.Country countryParam(Request r, String... names) {
        String id = firstParam(r, names);
        return id == null ? null : store.country(toInt(id, -1));
    }

    /** LoginRegisterBean: res 1 logged in (with userInfo), 2 the number or Google account needs registering. */
    private static Map<String, Object> loginBean(int res, String con, JsonObject userInfo) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("res", res);
        bean.put("con", con);
        bean.put("userInfo", userInfo);
        return bean;
    }

    /** CommonRequestResult (res, con). */
    static Map<String, Object> result(int res, String con) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("res", res);
        bean.put("con", con);
        return bean;
    }

    /** UserInfo as the app keeps it: the session token, the chat signature, the shop and its boss shop. */
    private JsonObject userInfo(Store.Shop s, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("sig", sha256(s.imid + ":" + token).substring(0, 32));
        o.addProperty("phone", s.phoneNumber);
        o.addProperty("countryId", s.countryId);
        o.add("shop", shopJson(s));
        Store.Shop boss = store.shop(s.bossShopId);
        if (boss != null) o.add("boss_shop", shopJson(boss));
        o.addProperty("is_agent", s.shop_role == 2 || s.shop_role == 8 ? 1 : 0);
        for (Map.Entry<String, Integer> flag : s.userFlags.entrySet()) o.addProperty(flag.getKey(), flag.getValue());
        o.addProperty("is_lyg_verifier", store.zeroBuyVerifiers.contains(s.id) ? 1 : 0);
        o.addProperty("is_china_office", s.chinaOffice || store.zeroBuyChinaOffice.contains(s.id) ? 1 : 0);
        return o;
    }

    private Envelope loggedIn(Store.Shop s, String con) {
        return ok(loginBean(1, con, userInfo(s, store.createSession(s.id))));
    }

    /** Checks a typed code against the one sent to the phone; null when it is right and not expired. */
    private String checkCode(int countryId, String phone, String code) {
        String key = Store.phoneKey(countryId, phone);
        Store.SmsCode sent = store.smsCodes.get(key);
        if (sent == null || code == null || !sent.code.equals(code.trim())) return "Verification code error!";
        if (System.currentTimeMillis() > sent.expiresAt) {
            store.smsCodes.remove(key);
            return "The verification code has expired, please send a new one";
        }
        return null;
    }

    /** Binds the Google account of an ID token to the shop; a failure envelope when it cannot. */
    private Envelope bindGoogle(Store.Shop s, String idToken) {
        String email = googleEmail(idToken);
        if (email == null) return fail("Google sign-in is invalid, please sign in again");
        Store.Shop other = store.shopByGoogleEmail(email);
        if (other != null && other.id != s.id) return fail("This Google account is bound to another shop");
        s.googleEmail = email;
        return null;
    }

    /**
     * user/register (phone, password, countryId, push_token, deviceId) -> UserInfo; login/password_login
     * and Shop/login (countryId, phoneNumber, password, googleToken, email) -> LoginRegisterBean.
     * A googleToken binds that Google account to the shop.
     */
    private Envelope passwordLogin(Request r) {
        Store.Country c = countryParam(r, "countryId", "country_id");
        String phone = firstParam(r, "phoneNumber", "phone");
        String password = r.param("password");
        if (c == null) return fail("Please select country");
        if (phone == null) return fail("Put your mobile number");
        if (password == null) return fail("Please enter Your password");
        Store.Shop s = store.shopByPhone(c.id, phone);
        if (s == null) return fail(UNKNOWN_NUMBER);
        if (s.password == null || !s.password.equals(password)) return fail("Incorrect password");
        if (r.param("googleToken") != null) {
            Envelope refused = bindGoogle(s, r.param("googleToken"));
            if (refused != null) return refused;
        }
        if (r.path.equals("/api/user/register")) {
            return ok(userInfo(s, store.createSession(s.id)));
        }
        return loggedIn(s, "Login success");
    }

    /**
     * login/sms_login (countryId, phoneNumber, smsCode, googleToken, email), nine/login_sms (countryId,
     * phoneNumber, smsCode), login/quick_login (+ deviceId) -> LoginRegisterBean. A right code logs a
     * registered number in (and is used up); for a new number it answers res 2 and the code stays
     * valid for the registration.
     */
    private Envelope smsLogin(Request r) {
        Store.Country c = countryParam(r, "countryId", "id");
        String phone = firstParam(r, "phoneNumber", "phone");
        String code = firstParam(r, "smsCode", "sms_code");
        if (c == null) return fail("Please select country");
        if (phone == null) return fail("Enter mobile number");
        if (code == null) return fail("Please enter Your sms code");
        String wrong = checkCode(c.id, phone, code);
        if (wrong != null) return fail(wrong);
        Store.Shop s = store.shopByPhone(c.id, phone);
        if (s == null) return ok(loginBean(2, "This number is not registered yet, please register", null));
        if (r.param("googleToken") != null) {
            Envelope refused = bindGoogle(s, r.param("googleToken"));
            if (refused != null) return refused;
        }
        store.smsCodes.remove(Store.phoneKey(c.id, phone));
        return loggedIn(s, "Login success");
    }

    /**
     * login/lookup_account, unisens/send, nine/send_sms (id = country id, phone = full number,
     * phoneNumber) -> CommonRequestResult: sends a 6-digit code, printed as the SMS gateway would send it.
     */
    private Envelope sendSms(Request r) {
        Store.Country c = countryParam(r, "id", "countryId");
        String number = firstParam(r, "phoneNumber", "phone");
        if (c == null) return fail("Please select country");
        if (Store.digits(number).isEmpty()) return fail("Enter mobile number");
        String key = Store.phoneKey(c.id, number);
        long now = System.currentTimeMillis();
        Store.SmsCode last = store.smsCodes.get(key);
        if (last != null && now - last.sentAt < SMS_RESEND_MILLIS) {
            return fail("Frequent sending, please try again later");
        }
        Store.SmsCode sent = new Store.SmsCode();
        sent.phoneKey = key;
        sent.code = String.format("%06d", random.nextInt(1_000_000));
        sent.sentAt = now;
        sent.expiresAt = now + SMS_LIFETIME_MILLIS;
        store.smsCodes.put(key, sent);
        String to = "+" + c.phoneArea + " " + Store.digits(number);
        System.out.println("SMS to " + to + ": " + sent.code);
        return ok(result(1, "The code was sent to " + to));
    }

    /**
     * login/send_code and seven/allow_reg (countryId, phoneNumber) -> CommonRequestResult: res 1 the
     * number is free to register; a registered number answers -2 (bind by its password) or, for an
     * account without a password, -3 (bind by SMS code).
     */
    private Envelope registerCheck(Request r) {
        Store.Country c = countryParam(r, "countryId", "id");
        String phone = firstParam(r, "phoneNumber", "phone");
        if (c == null) return fail("Please select country");
        if (phone == null) return fail("Put your mobile number");
        Store.Shop s = store.shopByPhone(c.id, phone);
        if (s == null) return ok(result(1, "This number can be registered"));
        return ok(result(s.password != null ? -2 : -3, "This number is already registered"));
    }

    /** login/device_info (device_number) -> the device and when it was first seen. */
    private Envelope deviceInfo(Request r) {
        String device = r.param("device_number");
        if (device == null) return fail("device_number is required");
        Long first = store.devices.get(device);
        if (first == null) {
            first = System.currentTimeMillis();
            store.devices.put(device, first);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("device_number", device);
        bean.put("first_seen", first);
        return ok(bean);
    }

    /** login/google_login (googleToken, deviceId) -> LoginRegisterBean: res 1 for a bound account, else res 2. */
    private Envelope googleLogin(Request r) {
        String email = googleEmail(r.param("googleToken"));
        if (email == null) return fail("Google sign-in is invalid, please sign in again");
        Store.Shop s = store.shopByGoogleEmail(email);
        if (s == null) return ok(loginBean(2, "No shop is bound to " + email + ", please register", null));
        return loggedIn(s, "Login success");
    }

    /** nine/google_jwt (jwt or googleToken) -> CommonRequestResult: res 1 bound to a shop, 2 not yet; con the email. */
    private Envelope googleCheck(Request r) {
        String email = googleEmail(firstParam(r, "jwt", "googleToken", "token"));
        if (email == null) return fail("Google sign-in is invalid, please sign in again");
        return ok(result(store.shopByGoogleEmail(email) != null ? 1 : 2, email));
    }

    /**
     * login/register_shop and Shop/applyShop (countryId, city, salesmanCode, phoneNumber, shopName,
     * shopFrontPhoto, storePhotos, device_number, jwt, sms_code, brandId, email) -> LoginRegisterBean:
     * creates the shop and its account, proven by a Google ID token (jwt) or the code sent to the number.
     */
    private Envelope registerShop(Request r) {
        Store.Country c = countryParam(r, "countryId");
        String phone = r.param("phoneNumber");
        String shopName = r.param("shopName");
        String city = r.param("city");
        String front = r.param("shopFrontPhoto");
        String photos = r.param("storePhotos");
        if (c == null) return fail("Please select country");
        if (phone == null) return fail("Put your mobile number");
        if (city == null) return fail("Please enter Your city");
        if (shopName == null) return fail("Pls enter your Shop's name");
        if (front == null || photos == null) return fail("Please take pictures");
        if (store.shopByPhone(c.id, phone) != null) return fail("This number is already registered");
        String googleEmail = null;
        if (r.param("jwt") != null) {
            googleEmail = googleEmail(r.param("jwt"));
            if (googleEmail == null) return fail("Google sign-in is invalid, please sign in again");
            if (store.shopByGoogleEmail(googleEmail) != null) return fail("This Google account is bound to another shop");
        } else if (r.param("sms_code") != null) {
            String wrong = checkCode(c.id, phone, r.param("sms_code"));
            if (wrong != null) return fail(wrong);
            store.smsCodes.remove(Store.phoneKey(c.id, phone));
        } else {
            return fail("Google token or Sms code isEmpty");
        }
        Store.Shop s = new Store.Shop();
        long id = 1;
        for (Long k : store.shops.keySet()) id = Math.max(id, k + 1);
        s.id = id;
        s.shopName = shopName.trim();
        s.shop_role = 1;
        s.imid = "im_" + (1000 + id);
        s.countryId = c.id;
        s.countryName = c.countryName;
        s.phoneArea = c.phoneArea;
        s.phoneNumber = Store.digits(phone);
        s.city = city;
        s.level = 1;
        Store.RoleSign sign = store.roleSign(s.shop_role);
        s.sign_en = sign == null ? null : sign.signEn;
        s.currency = c.currency;
        s.priceUnit = c.currency;
        s.email = googleEmail != null ? googleEmail : r.param("email");
        s.googleEmail = googleEmail;
        s.shopFrontPhoto = front;
        s.storePhotos.add(photos);
        Store.Brand brand = store.brand(toInt(r.param("brandId"), -1));
        if (brand != null) s.brandIds.add(brand.id);
        store.shops.put(s.id, s);
        return loggedIn(s, "Register success");
    }

    /** user/forget_password (countryId, phone) -> ForgetBean (email, res) of the account. */
    private Envelope forgetPassword(Request r) {
        Store.Country c = countryParam(r, "countryId");
        String phone = firstParam(r, "phone", "phoneNumber");
        if (c == null) return fail("Please select country");
        if (phone == null) return fail("Put your mobile number");
        Store.Shop s = store.shopByPhone(c.id, phone);
        if (s == null) return fail(UNKNOWN_NUMBER);
        if (s.email == null) return fail("No email is set for this number, please contact customer service");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("email", s.email);
        bean.put("res", true);
        Envelope e = ok(bean);
        e.info = "Reset your password through the email " + s.email;
        e.message = e.info;
        return e;
    }

    /** user/account_list -> MyShopBrandBean list (brandName) of the caller's shop. */
    private Envelope brandList(Request r) {
        Store.Shop me = store.shopOfToken(r.token);
        if (me == null) return fail("Please log in first");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : me.brandIds) {
            Store.Brand b = store.brand(id);
            if (b == null) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", b.id);
            bean.put("brandName", b.brandName);
            list.add(bean);
        }
        return ok(list);
    }

    /** Upload/file (multipart part "file") -> UploadBean (filename, url); the file is served at the url. */
    private Envelope upload(Request r) {
        Store.Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null) return fail("No file uploaded");
        String safe = f.name == null ? "file" : f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        Store.Upload u = new Store.Upload();
        u.name = (store.uploads.size() + 1) + "_" + safe;
        u.contentType = f.contentType;
        u.bytes = f.bytes;
        store.uploads.put(u.name, u);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("filename", u.name);
        bean.put("url", url(UPLOAD_PATH.substring(1) + u.name));
        return ok(bean);
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(name);
        }
        if (u == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(u.bytes);
        }
    }

    /** The email an ID token of the sign-in stand-in names, or null for a token it did not sign or that expired. */
    private String googleEmail(String idToken) {
        if (idToken == null) return null;
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) return null;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(SIGN_IN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            byte[] given = java.util.Base64.getUrlDecoder().decode(parts[2]);
            if (!java.security.MessageDigest.isEqual(expected, given)) return null;
            String json = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonObject payload = gson.fromJson(json, JsonObject.class);
            if (payload == null || !payload.has("email") || !payload.has("exp")) return null;
            if (payload.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) return null;
            return payload.get("email").getAsString();
        } catch (java.security.GeneralSecurityException | IllegalArgumentException | com.google.gson.JsonParseException e) {
            return null;
        }
    }

    private static String sha256(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
