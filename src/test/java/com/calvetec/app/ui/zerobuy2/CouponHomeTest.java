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


import app.helpers.RouteHelper;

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
     * To the zero-buy home as the customer guide leads there (the home banner's page id). The home
     * menu's "Share Shop" item opens the shop page first, whose promotion banner leads here too.
     */
    public static Activity openZeroBuyHome(Activity main) throws Exception {
        RouteHelper.instance.reportPageView(main, "EX_PAGE_ACTIVITY_LYG_CUSTOMER", null);
        Activity guide = open(nextStarted(main));
        click(guide, "Go");
        Activity home = open(nextStarted(guide));
        assertEquals(CouponHomeActivity.class, home.getClass());
        settle();
        return home;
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
        assertEquals(1, ZeroBuyCalls.post(server, "api/eight/lyg_coupon_box_list", "type", "1")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("state").getAsInt());
        received.dismiss();
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Use it get discount"));
        // The two campaigns whose gifts a customer's order gets for free.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Orders of 3000 or more", "Orders of 8000 or more")));
        // The shop's own button: its orders to upload pictures for (one waits for pictures).
        click(home, "Upload Sales Picture / Conclusion");
        assertEquals("com.calvetec.app.ui.zerobuy2.check.UploadManagerActivity", nextStarted(home).getComponent().getClassName());
    }
}
