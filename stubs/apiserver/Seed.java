// API replacement (the app's backend cannot be had here): the plain data the replacement
// server starts with (countries, shops, menus, categories, banners, goods, activities, a release).
package apiserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;

final class Seed {

    /** app_code the guide screen asks my_banner2 for. */
    static final String GUIDE_APP_CODE = "page_id_003";

    private Seed() {
    }

    static void fill(Store s) {
        country(s, 1, "63", "Philippines", "PHP", true, true);
        country(s, 2, "86", "China", "CNY", true, false);
        country(s, 3, "234", "Nigeria", "NGN", false, true);
        country(s, 4, "255", "Tanzania", "TZS", false, false);
        s.defaultCountryId = 1;

        roleSign(s, 1, "门店", "Shop");
        roleSign(s, 2, "代理商", "Agent");
        roleSign(s, 8, "总代理", "General agent");

        Store.Shop agent = shop(s, 1, "Manila Power Agent", 2, "im_1001", 1, "9170000001", "Manila", "12 Rizal Ave", 3);
        Store.Shop shop = shop(s, 2, "Quezon Battery House", 1, "im_1002", 1, "9170000002", "Quezon City", "8 Aurora Blvd", 1);
        Store.Shop staff = shop(s, 3, "Quezon Battery House (staff)", 1, "im_1003", 1, "9170000003", "Quezon City", "8 Aurora Blvd", 1);
        Store.Shop lagos = shop(s, 4, "Lagos Cells", 1, "im_1004", 3, "8030000004", "Lagos", "3 Broad St", 2);
        shop(s, 5, "Guangzhou Supply", 8, "im_1005", 2, "13800000005", "Guangzhou", "1 Tianhe Rd", 5);
        // Accounts: a password for each but Lagos Cells (an SMS-only account); Quezon Battery House
        // is bound to the Google account the sign-in stand-in hands out by default.
        agent.password = "agent123";
        shop.password = "shop123";
        staff.password = "staff123";
        s.shop(5).password = "supply123";
        shop.email = "owner@quezonbattery.example";
        shop.googleEmail = "owner@quezonbattery.example";
        brand(s, 8, "Ex Power");
        brand(s, 3, "Volt Max");
        for (Store.Shop each : s.shops.values()) each.brandIds.add(8);
        agent.brandIds.add(3);
        staff.bossShopId = shop.id;
        shop.couponShop = true;
        agent.variableScore = 120;
        shop.authShopIds.addAll(Arrays.asList(1L, 5L));
        agent.authShopIds.add(5L);
        lagos.authShopIds.add(1L);

        // Home menu, pos 0 (ids are the ones HomeFragment fills badges for).
        menu(s, 0, 1, 1, "Zero Buy", "img/menu/zero_buy.png");
        menu(s, 0, 2, 2, "Coupons", "img/menu/coupon.png");
        menu(s, 0, 5, 3, "Orders Received", "img/menu/orders.png");
        menu(s, 0, 16, 4, "Rebate Points", "img/menu/rebate.png");
        menu(s, 0, 17, 5, "Return Center", "img/menu/returns.png");
        menu(s, 0, 18, 6, "Training Center", "img/menu/study.png");
        menu(s, 0, 19, 7, "Point Gifts", "img/menu/gift.png");
        menu(s, 0, 20, 8, "Scan Records", "img/menu/scan.png");
        menu(s, 1, 31, 1, "My Shop", "img/menu/my_shop.png");
        menu(s, 1, 32, 2, "Add Product", "img/menu/add_product.png");

        // Goods categories: type 0 platform, type 1 shop.
        category(s, 0, "101", 1, 1, "Car Batteries", "img/cat/car.png");
        category(s, 0, "102", 1, 2, "Motorcycle Batteries", "img/cat/moto.png");
        category(s, 0, "103", 2, 3, "Solar Batteries", "img/cat/solar.png");
        category(s, 0, "104", 2, 4, "Chargers", "img/cat/charger.png");
        category(s, 1, "201", 1, 1, "Car Batteries", "img/cat/car.png");
        category(s, 1, "202", 1, 2, "Accessories", "img/cat/accessory.png");

        activity(s, 7, "Zero buy for customers", "2024-01-01T00:00", "2099-12-31T23:59");
        activity(s, 6, "Spring coupon week", "2023-03-01T00:00", "2023-03-08T00:00");

        banner(s, 1, 1, null, "img/banner/ph_welcome.png", "EX_PAGE_PREVIEW_IMG", "", 0);
        banner(s, 1, 2, "1001", "img/banner/ph_goods.png", "EX_PAGE_GOODS_DETAIL", "{\"goods_id\":\"1001\"}", 0);
        banner(s, 1, 3, null, "img/banner/ph_zero_buy.png", "EX_PAGE_ACTIVITY_LYG_CUSTOMER", null, 7);
        banner(s, 2, 1, null, "img/banner/cn_welcome.png", "EX_PAGE_PREVIEW_IMG", "", 0);
        banner(s, 3, 1, null, "img/banner/ng_welcome.png", "EX_PAGE_PREVIEW_IMG", "", 0);

        // The guide ad exists but has no banners until a test sets them.
        Store.Advertisement guide = s.advertisement(GUIDE_APP_CODE);
        guide.pageId = "EX_PAGE_GUIDE";
        guide.buttonText = "Start";
        Store.Advertisement home = s.advertisement("page_id_001");
        home.banners.add("img/ad/home_popup.png");
        home.pageId = "EX_PAGE_COUPON";
        home.buttonText = "Open";

        goods(s, 1001, "NS40 12V 35Ah", "101", 1, "3450.00", true);
        goods(s, 1002, "NS60 12V 45Ah", "101", 1, "4200.00", true);
        goods(s, 1003, "YTX5L 12V 4Ah", "102", 1, "980.50", false);
        goods(s, 1004, "NS40 12V 35Ah", "101", 2, "420.00", true);
        goods(s, 1005, "Solar 100Ah", "103", 3, "95000.00", false);

        Store.AppVersion v = new Store.AppVersion();
        v.version = "9.1.8";
        v.url = "https://example.invalid/app-release.apk";
        v.renewForce = 1;
        s.appVersion = v;

        order(s, 2, false);
        order(s, 2, false);
        order(s, 2, true);
        order(s, 1, false);
        returnRequest(s, 2, false);
        returnRequest(s, 2, true);
        zeroBuy(s, 2, "upload");
        zeroBuy(s, 2, "check");
        zeroBuy(s, 2, "wait_apply");
        zeroBuy(s, 1, "over");
        study(s, 1, "How to test a battery");
        study(s, 2, "Selling coupons");
        study(s, 3, "Handling returns");
        s.studyViews.add("2:1");
        scan(s, 2, false);
        scan(s, 2, true);
        score(s, 1, 300, false);
        score(s, 2, 50, false);
        score(s, 2, 10, true);
        notice(s, 2, "New price list", "The price list for December is out.", "2026-12-01T09:00");
        notice(s, 2, "Holiday delivery times", "Orders placed after 20 December arrive in January.", "2026-12-10T09:00");
        notice(s, 1, "Agent meeting", "The agents meet on Friday.", "2026-12-11T09:00");
        s.userAgreement = "<h1>User agreement</h1><p>A shop that signs up keeps its account details true.</p>";
        s.privacyAgreement = "<h1>Privacy policy</h1><p>Phone numbers are used to sign in and nothing else.</p>";

        // ==== GoodsRoutes: seed of goods, cart and online orders ====
        // (end of GoodsRoutes)

        // ==== TouristRoutes: seed of the guest's goods and orders ====
        // (end of TouristRoutes)

        // ==== CouponRoutes: seed of coupons and coupon checks ====
        // (end of CouponRoutes)

        // ==== ZeroBuyRoutes: seed of zero-buy campaigns ====
        // (end of ZeroBuyRoutes)

        // ==== MyShopRoutes: seed of my shop and ERP ====
        // (end of MyShopRoutes)

        // ==== OfflineRoutes: seed of offline sales orders ====
        // (end of OfflineRoutes)

        // ==== ReturnRoutes: seed of returns, fans and staff ====
        // (end of ReturnRoutes)

        // ==== PointGiftRoutes: seed of point gifts, tasks, rebate, airtime, study ====
        // (end of PointGiftRoutes)

        // ==== HomeRoutes: seed of the home screen's actions and shared screens ====
        // A banner that opens a web page (PageRouter EX_PAGE_WEB_URL).
        banner(s, 1, 4, null, "img/banner/ph_welcome.png", "EX_PAGE_WEB_URL", "{\"web_url\":\"https://www.example.com/battery-week\"}", 0);
        // A second picture to preview beside the welcome banner, and a video played from this server.
        banner(s, 1, 5, null, "img/banner/ph_goods.png", "EX_PAGE_PREVIEW_IMG", "", 0);
        banner(s, 1, 6, null, "img/banner/ph_welcome.png", "EX_PAGE_PLAY_VIDEO", "{\"path\":\"video/battery_care.mp4\"}", 0);
        // The "share your shop" task as a banner: it opens the share sheet.
        banner(s, 1, 7, null, "img/banner/ph_goods.png", "EX_PAGE_TASK_ITEM_SHARE_SHOP", "", 0);
        // The "shop photos" task: it opens the page that changes the shop's pictures.
        banner(s, 1, 8, null, "img/banner/ph_welcome.png", "EX_PAGE_TASK_ITEM_UPLOAD_AVATAR", "", 0);
        String[][] sw = {{"1", "Nunua Bure"}, {"2", "Kuponi"}, {"5", "Oda Zilizopokelewa"}, {"16", "Pointi za Punguzo"},
                {"17", "Kituo cha Marejesho"}, {"18", "Kituo cha Mafunzo"}, {"19", "Zawadi za Pointi"}, {"20", "Rekodi za Skani"},
                {"31", "Duka Langu"}, {"32", "Ongeza Bidhaa"}};
        for (String[] name : sw) s.menuNamesSw.put(Long.parseLong(name[0]), name[1]);
        for (String code : new String[]{"BH24-000101", "BH24-000102"}) {
            Store.Battery b = new Store.Battery();
            b.code = code;
            b.model = "BH 12V 45Ah";
            b.mah = 45000;
            s.batteries.put(code, b);
        }
        Store.Voucher rebate = new Store.Voucher();
        rebate.shopId = 2;
        rebate.amount = "5";
        rebate.issue = "2026-12";
        rebate.validDate = "2027-03-31";
        s.vouchers.put("83921", rebate);
        // (end of HomeRoutes)

        // ==== ChatRoutes: seed of search, messages, chat, operator lookup, push ====
        // (end of ChatRoutes)
    }

