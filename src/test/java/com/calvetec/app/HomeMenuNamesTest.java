/*
 * Checks that home menu entries open the screens their labels name, and that the folded-items
 * dialog keeps each name on one line. Every check logs in through StartTest.loginAs against the
 * server that ServerTest starts, then uses Screens.homeMenu to tap an entry and get back the
 * screen it opened. A plain shop account and an agent account are compared to show that the return
 * entry is offered only to the agent.
 */
package com.calvetec.app;

import static com.calvetec.app.StartTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.ShareShopActivity;
import com.calvetec.app.ui.pointgift.Screens;
import com.calvetec.app.ui.shop.returngoods.ReturnManagerActivity;
import com.taldefen.batteryhappy.ui.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each home menu item opens the screen it is named after. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuNamesTest extends ServerTest {
    @Test
    public void menuItemsOpenTheScreensTheirNamesSay() throws Exception {
        // Each assertion logs in afresh, so every entry is tapped on a newly opened main screen
        // rather than on one left behind by the previous tap.
        assertEquals(ShareShopActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "Share Shop").getClass());
        assertEquals(MyOrderActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "My Orders").getClass());
        assertEquals(MyShopActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "My Shop").getClass());
    }

    /** On a 320 dp phone, words measured for real: each folded item's name stands on one line. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h640dp-xxhdpi")
    public void theReturnCenterIsOnTheMenuOfThoseItOpensFor() throws Exception {
        // A plain shop: neither on the menu nor among the folded items.
        android.app.Activity main = loginAs("9170000002", "shop123");
        // The menu is filled from a server answer that arrives on another thread, so this waits at
        // most 20 settles for its first entry before reading the texts.
        for (int i = 0; i < 20 && StartTest.find(main.getWindow().getDecorView(), "Share Shop") == null; i++) StartTest.settle();
        java.util.List<String> shown = StartTest.texts(main);
        assertFalse(shown.toString(), shown.contains("Return Center"));
        for (String t : shown) {
            // Only the entry whose label ends in " & More" is tapped; its row opens a dialog
            // listing the items that do not fit on the menu.
            if (t.endsWith(" & More")) StartTest.tap(Screens.row(StartTest.find(main.getWindow().getDecorView(), t)));
        }
        // The folded items, scrolled through as a finger does.
        androidx.recyclerview.widget.RecyclerView folded = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.taldefen.batteryhappy.R.id.rv);
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i < folded.getAdapter().getItemCount(); i++) {
            // The first pass reads the list as laid out; each later pass scrolls by half the
            // list's height, so successive views overlap and no item slips by unread.
            folded.scrollBy(0, i == 0 ? 0 : folded.getHeight() / 2);
            StartTest.settle();
            seen.addAll(StartTest.texts(folded));
            for (int c = 0; c < folded.getChildCount(); c++) {
                android.widget.TextView name = folded.getChildAt(c).findViewById(com.taldefen.batteryhappy.R.id.tv);
                // A name passes only if it takes one line and its view is at least as wide as the
                // paint measures the text, so a wrapped or clipped name fails with its width in
                // pixels.
                assertTrue(name.getText() + " " + name.getWidth() + " px", name.getLineCount() == 1 && name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
            }
        }
        // Finding "Sell Order" shows the scrolling reached the folded items, so the absence of the
        // return entry that follows is meaningful for this shop.
        assertTrue(seen.toString(), seen.contains("Sell Order"));
        assertFalse(seen.toString(), seen.contains("Return Center"));
        // The agent who manages returns has it, and it opens the returns to manage.
        assertEquals(ReturnManagerActivity.class, Screens.homeMenu(loginAs("9170000001", "agent123"), "Return Center").getClass());
    }
}
