/*
 * Opens the upload page through UploadPayPictureTest.openUpload and presses Submit with no picture
 * picked. It expects only a prompt toast, and the order's zero-buy status on the server stays at
 * 1.
 */
package com.calvetec.app.ui.zerobuy2.check;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.settle;
import static org.junit.Assert.assertEquals;


import com.calvetec.app.ui.zerobuy2.ZeroBuyCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A harmless mistake the upload page checks: submitting before the two pictures are taken. */
@RunWith(RobolectricTestRunner.class)
public class UploadWithoutPicturesTest extends ServerTest {
    @Test
    public void submitWithoutPicturesAsksForThem() throws Exception {
        UploadPayPictureActivity upload = UploadPayPictureTest.openUpload();
        click(upload, "Submit");
        settle();
        assertEquals("Please take pictures", ShadowToast.getTextOfLatestToast());
        // 1 is the status before any upload; the successful path in UploadPayPictureTest moves it
        // to 2.
        assertEquals("1", ZeroBuyCalls.status(server, "LYG1001", "api/eight/lyg_store_one_shop", "api/eight/lyg_store_one_shop_confirm"));
    }
}
