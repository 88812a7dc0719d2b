/*
 * Logs in as a seeded shop and walks through the screens in order: the main screen's second tab,
 * then the chat screen, then the message list, then one message. Each tap starts the next
 * activity, which nextStarted picks up and open brings up, so the steps must run in this order. It
 * checks what each screen shows against what the server's store holds. It then adds a comment to
 * the message, deletes it, and ends on the list's contact-service action and back arrow.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The shop's system messages, from the Message tab: the list, a message opened (read on the server), a comment. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest extends ServerTest {
    @Test
    public void messageOpenedFromTheListIsReadAndTakesAComment() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        tap(((com.calvetec.app.ui.MessageActivity) chats).getBinding().layoutFirst);
        Activity list = open(nextStarted(chats));
        List<String> shown = texts(list);
        // The shop's own messages, newest first; another shop's are not listed.
        assertTrue(shown.toString(), shown.indexOf("Holiday delivery times") < shown.indexOf("New price list"));
        // Needed beside the order check above: if "Holiday delivery times" were missing, indexOf
        // gives -1, and -1 < any index of "New price list" would still pass.
        assertTrue(shown.indexOf("Holiday delivery times") >= 0);
        assertFalse(shown.contains("Agent meeting"));

        click(list, "Holiday delivery times");
        Activity detail = open(nextStarted(list));
        assertTrue(texts(detail).toString(), texts(detail).contains("Orders placed after 20 December arrive in January."));
        // Opening the message must mark only that one read on the server; the next assertion shows
        // the other message is still unread.
        assertTrue(unreadTitles().toString(), !unreadTitles().contains("Holiday delivery times"));
        assertTrue(unreadTitles().contains("New price list"));

        // An empty comment is refused on the screen; a written one reaches the server and is listed.
        tap(detail.findViewById(R.id.tv_send));
        // Compared with the app's string resource rather than a literal, so the check holds
        // whatever text the resource has.
        assertEquals(detail.getString(R.string.input_message_content), ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.et_content)).setText("Noted, thank you");
        // A tap in the same frame as the last one is dropped (the debounced click listeners).
        ShadowLooper.idleMainLooper();
        tap(detail.findViewById(R.id.tv_send));
        settle();
        assertEquals(detail.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).toString(), texts(detail).contains("Noted, thank you"));
        // The comment row shows the comment, not an empty-list word or a second send.
        assertFalse(texts(detail).toString(), texts(detail).contains("No content") || texts(detail).indexOf("Send") != texts(detail).lastIndexOf("Send"));

        // Delete takes the shop's comment off the list and off the server: the message opened again lists none.
        ShadowLooper.idleMainLooper();
        click(detail, "Delete");
        settle();
        assertEquals(detail.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(detail).toString(), texts(detail).contains("Noted, thank you"));
        // The list activity is still alive behind the detail. Opening the message again loads it
        // anew, so the assertion below checks the server's copy, not just the screen.
        click(list, "Holiday delivery times");
        Activity again = open(nextStarted(list));
        assertFalse(texts(again).toString(), texts(again).contains("Noted, thank you"));
        // The list's bottom word is its action, contacting customer service; its back arrow closes it.
        click(list, list.getString(R.string.tourist_contact_service));
        // The contact action must start the chat activity with this chat id.
        assertEquals("im_1003", nextStarted(list).getStringExtra(com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity.CHAT_ID));
        tap(list.findViewById(R.id.iv_finish));
        // The back arrow finishes the list activity rather than starting another one.
        assertTrue(list.isFinishing());
    }

    /** Titles of the seeded shop's unread messages, as the server keeps them. */
    private static List<String> unreadTitles() {
        return server.store().unreadNoticeTitles(2);
    }
}
