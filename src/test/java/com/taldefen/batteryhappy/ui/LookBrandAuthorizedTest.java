/*
 * Reaches a shop's brand authorization list the way an agent does: scan the shop's QR share code,
 * choose to view the shop in the dialog that follows, and open Brand authorization from the shop
 * page. authorizationsOfQuezon is public so other tests can start from that list. The test checks
 * that two uploaded pictures are listed. It opens the second one in the image preview and asks the
 * test server for that URL, which must answer with a PNG content type.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.calvetec.app.ScanTest;
import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;

import xd.ApiConstants;

/** A shop page's brand authorizations: the pictures the shop uploaded, from the server. */
@RunWith(RobolectricTestRunner.class)
public class LookBrandAuthorizedTest extends ServerTest {
    /** The agent scans Quezon Battery House's code and views the shop: its page shows its head at once; its Brand authorization. */
    public static LookBrandAuthorizedActivity authorizationsOfQuezon() throws Exception {
        Activity main = loginAs("9170000001", "agent123");
        // ScanTest.scan opens the scan screen from the main screen; the code then hands it a
        // picture instead of using a camera.
        ScanActivity scan = ScanTest.scan(main);
        // The camera manager is given a QR picture of the share link built for "2"; showPicture
        // must accept it before the scan screen sets its result.
        assertTrue(CameraManager.get().showPicture(ScanTest.qr(ApiConstants.shopShareUrl("2", null))));
        settle();
        // The scan screen's result code and intent are passed to the main screen by hand, as the
        // framework would do when the scan screen finishes.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        settle();
        // The main screen answers the scan with a dialog, and its "View this shop" button starts
        // the shop page.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "View this shop"));
        ShopHomeActivity shop = (ShopHomeActivity) open(nextStarted(main));
        settle();
        assertTrue(texts(shop).toString(), texts(shop).contains("Quezon Battery House"));
        click(shop, "Brand authorization");
        return (LookBrandAuthorizedActivity) open(nextStarted(shop));
    }

    @Test
    public void theShopsUploadedAuthorizationsShowAndOpenLarge() throws Exception {
        LookBrandAuthorizedActivity look = authorizationsOfQuezon();
        assertEquals(2, look.recyclerview.getAdapter().getItemCount());
        // The one-second wait comes before the tap, as it does before other taps in these tests
        // that must not count as a repeat.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(look.recyclerview.findViewHolderForAdapterPosition(1).itemView);
        Intent preview = nextStarted(look);
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        List<String> urls = preview.getStringArrayListExtra("KEY_PAGE_URLS");
        // The preview gets exactly one URL, the tapped picture, under the server's uploads path
        // and ending in the stored name.
        assertTrue(urls.toString(), urls.size() == 1 && urls.get(0).startsWith(server.baseUrl() + "uploads/") && urls.get(0).endsWith("_auth_volt_max.png"));
        // The server serves that picture.
        assertEquals("image/png", new java.net.URL(urls.get(0)).openConnection().getContentType());
    }
}
