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

        // The platform's supplier of the Philippines (its goods' seller, which an order sent to no one goes to) holds
        // the IM id the app's "Contact the Supplier" chats with when no receiver is chosen.
        Store.Shop agent = shop(s, 1, "Manila Power Agent", 2, "67e4d72db2852df0fca3736473b3dc25", 1, "9170000001", "Manila", "12 Rizal Ave", 3);
        Store.Shop shop = shop(s, 2, "Quezon Battery House", 1, "im_1002", 1, "9170000002", "Quezon City", "8 Aurora Blvd", 1);
        // The platform's customer service staff: an account of the platform (role 3, as its operator), no shop's.
        Store.Shop staff = shop(s, 3, "Platform Customer Service", 3, "im_1003", 1, "9170000003", "Manila", "1 Ayala Ave", 1);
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
        shop.couponShop = true;
        agent.variableScore = 120;
        shop.authShopIds.addAll(Arrays.asList(1L, 5L));
        agent.authShopIds.add(5L);
        lagos.authShopIds.add(1L);

        // Home menu, pos 0 (ids are the ones HomeFragment fills badges for), each named after the screen
        // PageRouter.routeByCode opens for its id.
        menu(s, 0, 1, 1, "Share Shop", "img/menu/zero_buy.png");
        menu(s, 0, 2, 2, "My Orders", "img/menu/orders.png");
        menu(s, 0, 5, 3, "My Shop", "img/menu/my_shop.png");
        menu(s, 0, 16, 4, "Rebate Points", "img/menu/rebate.png");
        menu(s, 0, 17, 5, "Return Center", "img/menu/returns.png");
        menu(s, 0, 18, 6, "Training Center", "img/menu/study.png");
        menu(s, 0, 19, 7, "Point Gifts", "img/menu/gift.png");
        menu(s, 0, 20, 8, "Airtime Record", "img/menu/scan.png");
        menu(s, 1, 31, 1, "My Shop", "img/menu/my_shop.png");
        menu(s, 1, 32, 2, "Add Product", "img/menu/add_product.png");

        // Goods categories: type 0 platform, type 1 shop.
        category(s, 0, "101", 2, 1, "Car Batteries", "img/cat/car.png");
        category(s, 0, "102", 2, 2, "Motorcycle Batteries", "img/cat/moto.png");
        category(s, 0, "103", 2, 3, "Solar Batteries", "img/cat/solar.png");
        category(s, 0, "104", 2, 4, "Chargers", "img/cat/charger.png");
        category(s, 0, "202", 2, 0, "Accessories", "img/cat/accessory.png");
        // The shop's classes are the platform's (their goods are offered under them on Sell Order).
        for (Store.Category c : new java.util.ArrayList<>(s.categories)) category(s, 1, c.id, 1, c.sort, c.name, c.file);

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
        menu(s, 0, 3, 10, "Sell Online", "img/menu/add_product.png");
        // Orders between shops (buyer, seller, goods, pieces, status, day).
        order(s, 1, 2, 1001, "NS40", 5, 1, "2026-12-08");
        order(s, 5, 2, 1003, "YTX5L", 2, 3, "2026-12-09");
        order(s, 2, 1, 1006, "Solar", 4, 1, "2026-12-10");
        // The order the shop sent holds a second goods group: three motorcycle batteries.
        Store.CartLine moto = new Store.CartLine();
        moto.id = s.nextCartId++;
        moto.buyerShopId = 2;
        moto.goodsId = 1003;
        moto.specs = "YTX5L";
        moto.num = 3;
        s.onlineOrders.get(2).lines.add(moto);
        Store.Shop cebuAgent = shop(s, 41, "Cebu Power Agent", 2, "im_41", 1, "9170000041", "Cebu", "12 Osmena Blvd", 2);
        cebuAgent.password = "agent041";
        cebuAgent.brandIds.add(8);
        Store.DiscountRequest dr = new Store.DiscountRequest();
        dr.id = 1;
        dr.applyShopId = 2;
        dr.agentShopId = 41;
        dr.customer = "Juan Cruz";
        dr.goodsName = "NS60 battery";
        dr.price = "4200";
        dr.costPrice = "4500";
        dr.num = 10;
        s.discountRequests.add(dr);
        menu(s, 0, 15, 8, "Scan", "img/menu/scan_code.png");
        s.menuNamesSw.put(15L, "Skani");
        // A battery the shop activated for a customer: scanned by a shop, the server answers its status page.
        Store.Battery sold = new Store.Battery();
        sold.code = "BH24-000103";
        sold.model = "BH 12V 60Ah";
        sold.mah = 60000;
        sold.customerPhoneArea = "63";
        sold.customerPhone = "9171234567";
        sold.activatedBy = 2;
        s.batteries.put(sold.code, sold);
        // The brand authorizations shop 2 uploaded, one picture for each brand.
        s.brandAuthorizations.put(2L, new java.util.ArrayList<>(Arrays.asList(
                upload(s, "auth_ex_power.png", 0xFF1565C0), upload(s, "auth_volt_max.png", 0xFF2E7D32))));

        // ==== GoodsRoutes: seed of goods, cart and online orders ====
        goods(s, 1006, "Solar Deep Cycle 12V 100Ah", "103", 1, "8600.00", false);
        goods(s, 1007, "Smart Charger 12V 10A", "104", 1, "1250.00", false);
        for (Store.Goods g : s.goods) {
            // Goods of the Philippines are sold by the Manila agent, the others by the China supplier.
            g.shopId = g.countryId == 1 ? 1 : 5;
            g.model = g.name.split(" ")[0];
            g.stock = 50;
            g.desc = g.name + ", maintenance free";
        }
        menu(s, 0, 10, 11, "My Goods", "img/menu/my_goods.png");
        // Makati Battery Depot's online shop: eleven NS70 goods and four inverters, two pages of ten.
        String depotBox = upload(s, "depot_box.png", 0xFF607D8B).substring("uploads/".length());
        for (int i = 1; i <= 15; i++) {
            Store.OnlineProduct p = new Store.OnlineProduct();
            p.id = s.onlineProducts.size() + 1;
            p.shopId = 1201;
            p.name = i <= 11 ? "Depot NS70 No." + i : "Depot Inverter No." + (i - 11);
            p.categoryId = i <= 11 ? 101 : 104;
            p.models = "[{\"models\":\"" + (i <= 11 ? "NS70" : "INV") + "\"}]";
            p.packaging = depotBox;
            s.onlineProducts.add(p);
        }
        // (end of GoodsRoutes)

        // ==== TouristRoutes: seed of the guest's goods and orders ====
        // (end of TouristRoutes)

        // ==== CouponRoutes: seed of coupons and coupon checks ====
        // Discount QRs of the coupon shops Quezon Battery House and Makati Battery Depot (Philippines), one in China.
        coupon(s, shop, 3000, 300, "2099-12-31");
        coupon(s, shop, 8000, 1000, "2099-12-31");
        coupon(s, s.shop(5), 2000, 100, "2099-12-31");
        Store.Shop depot = shop(s, 1201, "Makati Battery Depot", 1, "im_1201", 1, "9170001201", "Makati", "5 Ayala Ave", 2);
        depot.password = "depot123";
        depot.couponShop = true;
        coupon(s, depot, 5000, 500, "2099-12-31");
        // Two coupon goods of the depot.
        goods(s, 1211, "NX120 12V 80Ah", "101", 1, "2600.00", true);
        goods(s, 1212, "N70 12V 70Ah", "101", 1, "1900.00", true);
        for (Store.Goods g : s.goods) {
            if (g.id < 1211) continue;
            g.shopId = depot.id;
            g.model = g.name.split(" ")[0];
            g.stock = 20;
            g.desc = g.name + ", maintenance free";
        }
        // A coupon agent with orders made with its discount QRs, and the China office that checks them.
        Store.Shop couponAgent = shop(s, 1202, "Luzon Coupon Agent", 2, "im_1202", 1, "9170001202", "Manila", "40 Taft Ave", 3);
        couponAgent.password = "agent1202";
        couponAgent.couponShop = true;
        // The China office's account for the Philippines (its number is a Philippine one, so it logs in there).
        Store.Shop office = shop(s, 1203, "China Coupon Office", 8, "im_1203", 1, "9170001203", "Manila", "9 Ayala Ave", 5);
        office.password = "office1203";
        office.chinaOffice = true;
        for (Store.Shop each : Arrays.asList(depot, couponAgent, office)) each.brandIds.add(8);
        couponOrder(s, couponAgent, shop, "6900.00", "300.00", "1", 2, 1);
        couponOrder(s, couponAgent, depot, "16000.00", "1000.00", "1", 4, 2);
        couponOrder(s, couponAgent, shop, "8400.00", "300.00", "2", 2, 1);
        couponOrder(s, couponAgent, depot, "3450.00", "300.00", "3", 1, 0);
        couponOrder(s, agent, shop, "4200.00", "300.00", "2", 1, 0);
        couponOrder(s, couponAgent, depot, "9800.00", "500.00", "2", 3, 1);
        // The depot sells over the counter too (Sell Order); Manila Power Agent holds the 3,000 PHP discount QR of 300.
        Store.StoreGoods depotN70 = OfflineRoutes.storeGoods(s, depot.id, "N70 Car Battery", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(depotN70, "N70-L", "2600.00", "2400.00", 20);
        Store.StoreGoods depotNs60 = OfflineRoutes.storeGoods(s, depot.id, "NS60 Car Battery", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(depotNs60, "NS60-R", "1900.00", "1700.00", 20);
        s.coupons.get(0).receivedBy.add(agent.id);
        // An expired discount QR of Quezon Battery House.
        coupon(s, shop, 4000, 400, "2020-06-30");
        // The home banner that opens the coupon home (EX_PAGE_COUPON).
        banner(s, 1, 4, null, "img/banner/ph_coupon.png", "EX_PAGE_COUPON", "", 0);
        // (end of CouponRoutes)

        // ==== ZeroBuyRoutes: seed of zero-buy campaigns ====
        // The zero-buy checker (an agent, is_lyg_verifier) and the head office (is_china_office).
        Store.Shop checker = shop(s, 1301, "Zero Buy Checker", 2, "im_1301", 1, "9171300001", "Manila", "5 Taft Ave", 3);
        checker.password = "check123";
        s.zeroBuyVerifiers.add(checker.id);
        Store.Shop headOffice = shop(s, 1302, "Zero Buy Head Office", 8, "im_1302", 1, "9171300002", "Manila", "1 Ayala Ave", 5);
        headOffice.password = "office123";
        s.zeroBuyChinaOffice.add(headOffice.id);
        checker.brandIds.add(8);
        headOffice.brandIds.add(8);
        // The seeded zero-buy records are customer orders: status 1 waits for the shop's pictures,
        // 2 waits for the check, 3 passed; the record waiting to be applied for is no order yet.
        String[] customers = {"Maria Santos", "Jose Cruz", null, "Pedro Lim"};
        String[] statuses = {"1", "2", null, "3"};
        int[] batteries = {4, 2, 0, 3};
        for (int i = 0; i < customers.length; i++) {
            Store.ZeroBuyRecord z = s.zeroBuys.get(i);
            z.orderNumber = "LYG" + (1000 + z.id);
            z.status = statuses[i];
            z.customerName = customers[i];
            z.amount = "3450.00";
            z.billQty = batteries[i];
            z.useAt = System.currentTimeMillis() - z.id * 3600_000L;
            z.giftIds.add(1L);
        }
        s.zeroBuys.get(1).sendPic = "img/zerobuy/send_2.png";
        s.zeroBuys.get(1).payPic = "img/zerobuy/pay_2.png";
        zeroBuy(s, 2, "check");
        Store.ZeroBuyRecord third = s.zeroBuys.get(4);
        third.orderNumber = "LYG" + (1000 + third.id);
        third.status = "2";
        third.sendPic = "img/zerobuy/send_5.png";
        third.payPic = "img/zerobuy/pay_5.png";
        third.customerName = "Ana Reyes";
        third.amount = "8200.00";
        third.billQty = 2;
        third.useAt = System.currentTimeMillis();
        third.giftIds.add(11L);
        // The campaigns and their gifts: {campaign title, minimum order, gift goods id, name, model, stock...}.
        Object[][] campaigns = {
                {"Buy 3,000 get 1 gift free", 3000, 1001L, "Battery Terminal Kit", "BT-01", 50, 1003L, "Car Phone Charger", "CC-12", 30},
                {"Buy 8,000 get 2 gifts free", 8000, 1002L, "Jump Starter Cable", "JS-200", 20},
                {"Buy 2 car batteries get 1 gift free", 2, 1008L, "Battery Clamp Set", "BC-05", 40}};
        for (Object[] row : campaigns) {
            Store.ZeroBuyCampaign c = new Store.ZeroBuyCampaign();
            c.id = s.zeroBuyCampaigns.size() + 1;
            c.title = (String) row[0];
            c.needMoney = (Integer) row[1];
            c.content = "Orders of " + c.needMoney + " or more";
            for (int i = 2; i + 3 < row.length; i += 4) {
                Store.ZeroBuyGift g = new Store.ZeroBuyGift();
                g.id = s.zeroBuyCampaigns.size() * 10 + c.gifts.size() + 1;
                g.goodsId = (Long) row[i];
                g.name = (String) row[i + 1];
                g.model = (String) row[i + 2];
                g.stock = (Integer) row[i + 3];
                g.img = "img/zerobuy/gift_" + g.id + ".png";
                c.gifts.add(g);
            }
            s.zeroBuyCampaigns.add(c);
        }
        // The counter sale's campaign counts pieces: every 2 platform car batteries earn 1 gift.
        Store.ZeroBuyCampaign pieces = s.zeroBuyCampaigns.get(2);
        pieces.cutMoney = 1;
        pieces.categoryIds.add("101");
        // A promotion seller (approved) whose physical store holds platform car batteries; Manila
        // Power Agent, its customer, holds the open gift QR.
        Store.Shop promoSeller = shop(s, 1303, "Davao Promo Batteries", 1, "im_1303", 1, "9171300003", "Davao City", "9 Roxas Ave", 1);
        promoSeller.password = "promo123";
        promoSeller.brandIds.add(8);
        s.zeroBuyApplications.put(promoSeller.id, 2);
        Store.StoreGoods promoGoods = OfflineRoutes.storeGoods(s, promoSeller.id, "Ex Power NS60", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(promoGoods, "NS60-L", "4200.00", "3900.00", 20);
        promoGoods.platform = true;
        Store.ZeroBuyCoupon open = new Store.ZeroBuyCoupon();
        open.id = 1;
        open.needMoney = 3000;
        open.cutMoney = 300;
        open.endMillis = System.currentTimeMillis() + 30 * 86_400_000L;
        open.receivedBy.add(1L);
        s.zeroBuyCoupons.add(open);
        Store.ZeroBuyCoupon old = new Store.ZeroBuyCoupon();
        old.id = 2;
        old.needMoney = 5000;
        old.cutMoney = 500;
        old.endMillis = System.currentTimeMillis() - 86_400_000L;
        s.zeroBuyCoupons.add(old);
        s.zeroBuyTexts.put("content_summary_1", "Buy batteries for 3,000");
        s.zeroBuyTexts.put("content_summary_2", "get a gift for free");
        s.zeroBuyTexts.put("content_summary_3", "Buy batteries for 3,000 and get a gift for free at a promotion seller.");
        s.zeroBuyTexts.put("content_date", "Every order during the promotion");
        s.zeroBuyTexts.put("gift_title", "Gifts for free");
        s.zeroBuyTexts.put("content_prompt", "Show the gift QR to the shop when you pay.");
        s.zeroBuyTexts.put("main_content", "Join the zero-buy promotion: your customers get gifts, the gifts are paid back to you.");
        s.zeroBuyTexts.put("step_content_1", "Apply to be a promotion seller.");
        s.zeroBuyTexts.put("step_content_2", "Sell to customers and give them the gifts.");
        s.zeroBuyTexts.put("step_content_3", "Upload the goods and payment pictures of each order.");
        // (end of ZeroBuyRoutes)

        // ==== MyShopRoutes: seed of my shop and ERP ====
        // A cashier (normal staff, role 5) of Quezon Battery House.
        Store.Shop cashier = shop(s, 21, "Quezon Battery House (cashier)", 5, "im_1021", 1, "9170000021", "Quezon City", "8 Aurora Blvd", 1);
        cashier.password = "cashier123";
        cashier.bossShopId = shop.id;
        cashier.brandIds.add(8);
        shop.contact_phone = "0281234567";
        s.telephoneFees.put(shop.id, new BigDecimal("150.00"));
        // My shop menu: the ids are the router's codes (1 share, 6 sales summary, 8 profit, 9 cash
        // income, 13 stock; 17 shows the open returns badge).
        String[] myMenu = {"1", "Share Shop", "13", "Stock", "6", "Sales Summary", "8", "Profit", "9", "Cash Income", "17", "Returns"};
        for (int i = 0; i < myMenu.length; i += 2) {
            Store.Menu m = new Store.Menu();
            m.id = Long.parseLong(myMenu[i]);
            m.sort = i / 2 + 1;
            m.name = myMenu[i + 1];
            m.file = "img/menu/my_" + m.id + ".png";
            s.myShopMenus.add(m);
        }
        // The shop's own goods (its physical store): the stock is kept by these.
        Store.StoreGoods q40 = OfflineRoutes.storeGoods(s, shop.id, "NS40 12V 35Ah", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(q40, "NS40", "3450.00", "3300.00", 7);
        Store.StoreGoods q60 = OfflineRoutes.storeGoods(s, shop.id, "NS60 12V 45Ah", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(q60, "NS60", "4200.00", "4000.00", 4);
        // Stock taken in 20 days ago at cost, and sales: two today (the owner and the cashier),
        // one yesterday, one 40 days ago.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        Store.StockEntry in = new Store.StockEntry();
        in.id = 1;
        in.shopId = shop.id;
        in.time = now - 20 * day;
        in.lines.add(Store.ErpLine.of(q40.id, "NS40", 10, "2800.00"));
        in.lines.add(Store.ErpLine.of(q60.id, "NS60", 6, "3500.00"));
        s.stockEntries.add(in);
        Object[][] sales = {
                {shop.id, "Juan Dela Cruz", 0L, 0, q40.id, "NS40", 1, "3450.00"},
                {cashier.id, "Maria Santos", 0L, 2, q60.id, "NS60", 1, "4200.00"},
                {shop.id, "Pedro Reyes", day, 0, q40.id, "NS40", 2, "3400.00"},
                {shop.id, "Ana Lim", 40 * day, 0, q60.id, "NS60", 1, "4100.00"}};
        for (Object[] x : sales) {
            Store.SaleOrder sale = new Store.SaleOrder();
            sale.id = s.nextId(s.saleOrders);
            sale.orderNumber = "SO" + (10000 + sale.id);
            sale.shopId = (Long) x[0];
            sale.customer = (String) x[1];
            sale.date = java.time.LocalDateTime.now().minusDays((Long) x[2] / day).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            sale.status = (Integer) x[3];
            Store.SaleLine l = new Store.SaleLine();
            l.goodsId = (Long) x[4];
            l.goodsName = ((Long) x[4]) == q40.id ? q40.goodsName : q60.goodsName;
            l.model = (String) x[5];
            l.num = (Integer) x[6];
            l.retailPrice = l.tradePrice = (String) x[7];
            l.price = new BigDecimal(l.retailPrice);
            sale.lines.add(l);
            sale.total = l.price.multiply(BigDecimal.valueOf(l.num));
            sale.count = l.num;
            s.saleOrders.add(sale);
        }
        // (end of MyShopRoutes)

        // ==== OfflineRoutes: seed of offline sales orders ====
        menu(s, 0, 4, 9, "Sell Order", "img/menu/sell_order.png");
        // A shop that sells over the counter and is no coupon shop (its sales open the offline order screens).
        Store.Shop cebu = shop(s, 15, "Cebu Battery Mart", 1, "im_1015", 1, "9170000015", "Cebu City", "5 Colon St", 1);
        cebu.password = "cebu123";
        cebu.brandIds.add(8);
        Store.StoreGoods ns40 = OfflineRoutes.storeGoods(s, cebu.id, "NS40 Maintenance Free", "101", "Car Batteries", 10);
        OfflineRoutes.storeModel(ns40, "NS40-L", "3500.00", "3200.00", 20);
        OfflineRoutes.storeModel(ns40, "NS40-R", "3600.00", "3300.00", 20);
        Store.StoreGoods ytx = OfflineRoutes.storeGoods(s, cebu.id, "YTX7A Motorcycle", "102", "Motorcycle Batteries", 5);
        OfflineRoutes.storeModel(ytx, "YTX7A-BS", "1250.50", "1100.00", 30);
        // The seeded stock of the counter sellers (this shop, the depot, the promotion seller) was taken in
        // 30 days ago at a cost: the profit of its sales is their price less that cost.
        Object[][] bought = {{ns40, "2900.00"}, {ytx, "950.00"}, {depotN70, "2100.00"}, {depotNs60, "1500.00"}, {promoGoods, "3600.00"}};
        for (Object[] b : bought) {
            Store.StoreGoods g = (Store.StoreGoods) b[0];
            Store.StockEntry e = new Store.StockEntry();
            e.id = s.stockEntries.size() + 1;
            e.shopId = g.shopId;
            e.time = now - 30 * day;
            for (Store.StoreModel m : g.models) e.lines.add(Store.ErpLine.of(g.id, m.name, m.realStock, (String) b[1]));
            s.stockEntries.add(e);
        }
        // An earlier sale to Manila Power Agent: the shop's recent customers come from its sales.
        Store.SaleOrder earlier = new Store.SaleOrder();
        earlier.id = s.nextId(s.saleOrders);
        earlier.shopId = cebu.id;
        earlier.orderNumber = "SO202401010001";
        earlier.date = "2024-01-01 10:00";
        earlier.customer = agent.shopName;
        earlier.phone = agent.phoneNumber;
        earlier.customerId = agent.id;
        s.saleOrders.add(earlier);
        // (end of OfflineRoutes)

        // ==== ReturnRoutes: seed of returns, fans and staff ====
        // A platform staff member who collects returns from the shops, and the agent who manages them.
        Store.Shop collector = shop(s, 6, "Manila Return Desk", 1, "im_1006", 1, "9170000006", "Manila", "5 Taft Ave", 1);
        collector.password = "collect123";
        collector.brandIds.add(8);
        collector.userFlags.put("is_platform_staff", 1);
        agent.userFlags.put("is_return_manager", 1);
        for (String[] cause : new String[][] {{"Damaged in transport", "运输损坏"}, {"Does not hold charge", "不蓄电"}, {"other reason", "其他原因"}}) {
            java.util.Map<String, String> c = new java.util.LinkedHashMap<>();
            c.put("name", cause[0]);
            c.put("name_cn", cause[1]);
            s.returnCauses.add(c);
        }
        // Followers of Quezon Battery House, and whom it follows; a shop owner who may become its staff.
        s.follows.addAll(Arrays.asList("1:2", "4:2", "5:2", "2:1"));
        for (int[] tier : new int[][] {{1, 3, 1}, {2, 10, 5}}) {
            java.util.Map<String, Object> t = new java.util.LinkedHashMap<>();
            t.put("id", tier[0]);
            t.put("fans_count", tier[1]);
            t.put("reward", tier[2]);
            s.followRewards.add(t);
        }
        Store.Shop seller = shop(s, 7, "Aurora Cell Corner", 1, "im_1007", 1, "9170000007", "Quezon City", "20 Aurora Blvd", 1);
        seller.password = "seller123";
        seller.brandIds.add(8);
        // The seeded returns were collected by the return desk (two batteries each); one of Aurora Cell
        // Corner has its deduction pictures and waits for the agent's confirmation.
        String unit = "{\"id\":\"1001\",\"name\":\"NS40 12V 35Ah\",\"url\":\"img/return/ns40.png\",\"cause\":{\"name\":\"Damaged in transport\"}}";
        com.google.gson.JsonArray goods = com.google.gson.JsonParser.parseString(
                "[{\"id\":\"1001\",\"title\":\"NS40 12V 35Ah\",\"data\":[" + unit + "," + unit + "]}]").getAsJsonArray();
        Store.ReturnRequest pictures = new Store.ReturnRequest();
        pictures.id = s.nextId(s.returns);
        pictures.shopId = seller.id;
        pictures.progress = 3;
        s.returns.add(pictures);
        for (Store.ReturnRequest x : s.returns) {
            x.salesmanId = collector.id;
            x.date = "2026/12/01 10:00";
            x.goods = goods.deepCopy();
            if (x.done || x.progress == 3) {
                x.deductionImage1 = "img/return/deduction_1.png";
                x.deductionImage2 = "img/return/deduction_2.png";
            }
        }
        // (end of ReturnRoutes)

        // ==== PointGiftRoutes: seed of point gifts, tasks, rebate, airtime, study ====
        // The seeded score entries are payments: Manila Power Agent's one and Quezon Battery House's two.
        s.scores.get(0).title = "Payment by bank transfer";
        s.scores.get(1).title = "Payment by bank transfer";
        s.scores.get(2).title = "Payment by GCash";
        PointGiftRoutes.scorePayment(s, s.scores.get(0), "Bank transfer");
        PointGiftRoutes.scorePayment(s, s.scores.get(1), "Bank transfer");
        PointGiftRoutes.scorePayment(s, s.scores.get(2), "GCash");
        s.scoreRuleTitle = "Point Gift rules";
        s.scoreRuleContent = "1. Check in once a day, pay for your goods, upload shop pictures and coupon order pictures to earn points.\n"
                + "2. Points are redeemed for gifts; some gifts have a monthly limit.\n3. Redeemed gifts are delivered in the capital or collected from your agent.";
        PointGiftRoutes.gift(s, "G1", 1, "Shop tools", "Battery tester", "BT-100", "img/gift/tester.png", 30, 2,
                "Collect it from your agent.", Arrays.asList("Red", "Blue"));
        PointGiftRoutes.gift(s, "G2", 1, "Shop tools", "Shop umbrella", "Ex Power 2m", "img/gift/umbrella.png", 200, 0,
                "Collect it from your agent.", Arrays.asList("Standard"));
        PointGiftRoutes.gift(s, "G3", 2, "Airtime", "Airtime load 100", "Airtime 100", "img/gift/airtime.png", 100, 1,
                "The load is sent to the shop's phone.", Arrays.asList("Any network"));
        PointGiftRoutes.pictureLevel(s, 1, "Shop front", "img/task/front_example.png", 10);
        PointGiftRoutes.pictureLevel(s, 2, "Inside the shop", "img/task/inside_example.png", 10);
        PointGiftRoutes.pictureLevel(s, 3, "Battery shelf", "img/task/shelf_example.png", 15);
        // The coupon orders of the shop's own goods (NS40 and NS60 above).
        Store.TaskOrder juan = PointGiftRoutes.taskOrder(s, 2, "5101", "CP2024001", "Juan Dela Cruz", 1, null);
        PointGiftRoutes.taskOrderGoods(juan, q40, 2);
        PointGiftRoutes.taskOrderGoods(juan, q60, 1);
        Store.TaskOrder maria = PointGiftRoutes.taskOrder(s, 2, "5102", "CP2024002", "Maria Santos", 4, "The payment picture cannot be read");
        PointGiftRoutes.taskOrderGoods(maria, q60, 2);
        s.rebateRuleTitle = "Rebate rules";
        s.rebateRuleContent = "Reach your 3 months payment target to get rebate points. Redeem them for a rebate voucher; "
                + "your agent scans its QR code and pays the rebate.";
        s.rebateEnd = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(3 - (java.time.LocalDate.now().getMonthValue() - 1) % 3)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        PointGiftRoutes.rebateOffer(s, 1, 100, 5);
        PointGiftRoutes.rebateOffer(s, 2, 200, 12);
        PointGiftRoutes.rebateOffer(s, 3, 500, 35);
        shop.variableScore = 150;
        PointGiftRoutes.rebateLog(s, 2, 100, 60);
        PointGiftRoutes.rebateLog(s, 2, 50, 20);
        PointGiftRoutes.rebateLog(s, 1, 70, 30);
        PointGiftRoutes.rebateLog(s, 1, 50, 5);
        PointGiftRoutes.airtime(s, 2, 3, 1, "Sent", "Activation of NS40 12V 35Ah, serial A1001", 50, "PHP");
        PointGiftRoutes.airtime(s, 2, 1, 1, "Sent", "Activation of NS60 12V 45Ah, serial A1002", 80, "PHP");
        PointGiftRoutes.airtime(s, 2, 0, 2, "Failed", "Activation of YTX5L 12V 4Ah, serial A1003: the phone number is not on a network", 30, "PHP");
        String[][] pages = {{"How to test a battery", "img/study/test_1.png", "img/study/test_2.png"},
                {"Selling coupons", "img/study/coupon_1.png"}, {"Handling returns", "img/study/returns_1.png"}};
        for (int i = 0; i < s.studies.size() && i < pages.length; i++) {
            s.studies.get(i).content = pages[i][0];
            s.studies.get(i).banners.addAll(Arrays.asList(pages[i]).subList(1, pages[i].length));
        }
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
        // The zero-buy promotion for shops: it opens the guide where a shop applies to be a promotion seller.
        banner(s, 1, 9, null, "img/banner/ph_zero_buy.png", "EX_PAGE_ACTIVITY_LYG_SHOP", "", 0);
        String[][] sw = {{"1", "Shiriki Duka"}, {"2", "Oda Zangu"}, {"5", "Duka Langu"}, {"16", "Pointi za Punguzo"},
                {"17", "Kituo cha Marejesho"}, {"18", "Kituo cha Mafunzo"}, {"19", "Zawadi za Pointi"}, {"20", "Rekodi ya Muda wa Maongezi"},
                {"31", "Duka Langu"}, {"32", "Ongeza Bidhaa"}};
        for (String[] name : sw) s.menuNamesSw.put(Long.parseLong(name[0]), name[1]);
        for (String code : new String[]{"BH24-000101", "BH24-000102"}) {
            Store.Battery b = new Store.Battery();
            b.code = code;
            b.model = "BH 12V 45Ah";
            b.mah = 45000;
            b.date = "2024-11-05";
            b.warranty = "12 months warranty from activation, for the customer's number";
            b.warrantyCard = "img/warranty/bh_12v_45ah.png";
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
        // The platform's staff who look users up from the Message tab: the staff account.
        s.platformStaff.add(3L);
        // Coupon check cards the backend sent: the China office's to the coupon agent, the agent's to the office.
        String[][] cards = {
                {"im_1203", "im_1202", "7002", "CP20261202", "Makati Battery Depot", "1", "Upload the goods and payment pictures"},
                {"im_1203", "im_1202", "7003", "CP20261203", "Quezon Battery House", "2", "The pictures wait for the China office"},
                {"im_1203", "im_1202", "7004", "CP20261204", "Makati Battery Depot", "3", "The China office confirmed the order"},
                {"im_1202", "im_1203", "7003", "CP20261203", "Quezon Battery House", "2", "Check the goods and payment pictures"},
                {"im_1202", "im_1203", "7004", "CP20261204", "Makati Battery Depot", "3", "Confirmed, waiting for the done picture"}};
        for (String[] c : cards) {
            java.util.Map<String, Object> card = new java.util.LinkedHashMap<>();
            card.put("businessID", "business_id_custom_coupon_order_check_message");
            card.put("id", c[2]);
            card.put("order_number", c[3]);
            card.put("title", "Coupon order " + c[3]);
            card.put("content", c[6]);
            card.put("clientName", c[4]);
            card.put("shop_id", "1202");
            card.put("date", "2026-12-0" + c[3].charAt(c[3].length() - 1));
            card.put("order_status", c[5]);
            Store.ImMessage m = new Store.ImMessage();
            m.id = s.imMessages.size() + 1;
            m.from = c[0];
            m.to = c[1];
            m.data = new com.google.gson.Gson().toJson(card);
            m.time = LocalDateTime.of(2026, 12, 5, 9, 0).plusMinutes(m.id).atZone(ZoneId.systemDefault()).toEpochSecond();
            s.imMessages.add(m);
        }
        // The zero-buy orders waiting for the check: their shop's card to the head office.
        for (Store.ZeroBuyRecord z : s.zeroBuys) ZeroBuyRoutes.tell(s, z);
        // The return messages of the seeded returns (the one with its deduction pictures asks the agent to confirm them).
        for (Store.ReturnRequest x : s.returns) ReturnRoutes.tell(s, x);
        // (end of ChatRoutes)

        // ==== OperateRoutes: seed of the operator's user lookup ====
        // An operator (role 3 among its authorised users, as OperatorAccounts reads them) whose IM id is its
        // user id, as the code reads them both; Aurora Cell Corner is assigned to the staff account.
        Store.Shop operator = shop(s, 1805, "Platform Operations Desk", 3, "1805", 1, "9171800005", "Manila", "1 Ayala Ave", 1);
        operator.password = "operate123";
        operator.brandIds.add(8);
        operator.authShopIds.add(operator.id);
        s.platformStaff.add(operator.id);
        s.shopSalesman.put(7L, 3L);
        // (end of OperateRoutes)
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

    private static void order(Store s, long buyer, long seller, long goodsId, String specs, int num, int status, String day) {
        Store.OnlineOrder o = new Store.OnlineOrder();
        o.id = s.onlineOrders.size() + 1;
        o.orderNumber = "JHD-NO" + day.replace("-", "") + o.id;
        o.buyerShopId = buyer;
        o.sellerShopId = seller;
        o.status = status;
        o.time = java.time.LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Store.CartLine l = new Store.CartLine();
        l.id = s.nextCartId++;
        l.buyerShopId = buyer;
        l.goodsId = goodsId;
        l.specs = specs;
        l.num = num;
        o.lines.add(l);
        s.onlineOrders.add(o);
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

    private static void coupon(Store s, Store.Shop shop, long need, long cut, String endTime) {
        Store.Coupon c = new Store.Coupon();
        c.id = s.nextId(s.coupons);
        c.shopId = shop.id;
        c.countryId = shop.countryId;
        c.needMoney = need;
        c.cutMoney = cut;
        c.endTime = endTime;
        s.coupons.add(c);
    }

    /** A coupon order of a coupon shop; the pictures of one already sent are seed images. */
    private static void couponOrder(Store s, Store.Shop seller, Store.Shop customer, String amount, String discount,
                                    String status, int billQty, int freeQty) {
        Store.CouponOrder o = new Store.CouponOrder();
        o.id = s.nextId(s.couponOrders);
        o.orderId = 7000 + o.id;
        o.orderNumber = "CP2026120" + o.id;
        o.shopId = seller.id;
        o.customerShopId = customer.id;
        o.amount = amount;
        o.discount = discount;
        o.currency = seller.currency;
        o.useAt = "2026-12-0" + o.id;
        o.billQty = billQty;
        o.freeQty = freeQty;
        o.status = status;
        if (!"1".equals(status)) {
            o.sendPic = "img/coupon/send_" + o.id + ".png";
            o.payPic = "img/coupon/pay_" + o.id + ".png";
        }
        s.couponOrders.add(o);
    }

    /** A plain picture in one colour, kept as an upload; its path as the server serves it. */
    private static String upload(Store s, String name, int argb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) image.setRGB(x, y, argb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Store.Upload u = new Store.Upload();
        u.name = (s.uploads.size() + 1) + "_" + name;
        u.contentType = "image/png";
        u.bytes = out.toByteArray();
        s.uploads.put(u.name, u);
        return "uploads/" + u.name;
    }
}
