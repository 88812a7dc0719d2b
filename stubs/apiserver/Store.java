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
        /** Account flags the login answer carries beside is_agent (is_platform_staff, is_return_manager...). */
        transient Map<String, Integer> userFlags = new LinkedHashMap<>();
        transient boolean chinaOffice;
        String contact_phone;
        String tin;
        int is_tin;
        int print_num;
        int is_debt;
        /** The shop's QR code picture (a path on this server), made from the shop's invitation link. */
        String qr_img;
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
        /** The shop that sells it (store_hold_id / shop_id), its model, stock and description. */
        long shopId;
        String model;
        int stock;
        String desc;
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
        /** ReturnRoutes: who collected it, when, the goods as sent (GoodsWrapper list), its step 1-4, the deduction pictures. */
        long salesmanId;
        String date;
        com.google.gson.JsonArray goods = new com.google.gson.JsonArray();
        int progress = 1;
        String deductionImage1;
        String deductionImage2;
        String confirmDate;
    }

    /** A zero-buy record; stage is upload, check, over or wait_apply. */
    public static final class ZeroBuyRecord {
        long id;
        long shopId;
        String stage;
        /** ZeroBuyRoutes: the customer order this record is (status 1 wait for pictures, 2 uploaded, 3 passed, 4 refused). */
        String orderNumber;
        String status;
        String customerName;
        String amount;
        /** The pieces of the sale (the gifts aside). */
        int billQty;
        String sendPic;
        String payPic;
        String refuseReason;
        long useAt;
        Set<Long> readBy = new HashSet<>();
        List<Long> giftIds = new ArrayList<>();
    }

    public static final class StudyItem {
        long id;
        String title;
        String content;
        List<String> banners = new ArrayList<>();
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
        String title;
        String img;
        int pieces;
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
    /** ShopPagesRoutes: special price requests a shop sends an agent; state 0 open, 1 accepted, 2 refused. */
    final List<DiscountRequest> discountRequests = new ArrayList<>();
    /** ShopPagesRoutes: distributor applications by shop id. */
    final Map<Long, Integer> distributorApplications = new LinkedHashMap<>();

    /** ShopPagesRoutes: the furnished shop's pictures by shop id (front, inside). */
    final Map<Long, String[]> furnishedShops = new LinkedHashMap<>();

    /** The front and inside pictures a shop sent for its furnishing, or null. */
    public synchronized String[] furnishedShop(long shopId) {
        return furnishedShops.get(shopId);
    }

    /** ShopPagesRoutes: messages to suppliers (contact supplier): shop id, supplier id, phone, message. */
    final List<String[]> supplierMessages = new ArrayList<>();

    /** "supplier phone: message" of each message a shop sent a supplier. */
    public synchronized List<String> supplierMessages(long shopId) {
        List<String> out = new ArrayList<>();
        for (String[] m : supplierMessages) {
            if (m[0].equals(String.valueOf(shopId))) out.add(m[1] + " " + m[2] + ": " + m[3]);
        }
        return out;
    }

    public static final class DiscountRequest {
        long id;
        long applyShopId;
        long agentShopId;
        String customer;
        String goodsName;
        String price;
        String costPrice;
        int num;
        int state;
        boolean answerSeen;
    }

    /** ShopPagesRoutes: goods a shop put online (add online shop: details, then pictures). */
    final List<OnlineProduct> onlineProducts = new ArrayList<>();

    public static final class OnlineProduct {
        long id;
        long shopId;
        String name;
        long categoryId;
        String models;
        String packaging;
        List<String> pictures = new ArrayList<>();
    }

    /** ShopPagesRoutes: the brand authorizations each shop uploaded (upload paths), shown from its shop page. */
    final Map<Long, List<String>> brandAuthorizations = new LinkedHashMap<>();

    /** ShopPagesRoutes: the shops each shop forwarded received orders to, the latest first. */
    final Map<Long, List<Long>> forwardedTo = new LinkedHashMap<>();

    /** Name, packaging picture and pictures of the goods a shop put online, one line each. */
    public synchronized List<String> onlineProducts(long shopId) {
        List<String> out = new ArrayList<>();
        for (OnlineProduct p : onlineProducts) {
            if (p.shopId == shopId) out.add(p.name + " " + p.packaging + " " + p.pictures);
        }
        return out;
    }

    /** The state of the special price request with this id, -1 when there is none. */
    public synchronized int discountState(long id) {
        for (DiscountRequest d : discountRequests) {
            if (d.id == id) return d.state;
        }
        return -1;
    }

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
    /** One model of one goods in a shop's cart; served as a ServerOnlineCartBean.Shop.Goods row. */
    public static final class CartLine {
        long id;
        long buyerShopId;
        long goodsId;
        String specs;
        int num;
        String remark;
    }

    final List<CartLine> cart = new ArrayList<>();
    long nextCartId = 1;

    /** How many pieces of a goods item a shop has in its cart. */
    public synchronized int cartNum(long shopId, long goodsId) {
        int n = 0;
        for (CartLine l : cart) {
            if (l.buyerShopId == shopId && l.goodsId == goodsId) n += l.num;
        }
        return n;
    }

    public synchronized Goods goods(long id) {
        for (Goods g : goods) {
            if (g.id == id) return g;
        }
        return null;
    }
    /** An order between shops (My Orders: sent by the buyer, received by the seller: the receiver chosen, else the goods'
     *  seller), as a cart sent it; status 1 unread, 2 viewed, 3 on process, 4 done, 6 closed. */
    public static final class OnlineOrder {
        long id;
        String orderNumber;
        int status = 1;
        long buyerShopId;
        long sellerShopId;
        String sentTo;
        final List<CartLine> lines = new ArrayList<>();
        /** When it was placed. */
        long time = System.currentTimeMillis();
    }

    final List<OnlineOrder> onlineOrders = new ArrayList<>();

    /** The status of the order with this id, -1 when there is none. */
    public synchronized int orderStatus(long id) {
        for (OnlineOrder o : onlineOrders) {
            if (o.id == id) return o.status;
        }
        return -1;
    }

    /** How many pieces of a goods item a shop has ordered online. */
    public synchronized int orderedNum(long shopId, long goodsId) {
        int n = 0;
        for (OnlineOrder o : onlineOrders) {
            for (CartLine l : o.lines) {
                if (o.buyerShopId == shopId && l.goodsId == goodsId) n += l.num;
            }
        }
        return n;
    }

    /** The price breaks of a physical store's goods: its price and pcs lists as the price editor sent them. */
    final Map<Long, String[]> priceBreaks = new LinkedHashMap<>();
    // (end of GoodsRoutes)

    // ==== TouristRoutes: state of the guest's goods and orders ====
    /** A guest's plan order (h5_order): sent to a shop with the guest's contact phone. */
    public static final class GuestOrder {
        public long id;
        public long shopId;
        public String sendPhone;
        public String phoneArea;
        public BigDecimal total;
        public long time;
        public final List<Line> lines = new ArrayList<>();

        public static final class Line {
            public long goodsId;
            public String name;
            public String spec;
            public int num;
        }
    }

    final List<GuestOrder> guestOrders = new ArrayList<>();

    public synchronized List<GuestOrder> guestOrders() {
        return new ArrayList<>(guestOrders);
    }
    // (end of TouristRoutes)

    // ==== CouponRoutes: state of coupons and coupon checks ====
    /** A discount QR a coupon shop gives out in one country; served as CouponBean (state per caller). */
    public static final class Coupon {
        long id;
        long shopId;
        int countryId;
        long needMoney;
        long cutMoney;
        String endTime;
        /** Shops that received it, and those that used it. */
        final Set<Long> receivedBy = new HashSet<>();
        final Set<Long> usedBy = new HashSet<>();
    }

    /** A sale made with a discount QR at a coupon shop (agent); served as CouponOrderItem. Status 1 waits for the
     *  agent's goods and payment pictures, 2 for the China office's check, 3 confirmed, 4 rejected (upload again),
     *  5 done (the China office uploaded the done picture). */
    public static final class CouponOrder {
        long id;
        long orderId;
        String orderNumber;
        long shopId;
        long customerShopId;
        String amount;
        String discount;
        String currency;
        String useAt;
        int billQty;
        int freeQty;
        String status;
        String sendPic;
        String payPic;
        String refuseReason;
        final Set<Long> readBy = new HashSet<>();
    }

    final List<Coupon> coupons = new ArrayList<>();
    final List<CouponOrder> couponOrders = new ArrayList<>();
    /** The China office's done picture of each coupon shop. */
    final Map<Long, String> couponDonePics = new LinkedHashMap<>();

    /** The status of a coupon order by its number (null when there is none). */
    public synchronized String couponOrderStatus(String orderNumber) {
        for (CouponOrder o : couponOrders) {
            if (o.orderNumber.equals(orderNumber)) return o.status;
        }
        return null;
    }

    /** The last coupon order a shop placed from a coupon cart: seller, amount, discount, pieces, status. */
    public synchronized String lastCouponOrderOf(long customerShopId) {
        String found = null;
        for (CouponOrder o : couponOrders) {
            if (o.customerShopId == customerShopId) found = o.shopId + " " + o.amount + " " + o.discount + " " + o.billQty + " " + o.status;
        }
        return found;
    }

    /** The China office's done picture of a coupon shop (null when there is none). */
    public synchronized String couponDonePicture(long shopId) {
        return couponDonePics.get(shopId);
    }

    /** The China office's reject reason of a coupon order by its number. */
    public synchronized String couponOrderRefuseReason(String orderNumber) {
        for (CouponOrder o : couponOrders) {
            if (o.orderNumber.equals(orderNumber)) return o.refuseReason;
        }
        return null;
    }
    // (end of CouponRoutes)

    // ==== ZeroBuyRoutes: state of zero-buy campaigns ====
    /** A zero-buy campaign (ZeroBuyBean): the gifts a customer gets free with an order of needMoney or more. */
    public static final class ZeroBuyCampaign {
        long id;
        String title;
        String content;
        int needMoney;
        int cutMoney;
        /** The goods categories whose platform goods count toward the gifts (need_money pieces earn cut_money gifts). */
        final List<String> categoryIds = new ArrayList<>();
        final List<ZeroBuyGift> gifts = new ArrayList<>();
    }

    /** One free gift of a campaign (ZeroBuyBean.Goods; lyg_id is its id). */
    public static final class ZeroBuyGift {
        long id;
        long goodsId;
        String name;
        String model;
        String img;
        int stock;
    }

    /** A gift QR coupon box a shop may receive (CouponBean); receivedBy: the shops that took it. */
    public static final class ZeroBuyCoupon {
        long id;
        int needMoney;
        int cutMoney;
        long endMillis;
        final Set<Long> receivedBy = new HashSet<>();
    }

    /** A shop's closing of its campaign: the finish pictures the checker uploads (ZeroBuyOverBean). */
    public static final class ZeroBuyOver {
        String checkPic;
        String checkPic2;
        String checkDesc;
        String giftJson;
    }

    final List<ZeroBuyCampaign> zeroBuyCampaigns = new ArrayList<>();
    final List<ZeroBuyCoupon> zeroBuyCoupons = new ArrayList<>();
    /** Shop id -> zero-buy seller application: 1 applied, 2 approved, 3 rejected. */
    final Map<Long, Integer> zeroBuyApplications = new LinkedHashMap<>();
    /** Shop id -> its finish pictures, once a checker closed it. */
    final Map<Long, ZeroBuyOver> zeroBuyOvers = new LinkedHashMap<>();
    /** Shop ids of zero-buy checkers (is_lyg_verifier) and of the China office (is_china_office). */
    final Set<Long> zeroBuyVerifiers = new HashSet<>();
    final Set<Long> zeroBuyChinaOffice = new HashSet<>();
    /** Guide page texts by key (lyg_buy_hot, lyg_content). */
    final Map<String, String> zeroBuyTexts = new LinkedHashMap<>();

    /** Sets one guide text (null leaves that part out of the guide) and gives the one it replaced. */
    public synchronized String setZeroBuyText(String key, String text) {
        return text == null ? zeroBuyTexts.remove(key) : zeroBuyTexts.put(key, text);
    }
    // (end of ZeroBuyRoutes)

    // ==== MyShopRoutes: state of my shop and ERP ====
    /** The My shop screen's menu (Shop/shopInfo categroy), served as ShopMenuBean. */
    final List<Menu> myShopMenus = new ArrayList<>();
    /** Airtime balance of each shop (Shop/shopInfo telephoneFee). */
    final Map<Long, BigDecimal> telephoneFees = new LinkedHashMap<>();

    /** One line of an ERP record: a goods model, how many, and the price (sale) or cost (stock) each. */
    public static final class ErpLine {
        long goodsId;
        String model;
        int num;
        BigDecimal price;

        static ErpLine of(long goodsId, String model, int num, String price) {
            ErpLine l = new ErpLine();
            l.goodsId = goodsId;
            l.model = model;
            l.num = num;
            l.price = new BigDecimal(price);
            return l;
        }
    }

    /** Goods taken into a shop's stock (stock_add), each line at its cost price. */
    public static final class StockEntry {
        long id;
        long shopId;
        long time;
        List<ErpLine> lines = new ArrayList<>();
    }

    final List<StockEntry> stockEntries = new ArrayList<>();
    // (end of MyShopRoutes)

    // ==== OfflineRoutes: state of offline sales orders ====
    /** A goods item of a physical store, with its models; served as ProductBean (model_arr). */
    public static final class StoreGoods {
        long id;
        long shopId;
        String goodsName;
        String categoryId;
        String categoryName;
        int tradeNum;
        /** The platform's goods (is_platform): their count earns zero-buy gifts. */
        boolean platform;
        final List<StoreModel> models = new ArrayList<>();
    }

    /** One model of a store goods item; served as ProductModelBean. realStock is the one stock of the model:
     *  stock_add adds to it, a generated sale takes off it, and every screen reads it. */
    public static final class StoreModel {
        String name;
        String retailPrice;
        String wholesalePrice;
        int realStock;
    }

    /** One line of an offline sale (cart_arr of the order the app sends). */
    public static final class SaleLine {
        long goodsId;
        String goodsName;
        String model;
        int num;
        String retailPrice;
        String tradePrice;
        int tradeNum;
        /** Sold at a special price for this customer. */
        boolean special;
        BigDecimal price;
    }

    /** A sale kept when the app generates it (print_order_info_plus), by the shop or one of its staff (shopId); the
     *  sales summary, profit and cash income add these up. total is after the discount QR's cut; status 0 paid, 1 part
     *  paid, 2 unpaid. */
    public static final class SaleOrder {
        long id;
        long shopId;
        int status;
        BigDecimal discount = BigDecimal.ZERO;
        String orderNumber;
        String date;
        String customer;
        String phone;
        long customerId;
        final List<SaleLine> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count;
        /** Generated and not finished yet: listed among the drafts (print/order_list). */
        boolean draft;
    }

    final List<StoreGoods> storeGoods = new ArrayList<>();
    final List<SaleOrder> saleOrders = new ArrayList<>();
    // (end of OfflineRoutes)

    // ==== ReturnRoutes: state of returns, fans and staff ====
    /** The return reasons (CauseBean: name, name_cn). */
    final List<Map<String, String>> returnCauses = new ArrayList<>();
    /** Follows as "follower:followed" shop ids. */
    final Set<String> follows = new java.util.LinkedHashSet<>();
    /** Follow reward tiers (FollowRewardItem: id, fans_count, reward). */
    final List<Map<String, Object>> followRewards = new ArrayList<>();
    /** The name a boss shop gave each of its staff accounts, by staff shop id. */
    final Map<Long, String> staffAliases = new LinkedHashMap<>();

    /** The shops that follow a shop. */
    synchronized int fansOf(long shopId) {
        int n = 0;
        for (String f : follows) {
            if (f.endsWith(":" + shopId)) n++;
        }
        return n;
    }
    // (end of ReturnRoutes)

    // ==== PointGiftRoutes: state of point gifts, tasks, rebate, airtime, study ====

    /** A gift redeemable with points; served as GiftGoods (grouped by className in GiftGoodsData). */
    public static final class Gift {
        String id;
        int classType;
        String className;
        String name;
        String model;
        String img;
        int points;
        /** Pieces one shop may redeem a month; 0 = no limit. */
        int monthLimit;
        String where;
        String desc;
        String webDetail;
        List<String> models = new ArrayList<>();
    }

    /** One redemption of a gift by a shop: pieces per model and the points taken. */
    public static final class GiftRedemption {
        long shopId;
        String giftId;
        int pieces;
        int points;
        long time;
    }

    /** A payment the shop made that earned points (jf_china_pay). */
    public static final class ScorePayment {
        long shopId;
        int points;
        String payType;
        long time;
        boolean read;
    }

    /** One level of the shop-picture task. */
    public static final class PictureLevel {
        int level;
        String title;
        String example;
        int reward;
    }

    /**
     * A coupon order whose goods and payment pictures earn points: status 1 waiting for pictures,
     * 3 confirmed (the pictures are checked when they are sent), 4 refused.
     */
    public static final class TaskOrder {
        long shopId;
        String orderId;
        String orderNumber;
        String customerId;
        String customerName;
        String amount;
        /** The pieces the customer bought. */
        int billQty;
        String currency;
        long useAt;
        int status;
        int reward;
        String sendPic;
        String payPic;
        String refuseReason;
        boolean read;
        /** The goods the customer bought: billQty and amount are their pieces and total. */
        final List<SaleLine> lines = new ArrayList<>();
    }

    /** A rebate voucher a shop can take for its rebate points; served as RebateCoupon. */
    public static final class RebateOffer {
        int id;
        int money;
        int rebateMoneyUsd;
    }

    /** A line of a shop's rebate history: points received (type 1) or a voucher taken (type 2). */
    public static final class RebateLog {
        long shopId;
        int type;
        int points;
        /** A voucher's worth in USD. */
        int usd;
        String voucher;
        String rebateId;
        boolean used;
        long time;
        long validUntil;
    }

    /** An airtime top-up the shop received (my_type 1 sent, 2 failed). */
    public static final class AirtimeRecord {
        long shopId;
        long time;
        int type;
        String typeCn;
        String content;
        int fee;
        String currency;
        boolean read;
    }

    final List<Gift> gifts = new ArrayList<>();
    final List<GiftRedemption> redemptions = new ArrayList<>();
    final List<ScorePayment> scorePayments = new ArrayList<>();
    final List<PictureLevel> pictureLevels = new ArrayList<>();
    /** Shop pictures of the picture task by "shopId:level". */
    final Map<String, String> shopPictures = new LinkedHashMap<>();
    final List<TaskOrder> taskOrders = new ArrayList<>();
    /** Days ("shopId:yyyy-mm-dd") a shop signed in on the point gift page. */
    final Set<String> scoreSigns = new HashSet<>();
    /** Shops that have opened the point gift page once (score_new_active). */
    final Set<Long> scoreActive = new HashSet<>();
    /** When each shop last cleared today's point badge (clear_today_score). */
    final Map<Long, Long> scoreSeen = new LinkedHashMap<>();
    String scoreRuleTitle;
    String scoreRuleContent;
    String rebateRuleTitle;
    String rebateRuleContent;
    /** End of the rebate period (get_count_down). */
    long rebateEnd;
    final List<RebateOffer> rebateOffers = new ArrayList<>();
    final List<RebateLog> rebateLogs = new ArrayList<>();
    final List<AirtimeRecord> airtimes = new ArrayList<>();
    /** Times each study item was opened. */
    final Map<Long, Integer> studyHits = new LinkedHashMap<>();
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
        /** Its production date, its warranty's words and its warranty card's picture (img/...). */
        String date;
        String warranty;
        String warrantyCard;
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
    /** Each shop's contacts (shop ids it added or chatted with), in the order they came. */
    final Map<Long, java.util.LinkedHashSet<Long>> contacts = new LinkedHashMap<>();
    /** The platform's staff (operators): the accounts that look users up. */
    final List<Long> platformStaff = new ArrayList<>();
    /** The push token each shop's device last reported. */
    final Map<Long, String> pushTokens = new LinkedHashMap<>();

    public synchronized String pushToken(long shopId) {
        return pushTokens.get(shopId);
    }

    public synchronized List<Long> contactsOf(long shopId) {
        return new ArrayList<>(contacts.getOrDefault(shopId, new java.util.LinkedHashSet<>()));
    }

    /** A message the backend sent through the IM (a chat card): from and to are IM ids, data its custom payload. */
    static final class ImMessage {
        long id;
        String from;
        String to;
        String data;
        long time;
    }

    /** The IM messages the backend sent, in the order sent. */
    final List<ImMessage> imMessages = new ArrayList<>();
    // (end of ChatRoutes)

    // ==== OperateRoutes: state of the operator's user lookup ====
    /** The platform staff member each shop is assigned to (shop id -> staff shop id). */
    final Map<Long, Long> shopSalesman = new LinkedHashMap<>();

    public synchronized String shopName(long shopId) {
        return shops.get(shopId).shopName;
    }
    // (end of OperateRoutes)
}
