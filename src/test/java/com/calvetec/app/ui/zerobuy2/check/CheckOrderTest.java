package com.calvetec.app.ui.zerobuy2.check;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.calvetec.app.ui.zerobuy2.CouponHomeTest;
import com.calvetec.app.ui.zerobuy2.ZeroBuyCalls;

import google.signin.OrderNavigatorProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The checker passes a shop's pictures; the head office closes a shop with its finish pictures; the transfer station sends each role on. */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderTest extends ServerTest {
    private static String status(String orderNumber) throws Exception {
        return ZeroBuyCalls.status(server, orderNumber, "api/eight/lyg_china_one_shop", "api/eight/lyg_china_one_shop_confirm", "shop_id", "2");
    }

    @Test
    public void checkerPassesTheShopsPicturesAndTheListsFollow() throws Exception {
        Activity home = CouponHomeTest.openZeroBuyHome(loginAs("9171300001", "check123"));
        click(home, "Confirm real sales picture");
        Activity shops = open(nextStarted(home));
        assertEquals(OrderShopActivity.class, shops.getClass());
        assertTrue(texts(shops).toString(), texts(shops).containsAll(java.util.Arrays.asList("Quezon Battery House", "Manila Power Agent")));
        click(shops, "Quezon Battery House");
        Activity manager = open(nextStarted(shops));
        assertEquals(CheckManagerActivity.class, manager.getClass());
        List<String> shown = texts(manager);
        assertTrue(shown.toString(), shown.contains("Customer: Maria Santos") && shown.contains("Confirm the Trade"));
        click(manager, "Confirm the Trade");
        Activity check = open(nextStarted(manager));
        assertEquals(CheckPayPictureActivity.class, check.getClass());
        click(check, "Pass");
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("3", status(((CheckPayPictureActivity) check).getViewModel().getShopId()));
        assertTrue(texts(check).toString(), texts(check).contains("Passed"));
        tap(check.findViewById(com.taldefen.batteryhappy.R.id.ivBack));
        assertTrue(check.isFinishing());
        // Back in the lists: the order moved to the confirmed tab.
        click(shops, "Quezon Battery House");
        manager = open(nextStarted(shops));
        shown = texts(manager);
        assertTrue(shown.toString(), shown.contains("Confirmed"));
        tap(shops.findViewById(com.taldefen.batteryhappy.R.id.ivBack));
        assertTrue(shops.isFinishing());
    }

    @Test
    public void checkerRejectsPicturesWithAReason() throws Exception {
        Activity home = CouponHomeTest.openZeroBuyHome(loginAs("9171300001", "check123"));
        click(home, "Confirm real sales picture");
        Activity shops = open(nextStarted(home));
        click(shops, "Quezon Battery House");
        Activity manager = open(nextStarted(shops));
        click(manager, "Confirm the Trade");
        Activity check = open(nextStarted(manager));
        click(check, "Reject");
        settle();
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first reason is ticked already.
        tap(com.calvetec.app.StartTest.find(reasons.getWindow().getDecorView(), "Submit"));
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        String number = ((CheckPayPictureActivity) check).getViewModel().getShopId();
        assertEquals("4", status(number));
        assertTrue(texts(check).toString(), texts(check).contains("Rejected"));
        // The order is back in the shop's waiting list with the reason, to upload again.
        String reason = null;
        for (com.google.gson.JsonElement e : ZeroBuyCalls.post(server, "api/eight/lyg_china_one_shop", "shop_id", "2").getAsJsonArray()) {
            if (number.equals(e.getAsJsonObject().get("order_number").getAsString())) reason = e.getAsJsonObject().get("refuse_reason").getAsString();
        }
        assertEquals("The payment picture's amount is different from the receipt amount.", reason);
    }

    @Test
    public void aCounterSaleTappedInTheCheckListOpensAsItsReceipt() throws Exception {
        Activity home = CouponHomeTest.openZeroBuyHome(loginAs("9171300001", "check123"));
        click(home, "Confirm real sales picture");
        Activity shops = open(nextStarted(home));
        click(shops, "Quezon Battery House");
        Activity manager = open(nextStarted(shops));
        // No online order: the sale is looked up by its number and shown to print.
        click(manager, "Customer: Maria Santos");
        Activity print = open(nextStarted(manager));
        assertEquals(com.calvetec.app.ui.my.offline.OrderPrintActivity.class, print.getClass());
        List<String> shown = texts(print);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Sales Receipt No.LYG1001", "Maria Santos", "Battery Terminal Kit")));
    }

    @Test
    public void headOfficeClosesAShopWithItsFinishPictures() throws Exception {
        Activity main = loginAs("9171300002", "office123");
        // A chat message's order link: the head office goes to the shop's check lists.
        OrderNavigatorProvider.getNavigator().openTransferStation(main, "", "LYG1002", "2");
        Activity station = open(nextStarted(main));
        assertEquals(CheckManagerActivity.class.getName(), nextStarted(station).getComponent().getClassName());

        Activity home = CouponHomeTest.openZeroBuyHome(main);
        click(home, "Promotion is over, Gift Calculation");
        Activity shops = open(nextStarted(home));
        click(shops, "Manila Power Agent");
        Activity gifts = open(nextStarted(shops));
        assertEquals(CheckFreeGoodsListActivity.class, gifts.getClass());
        assertTrue(texts(gifts).toString(), texts(gifts).contains("Battery Terminal Kit"));
        click(gifts, "Promotion is over , Gift Calculation");
        FinishPictureActivity finish = (FinishPictureActivity) open(nextStarted(gifts));
        // The gallery's two pictures.
        File dir = Files.createTempDirectory("finish").toFile();
        File front = new File(dir, "front.png");
        File back = new File(dir, "back.png");
        Files.write(front.toPath(), new byte[]{1});
        Files.write(back.toPath(), new byte[]{2});
        finish.getViewModel().setFrontPath(front.getPath());
        finish.getViewModel().setBackPath(back.getPath());
        click(finish, "Submit");
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ZeroBuyCalls.post(server, "api/eight/lyg_get_check", "shop_id", "1").getAsJsonObject().get("over_status").getAsInt());
        tap(finish.findViewById(com.taldefen.batteryhappy.R.id.ivBack));
        assertTrue(finish.isFinishing());
    }
}
