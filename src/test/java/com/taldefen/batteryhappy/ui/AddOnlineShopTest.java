/*
 * Drives the sell-online screens under Robolectric against the test server from ServerTest. The
 * first test goes from an empty name, through a brand the server refuses, to a product submitted
 * with three pictures. The second rebuilds the screen while the category sheet is open. pick
 * stands in for the gallery by writing small PNG files and handing them to the picture selector's
 * stored result callback. next fills the name and first model row and taps Next, and both tests
 * settle or idle the main looper between steps so posted UI work and server replies land before
 * each assertion.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.calvetec.app.ServerTest;

/** Goods put online from the home menu: details (a brand without authorization is sent to upload it), then pictures. */
@RunWith(RobolectricTestRunner.class)
public class AddOnlineShopTest extends ServerTest {
    /** The gallery is a device: hands the picker's waiting callback pictures made here. */
    static void pick(String... names) throws Exception {
        // Each name becomes a real 4x4 PNG in the app cache directory, so the real path and path
        // of every LocalMedia name an existing file.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getPath());
            m.setPath(f.getPath());
            picked.add(m);
        }
        // The listener is read from the selector config at call time, so pick must follow a tap
        // that opens the picker, as both calls in the test do; settle then lets the screen handle
        // the result.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        settle();
    }

    /**
     * Position 0 of the model list must already be laid out, or findViewHolderForAdapterPosition
     * returns null and the cast line fails.
     */
    private static void next(AddOnlineShopActivity add, String name, String model) {
        add.et_name.setText(name);
        RecyclerView rows = add.recyclerview;
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_models)).setText(model);
        // Idling before the tap lets text changes be processed; idling after runs whatever the
        // click posted.
        ShadowLooper.idleMainLooper();
        tap(add.findViewById(R.id.tvNext));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void goodsGoOnlineWithTheirPicturesAndAnUnauthorizedBrandAsksForItsAuthorization() throws Exception {
        AddOnlineShopActivity add = (AddOnlineShopActivity) MyOrderTest.openFromHomeMenu("Sell Online");

        // The harmless mistake: no name.
        settle();
        // With et_name still empty, Next only shows a toast and opens nothing.
        tap(add.findViewById(R.id.tvNext));
        assertEquals(add.getString(R.string.input_the_name_of_this_product), ShadowToast.getTextOfLatestToast());

        // Volt Max is not among the shop's authorized brands: the server says so and the dialog leads to the upload.
        next(add, "Volt Max NS60", "NS60");
        settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains("The text contains sensitive words: Volt Max"));
        // The dialog's second button starts the brand upload screen, which is expected to show the
        // refused brand.
        tap(dialog.findViewById(R.id.tv_button_2));
        Activity upload = open(nextStarted(add));
        assertEquals(UplaodBrandAuthorizedActivity.class, upload.getClass());
        assertTrue(texts(upload).toString(), texts(upload).contains("Volt Max"));

        // The same add screen is reused; with an accepted brand, Next starts the picture screen
        // instead of a dialog.
        next(add, "Ex Power NS40", "NS40");
        settle();
        AddOnlineShopNextActivity pictures = (AddOnlineShopNextActivity) open(nextStarted(add));
        // The one-second idle also runs work the picture screen posted with a delay.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(pictures.findViewById(R.id.rl_camera));
        pick("box.png");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Tapping the first picture row opens the picker again, and the two files it returns are
        // added rather than replacing box.png: 1 + 2 = 3 items.
        tap(pictures.recyclerview.findViewHolderForAdapterPosition(0).itemView);
        pick("front.png", "side.png");
        assertEquals(3, pictures.recyclerview.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        com.calvetec.app.StartTest.click(pictures, "Submit");
        settle();
        // The stored entry must start with the product name, hold box.png followed by " [", and
        // hold each file name after an underscore.
        String saved = server.store().onlineProducts(2).toString();
        assertTrue(saved, saved.startsWith("[Ex Power NS40 ") && saved.contains("_box.png [")
                && saved.contains("_front.png") && saved.contains("_side.png"));
    }

    @Test
    public void categorySheetOpenWhileTheScreenTurnsClosesAndTheCategoryIsPickedAgain() throws Exception {
        AddOnlineShopActivity add = (AddOnlineShopActivity) MyOrderTest.openFromHomeMenu("Sell Online");
        settle();
        // Tapping rl_categray opens the category sheet before the screen is rebuilt.
        tap(add.rl_categray);
        settle();
        // The screen turns: the system rebuilds the screen and its sheet from their saved state.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(add), "controller");
        screen.recreate();
        settle();
        AddOnlineShopActivity turned = (AddOnlineShopActivity) screen.get();
        // No fragment tagged "dialog" may come back after recreate.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("dialog"));
        tap(turned.rl_categray);
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // The second row's name is read before the tap so the assertion does not depend on the
        // category data.
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        tap(list.getChildAt(1));
        assertEquals(name, turned.tv_categray.getText().toString());
    }
}