    private static void country(Store s, int id, String area, String name, String currency, boolean coupon, boolean score) {
        Store.Country c = new Store.Country();
        c.id = id;
        c.phoneArea = area;
        c.countryName = name;
        c.currency = currency;
        c.couponOpen = coupon;
        c.scoreOpen = score;
        s.countries.add(c);
    }

    private static void roleSign(Store s, int role, String cn, String en) {
        Store.RoleSign r = new Store.RoleSign();
        r.role = role;
        r.signCn = cn;
        r.signEn = en;
        s.roleSigns.add(r);
    }

    private static Store.Shop shop(Store s, long id, String name, int role, String imid, int countryId, String phone,
                                   String city, String address, int level) {
        Store.Country c = s.country(countryId);
        Store.Shop sh = new Store.Shop();
        sh.id = id;
        sh.shopName = name;
        sh.shop_role = role;
        sh.imid = imid;
        sh.countryId = countryId;
        sh.countryName = c.countryName;
        sh.phoneArea = c.phoneArea;
        sh.phoneNumber = phone;
        sh.city = city;
        sh.address = address;
        sh.level = level;
        Store.RoleSign sign = s.roleSign(role);
        sh.sign_en = sign == null ? null : sign.signEn;
        sh.currency = c.currency;
        sh.priceUnit = c.currency;
        sh.shopFrontPhoto = "img/shop/" + id + "_front.png";
        sh.storePhotos.add("img/shop/" + id + "_inside.png");
        s.shops.put(id, sh);
        return sh;
    }

