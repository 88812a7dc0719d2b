/*
 * Runs a counter sale in the depot's Sell Order with two goods, scans the customer's discount QR
 * in the order detail, prints and generates the sale, and checks the coupon order the server
 * stores. A second sale scanned with the same QR must show no discount. detailOf and scanQr are
 * the steps both sales share; scanQr answers the scanner directly through the detail's activity
 * result, so no camera runs.
 */
package com.calvetec.app.ui.coupon;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.show;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.my.offline.CounterStockTest;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coupon shop's counter sale with the customer's discount QR is kept at the discounted total, and the QR is used. */
@RunWith(RobolectricTestRunner.class)
public class CounterSaleDiscountTest extends ServerTest {
    @Test
    public void counterSaleWithADiscountQrIsKeptAtTheDiscountedTotalAndTheQrIsUsed() throws Exception {
        Activity sell = show(Screens.homeMenu(loginAs("9170001201", "depot123"), "Sell Order"));
        // CouponSaleTest.addOne picks the goods' class and adds the given number of pieces through
        // its sheet.
        CouponSaleTest.addOne(sell, "N70 Car Battery", 1);
        CouponSaleTest.addOne(sell, "NS60 Car Battery", 1);
        Activity detail = detailOf(sell);
        scanQr(detail);
        // Tapping vg_one starts the screen that CounterStockTest.printAndGenerate then completes.
        tap(detail.findViewById(R.id.vg_one));
        CounterStockTest.printAndGenerate(open(nextStarted(detail)));
        // 2,600 + 1,900 less the QR's 300, kept as the depot's coupon order of Manila Power Agent.
        assertEquals("1201 4500.00 300.00 2 1", server.store().lastCouponOrderOf(1));
        // The QR is used: scanned on the next sale it takes nothing off.
        sell = show(Screens.homeMenu(loginAs("9170001201", "depot123"), "Sell Order"));
        CouponSaleTest.addOne(sell, "N70 Car Battery", 1);
        detail = detailOf(sell);
        scanQr(detail);
        // -0 PHP is the discount line with nothing taken off, and the earlier -300 PHP must be
        // gone.
        assertTrue(texts(detail).toString(), texts(detail).contains("-0 PHP") && !texts(detail).contains("-300 PHP"));
    }

    private static Activity detailOf(Activity sell) throws Exception {
        tap(sell.findViewById(R.id.second_text_view));
        Activity detail = open(nextStarted(sell));
        // settle lets the detail load its totals before it is scanned or read.
        settle();
        return detail;
    }

    /** Manila Power Agent's 3,000 PHP discount QR of 300, scanned with the detail's scan. */
    private static void scanQr(Activity detail) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(((OrderDetailActivity) detail).getBinding().toolbar.vgScan);
        Intent scan = nextStarted(detail);
        // The scanner's answer is faked as RESULT_OK with the token in the CODED_CONTENT extra,
        // which the detail reads as the scanned QR.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODED_CONTENT", "coupon-1-1"));
        settle();
    }
}
