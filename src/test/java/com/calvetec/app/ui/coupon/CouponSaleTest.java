/*
 * Sells two goods at a coupon depot's Sell Order counter, opens the coupon order detail, scans a
 * customer's discount QR there and confirms the sale to its receipt, checking the totals at each
 * step. addOne is shared with CounterSaleDiscountTest: it scrolls the class icons until the goods
 * shows, taps its row, and adds pieces through the dialog_add_stock sheet. The scan is answered
 * through the detail's activity result with a token, so no scanner runs.
 */
package com.calvetec.app.ui.coupon;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.show;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.calvetec.app.ui.my.offline.SellOrderActivity;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ScanActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.calvetec.app.ServerTest;

/** A coupon shop's Sell Order opens the coupon order detail (SellOrderActivity, MainViewModel.checkFlag()); the
 *  customer's discount QR, scanned there, takes its cut off the total that goes to the receipt. */
@RunWith(RobolectricTestRunner.class)
public class CouponSaleTest extends ServerTest {
    @Test
    public void depotSellsTwoGoodsAndTheCustomersDiscountQrTakesItsCutOffTheTotal() throws Exception {
        Activity sell = show(Screens.homeMenu(loginAs("9170001201", "depot123"), "Sell Order"));
        assertEquals(SellOrderActivity.class, sell.getClass());
        addOne(sell, "N70 Car Battery", 2);
        addOne(sell, "NS60 Car Battery", 1);
        click(sell, "Submit");
        Activity detail = open(nextStarted(sell));
        assertEquals(OrderDetailActivity.class, detail.getClass());
        settle();
        // 2 x 2,600 + 1,900 from the server's prices, no discount yet.
        List<String> shown = texts(detail);
        // -0 PHP is the discount line before any QR is scanned.
        assertTrue(shown.toString(), shown.contains("7,100 PHP") && shown.contains("-0 PHP"));

        // Manila Power Agent shows its 3,000 PHP discount QR of 300; the scan hands back its token.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(((OrderDetailActivity) detail).getBinding().toolbar.vgScan);
        Intent scan = nextStarted(detail);
        // The scan tap must start ScanActivity; its intent is kept so it can be answered.
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The answer carries the token in CODED_CONTENT, which the detail treats as the scanned
        // QR.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODED_CONTENT", "coupon-1-1"));
        settle();
        shown = texts(detail);
        // 7,100 less 300 gives 6,800, and the customer's name on the screen shows whose QR was
        // read.
        assertTrue(shown.toString(), shown.contains("-300 PHP") && shown.contains("6,800 PHP") && shown.contains("Manila Power Agent"));
        // Submitted, the sale goes to its receipt with both goods, their 3 pieces and the discount.
        click(detail, "Confirm and print");
        shown = texts(open(nextStarted(detail)));
        // 1 x 1900.00 is the NS60 line, and 3 pcs counts the 2 + 1 pieces.
        assertTrue(shown.toString(), shown.contains("1 x 1900.00") && shown.contains("3 pcs") && shown.contains("-300 PHP") && shown.contains("6,800 PHP"));
    }

    /** Picks the goods' class, opens its sheet, adds pieces of its first model and confirms. */
    static void addOne(Activity sell, String name, int pieces) throws Exception {
        RecyclerView classes = ((SellOrderActivity) sell).getBinding().classIconView;
        // Steps through the class positions until the goods' name appears or the classes run out,
        // settling after each scroll and tap.
        for (int i = 0; find(sell.getWindow().getDecorView(), name) == null && i < classes.getAdapter().getItemCount(); i++) {
            classes.scrollToPosition(i);
            settle();
            // The class tapped is always Car Batteries, the class of every goods these tests sell.
            View item = find(classes, "Car Batteries");
            if (item != null) tap(item);
            settle();
        }
        View goods = find(sell.getWindow().getDecorView(), name);
        // A goods still missing after every class fails with the screen's texts.
        assertTrue(name + " not listed in " + texts(sell), goods != null);
        while (!(goods.getParent() instanceof RecyclerView)) goods = (View) goods.getParent();
        tap(goods);
        settle();
        // The stock sheet is the fragment tagged dialog_add_stock.
        View sheet = ((FragmentActivity) sell).getSupportFragmentManager().findFragmentByTag("dialog_add_stock").getView();
        for (int i = 0; i < pieces; i++) {
            // Each tap adds one piece to the sheet's first model row, so a pieces value of 2 taps
            // twice, with a settle after each tap.
            tap(((RecyclerView) sheet.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.ivAdd));
            settle();
        }
        // Confirm is tapped only after every piece has been added.
        tap(sheet.findViewById(R.id.btnConfirm));
        settle();
    }
}
