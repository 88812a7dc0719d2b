/*
 * Static helpers that the point gift, task and rebate tests share. They find views by their text
 * through StartTest, climb from a view to its list row, and read the dialog that ShadowDialog saw
 * last. They also query the server as a shop and build a photo-picker result. The dialog helpers
 * always use the latest dialog, so they must run right after the step that shows it.
 */
package com.calvetec.app.ui.pointgift;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the area's tests share: the home menu, list rows, dialogs and pictures. */
public final class Screens {
    private Screens() {
    }

    /** Opens a home menu item by name, through the folded "... & More" entry when it is not shown. */
    public static Activity homeMenu(Activity main, String name) throws Exception {
        // Settles up to 20 times until "Share Shop" appears, taken as the sign that the home menu
        // has loaded. After 20 tries it goes on, and the name lookup below decides.
        for (int i = 0; i < 20 && find(main.getWindow().getDecorView(), "Share Shop") == null; i++) {
            settle();
        }
        View item = find(main.getWindow().getDecorView(), name);
        if (item == null) {
            View more = null;
            // Each match overwrites more, so the last text ending in " & More" wins.
            for (String t : texts(main)) {
                if (t.endsWith(" & More")) more = find(main.getWindow().getDecorView(), t);
            }
            assertNotNull("no folded menu in " + texts(main), more);
            // The tap goes to the whole list row that holds the text, not to the text view alone.
            tap(row(more));
            settle();
            // The folded entry's children appear in a dialog, so the name is looked up in the
            // latest dialog.
            Dialog children = ShadowDialog.getLatestDialog();
            item = find(children.getWindow().getDecorView(), name);
            assertNotNull(name + " not in " + texts(children.getWindow().getDecorView()), item);
        }
        tap(row(item));
        settle();
        // The started activity is read from main even when the tap was inside the dialog.
        return open(nextStarted(main));
    }

    /** The list row (child of a RecyclerView) holding a view. */
    public static View row(View view) {
        // The view must sit inside a RecyclerView. The loop stops at the first ancestor whose
        // parent is the list and returns that ancestor as the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view showing button inside the list row that shows rowText. */
    public static void clickInRow(Activity activity, String rowText, String button) {
        View item = find(activity.getWindow().getDecorView(), rowText);
        assertNotNull(rowText + " not in " + texts(activity), item);
        // The button is searched only within that row, so the same label in another row is never
        // tapped.
        View target = find(row(item), button);
        assertNotNull(button + " not in the row of " + rowText, target);
        tap(target);
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // texts walks the dialog's decor view, so every text in the dialog's window is listed.
        return texts(d.getWindow().getDecorView());
    }

    /** Taps a text of the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        // The failure message lists the dialog's texts through dialogTexts.
        assertNotNull(text + " not in " + dialogTexts(), v);
        tap(v);
    }

    /** The data of the server's answer to a GET of path in a new session of the shop. */
    public static com.google.gson.JsonElement ask(apiserver.ApiServer server, String path, long shopId) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", server.createSession(shopId));
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** A picture as the photo picker hands it over. */
    public static ArrayList<LocalMedia> photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an 8x8 PNG into the app's cache directory so that a real file exists at the paths
        // handed over; a fresh BufferedImage has all pixels zero, so the image is black.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        LocalMedia m = new LocalMedia();
        // Real path and path both point at the same file.
        m.setRealPath(f.getAbsolutePath());
        m.setPath(f.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return list;
    }
}
