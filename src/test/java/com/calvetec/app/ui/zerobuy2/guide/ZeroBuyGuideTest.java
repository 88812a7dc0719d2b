/*
 * Opens the customer and shop guide screens through their home banners, which bannerPage finds by
 * page key, and checks the texts the server sends and each screen's action. The first test follows
 * the customer guide's Go button to the zero-buy home. It then applies as a promotion seller from
 * the shop guide and checks the dialog, the apply call on the server and the changed button text.
 * The second test clears one summary text in the server store and puts it back in finally, so
 * later tests see the seeded value.
 */
package com.calvetec.app.ui.zerobuy2.guide;

import static com.calvetec.app.HomeActionsTest.bannerPage;
import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvetec.app.StartTest;
import com.calvetec.app.ui.zerobuy2.CouponHomeActivity;
import com.calvetec.app.ui.zerobuy2.ZeroBuyCalls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;

/** The customer and shop guides, opened from their home banners, lead to the zero-buy home and to the seller application. */
@RunWith(RobolectricTestRunner.class)
public class ZeroBuyGuideTest extends ServerTest {
    @Test
    public void customerGuideLeadsToTheZeroBuyHomeAndTheShopGuideApplies() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        tap(bannerPage(main, "EX_PAGE_ACTIVITY_LYG_CUSTOMER").getBinding().bannerIcon);
        Activity customer = open(nextStarted(main));
        assertEquals(CustomerGuideActivity.class, customer.getClass());
        List<String> shown = texts(customer);
        assertTrue(shown.toString(), shown.contains("Show the gift QR to the shop when you pay."));
        assertTrue(shown.toString(), shown.contains("Promotion is on"));
        click(customer, "Go");
        // Only the class of the started intent is compared; the zero-buy home itself is never
        // opened.
        assertEquals(CouponHomeActivity.class.getName(), nextStarted(customer).getComponent().getClassName());

        tap(bannerPage(main, "EX_PAGE_ACTIVITY_LYG_SHOP").getBinding().bannerIcon);
        Activity shop = open(nextStarted(main));
        assertEquals(ShopGuideActivity.class, shop.getClass());
        assertTrue(texts(shop).toString(), texts(shop).contains("Apply to be a promotion seller."));
        click(shop, "Join as a promotion seller");
        settle();
        List<String> said = new ArrayList<>();
        // The dialog's own decor view is searched, because its texts are not part of the shop
        // screen's views.
        StartTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), said);
        assertTrue(said.toString(), said.contains("Applied, we shall contact you in WhatsApp within 1 working day."));
        // After one tap the server's value for the apply path must be exactly 1.
        assertEquals(1, ZeroBuyCalls.post(server, "api/eight/lyg_apply_type").getAsInt());
        // The button text changes on the same screen after the apply; no new screen is started.
        assertTrue(texts(shop).toString(), texts(shop).contains("Applied, wait for Approval"));
    }

    @Test
    public void customerGuideShowsASummaryWrittenInTwoParts() throws Exception {
        // setZeroBuyText returns the previous text, which is kept in third so finally can restore
        // it; with the third part null, only two summary parts remain.
        String third = server.store().setZeroBuyText("content_summary_3", null);
        try {
            Activity main = loginAs("9170000002", "shop123");
            tap(bannerPage(main, "EX_PAGE_ACTIVITY_LYG_CUSTOMER").getBinding().bannerIcon);
            Activity customer = open(nextStarted(main));
            settle();
            List<String> shown = texts(customer);
            // The two remaining parts are shown in one text view, joined by a line break.
            assertTrue(shown.toString(), shown.contains("Buy batteries for 3,000\nget a gift for free"));
            assertTrue(shown.toString(), shown.contains("Promotion is on"));
        } finally {
            // This runs even when an assertion fails, so the seeded third part is back for later
            // tests.
            server.store().setZeroBuyText("content_summary_3", third);
        }
    }
}
