/*
 * Drives a shop through the zero-buy picture task and back again. openUpload logs in, goes from
 * the home menu through the task list to the order list, and opens the upload page of the order
 * still waiting for pictures; UploadWithoutPicturesTest reuses it. The test answers two gallery
 * picks with files made by picked, submits, and checks the toast and the order's status on the
 * server. It then goes back and finds the order waiting for confirmation, holding both pictures in
 * slot order. Each screen is reached through the intent the previous one started, so the steps
 * must run in this order.
 */
package com.calvetec.app.ui.zerobuy2.check;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInRow;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvetec.app.ui.zerobuy2.ZeroBuyCalls;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The shop's zero-buy orders by status; it uploads the goods and payment pictures of one, and views them. */
@RunWith(RobolectricTestRunner.class)
public class UploadPayPictureTest extends ServerTest {
    /** The shop's order list (Point Gifts' task of zero-buy sales pictures), and the upload page of its order waiting for pictures. */
    static UploadPayPictureActivity openUpload() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Point Gifts");
        settle();
        tap(home.findViewById(R.id.vgGetPoint));
        Activity tasks = open(nextStarted(home));
        // The last task, below the screen: a finger swipes the list up.
        View list = tasks.findViewById(R.id.rvList);
        // Scrolling by one full list height brings the last task row into view; a row that is not
        // laid out could not be found by clickInRow.
        list.scrollBy(0, list.getHeight());
        settle();
        clickInRow(tasks, "Zero-buy sales pictures", "Upload");
        Activity orders = open(nextStarted(tasks));
        List<String> shown = texts(orders);
        // The whole text list goes into the failure message, so a missing customer or status shows
        // what the page held instead.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "Customer: Maria Santos", "Customer: Jose Cruz", "Upload Real trade picture", "Waiting for confirm")));
        click(orders, "Upload Real trade picture");
        // The cast fails at once if the order list starts any screen other than the upload page.
        return (UploadPayPictureActivity) open(nextStarted(orders));
    }

    /** The gallery's answer: a picture file on this device. */
    private static ArrayList<LocalMedia> picked(String name) throws Exception {
        // Each call makes a new temporary directory, so two picks never share a path; later checks
        // read only the ending of the file name.
        File file = new File(Files.createTempDirectory("zerobuy").toFile(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        // Only the real path is set here, while AddOnlineShopTest.pick also sets the plain path.
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    @Test
    public void shopUploadsThePicturesOfAnOrderAndViewsThem() throws Exception {
        UploadPayPictureActivity upload = openUpload();
        // Each slot opens the gallery, whose answer is the picture picked.
        tap(upload.findViewById(R.id.iv1));
        // nextStarted takes the gallery intent that the tap started; the picker never runs, and
        // its registered result listener is called directly with the picked file.
        nextStarted(upload);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked("goods.png"));
        // A user's second tap comes later than the picker's double-tap guard (600 ms).
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(upload.findViewById(R.id.iv2));
        nextStarted(upload);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked("pay.png"));
        // Submit runs with both slots filled; the toast and the server status are read only after
        // settle.
        click(upload, "Submit");
        settle();
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast());
        // The status of order LYG1001 moves from 1, which UploadWithoutPicturesTest still sees
        // after a refused submit, to 2 after a successful upload.
        assertEquals("2", ZeroBuyCalls.status(server, "LYG1001", "api/eight/lyg_store_one_shop", "api/eight/lyg_store_one_shop_confirm"));

        // The order now waits for the check; its pictures are the ones uploaded.
        tap(upload.findViewById(R.id.ivBack));
        Activity orders = open(nextStarted(upload));
        // The upload entry must be gone from the list, because the order no longer waits for
        // pictures.
        assertTrue(texts(orders).toString(), !texts(orders).contains("Upload Real trade picture"));
        click(orders, "Waiting for confirm");
        ViewPictureActivity view = (ViewPictureActivity) open(nextStarted(orders));
        List<String> pictures = view.getViewModel().getPicturePaths();
        // Index 0 holds the goods slot's picture and index 1 the payment slot's; only the endings
        // of the file names are compared.
        assertTrue(pictures.toString(), pictures.get(0).endsWith("goods.png") && pictures.get(1).endsWith("pay.png"));
        tap(view.findViewById(R.id.ivBack));
        // The back arrow finishes the viewer and starts no other screen.
        assertTrue(view.isFinishing());
    }
}
