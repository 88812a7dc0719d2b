/*
 * Reaches the zero-buy home the way a shop does, through the home menu's Share Shop page, and
 * checks what the page shows and does for a shop and for a checker. openZeroBuyHome is public so
 * the other zero-buy tests start from the same screen. It relies on share having tapped the Zero
 * Buy tile, and it opens the intent that tap started. The server state after the page's automatic
 * receive is read back through ZeroBuyCalls.
 */
package com.calvetec.app.ui.zerobuy2;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;


import com.calvetec.app.ui.my.ShareShopActivity;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.R;

import com.calvetec.app.StartTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;

/** The zero-buy home: the shop's gift QR campaign, received on opening, and the gifts to choose from. */
@RunWith(RobolectricTestRunner.class)
public class CouponHomeTest extends ServerTest {
    /**
     * To the zero-buy home as a shop reaches it: the home menu's "Share Shop" item opens the share page,
     * whose Zero Buy tile opens the zero-buy home while the campaign runs (its status 1).
     */
    public static Activity openZeroBuyHome(Activity main) throws Exception {
        // share returns the share page after the tap, and the zero-buy home is the activity that
        // tap started from it.
        Activity home = open(StartTest.nextStarted(share(main)));
        assertEquals(CouponHomeActivity.class, home.getClass());
        settle();
        return home;
    }

    /** The share page from the home menu, its Zero Buy tile tapped once its status has loaded. */
    private static Activity share(Activity main) throws Exception {
        Activity share = Screens.homeMenu(main, "Share Shop");
        assertEquals(ShareShopActivity.class, share.getClass());
        settle();
        StartTest.tap(share.findViewById(R.id.vgMenuZero));
        return share;
    }

    @Test
    public void theSharePagesCouponsTileOpensTheCouponHomeForTheChecker() throws Exception {
        Activity main = loginAs("9171300001", "check123");
        Activity share = Screens.homeMenu(main, "Share Shop");
        settle();
        // This tile starts com.calvetec.app.ui.coupon.CouponHomeActivity, a different class from
        // this package's CouponHomeActivity with the same simple name, so the full class name is
        // compared.
        StartTest.tap(share.findViewById(R.id.vgMenuCoupon));
        assertEquals(com.calvetec.app.ui.coupon.CouponHomeActivity.class.getName(), StartTest.nextStarted(share).getComponent().getClassName());
    }

    @Test
    public void zeroBuyHomeShowsTheCampaignAndItsGiftsAndReceivesTheGiftQr() throws Exception {
        Activity home = openZeroBuyHome(loginAs("9170000002", "shop123"));
        // The open gift QR is received as the page loads (the first one not yet received).
        Dialog received = ShadowDialog.getLatestDialog();
        assertNotNull(received);
        List<String> said = new ArrayList<>();
        StartTest.collect(received.getWindow().getDecorView(), said);
        assertTrue(said.toString(), said.toString().contains("You have got Gift QR success"));
        // After the automatic receive, the first box of type 1 on the server has state 1.
        assertEquals(1, ZeroBuyCalls.post(server, "api/eight/lyg_coupon_box_list", "type", "1")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("state").getAsInt());
        // The dialog is dismissed so the home's own texts are read rather than the dialog's.
        received.dismiss();
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Use it get discount"));
        // The two campaigns whose gifts a customer's order gets for free.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Orders of 3000 or more", "Orders of 8000 or more")));
        // The second tab: the expired gift QR, not on the first page.
        click(home, "Expired");
        settle();
        // Each tab is read through its own fragment, so the expired offer must be on the Expired
        // page and absent from the first page.
        assertTrue(texts(com.calvetec.app.ui.coupon.CouponHomeTest.page(home, CouponExpiredFragment.class)).contains("Get Discount 500 PHP"));
        assertTrue(!texts(com.calvetec.app.ui.coupon.CouponHomeTest.page(home, CouponHomeFragment.class)).contains("Get Discount 500 PHP"));
        // The shop's own button: its orders to upload pictures for (one waits for pictures).
        click(home, "Upload Sales Picture / Conclusion");
        // Only the started class name is checked, given as a string; the upload screen is not
        // opened.
        assertEquals("com.calvetec.app.ui.zerobuy2.check.UploadManagerActivity", nextStarted(home).getComponent().getClassName());
    }
}
