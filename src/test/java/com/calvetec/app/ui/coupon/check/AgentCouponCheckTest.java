/*
 * Exercises the coupon check between a coupon agent and the China office through the cards in
 * their chats. chatWith opens a Message tab conversation by the peer's name. card scrolls the chat
 * from its newest item back until the card's text appears, then climbs to the clickable card, and
 * openFromCard taps it and opens what it starts. pick answers the picture picker by tapping an
 * image slot and calling the picker's result listener with a small file. The tests check each
 * screen's texts, the toasts, and the order statuses the server store records after the uploads
 * and the done picture.
 */
package com.calvetec.app.ui.coupon.check;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The coupon agent's orders in check: a coupon check card in the chat opens them, the agent sends goods and payment pictures;
 *  the China office's done picture of the confirmed orders reaches the agent. */
@RunWith(RobolectricTestRunner.class)
public class AgentCouponCheckTest extends ServerTest {
    /** The Message tab's chat with peer (the coupon check cards the backend sent are in it). */
    public static Activity chatWith(Activity main, String peer) throws Exception {
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        // The peer's name in the conversation list is clicked to open that chat.
        click(chats, peer);
        return open(nextStarted(chats));
    }

    /** The card that reads this line, scrolled into view from the newest message back as a user scrolls. */
    public static View card(Activity chat, String line) throws Exception {
        // The chat's message list is the first RecyclerView found depth-first in the window.
        androidx.recyclerview.widget.RecyclerView list = list(chat.getWindow().getDecorView());
        View card = null;
        // Starting at the last position and stepping back, each position is scrolled into view and
        // settled before the search, because only bound rows are in the view tree; the loop stops
        // at the first match or after position 0.
        for (int i = list.getAdapter().getItemCount() - 1; card == null && i >= 0; i--) {
            list.scrollToPosition(i);
            settle();
            card = find(chat.getWindow().getDecorView(), line);
        }
        assertTrue(line + " not in the chat", card != null);
        while (!card.isClickable()) card = (View) card.getParent();
        return card;
    }

