/*
 * Checks a shop's fans page under Robolectric: from the owner's shop it opens Share Shop, taps the
 * fans count to open FansActivity, then reads each tab's page and what is actually on screen.
 * texts() reads every view of a page, including pager pages laid beside the screen, so the tab
 * switch is checked with onScreen, which keeps only texts whose views lie inside the window.
 * drawFrame must run between the tab tap and onScreen: it moves the clock and draws the window so
 * the pager's slide is finished when the screen is read.
 */
package com.calvetec.app.ui.shop.fans;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.taldefen.batteryhappy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.my.MyShopTest;

/** A shop's fans page: the shops it follows and its fans, each tab from the server's followers; the follow guide. */
@RunWith(RobolectricTestRunner.class)
public class FansTest extends ServerTest {
    @Test
    public void fansAndFollowedShopsShowByTabAndTheGuideOpens() throws Exception {
        Activity shop = MyShopTest.myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Share Shop");
        Activity share = open(nextStarted(shop));
        settle();
        // The share page's "fans of my shop" (its count of fans) opens the fans tab.
        tap(share.findViewById(R.id.linear_layout));
        FansActivity fans = (FansActivity) open(nextStarted(share));
        settle();
        // Fragment 1 is the followed tab and fragment 2 the fans tab; fragment 0 holds the follow
        // guide link tapped at the end.
        List<String> followed = texts(((Fragment) fans.getFragments().get(1)).requireView());
        List<String> myFans = texts(((Fragment) fans.getFragments().get(2)).requireView());
        assertTrue(followed.toString(), followed.contains("Manila Power Agent"));
        assertFalse(followed.toString(), followed.contains("Lagos Cells"));
        assertTrue(myFans.toString(), myFans.containsAll(Arrays.asList("Manila Power Agent", "Lagos Cells", "Guangzhou Supply")));
        // The page shows the fan count, 3, one for each of the three fans listed above.
        assertTrue(texts(fans).toString(), texts(fans).contains("3"));

        // The tabs sit above the pages: tapping "I followed" shows the followed shops in place of the fans.
        assertTrue(onScreen(fans).toString(), onScreen(fans).contains("Lagos Cells"));
        click(fans, "I followed");
        settle();
        // Without drawing a frame the pager's slide would not finish and onScreen would still find
        // the fans page.
        drawFrame(fans);
        List<String> shown = onScreen(fans);
        assertTrue(shown.toString(), shown.contains("Manila Power Agent"));
        assertFalse(shown.toString(), shown.contains("Lagos Cells"));

        tap(((Fragment) fans.getFragments().get(0)).requireView().findViewById(R.id.tvFollowGuide));
        assertEquals(FollowGuideActivity.class.getName(), nextStarted(fans).getComponent().getClassName());
    }

    /**
     * The pager slides to the tapped page as the screen is drawn: a phone draws frames; here the
     * clock moves past the slide and the window is drawn once.
     */
    static void drawFrame(Activity activity) {
        // The bitmap takes the decor's laid-out size; a decor of zero width or height would make
        // createBitmap throw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Idles again to run what the draw posted.
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts drawn inside the screen (a pager's other pages lie beside it). */
    static List<String> onScreen(Activity activity) {
        List<String> out = new ArrayList<>();
        onScreen(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void onScreen(View view, List<String> out) {
        // A view with no visible rectangle in the window, such as a pager page laid beside the
        // screen, is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        // Zero-sized text views are left out even when visible; texts are trimmed so surrounding
        // spaces don't break the equality checks.
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        // Children are walked depth-first, so the list keeps the views' drawing order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) onScreen(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
