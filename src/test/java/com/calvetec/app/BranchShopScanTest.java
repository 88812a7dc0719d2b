/*
 * Logs in as a shop account, opens the scan screen and shows the camera a QR picture of shop 21's
 * share link. It then hands the scan screen's result to the main activity and expects the shop
 * dialog to name the boss shop and the branch, joined by a hyphen.
 */
package com.calvetec.app;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.taldefen.batteryhappy.ui.ScanActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xd.ApiConstants;

/** Scanning a branch shop's QR code names the shop after its boss shop. */
@RunWith(RobolectricTestRunner.class)
public class BranchShopScanTest extends ServerTest {
    @Test
    public void branchShopsCodeShowsTheBossShopAndTheBranch() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        ScanActivity scan = ScanTest.scan(main);
        assertTrue(CameraManager.get().showPicture(ScanTest.qr(ApiConstants.shopShareUrl("21", null))));
        settle();
        // Robolectric does not deliver a finished activity's result by itself, so the scan
        // screen's result code and intent are passed to main by hand.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        settle();
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(texts(shop.getWindow().getDecorView()).toString(), texts(shop.getWindow().getDecorView())
                .contains("Quezon Battery House-Quezon Battery House (cashier)"));
    }
}
