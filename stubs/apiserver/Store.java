// API replacement (the app's backend cannot be had here): the in-memory state of the
// replacement server. Field names of the classes written to JSON are the keys the app's beans read.
package apiserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** A country with its dialling code; served as PhoneAreaBean (id, phoneArea, countryName). */
    public static final class Country {
        int id;
        String phoneArea;
        String countryName;
        transient String currency;
        transient boolean couponOpen;
        transient boolean scoreOpen;
    }

    /** A shop; written as the shop objects of StoreInfoBean (shop, boss_shop). */
    public static final class Shop {
        long id;
        String shopName;
        int shop_role;
        String imid;
        int countryId;
        String countryName;
        String phoneArea;
        String phoneNumber;
        String city;
        String address;
        int level;
        String sign_en;
        String currency;
        String priceUnit;
        String email;
        String shopFrontPhoto;
        List<String> storePhotos = new ArrayList<>();
        /** Login password; null for an account made by SMS code or Google sign-in. */
        transient String password;
        /** The Google account (email) bound to this shop, null when none is. */
        transient String googleEmail;
        transient List<Integer> brandIds = new ArrayList<>();
        transient long bossShopId;
        transient boolean couponShop;
        transient int variableScore;
        transient List<Long> authShopIds = new ArrayList<>();
    }

    /** One role's labels, used for sign_cn / sign_en of AuthUserBean. */
    public static final class RoleSign {
        int role;
        String signCn;
        String signEn;
    }

    /** Home menu item; served as ShopMenuBean. */
    public static final class Menu {
        long id;
        int sort;
        @com.google.gson.annotations.SerializedName("category_name")
        String name;
        String file;
        int type;
        int count;
        List<Menu> childMenus;
        transient int pos;
    }

    /** Goods category; served as ClassBean. */
    public static final class Category {
        String id;
        Integer flag;
        int sort;
        String file;
        @com.google.gson.annotations.SerializedName("category_name")
        String name;
        transient int type;
    }

    /** Home banner item of one country; served as ShopBannerBean. */
    public static final class Banner {
        int countryId;
        int sort;
        String goodsId;
        String img;
        String pageId;
        String pageParams;
        /** For EX_PAGE_ACTIVITY_LYG_CUSTOMER: the activity whose countdown goes in page_param. */
        int activityCode;
    }

    /** Advertisement of one app_code (page); served as AdvertisementBean with banners joined by "|". */
    public static final class Advertisement {
        String appCode;
        List<String> banners = new ArrayList<>();
        String pageId;
        String pageParams;
        String buttonText;
    }

    /** An activity with a time window; play_now answers the code of the one running now. */
    public static final class Activity {
        int code;
        String name;
        long startMillis;
        long endMillis;
    }

    /** A goods item, as far as the coupon price question needs it. */
    public static final class Goods {
        long id;
        String name;
        String categoryId;
        int countryId;
        BigDecimal price;
        boolean coupon;
    }

    /** The latest app release. */
    public static final class AppVersion {
        String version;
        String url;
        /** 2 forces the upgrade (VersionBean.isForceUpgrade). */
        int renewForce;
    }

    public static final class Order {
        long id;
        long sellerShopId;
        boolean read;
    }

    public static final class ReturnRequest {
        long id;
        long shopId;
        boolean done;
    }

    /** A zero-buy record; stage is upload, check, over or wait_apply. */
    public static final class ZeroBuyRecord {
        long id;
        long shopId;
        String stage;
    }

    public static final class StudyItem {
        long id;
        String title;
    }

    public static final class ScanRecord {
        long shopId;
        boolean success;
        long time;
    }

    public static final class ScoreLog {
        long shopId;
        int amount;
        long time;
    }

    public static final class Install {
        long id;
        String brand;
        String model;
        String imsi;
        long time;
    }

    /** A sign-in code sent to one phone (countryId:digits); the newest code replaces older ones. */
    public static final class SmsCode {
        String phoneKey;
        String code;
        long sentAt;
        long expiresAt;
    }

    /** A battery brand a shop sells; served as MyShopBrandBean (brandName). */
    public static final class Brand {
        int id;
        String brandName;
    }

    /** A file the app uploaded; served back at uploads/<name>. */
    public static final class Upload {
        String name;
        String contentType;
        byte[] bytes;
    }

    /** A system message to one shop, with the comments under it (MessageRoutes). */
    public static final class Notice {
        long id;
        long shopId;
        String title;
        String content;
        long time;
        boolean read;
        final List<NoticeComment> comments = new ArrayList<>();
    }

    public static final class NoticeComment {
        long id;
        String content;
        long time;
        /** 1 when the shop wrote it, 0 for the platform's answer. */
        int isShop;
    }

    public static final class DayActivity {
        long id;
        String who;
        String day;
    }

    final List<Country> countries = new ArrayList<>();
    final Map<Long, Shop> shops = new LinkedHashMap<>();
    final List<RoleSign> roleSigns = new ArrayList<>();
    final List<Menu> menus = new ArrayList<>();
    final List<Category> categories = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final Map<String, Advertisement> ads = new LinkedHashMap<>();
    final List<Activity> activities = new ArrayList<>();
    final List<Goods> goods = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<ReturnRequest> returns = new ArrayList<>();
    final List<ZeroBuyRecord> zeroBuys = new ArrayList<>();
    final List<StudyItem> studies = new ArrayList<>();
    final Set<String> studyViews = new HashSet<>();
    final List<ScanRecord> scans = new ArrayList<>();
    final List<ScoreLog> scores = new ArrayList<>();
    final List<Install> installs = new ArrayList<>();
    final List<DayActivity> dayActivities = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** The agreements the login screen links to, as HTML. */
    String userAgreement;
    String privacyAgreement;
    final Map<String, Long> sessions = new LinkedHashMap<>();
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    final List<Brand> brands = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Devices seen by device_info, with the time first seen. */
    final Map<String, Long> devices = new LinkedHashMap<>();
    AppVersion appVersion;
    int defaultCountryId;

    public synchronized Country country(int id) {
        for (Country c : countries) {
            if (c.id == id) return c;
        }
        return null;
    }

    public synchronized Shop shop(long id) {
        return shops.get(id);
    }

    /** The shop a token belongs to, or null for a guest or an unknown token. */
    public synchronized Shop shopOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = sessions.get(token);
        return id == null ? null : shops.get(id);
    }

    /** Opens a session for a shop and gives its token (the app sends it in the "token" header). */
    public synchronized String createSession(long shopId) {
        if (!shops.containsKey(shopId)) throw new IllegalArgumentException("no shop " + shopId);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, shopId);
        return token;
    }

    /** Sets the guide banners (my_banner2, app_code page_id_003); an empty list means no guide ad. */
    /** The key a phone's codes are kept under: country id and the number's digits. */
    static String phoneKey(int countryId, String phoneNumber) {
        return countryId + ":" + digits(phoneNumber);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** The shop registered with this phone in this country, or null. */
    public synchronized Shop shopByPhone(int countryId, String phoneNumber) {
        String d = digits(phoneNumber);
        if (d.isEmpty()) return null;
        for (Shop s : shops.values()) {
            if (s.countryId == countryId && d.equals(digits(s.phoneNumber))) return s;
        }
        return null;
    }

    /** The shop a Google account is bound to, or null. */
    public synchronized Shop shopByGoogleEmail(String email) {
        if (email == null) return null;
        for (Shop s : shops.values()) {
            if (email.equalsIgnoreCase(s.googleEmail)) return s;
        }
        return null;
    }

    /** Titles of a shop's system messages not read yet. */
    public synchronized List<String> unreadNoticeTitles(long shopId) {
        List<String> titles = new ArrayList<>();
        for (Notice n : notices) {
            if (n.shopId == shopId && !n.read) titles.add(n.title);
        }
        return titles;
    }

    public synchronized Brand brand(int id) {
        for (Brand b : brands) {
            if (b.id == id) return b;
        }
        return null;
    }

    public synchronized void setGuideBanners(List<String> images) {
        advertisement(Seed.GUIDE_APP_CODE).banners = new ArrayList<>(images);
    }

    public synchronized Advertisement advertisement(String appCode) {
        Advertisement ad = ads.get(appCode);
        if (ad == null) {
            ad = new Advertisement();
            ad.appCode = appCode;
            ads.put(appCode, ad);
        }
        return ad;
    }

    public synchronized RoleSign roleSign(int role) {
        for (RoleSign s : roleSigns) {
            if (s.role == role) return s;
        }
        return null;
    }

    public synchronized Activity runningActivity(long now) {
        for (Activity a : activities) {
            if (a.startMillis <= now && now < a.endMillis) return a;
        }
        return null;
    }

    public synchronized Activity activity(int code) {
        for (Activity a : activities) {
            if (a.code == code) return a;
        }
        return null;
    }

    long nextId(List<?> list) {
        return list.size() + 1;
    }

    // ==== GoodsRoutes: state of goods, cart and online orders ====
    // (end of GoodsRoutes)

    // ==== TouristRoutes: state of the guest's goods and orders ====
    // (end of TouristRoutes)

    // ==== CouponRoutes: state of coupons and coupon checks ====
    // (end of CouponRoutes)

    // ==== ZeroBuyRoutes: state of zero-buy campaigns ====
    // (end of ZeroBuyRoutes)

    // ==== MyShopRoutes: state of my shop and ERP ====
    // (end of MyShopRoutes)

    // ==== OfflineRoutes: state of offline sales orders ====
    // (end of OfflineRoutes)

    // ==== ReturnRoutes: state of returns, fans and staff ====
    // (end of ReturnRoutes)

    // ==== PointGiftRoutes: state of point gifts, tasks, rebate, airtime, study ====
    // (end of PointGiftRoutes)

    // ==== HomeRoutes: state of the home screen's actions and shared screens ====
    /** Home menu names in Kiswahili by menu id (served when the app's language header is "sw"). */
    final Map<Long, String> menuNamesSw = new LinkedHashMap<>();
    /** Battery codes the app's scan submits: code -> the battery; activated once, for one customer. */
    final Map<String, Battery> batteries = new LinkedHashMap<>();

    static final class Battery {
        String code;
        String model;
        int mah;
        String customerPhoneArea;
        String customerPhone;
        long activatedBy;
    }

    /** Plays and downloads reported per video ("play <address>" -> count). */
    final Map<String, Integer> videoCounts = new LinkedHashMap<>();
    /** Rebate coupons a shop has issued, by their random number. */
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();

    static final class Voucher {
        long shopId;
        String amount;
        String issue;
        String validDate;
    }
    // (end of HomeRoutes)

    // ==== ChatRoutes: state of search, messages, chat, operator lookup, push ====
    // (end of ChatRoutes)
}