    private static void brand(Store s, int id, String name) {
        Store.Brand b = new Store.Brand();
        b.id = id;
        b.brandName = name;
        s.brands.add(b);
    }

    private static void menu(Store s, int pos, long id, int sort, String name, String file) {
        Store.Menu m = new Store.Menu();
        m.pos = pos;
        m.id = id;
        m.sort = sort;
        m.name = name;
        m.file = file;
        s.menus.add(m);
    }

    private static void category(Store s, int type, String id, Integer flag, int sort, String name, String file) {
        Store.Category c = new Store.Category();
        c.type = type;
        c.id = id;
        c.flag = flag;
        c.sort = sort;
        c.name = name;
        c.file = file;
        s.categories.add(c);
    }

    private static void activity(Store s, int code, String name, String start, String end) {
        Store.Activity a = new Store.Activity();
        a.code = code;
        a.name = name;
        a.startMillis = LocalDateTime.parse(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        a.endMillis = LocalDateTime.parse(end).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        s.activities.add(a);
    }

    private static void banner(Store s, int countryId, int sort, String goodsId, String img, String pageId, String params,
                               int activityCode) {
        Store.Banner b = new Store.Banner();
        b.countryId = countryId;
        b.sort = sort;
        b.goodsId = goodsId;
        b.img = img;
        b.pageId = pageId;
        b.pageParams = params;
        b.activityCode = activityCode;
        s.banners.add(b);
    }

    private static void goods(Store s, long id, String name, String categoryId, int countryId, String price, boolean coupon) {
        Store.Goods g = new Store.Goods();
        g.id = id;
        g.name = name;
        g.categoryId = categoryId;
        g.countryId = countryId;
        g.price = new BigDecimal(price);
        g.coupon = coupon;
        s.goods.add(g);
    }

    private static void order(Store s, long sellerShopId, boolean read) {
        Store.Order o = new Store.Order();
        o.id = s.nextId(s.orders);
        o.sellerShopId = sellerShopId;
        o.read = read;
        s.orders.add(o);
    }

    private static void returnRequest(Store s, long shopId, boolean done) {
        Store.ReturnRequest r = new Store.ReturnRequest();
        r.id = s.nextId(s.returns);
        r.shopId = shopId;
        r.done = done;
        s.returns.add(r);
    }

    private static void zeroBuy(Store s, long shopId, String stage) {
        Store.ZeroBuyRecord z = new Store.ZeroBuyRecord();
        z.id = s.nextId(s.zeroBuys);
        z.shopId = shopId;
        z.stage = stage;
        s.zeroBuys.add(z);
    }

    private static void notice(Store s, long shopId, String title, String content, String time) {
        Store.Notice n = new Store.Notice();
        n.id = s.nextId(s.notices);
        n.shopId = shopId;
        n.title = title;
        n.content = content;
        n.time = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        s.notices.add(n);
    }

    private static void study(Store s, long id, String title) {
        Store.StudyItem i = new Store.StudyItem();
        i.id = id;
        i.title = title;
        s.studies.add(i);
    }

    private static void scan(Store s, long shopId, boolean success) {
        Store.ScanRecord r = new Store.ScanRecord();
        r.shopId = shopId;
        r.success = success;
        r.time = System.currentTimeMillis();
        s.scans.add(r);
    }

    /** A score entry made today, or one made a week ago. */
    private static void score(Store s, long shopId, int amount, boolean today) {
        Store.ScoreLog l = new Store.ScoreLog();
        l.shopId = shopId;
        l.amount = amount;
        l.time = System.currentTimeMillis() - (today ? 0 : 7L * 24 * 60 * 60 * 1000);
        s.scores.add(l);
    }
}
