/*
 * Exercises the home menu's scan. qr draws a QR picture with zxing's encoder, and scan grants the
 * camera permission and taps the Scan entry. The camera test puts that picture before the camera,
 * hands the capture screen's result back to the main screen by hand, and expects the battery's
 * status page. The album test feeds a blank picture through the content resolver and expects a
 * failure toast with the capture screen still open.
 */
package com.calvetec.app;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;


import com.calvetec.app.ui.pointgift.Screens;
import com.corelibs.utils.UserHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ScanActivity;
import com.taldefen.batteryhappy.ui.ShopScanStatusActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home menu's scan: the capture screen decodes what the camera sees (zxing) and hands the text home, which routes it. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends ServerTest {
    /** A QR code of the text, made with zxing's encoder, as a picture. */
    public static Bitmap qr(String text) throws Exception {
        // Each cell of the 200 by 200 matrix becomes one pixel, black where the bit is set and
        // white elsewhere, so the picture is exactly the encoder's output.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return picture;
    }

    /** Taps the home menu's Scan with the camera allowed: the capture screen. */
    public static ScanActivity scan(Activity main) throws Exception {
        // The permission is granted before the tap so that the capture screen opens with the
        // camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return (ScanActivity) Screens.homeMenu(main, "Scan");
    }

    @Test
    public void cameraScanOfAnActivatedBatteryOpensItsStatusPage() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        ScanActivity scan = scan(main);
        // The code picture is put before the camera, and the test needs showPicture to report true
        // before it waits for decoding.
        assertTrue(CameraManager.get().showPicture(qr("BH24-000103")));
        settle();
        // The capture screen closes with the text, which the home screen gets back.
        assertTrue("the capture screen is still open", scan.isFinishing());
        // Robolectric does not pass a finished screen's result back on its own, so the capture
        // screen's result code and intent are delivered to the main screen as the system would on
        // return.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ShopScanStatusActivity status = (ShopScanStatusActivity) open(nextStarted(main));
        // The status page is HTML loaded into a WebView; the last data loaded is read back and
        // searched for the activation line.
        String page = shadowOf(status.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Activated for +63 9171234567 by Quezon Battery House"));
    }

    @Test
    public void albumPictureWithoutACodeSaysSoAndTheScanStaysOpen() throws Exception {
        // Clearing the user makes this a guest start: the scan is opened from a main screen
        // reached without logging in.
        UserHelper.removeUser();
        ScanActivity scan = scan(open(nextStarted(StartTest.launch())));
        tap(scan.findViewById(R.id.second_album));
        Intent album = nextStarted(scan);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The gallery is a device app: the picture it gives is read through the content resolver.
        Uri picked = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 200 by 200 PNG, which decodes as a picture but holds no code.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(scan.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The picker's answer is delivered by hand, with the chosen URI as its data, as a gallery
        // app would return it.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // The failure is reported only as a toast, and the capture screen must stay open so
        // another picture can be tried.
        assertEquals("Parsing failed", ShadowToast.getTextOfLatestToast());
        assertTrue(!scan.isFinishing());
    }
}
