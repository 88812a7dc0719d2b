/*
 * Checks the return manager flow for an agent login under Robolectric. openReturnCenter opens
 * ReturnManagerActivity listing the seeded returns; the tests open returns by their percentage
 * labels, confirm them and read the step back from the server through stepOf. The chat part
 * reaches the deduction pictures through chatWith and card from the coupon check test. The first
 * test changes server state in order: return 1 moves from step 1 to 2, and return 3 from step 3 to
 * 4.
 */
package com.calvetec.app.ui.shop.returngoods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.coupon.check.AgentCouponCheckTest.card;
import static com.calvetec.app.ui.coupon.check.AgentCouponCheckTest.chatWith;
import static com.calvetec.app.ui.shop.returngoods.ReturnCollectTest.openReturnCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PreviewActivityBinding;
import app.returns.ReturnListAdapter;

import com.calvetec.app.ui.PreviewImageActivity;

import com.calvetec.lib.network.bean.ReturnItem;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The agent who manages returns confirms a collected return, opens a finished one and confirms the deduction pictures of another. */
@RunWith(RobolectricTestRunner.class)
public class ReturnManagerTest extends ServerTest {
    @Test
    public void agentConfirmsAReturnAndOpensTheDoneDetailAndThePictures() throws Exception {
        Activity main = loginAs("9170000001", "agent123");
        ReturnManagerActivity manager = (ReturnManagerActivity) openReturnCenter(main);
        // The seeded returns of the agent's country, newest first: at step 3 of 4, done, and at step 1.
        assertTrue(texts(manager).toString(), texts(manager).containsAll(java.util.Arrays.asList("75%", "100%")));
        ((RecyclerView) manager.findViewById(R.id.rvList)).scrollToPosition(2);
        settle();
        click(manager, "25%");
        Activity detail = open(nextStarted(manager));
        assertEquals(ReturnDetailActivity.class, detail.getClass());
        // The return's goods with their count and its total.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("NS40 12V 35Ah", "2", "Total", "pcs")));
        click(detail, "Submit return");
        settle();
        assertTrue(detail.isFinishing());
        // Submitting moves return 1 from step 1 to step 2, read back after a fresh answer from the
        // server.
        assertEquals(2, stepOf(manager, "1"));

        ((RecyclerView) manager.findViewById(R.id.rvList)).scrollToPosition(0);
        settle();
        click(manager, "100%");
        Activity done = open(nextStarted(manager));
        assertEquals(ReturnDetailDoneActivity.class, done.getClass());
        assertTrue(texts(done).toString(), texts(done).containsAll(java.util.Arrays.asList("2026/12/01 10:00", "NS40 12V 35Ah", "2", "Total", "Return details")));
        tap(done.findViewById(R.id.image_one));
        // The picture's tap only has to start some screen; its intent is not inspected.
        assertNotNull(nextStarted(done));

        // The return desk's message in the chat opens the return at step 3 at its deduction pictures; the agent confirms them.
        Activity chat = chatWith(main, "Manila Return Desk");
        View message = card(chat, "Return of Aurora Cell Corner");
        assertTrue(texts(message).toString(), texts(message).containsAll(java.util.Arrays.asList("Confirm the deduction pictures", "NS40 12V 35Ah", "NS40")));
        tap(message);
        Activity pictures = open(nextStarted(chat));
        assertEquals(ReturnImageActivity.class, pictures.getClass());
        click(pictures, "OK, I confirmed");
        settle();
        assertEquals("Confirm Success", ShadowToast.getTextOfLatestToast());
        // Confirming the pictures advances return 3 from step 3 to step 4.
        assertEquals(4, stepOf(manager, "3"));
    }

    /** The agent taps each deduction picture of the return in the chat and sees that picture large. */
    @Test
    public void eachDeductionPictureOpensLargeAtItself() throws Exception {
        Activity main = loginAs("9170000001", "agent123");
        Activity chat = chatWith(main, "Manila Return Desk");
        tap(card(chat, "Return of Aurora Cell Corner"));
        Activity pictures = open(nextStarted(chat));
        // The two picture views in order: picture i must open the preview at page i of two.
        int[] shown = {R.id.image1, R.id.image2};
        for (int i = 0; i < shown.length; i++) {
            tap(pictures.findViewById(shown[i]));
            PreviewImageActivity preview = (PreviewImageActivity) open(nextStarted(pictures));
            RecyclerView pages = ((PreviewActivityBinding) preview.getBinding()).recyclerView;
            assertEquals(2, pages.getAdapter().getItemCount());
            assertEquals(i, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        }
    }

    private static ReturnItem itemOf(ReturnManagerActivity manager, String id) {
        // The adapter's data is cast item by item to ReturnItem; an id not in the list fails the
        // test.
        for (Object o : ((ReturnListAdapter) manager.listFragment.getAdapter()).getData()) {
            if (id.equals(((ReturnItem) o).getId())) return (ReturnItem) o;
        }
        throw new AssertionError("no return " + id);
    }

    /** The return's step in the list as the server answers it again. */
    private static int stepOf(ReturnManagerActivity manager, String id) throws Exception {
        // Refreshing makes the list answer again from the server, so the step read reflects the
        // confirm, not the earlier list.
        manager.listFragment.refresh();
        settle();
        return itemOf(manager, id).getProgress().getCurrent();
    }
}
