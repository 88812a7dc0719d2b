/*
 * Opens the zero-buy home as a shop and checks the gift QR's discount and the shape of its due
 * date. It then follows the upload button to an order's upload page and checks its battery count
 * line.
 */
package com.calvetec.app.ui.zerobuy2;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.calvetec.app.ServerTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The zero-buy gift QR's worth and due date, and an order's batteries on its upload page. */
@RunWith(RobolectricTestRunner.class)
public class ZeroBuyFiguresTest extends ServerTest {
    @Test
    public void giftQrShowsItsWorthAndDueDateAndAnOrderItsBatteries() throws Exception {
        Activity home = CouponHomeTest.openZeroBuyHome(loginAs("9170000002", "shop123"));
        Dialog received = ShadowDialog.getLatestDialog();
        // A dialog from receiving the gift QR on open, if one shows, is dismissed so the home's
        // own texts are read.
        if (received != null) received.dismiss();
        settle();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Get Discount 300 PHP"));
        // Only the date's yyyy-MM-dd shape is checked, never a particular day, so the result does
        // not depend on when it runs.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("Due Date: \\d{4}-\\d{2}-\\d{2}")));

        click(home, "Upload Sales Picture / Conclusion");
        Activity orders = open(nextStarted(home));
        click(orders, "Upload Real trade picture");
        Activity upload = open(nextStarted(orders));
        assertTrue(texts(upload).toString(), texts(upload).contains("4 pcs + 1 pcs for Free"));
    }
}
