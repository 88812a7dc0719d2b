package com.calvetec.app.ui.rebatecoupon;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.ask;
import static com.calvetec.app.ui.pointgift.Screens.clickInDialog;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.calvetec.app.ServerTest;
import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A rebate voucher taken shows on its sheet and is listed in the record with its worth in USD. */
@RunWith(RobolectricTestRunner.class)
public class RebateVoucherRecordTest extends ServerTest {
    @Test
    public void voucherTakenIsListedWithItsUsd() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Rebate Points");
        settle();
        click(home, "100");
        clickInDialog("Apply");
        settle();
        // The voucher taken: its worth in USD, its labelled number, a QR to scan, Save and Share.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> voucher = texts(sheet);
        assertEquals(voucher.toString(), "USD", voucher.get(voucher.indexOf("5") + 1));
        String number = ask(server, "api/NineRebate/get_score_log", 2).getAsJsonArray().get(0).getAsJsonObject().get("rebate_id").getAsString();
        assertEquals(voucher.toString(), number, voucher.get(voucher.indexOf("No.") + 1));
        View qr = sheet.findViewById(R.id.ivQRCode);
        assertTrue(qr.getWidth() + " px", qr.isShown() && qr.getWidth() >= 100 * qr.getResources().getDisplayMetrics().density);
        // Save puts the voucher's picture into the gallery; Share hands it to Android's share.
        tap(sheet.findViewById(R.id.tvSave));
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(home.getContentResolver()).getInsertStatements().get(0).getUri());
        tap(sheet.findViewById(R.id.tvShare));
        android.content.Intent share = nextStarted(home);
        assertEquals(android.content.Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("image/*", share.<android.content.Intent>getParcelableExtra(android.content.Intent.EXTRA_INTENT).getType());
        tap(home.findViewById(R.id.vgPointValue));
        Activity record = open(nextStarted(home));
        settle();
        List<String> shown = texts(record);
        // The voucher of 100 points is worth 5 USD.
        assertEquals(shown.toString(), "USD", shown.get(shown.indexOf("5") + 1));
    }
}
