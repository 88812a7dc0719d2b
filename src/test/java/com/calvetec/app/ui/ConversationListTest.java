/*
 * An agent sends two messages, then the shop logs in to check the conversation row, its unread
 * count and the chat, and logs in once more to see the count gone. messageTab logs in and opens
 * the Message tab. unread reads the count off the agent's row, which is found two levels above a
 * name's text view.
 */
package com.calvetec.app.ui;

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
import android.view.ViewGroup;
import android.widget.EditText;

import app.databinding.ContactAddBinding;

import com.calvetec.app.ui.chat.AddContactActivity;
import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** The Message tab's conversations: two messages an agent sends reach the shop's list, unread, and its chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest extends ServerTest {
    /**
     * Logs in with the given account, lets login work settle, and returns the opened Message tab.
     */
    private static Activity messageTab(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        settle();
        tap(main.findViewById(R.id.cl_tab2));
        return open(nextStarted(main));
    }

    /**
     * Searches depth-first and returns the first EditText found, or null.
     */
    private static EditText input(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = input(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The unread count the agent's row shows (empty when none). */
    private static String unread(Activity chats) {
        // Child 2 of the row holds the count; with no texts under it the result is "", otherwise
        // its first text.
        ViewGroup row = (ViewGroup) find(chats.getWindow().getDecorView(), "Manila Power Agent").getParent().getParent();
        List<String> count = texts(row.getChildAt(2));
        return count.isEmpty() ? "" : count.get(0);
    }

    @Test
    public void messagesFromAnAgentAreListedUnreadAndReadInTheChat() throws Exception {
        // The agent finds the shop among contacts and writes twice.
        Activity chats = messageTab("9170000001", "agent123");
        // itemFirst opens the contacts screen, where a contact is added.
        tap(((MessageActivity) chats).getBinding().itemFirst);
        Activity contacts = open(nextStarted(chats));
        click(contacts, contacts.getString(R.string.chat_add_contact));
        Activity add = open(nextStarted(contacts));
        ContactAddBinding b = ((AddContactActivity) add).getBinding();
        // The shop is looked up by its phone number.
        b.contentInput.setText("9170000002");
        tap(b.searchButton);
        settle();
        click(add, "Quezon Battery House");
        settle();
        Activity chat = open(nextStarted(add));
        // Each message is typed into the chat's first EditText and sent in turn, the earlier one
        // first.
        for (String text : new String[] {"Your NS40 order is packed", "It leaves today"}) {
            input(chat.getWindow().getDecorView()).setText(text);
            click(chat, "Send");
        }
        settle();

        // The shop's Message tab lists the agent's conversation by its shop name: last message, two unread.
        Activity shopChats = messageTab("9170000002", "shop123");
        List<String> shown = texts(shopChats);
        assertTrue(shown.toString(), shown.contains("Manila Power Agent") && shown.contains("It leaves today"));
        // Both messages are still unread, so the count is 2.
        assertEquals("2", unread(shopChats));
        click(shopChats, "Manila Power Agent");
        Activity opened = open(nextStarted(shopChats));
        assertEquals(TUIC2CChatActivity.class, opened.getClass());
        List<String> messages = texts(opened);
        // The first text on the chat screen is its title, the agent's shop name.
        assertEquals(messages.toString(), "Manila Power Agent", messages.get(0));
        assertTrue(messages.toString(), messages.indexOf("Your NS40 order is packed") < messages.indexOf("It leaves today"));
        // indexOf returns -1 for a missing text, which would pass the order check above; this
        // confirms the first message is actually shown.
        assertTrue(messages.indexOf("Your NS40 order is packed") >= 0);

        // Read now: the row shows no count when the list is shown again.
        Activity again = messageTab("9170000002", "shop123");
        // Opening the chat marked both messages read, so the row no longer shows a count.
        assertEquals("", unread(again));
    }
}
