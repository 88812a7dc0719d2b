/*
 * Runs a counter sale as the seeded promotion seller. detailOf builds the order detail for a given
 * number of Ex Power NS60 batteries, and each test then either scans a gift QR and chooses the
 * free gift, or tries to confirm with too few batteries. The gift path runs through the scan
 * result, the gift chooser, the print screen and generate. It ends by reading the seller's orders
 * back from the server to check the customer, amount and free quantity that were kept.
 */
package com.calvetec.app.ui.my.offline;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;


import com.calvetec.app.ui.zerobuy2.ZeroBuyCalls;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ScanActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;

/** A promotion seller's counter sale: the customer's gift QR, the zero-buy gift chosen for it, kept with the order. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the order detail's list of free gifts sits below its totals.
@Config(qualifiers = "h1600dp")
public class FreeGiftChoiceTest extends ServerTest {
    /** The order detail of the seeded promotion seller's sale of platform car batteries. */
    private static OrderDetailActivity detailOf(int batteries) throws Exception {
        // The Sell Order screen is opened by its label from the logged-in home menu.
        Activity sell = com.calvetec.app.ui.pointgift.Screens.homeMenu(loginAs("9171300003", "promo123"), "Sell Order");
        OfflineSalesTest.pickClass(sell, "Car Batteries");
        OfflineSalesTest.addGoods(sell, "Ex Power NS60", batteries);
        return (OrderDetailActivity) OfflineSalesTest.toDetail(sell);
    }

    @Test
    public void giftChosenWithTheCustomersGiftQrIsKeptWithTheOrder() throws Exception {
        OrderDetailActivity detail = detailOf(2);
        // Two platform car batteries earn one gift: the order asks for the customer's gift QR.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(detail, "Scan a Gift QR");
        Intent capture = nextStarted(detail);
        assertEquals(ScanActivity.class.getName(), capture.getComponent().getClassName());
        // The scanner's answer is delivered as an OK result carrying the code under CODED_CONTENT.
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("CODED_CONTENT", "lyg-1-1"));
        settle();
        click(detail, "Get Gift Goods for Free");
        settle();
        // The chooser is a fragment found by its tag; submitting it without selecting anything
        // still yields Battery Clamp Set for 1 piece below.
        Fragment picker = detail.getSupportFragmentManager().findFragmentByTag("fragment_choose_free");
        assertTrue(texts(picker.getView()).toString(), texts(picker.getView()).contains("Battery Clamp Set"));
        tap(picker.getView().findViewById(R.id.tvSubmit));
        settle();
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "Battery Clamp Set", "for Free: 1 pcs")));
        // The gift's row shows its picture and its - and + pictures.
        for (int id : new int[] {R.id.ivIcon, R.id.ivSub, R.id.ivAdd}) tap(detail.getBinding().freeGoodsView.findViewById(id));
        Activity print = OfflineSalesTest.toPrint(detail);
        OfflineSalesTest.generate(print, OfflineSalesTest.openPrinterPicker(print).findViewById(R.id.tvGenerate));
        // The sale is the seller's zero-buy order now, waiting for its pictures, with the gift.
        JsonArray orders = ZeroBuyCalls.post(server, "api/eight/lyg_store_one_shop").getAsJsonArray();
        // The newest order is taken as the last element of the returned array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("Manila Power Agent", order.get("customer_name").getAsString());
        // 8400.00 is the two batteries together, 4,200 each.
        assertEquals("8400.00", order.get("amount").getAsString());
        assertEquals("1", order.get("free_qty").getAsString());
    }

    @Test
    public void oneBatteryIsTooFewForAGift() throws Exception {
        OrderDetailActivity detail = detailOf(1);
        // With one battery, confirming is refused by a dialog rather than moving on to print.
        click(detail, "Confirm and print");
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Quantity less than 2 pcs, you can't use this Gift QR to get Goods for Free"));
    }
}