    private static androidx.recyclerview.widget.RecyclerView list(View root) {
        // Returns the first RecyclerView in depth-first order, or null when there is none.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the coupon check card that reads this line in the chat with peer, as a user does; gives the screen it opens. */
    static Activity openFromCard(Activity main, String peer, String line) throws Exception {
        Activity chat = chatWith(main, peer);
        tap(card(chat, line));
        return open(nextStarted(chat));
    }

    /** The gallery hands back one picture, as PictureSelector does to the screen's result listener. */
    static void pick(Activity screen, int imageId) throws Exception {
        // A second tap within 600 ms is dropped by the picker as a double click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The slot's tap sets up the picker whose result listener is called at the end of this
        // method.
        tap(screen.findViewById(imageId));
        // The .png suffix carries through to the stored done picture, which the second test checks
        // for.
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = LocalMedia.create();
        // Path and real path both point to the file, so whichever one the screen reads finds it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked list goes straight to the selector config's result listener, the way the
        // picker hands back its choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void agentSendsThePicturesOfAnOrderAndItWaitsForTheChinaOffice() throws Exception {
        Activity main = loginAs("9170001202", "agent1202");
        // The cards the China office sent arrive while the agent is away from the chat: each is notified under its name.
        settle();
        // Notifications are read from the shadow NotificationManager; there must be three, each
        // titled with the sender's name.
        List<android.app.Notification> notified = org.robolectric.Shadows.shadowOf((android.app.NotificationManager)
                main.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(3, notified.size());
        for (android.app.Notification n : notified) {
            assertEquals("China Coupon Office", org.robolectric.Shadows.shadowOf(n).getContentTitle().toString());
        }
        Activity chat = chatWith(main, "China Coupon Office");
        // The card reads its title first, then the client's label and name.
        View card = card(chat, "The pictures wait for the China office");
        assertEquals("[Coupon order CP20261203, Client:, Quezon Battery House]", texts(card).subList(0, 3).toString());
        tap(card);
        Activity orders = open(nextStarted(chat));
        assertEquals(AgentCouponOrderManagerActivity.class, orders.getClass());
        List<String> shown = texts(orders);
        assertTrue(shown.toString(), shown.contains("Order Waiting") && shown.contains("Order Confirmed"));
        // Two orders still need the trade picture before any upload.
        assertEquals(shown.toString(), 2, count(shown, "Upload Real trade picture"));
        assertTrue(shown.toString(), shown.contains("Customer: Makati Battery Depot"));
        // statuses reads the waiting tab's adapter data, so this is the list order: two orders at
        // 1, then two at 2.
        assertEquals("[1, 1, 2, 2]", statuses(orders));

        // The first Upload Real trade picture belongs to Quezon Battery House, as the upload
        // screen then shows.
        click(orders, "Upload Real trade picture");
        Activity upload = open(nextStarted(orders));
        assertEquals(AgentUploadPayPictureActivity.class, upload.getClass());
        assertTrue(texts(upload).toString(), texts(upload).contains("Quezon Battery House"));

        // Both image slots get a picture; pick idles the looper for a second first, so the second
        // tap is not dropped.
        pick(upload, R.id.iv1);
        pick(upload, R.id.iv2);
        click(upload, "Submit");
        settle();
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast());
        // Order CP20261201 moves from status 1 to 2 on the server, which matches the first list
        // entry becoming 2 below.
        assertEquals("2", server.store().couponOrderStatus("CP20261201"));

        // The screen goes back to the order list, where the order now waits for the China office.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // Idling 2.5 s lets the delayed return to the list happen, so the next started intent is
        // that list.
        Activity again = open(nextStarted(upload));
        assertEquals(AgentCouponOrderManagerActivity.class, again.getClass());
        shown = texts(again);
        assertEquals(shown.toString(), 1, count(shown, "Upload Real trade picture"));
        assertEquals(shown.toString(), 2, count(shown, "Waiting for confirm"));
        // [1, 1, 2, 2] became [2, 1, 2, 2]: only the uploaded order changed.
        assertEquals("[2, 1, 2, 2]", statuses(again));
    }

    @Test
    public void chinaOfficeSubmitsTheDonePictureOfTheConfirmedOrdersAndTheAgentSeesIt() throws Exception {
        Activity main = loginAs("9170001203", "office1203");
        // The office account reaches its manager screen from the card in its chat with the agent.
        Activity orders = openFromCard(main, "Luzon Coupon Agent", "Confirmed, waiting for the done picture");
        assertEquals(ChinaCouponOrderManagerActivity.class, orders.getClass());
        // The footer of the confirmed tab: the discounts of the shop's confirmed orders, their dates, their number.
        List<String> shown = texts(orders);
        // The footer must read 300.00 PHP of discount over a single confirmed order.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Company pays agent", "300.00", "PHP", "2026-12-04 - 2026-12-04", "1")));

        click(orders, "Submit");
        Activity done = open(nextStarted(orders));
        assertEquals(ChinaCouponOrderDonePictureActivity.class, done.getClass());
        pick(done, R.id.iv1);
        nextStarted(done); // the picker's own screen, answered by pick
        click(done, "Submit");
        settle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        String picture = server.store().couponDonePicture(1202);
        assertTrue(String.valueOf(picture), picture != null && picture.endsWith(".png"));
        // After the done picture, the confirmed order's status becomes 5.
        assertEquals("5", server.store().couponOrderStatus("CP20261204"));

        // The agent's confirmed tab now opens the China office's picture.
        main = loginAs("9170001202", "agent1202");
        // Logging in as the agent again switches the account, and the office's card now leads to
        // the agent's manager screen.
        Activity agentOrders = openFromCard(main, "China Coupon Office", "The China office confirmed the order");
        assertEquals(AgentCouponOrderManagerActivity.class, agentOrders.getClass());
        click(agentOrders, "Done picture");
        // The intent is checked before it is opened, because its extras carry the picture.
        android.content.Intent shows = nextStarted(agentOrders);
        assertEquals(AgentCouponOrderDonePictureActivity.class.getName(), shows.getComponent().getClassName());
        // The picture the factory reads from the intent must end with the stored path, so the
        // agent's screen shows the office's own file.
        assertTrue(AgentCouponOrderDonePictureActivity.factory.getPicture(shows), AgentCouponOrderDonePictureActivity.factory.getPicture(shows).endsWith(picture));
        // Opening the intent checks that the screen starts with it.
        open(shows);
    }

    /** The statuses of the orders in the waiting tab's list (the screen shows as many as fit). */
    static String statuses(Activity orders) {
        List<String> out = new ArrayList<>();
        // The adapter's data is read rather than the views, so the statuses come out in list order
        // as the raw strings.
        for (com.calvetec.lib.network.bean.CouponOrderItem item : ((AgentCouponOrderManagerActivity) orders).waitingFragment.getListAdapter().getData()) {
            out.add(item.getOrder_status());
        }
        return out.toString();
    }

    @Test
    public void submittingWithoutPicturesAsksForThem() throws Exception {
        Activity main = loginAs("9170001202", "agent1202");
        // This card opens the upload screen directly.
        Activity upload = openFromCard(main, "China Coupon Office", "Upload the goods and payment pictures");
        assertEquals(AgentUploadPayPictureActivity.class, upload.getClass());
        click(upload, "Submit");
        settle();
        // With no picture picked, the toast asks for them and CP20261202 keeps status 1 on the
        // server.
        assertEquals("Please take pictures", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.store().couponOrderStatus("CP20261202"));
        // Its back arrow goes back to the order list.
        tap(upload.findViewById(R.id.ivBack));
        // The back arrow starts the order list as a new screen, which shows up as the next started
        // intent.
        assertEquals(AgentCouponOrderManagerActivity.class.getName(), nextStarted(upload).getComponent().getClassName());
    }

    static int count(List<String> texts, String text) {
        int n = 0;
        // Counts exact whole-text matches only, the same way as CouponHomeTest.count.
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }
}
