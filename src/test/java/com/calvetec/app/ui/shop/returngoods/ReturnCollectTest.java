/*
 * Checks the return collection flow for a platform staff login under Robolectric. openReturnCenter
 * finds and taps Return Center on the home menu; the tests then pick goods, photograph them, pick
 * a reason and add each to the return before submitting it. addGoods chains pickGoods, takePhoto
 * and choose in the order the screen needs: a goods row, then its photo, then a row of the reasons
 * popup opened from layout_left. The second test stops short of a full entry to check the two
 * refusal toasts. openReturnCenter is package-visible and is used by ReturnManagerTest too.
 */
package com.calvetec.app.ui.shop.returngoods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.dialog3.SuggestPopup;
import app.returns.ReturnListAdapter;

import com.calvetec.lib.network.bean.ReturnItem;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.taldefen.batteryhappy.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A platform staff member collects a return of two goods at a shop; it reaches the server and the return list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnCollectTest extends ServerTest {
    @Test
    public void staffCollectsTwoGoodsAndTheReturnShowsInTheList() throws Exception {
        Activity collect = openReturnCenter("9170000006", "collect123");
        // For this staff login Return Center opens ReturnCollectActivity, whose Start collecting
        // button leads to ReturnHomeActivity.
        assertEquals(ReturnCollectActivity.class, collect.getClass());
        click(collect, "Start collecting");
        ReturnHomeActivity home = (ReturnHomeActivity) open(nextStarted(collect));
        assertTrue(texts(home).toString(), texts(home).contains("Quezon Battery House"));

        // Reasons 0 and 1 are the first two rows of the reasons popup; each call adds one goods
        // with its own photo.
        addGoods(home, "NS60", 0);
        addGoods(home, "YTX5L", 1);
        click(home, "Return list");
        Activity detail = open(nextStarted(home));
        assertEquals(ReturnDetailActivity.class, detail.getClass());
        // The detail shows the return being collected: its shop, its goods with their counts and the total.
        List<String> shown = texts(detail);
        // "1" is each goods' count and "2" the total of the two goods added above.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Return agent: Quezon Battery House", "NS60 12V 45Ah", "YTX5L 12V 4Ah", "1", "Total", "2", "pcs")));
        assertFalse(shown.toString(), shown.contains("Retry") || shown.contains("Close"));
        click(detail, "Submit return");
        settle();
        // Submitting finishes the detail screen, while the home screen stays open for Return
        // records.
        assertTrue(detail.isFinishing());

        click(home, "Return records");
        Activity manager = open(nextStarted(home));
        assertTrue(texts(manager).toString(), texts(manager).contains("Manila Return Desk collect Return 2 pcs"));
        // The server numbers it after the three seeded returns and lists it first, at step 1.
        ReturnItem collected = (ReturnItem) ((ReturnListAdapter) ((ReturnManagerActivity) manager).listFragment.getAdapter()).getData().get(0);
        assertEquals("4", collected.getId());
        assertEquals("Quezon Battery House", collected.getShop().getShopName());
        assertEquals(2, collected.getDataCount());
        assertEquals(1, collected.getProgress().getCurrent());
    }

    @Test
    public void goodsNeedAPhotoAndTheOtherReasonItsText() throws Exception {
        Activity collect = openReturnCenter("9170000006", "collect123");
        click(collect, "Start collecting");
        ReturnHomeActivity home = (ReturnHomeActivity) open(nextStarted(collect));
        pickGoods(home, "NS60");
        click(home, "Add to return list");
        // Adding without a photo is refused before any reason is chosen.
        assertEquals("Please take a photo of the returned product", ShadowToast.getTextOfLatestToast());

        takePhoto(home);
        tap(home.findViewById(R.id.layout_left));
        // Row 2 of the reasons is the other reason, whose text must be typed.
        choose(home.causePopup, 2);
        // Each row of the reasons reads its reason only.
        List<String> reasons = texts(home.causePopup.getContentView());
        assertTrue(reasons.toString(), reasons.contains("other reason") && !reasons.contains("Confirm"));
        assertTrue(texts(home).toString(), texts(home).contains("other reason"));
        click(home, "Add to return list");
        // With the other reason chosen and no text typed, the add is refused with this toast.
        assertEquals("Please enter the return reason", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the camera icon and hands the picker's result listener a 7 x 5 picture, as the camera
     * does; the icon then shows that picture in place of the camera.
     */
    private static void takePhoto(ReturnHomeActivity home) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The picker takes taps more than a moment apart only.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageView camera = home.findViewById(R.id.scan_icon);
        tap(camera);
        // Only the started intent is checked; the picker screen is never opened, so its result is
        // handed to the listener directly below.
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("PictureSelectorSupporterActivity"));
        File photo = new File(Files.createTempDirectory("return").toFile(), "goods.png");
        // A blank 7 x 5 PNG, written with the JVM's ImageIO, is wider than tall, which is what the
        // final check looks for.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/png");
        media.setRealPath(photo.getPath());
        // The picker's result listener is read from its shared config; calling it with a one-item
        // list delivers the photo as the camera's result would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        settle();
        Bitmap shown = ((BitmapDrawable) camera.getDrawable()).getBitmap();
        // Width over height, 7 over 5, shows the icon now holds the photo; on failure the message
        // prints the size.
        assertTrue(shown.getWidth() + " x " + shown.getHeight(), shown.getWidth() > shown.getHeight());
    }

    /** Logs in and taps the home menu's Return Center. */
    static Activity openReturnCenter(String phone, String password) throws Exception {
        return openReturnCenter(loginAs(phone, password));
    }

    static Activity openReturnCenter(Activity main) throws Exception {
        // Runs up to ten settle() rounds until Return Center shows; if it never does, the assert
        // below reports the screen's texts.
        for (int i = 0; i < 10 && find(main.getWindow().getDecorView(), "Return Center") == null; i++) {
            settle();
        }
        View item = find(main.getWindow().getDecorView(), "Return Center");
        assertNotNull("Return Center not shown in " + texts(main), item);
        // Climbs from the matched text to the RecyclerView's row, so the tap goes to the whole
        // row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        tap(item);
        return open(nextStarted(main));
    }

    private static void pickGoods(ReturnHomeActivity home, String name) throws Exception {
        ((TextView) home.findViewById(R.id.phone_input)).setText(name);
        settle();
        if (home.goodsPopup == null || !home.goodsPopup.isShowing()) {
            // The first search loads the goods; the next edit filters them.
            ((TextView) home.findViewById(R.id.phone_input)).setText(name + "");
            ((TextView) home.findViewById(R.id.phone_input)).append(" ");
            ((TextView) home.findViewById(R.id.phone_input)).setText(name);
            settle();
        }
        // goodsPopup is null until a search shows results, so the failure names the goods
        // searched.
        assertNotNull("no goods found for " + name, home.goodsPopup);
        // Row 0 is the first goods matching the name.
        choose(home.goodsPopup, 0);
    }

    /** Picks the goods by name, a photo of it, the reason at this index, and adds it to the return. */
    private static void addGoods(ReturnHomeActivity home, String name, int reason) throws Exception {
        pickGoods(home, name);
        takePhoto(home);
        tap(home.findViewById(R.id.layout_left));
        assertNotNull("no reasons shown", home.causePopup);
        choose(home.causePopup, reason);
        click(home, "Add to return list");
        settle();
    }

    /** Scrolls the popup's list to the row at this position and taps it. */
    private static void choose(SuggestPopup popup, int position) throws Exception {
        // Scrolling first lays the row out; findViewByPosition returns null for rows that are not
        // laid out.
        popup.binding.rvMenu.scrollToPosition(position);
        settle();
        tap(popup.binding.rvMenu.getLayoutManager().findViewByPosition(position));
        settle();
    }
}
