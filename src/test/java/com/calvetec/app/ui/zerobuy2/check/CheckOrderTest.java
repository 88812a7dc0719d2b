/*
 * Walks the zero-buy checking screens in two roles. A checker goes from the zero-buy home through
 * the shop list and its order lists to a picture check, then passes or rejects it. The head office
 * reaches the same lists from a chat card and closes a shop with two finish pictures. Each action
 * is confirmed both by a toast or shown text and by the server's state read through ZeroBuyCalls.
 * Earlier screens stay alive underneath, so a test can use them again after pressing back, and
 * picked builds the gallery's answer from a small file written on the spot.
 */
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

import com.calvetec.app.ui.coupon.check.AgentCouponCheckTest;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The checker passes a shop's pictures; the head office closes a shop with its finish pictures. */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderTest extends ServerTest {
    private static String status(String orderNumber) throws Exception {
        // Looks the order up for shop_id 2, first in its waiting list and then in its confirmed
        // list.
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
        // The value from getShopId is matched against order_number; after Pass, the server holds
        // status "3" for it.
        assertEquals("3", status(((CheckPayPictureActivity) check).getViewModel().getShopId()));
        assertTrue(texts(check).toString(), texts(check).contains("Passed"));
        // Back finishes the check page only; shops is still alive, and its list is clicked again
        // to see the moved order.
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
        // After Reject, the server holds status "4" for the order, found in the waiting list
        // because status searches that list first.
        String number = ((CheckPayPictureActivity) check).getViewModel().getShopId();
        assertEquals("4", status(number));
        assertTrue(texts(check).toString(), texts(check).contains("Rejected"));
        // The order is back in the shop's waiting list with the reason, to upload again.
        String reason = null;
        // The reason is read from the waiting list's refuse_reason, and it must be the preselected
        // first reason.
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
        // The shop's zero-buy order card in the chat: the transfer station opens the shop's check lists.
        Activity chat = AgentCouponCheckTest.chatWith(main, "Quezon Battery House");
        android.view.View card = AgentCouponCheckTest.card(chat, "Zero-buy order LYG1002");
        assertTrue(texts(card).toString(), texts(card).contains("Jose Cruz"));
        // Tapping the card opens a station activity, which starts the check lists itself, so two
        // started intents are opened in turn.
        tap(card);
        Activity station = open(nextStarted(chat));
        Activity checks = open(nextStarted(station));
        assertEquals(CheckManagerActivity.class, checks.getClass());
        // The lists show the order from the card together with the shop's other order.
        assertTrue(texts(checks).toString(), texts(checks).containsAll(java.util.Arrays.asList("Customer: Jose Cruz", "Customer: Ana Reyes")));

        // The same logged-in main activity is reused to reach the zero-buy home.
        Activity home = CouponHomeTest.openZeroBuyHome(main);
        click(home, "Promotion is over, Gift Calculation");
        Activity shops = open(nextStarted(home));
        click(shops, "Manila Power Agent");
        Activity gifts = open(nextStarted(shops));
        assertEquals(CheckFreeGoodsListActivity.class, gifts.getClass());
        assertTrue(texts(gifts).toString(), texts(gifts).contains("Battery Terminal Kit"));
        // This button's text differs from the home's button by the space before the comma, so the
        // exact string is clicked.
        click(gifts, "Promotion is over , Gift Calculation");
        FinishPictureActivity finish = (FinishPictureActivity) open(nextStarted(gifts));
        // Each picture slot opens the gallery, whose answer is the picture picked.
        tap(finish.findViewById(R.id.iv1));
        // The gallery's intent is taken from the queue without being opened, and the file is
        // handed to the listener the picker registered, as the gallery would on return.
        nextStarted(finish);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked("front.png"));
        // A user's second tap comes later than the picker's double-tap guard (600 ms).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(finish.findViewById(R.id.iv2));
        nextStarted(finish);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked("back.png"));
        ((TextView) finish.findViewById(R.id.etContent)).setText("Gifts handed out");
        click(finish, "Submit");
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Reads the close record for shop_id 1 back from the server to check what the submit
        // stored.
        JsonObject over = ZeroBuyCalls.post(server, "api/eight/lyg_get_check", "shop_id", "1").getAsJsonObject();
        assertEquals(2, over.get("over_status").getAsInt());
        assertEquals("Gifts handed out", over.get("check_desc").getAsString());
        // The stored paths only need to end with the picked file names, since the upload may place
        // them elsewhere.
        assertTrue(over.toString(), over.get("check_pic").getAsString().endsWith("front.png") && over.get("check_pic2").getAsString().endsWith("back.png"));
        tap(finish.findViewById(com.taldefen.batteryhappy.R.id.ivBack));
        assertTrue(finish.isFinishing());
    }

    /** The gallery's answer: a picture file on this device. */
    private static ArrayList<LocalMedia> picked(String name) throws Exception {
        // Each call gets a fresh temporary directory, so the two pictures live in separate
        // directories and nothing is left over from an earlier run.
        File file = new File(Files.createTempDirectory("finish").toFile(), name);
        // A few bytes are written so the file exists and is not empty; only its real path is set
        // on the media.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }
}
