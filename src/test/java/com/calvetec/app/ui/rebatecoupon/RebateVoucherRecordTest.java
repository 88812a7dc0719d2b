/*
 * Takes the 100-point voucher as shop 2 and checks the sheet it shows. The number matches the
 * server's log, the QR decodes to parameters that the server's check_voucher accepts, Save inserts
 * an image into MediaStore, and Share starts a chooser. decode waits for the QR picture and reads
 * it with ZXing, which needs real pixel data. The record is then checked to list the voucher at 5
 * USD.
 */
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.helpers.UrlParams;
import com.calvetec.app.ServerTest;
import com.calvetec.lib.network.bean.RebateCoupon;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldefen.batteryhappy.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A rebate voucher taken shows on its sheet and is listed in the record with its worth in USD. */
@RunWith(RobolectricTestRunner.class)
public class RebateVoucherRecordTest extends ServerTest {
    /**
     * Native graphics mode gives bitmaps real pixels, so the drawn QR can be decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voucherTakenIsListedWithItsUsd() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Rebate Points");
        settle();
        // "100" picks the voucher by its points, and Apply in the dialog takes it.
        click(home, "100");
        clickInDialog("Apply");
        settle();
        // The voucher taken: its worth in USD, its labelled number, a QR to scan, Save and Share.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> voucher = texts(sheet);
        // The text right after "5" must be "USD", so the worth and its currency sit side by side.
        assertEquals(voucher.toString(), "USD", voucher.get(voucher.indexOf("5") + 1));
        // The first entry of the score log is taken as the voucher just applied; its rebate_id and
        // qr_img are compared with the sheet.
        JsonObject taken = ask(server, "api/NineRebate/get_score_log", 2).getAsJsonArray().get(0).getAsJsonObject();
        String number = taken.get("rebate_id").getAsString();
        assertEquals(voucher.toString(), number, voucher.get(voucher.indexOf("No.") + 1));
        View qr = sheet.findViewById(R.id.ivQRCode);
        // The QR must be visible and at least 100 dp wide, converted to pixels by the density.
        assertTrue(qr.getWidth() + " px", qr.isShown() && qr.getWidth() >= 100 * qr.getResources().getDisplayMetrics().density);
        // The QR shown reads, as the app's scanner takes it, as this voucher: the server's check knows it.
        UrlParams scanned = new UrlParams(RebateCoupon.Companion.format(decode((ImageView) qr)));
        // rand_num must be the file name in the server's qr_img path, which ties the picture to
        // this log entry.
        assertTrue(scanned.param("rand_num"), taken.get("qr_img").getAsString().endsWith("/qr/" + scanned.param("rand_num") + ".png"));
        assertEquals("5", scanned.param("voucher"));
        // The check is sent with the scanned shop_id, rand_num and issue, so it passes only if the
        // QR carries this voucher's values.
        JsonObject check = ask(server, "api/NineRebate/check_voucher?shop_id=" + scanned.param("shop_id") + "&voucher=5&rand_num="
                + scanned.param("rand_num") + "&issue=" + scanned.param("issue"), 2).getAsJsonObject();
        assertEquals(check.toString(), "Rebate coupon of Quezon Battery House", check.get("msg").getAsString());
        // Save puts the voucher's picture into the gallery; Share hands it to Android's share.
        tap(sheet.findViewById(R.id.tvSave));
        // Only the first recorded insert is checked, and it must target the external images
        // collection.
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

    /** The text of the QR code a picture view shows, once the picture has arrived. */
    private static String decode(ImageView view) throws Exception {
        // Settles up to 20 times because the QR picture arrives asynchronously; before that the
        // drawable is not a BitmapDrawable.
        for (int i = 0; i < 20 && !(view.getDrawable() instanceof BitmapDrawable); i++) settle();
        assertTrue("no picture: " + view.getDrawable(), view.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the pixels row by row with a stride of the bitmap's width, the layout
        // RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code with no surroundings, so it skips
        // searching for finder patterns.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
