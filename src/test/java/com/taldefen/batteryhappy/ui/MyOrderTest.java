/*
 * Tests the shop's My Orders screen and supplies openFromHomeMenu, which other tests use to reach
 * any home menu screen. The helper waits until the menu shows either the entry or the folded "&
 * More" entry, opens the More dialog when needed, and taps the entry's list row. The single test
 * walks the received tab and two order details with their dial, WhatsApp, confirm and share
 * actions, then a cancel, the sent tab with its layout checks, and the forwarded shop's list. Each
 * step relies on the server state left by the steps before it.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;

/** My orders from the home menu: received and sent tabs, an order's detail (viewed on the server) with its call, share and confirm (the shop's sale), a cancel. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends ServerTest {
    /** Logs in as the seeded shop and taps a home menu entry (in the "More" dialog when folded there). */
    static Activity openFromHomeMenu(String name) throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        View root = main.getWindow().getDecorView();
        // The loop runs at most ten settle rounds and stops as soon as either the entry or the
        // More entry is found; after ten rounds with neither, the checks below fail.
        for (int i = 0; i < 10 && more(root) == null && find(root, name) == null; i++) {
            settle();
        }
        // If the entry is not on the main screen, it is looked for in the More dialog, whose decor
        // view replaces root for the search.
        if (find(root, name) == null) {
            tap(rowOf(more(root)));
            settle();
            root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        }
        View item = find(root, name);
        // The failure message lists every text in the searched view, so a missing entry shows what
        // was shown instead.
        assertNotNull(name + " not shown in " + texts(root), item);
        // The tap goes to the list row that holds the text, not to the text view itself.
        tap(rowOf(item));
        return open(nextStarted(main));
    }

    private static View rowOf(View item) {
        // The walk climbs parents until the parent is a RecyclerView and returns that item view,
        // so the view passed in must sit inside a RecyclerView.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** The folded "... & More" menu entry, or null. */
    private static View more(View root) {
        // Depth-first search: a view counts only when it is shown and its text ends with " &
        // More", so a hidden copy is skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().endsWith(" & More")) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in child order wins; later matches are never looked at.
                View found = more(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Native graphics and the small-screen qualifiers make text measure at real size, so the later
     * height and position checks hold.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h360dp") // a 320 dp phone with 360 dp of height, words measured for real
    public void ordersByTabDetailMarksViewedAndCancelClosesIt() throws Exception {
        MyOrderActivity orders = (MyOrderActivity) openFromHomeMenu("My Orders");
        // Received orders, newest first, with their senders and statuses.
        RecyclerView list = orders.recyclerView;
        // Exactly two received orders are listed, and their texts include both senders, both
        // statuses and a piece count.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList(
                "Guangzhou Supply", "In progress", "Manila Power Agent", "Unread", "5pcs")));

        click(orders, "Manila Power Agent");
        Activity detail = open(nextStarted(orders));
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).toString(), texts(detail).contains("Manila Power Agent"));
        // Five NS40 at 3,450 PHP, the pieces and the total the server sends.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("Car Batteries", "5 pcs", "17,250 PHP", "-0 PHP")));
        // Order 1 has status 2 right after its detail is opened, before any action on the detail.
        assertEquals(2, server.store().orderStatus(1));
        // Its code switch is named once; WhatsApp opens the sender's number there; the back arrow closes it.
        assertEquals(texts(detail).toString(), 1, java.util.Collections.frequency(texts(detail), "Switch code"));
        tap(detail.findViewById(R.id.ivWhatsApp));
        // Only the start of the WhatsApp link is checked, not the number it carries.
        assertTrue(nextStarted(detail).getDataString().startsWith("https://wa.me/"));
        // Call dials the sender.
        click(detail, detail.getString(R.string.call_sender));
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number, with country code, already filled in;
        // no call is placed.
        assertEquals("tel:+639170000001", dial.getDataString());
        // Confirm turns the order into the shop's sale to its sender: the sale's detail holds its goods at the store's price.
        click(detail, "Confirm and print");
        Activity sale = open(nextStarted(detail));
        // The sale opens the OrderDetailActivity of the offline package, which has the same simple
        // name as this package's detail screen.
        assertEquals(com.calvetec.app.ui.my.offline.OrderDetailActivity.class, sale.getClass());
        assertTrue(texts(sale).toString(), texts(sale).containsAll(java.util.Arrays.asList("Manila Power Agent", "NS40 12V 35Ah", "17,250 PHP")));
        // Share order: the shop typed on the share page, picked from the suggestions, receives the order in its place.
        click(detail, "Share order");
        // The share dialog is cast to UserSearchDialog; its suggestions appear in a popup, which
        // is searched apart from the dialog window.
        app.dialog3.UserSearchDialog share = (app.dialog3.UserSearchDialog) ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.etName)).setText("Cebu");
        settle();
        // The parent of the suggestion's text view is tapped as its row.
        tap((View) find(share.popup.getContentView(), "Cebu Power Agent").getParent());
        tap(find(share.getWindow().getDecorView(), "Submit"));
        settle();
        assertEquals("Order forwarded", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The next share page offers it among the shops the order went to before.
        click(detail, "Share order");
        settle();
        // The second share dialog lists earlier targets after settle, before anything is typed.
        java.util.List<String> recent = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(recent.toString(), recent.contains("Cebu Power Agent"));
        tap(detail.findViewById(R.id.ivBack));
        assertTrue(detail.isFinishing());

        // The order of goods the shop does not keep (two YTX5L 12V 4Ah at 980.50 from Guangzhou Supply): its detail reads
        // its total once, in its bottom bar; Confirm opens the sale of the order's goods, count and price.
        click(orders, "Guangzhou Supply");
        Activity other = open(nextStarted(orders));
        // 2 times 980.50 is 1,961; a frequency of exactly 1 means the total appears only once, in
        // the bottom bar.
        assertEquals(texts(other).toString(), 1, java.util.Collections.frequency(texts(other), "1,961"));
        click(other, "Confirm and print");
        Activity otherSale = open(nextStarted(other));
        assertTrue(texts(otherSale).toString(), texts(otherSale).containsAll(java.util.Arrays.asList(
                "Guangzhou Supply", "YTX5L 12V 4Ah", "1,961 PHP")));
        // The back arrow returns to the order list, whose list view the next step uses again.
        tap(other.findViewById(R.id.ivBack));

        // Cancelling the other received order closes it on the server and it leaves the list.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        settle();
        // After the cancel, the server keeps order 2 in status 6.
        assertEquals(6, server.store().orderStatus(2));
        assertFalse(texts(list).toString(), texts(list).contains("Guangzhou Supply") || texts(list).contains("Manila Power Agent"));

        // The sent tab fills the same RecyclerView held in list, so texts(list) now reads the sent
        // orders.
        click(orders, "Order send");
        settle();
        assertTrue(texts(list).toString(), texts(list).contains("Solar Batteries"));
        assertTrue(texts(list).toString(), texts(list).contains("Order sent to Manila Power Agent"));

        // The sent order's detail: each goods group is a row of its class name and its goods.
        click(orders, "Order sent to Manila Power Agent");
        Activity sent = open(nextStarted(orders));
        // getChildAt(0) is the first laid-out goods group; its texts must be exactly these four,
        // in view order.
        View group = ((OrderDetailActivity) sent).recyclerView.getChildAt(0);
        assertEquals(java.util.Arrays.asList("Solar Batteries", "Solar Deep Cycle 12V 100Ah", "Solar", "4 pcs"), texts(group));
        // The group must be shorter than the window, so it does not stretch to fill the screen.
        assertTrue(group.getHeight() + " px", group.getHeight() < sent.getWindow().getDecorView().getHeight());
        // The goods row: a small picture, the goods beside it, its count below.
        View picture = group.findViewById(R.id.iv_image), title = group.findViewById(R.id.tv_desc), count = group.findViewById(R.id.tv_count);
        // The picture must be laid out and less than 120 dp tall in pixels; for example, at
        // density 2 the limit is 240 px.
        assertTrue(picture.getHeight() + " px", picture.getHeight() > 0 && picture.getHeight() < 120 * picture.getResources().getDisplayMetrics().density);
        // These checks compare each view's layout position within its parent: the title starts at
        // or right of the picture's right edge, and the count's top is at or below the title's
        // bottom.
        assertTrue(title.getLeft() >= picture.getRight() && count.getTop() >= title.getBottom());
        // Both goods groups are laid out in the page's scroll, not clipped by the list: each name lies within the list.
        RecyclerView goods = ((OrderDetailActivity) sent).recyclerView;
        // One int[2] is reused for every getLocationOnScreen call, so each Rect is built from it
        // before the next call overwrites it.
        int[] at = new int[2];
        goods.getLocationOnScreen(at);
        android.graphics.Rect listRect = new android.graphics.Rect(at[0], at[1], at[0] + goods.getWidth(), at[1] + goods.getHeight());
        // The parent of vgAll is taken as the page whose on-screen bounds must hold each group
        // name.
        View page = (View) sent.findViewById(R.id.vgAll).getParent();
        page.getLocationOnScreen(at);
        android.graphics.Rect pageRect = new android.graphics.Rect(at[0], at[1], at[0] + page.getWidth(), at[1] + page.getHeight());
        for (String name : new String[] {"Solar Batteries", "Motorcycle Batteries"}) {
            View shown = find(goods, name);
            assertNotNull(name + " not laid out in " + texts(goods), shown);
            shown.getLocationOnScreen(at);
            android.graphics.Rect nameRect = new android.graphics.Rect(at[0], at[1], at[0] + shown.getWidth(), at[1] + shown.getHeight());
            // Each name needs a positive height and must lie wholly inside both the list and the
            // page; the message prints all three rectangles.
            assertTrue(name + " at " + nameRect + " outside the list " + listRect + " or the page " + pageRect,
                    shown.getHeight() > 0 && listRect.contains(nameRect) && pageRect.contains(nameRect));
        }
        // The page scrolls down to the receiver's name instead of squeezing it to nothing.
        assertTrue(find(sent.getWindow().getDecorView(), "Order sent to: Manila Power Agent").getHeight() > 0);
        // The shop the order was forwarded to has it among its received orders.
        MyOrderActivity cebu = (MyOrderActivity) com.calvetec.app.ui.pointgift.Screens.homeMenu(loginAs("9170000041", "agent041"), "My Orders");
        settle();
        assertTrue(texts(cebu.recyclerView).toString(), texts(cebu.recyclerView).contains("Manila Power Agent"));
    }
}
