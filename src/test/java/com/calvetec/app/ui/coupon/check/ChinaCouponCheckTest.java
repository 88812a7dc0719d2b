/*
 * Runs the office's coupon check flow in Robolectric against the test server that ServerTest
 * provides. It logs in, opens one shop's pending orders from the chat card, then opens two orders
 * through openOrder and confirms the first and rejects the second. Each action is followed by
 * settle before the toast or the server's store is read. That way the assertions see the status
 * and refusal reason that the screen's requests wrote on the server.
 */
package com.calvetec.app.ui.coupon.check;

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
import android.widget.TextView;

import com.taldefen.batteryhappy.R;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The China office checks a coupon shop's orders, reached from the shop's card in the chat: confirms one trade and rejects another with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ChinaCouponCheckTest extends ServerTest {
    @Test
    public void chinaOfficeConfirmsAnOrderOfOneShopAndRejectsAnotherWithAReason() throws Exception {
        Activity main = loginAs("9170001203", "office1203");
        // The agent's card in the chat opens the orders of its shop waiting for the check.
        Activity orders = AgentCouponCheckTest.openFromCard(main, "Luzon Coupon Agent", "Check the goods and payment pictures");
        assertEquals(ChinaCouponOrderManagerActivity.class, orders.getClass());
        List<String> shown = texts(orders);
        // The first check proves this shop's customer is listed; the second proves the list leaves
        // out another shop's customer, so only one shop's orders are shown.
        assertTrue(shown.toString(), shown.contains("Customer: Makati Battery Depot"));
        assertTrue(shown.toString(), !shown.contains("Customer: Manila Power Agent"));

        // The order waiting for the check (the third of the agent's orders).
        Activity check = openOrder(orders, 2);
        assertEquals(ChinaUploadPayPictureActivity.class, check.getClass());
        click(check, "Confirm");
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The status is read from the server's store rather than the screen, so the confirm
        // request itself must have reached the server.
        assertEquals("3", server.store().couponOrderStatus("CP20261203"));

        // Another order of the shop: rejected with the first listed reason and one typed in.
        Activity reject = openOrder(orders, 3);
        click(reject, "Reject");
        settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.etRejectContent)).setText("The receipt is from another shop");
        tap(sheet.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("4", server.store().couponOrderStatus("CP20261206"));
        // The stored reason is the listed reason, a newline, then the typed text, in that order.
        assertEquals("The payment picture's amount is different from the receipt amount.\nThe receipt is from another shop",
                server.store().couponOrderRefuseReason("CP20261206"));
        tap(reject.findViewById(R.id.ivBack));
        assertTrue(reject.isFinishing());
    }

    /**
     * Scrolls first so the RecyclerView lays out and binds a holder for the position, because
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. Tapping the
     * row's status view starts the next screen, and open builds that screen from the intent that
     * nextStarted returns.
     */
    private static Activity openOrder(Activity orders, int position) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.rvList);
        list.scrollToPosition(position);
        settle();
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewStatus));
        return open(nextStarted(orders));
    }
}
