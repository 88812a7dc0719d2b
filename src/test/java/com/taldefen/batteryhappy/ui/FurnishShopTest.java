/*
 * Opens the furnish-shop screen by intent as a logged-in shop and moves to the upload page with
 * "Have done". There it checks that Next first asks for the front photo. The front and inside
 * pictures are then supplied through AddOnlineShopTest.pick, each after a tap on its own area, and
 * Next sends them. The server store keeps both file names in that order.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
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


import com.taldefen.batteryhappy.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** Furnishing the shop: its front and inside pictures go up and the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class FurnishShopTest extends ServerTest {
    @Test
    public void theShopsFrontAndInsidePicturesReachTheServer() throws Exception {
        loginAs("9170000002", "shop123");
        // The storage permission is granted on the shadow application before the screens that take
        // the pictures are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nothing in the app starts this screen: it is opened with its own intent.
        Activity furnish = open(new Intent(RuntimeEnvironment.getApplication(), FurnishShopActivity.class));
        click(furnish, "Have done");
        FurnishShopUploadActivity upload = (FurnishShopUploadActivity) open(nextStarted(furnish));
        // The mistake: submitting before the pictures are picked.
        tap(upload.btNext);
        // With no pictures picked, Next shows the front-photo prompt from the page's string
        // resource.
        assertEquals(upload.getString(R.string.upload_shop_front_photo), ShadowToast.getTextOfLatestToast());
        // Each one-second wait puts the next tap that opens the picker past the picker's 600 ms
        // double-tap guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(upload.llClickTop);
        AddOnlineShopTest.pick("front.png");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(upload.llShopIn);
        AddOnlineShopTest.pick("inside.png");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(upload.btNext);
        settle();
        String kept = Arrays.toString(server.store().furnishedShop(2));
        // The pattern wants exactly two stored names without spaces, front first and inside
        // second, each ending in an underscore and the picked name, for example [abc_front.png,
        // abc_inside.png].
        assertTrue(kept, kept.matches("\\[\\S+_front\\.png, \\S+_inside\\.png\\]"));
        assertEquals("Submitted, the pictures are in review", ShadowToast.getTextOfLatestToast());
    }
}
