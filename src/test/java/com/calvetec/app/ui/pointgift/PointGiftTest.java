/*
 * Logs in as shop 9170000002 and opens Point Gifts through Screens.homeMenu, with the server that
 * ServerTest provides. The first test reads the points and gifts, opens the rules and a gift's
 * detail, and redeems that gift. It then checks the new balance both on the server and in the
 * record. The second test opens a gift that costs more than the shop holds and expects the refusal
 * dialog.
 */
package com.calvetec.app.ui.pointgift;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInDialog;
import static com.calvetec.app.ui.pointgift.Screens.dialogTexts;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;

/** The shop's points and gifts from the home menu: rules, a gift's detail, redeeming it, the record. */
@RunWith(RobolectricTestRunner.class)
public class PointGiftTest extends ServerTest {
    @Test
    public void giftIsRedeemedWithPointsAndListedInTheRecord() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Point Gifts");
        assertEquals(PointGiftHomeActivity.class, home.getClass());
        // settle lets the page's loads and the check-in made on opening finish before any text is
        // read.
        settle();
        // 60 seeded points and today's check-in (5), made when the page opened.
        List<String> shown = texts(home);
        System.out.println("== gifts: " + shown);
        // The expected 65 is the 60 seeded points plus the 5 from today's check-in.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("65", "Shop tools", "Battery tester", "Shop umbrella")));

        tap(home.findViewById(R.id.viewRegulation));
        Activity rules = open(nextStarted(home));
        assertTrue(texts(rules).toString(), texts(rules).contains("Point Gift rules"));

        click(home, "Battery tester");
        Activity detail = open(nextStarted(home));
        System.out.println("== detail: " + texts(detail));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("BT-100", "Battery tester", "30")));
        // tvShowModel starts the redeem flow, which here first shows the Metro Manila notice
        // dialog.
        tap(detail.findViewById(R.id.tvShowModel));
        settle();
        // This device is not in Metro Manila: the gift is collected from the agent; the shop goes on.
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(t -> t.startsWith("Your shop is outside Metro Manila")));
        clickInDialog("Confirm & Redeem");
        settle();
        // The redeem sheet is read straight off the detail activity through sheetFragment to reach
        // its views.
        GiftRedeemDialog sheet = ((GoodsDetailActivity) detail).sheetFragment;
        tap(sheet.getView().findViewById(R.id.ivAdd));
        // Idling the main looper applies the ivAdd tap before the submit tap reads the sheet.
        ShadowLooper.idleMainLooper();
        tap(sheet.getView().findViewById(R.id.vgSubmit));
        settle();
        System.out.println("== redeemed: " + dialogTexts());
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Congratulation!!"));
        // The points are taken off on the server.
        assertEquals(35, Screens.ask(server, "api/eight/score_info", 2).getAsJsonObject().get("score").getAsInt());

        tap(home.findViewById(R.id.vgRecord));
        Activity record = open(nextStarted(home));
        settle();
        System.out.println("== record: " + texts(record));
        // "-30\npoints" is a single text view that breaks its line inside the text.
        assertTrue(texts(record).toString(), texts(record).containsAll(java.util.Arrays.asList("35", "Redeemed Battery tester", "-30\npoints")));
    }

    @Test
    public void aGiftDearerThanThePointsIsRefusedWithItsMessage() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Point Gifts");
        settle();
        click(home, "Shop umbrella");
        Activity detail = open(nextStarted(home));
        tap(detail.findViewById(R.id.tvShowModel));
        settle();
        List<String> shown = dialogTexts();
        assertTrue(shown.toString(), shown.contains("Your Gift Point not enough, you can get more Gift point on the APP."));
        assertTrue(shown.toString(), shown.contains("Get more Point"));
    }
}
