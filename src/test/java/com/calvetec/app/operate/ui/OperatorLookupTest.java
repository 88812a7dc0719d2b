/*
 * Drives the Message tab as platform staff or an operator against the shared server. searchedShop
 * is the common path: it opens the tab's shop search, types a lowercase query and checks which
 * shops match. It then returns the chat intent for the picked shop without opening it, so one test
 * inspects that intent and another opens it to send a message. Rows are reached by climbing from a
 * name's text view to its parent's parent.
 */
package com.calvetec.app.operate.ui;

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
import android.widget.EditText;
import android.app.Dialog;
import android.widget.TextView;


import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;

/** The platform's staff taps a chat partner's avatar in the Message tab: the server names the user, whose info page opens. */
@RunWith(RobolectricTestRunner.class)
public class OperatorLookupTest extends ServerTest {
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

    @Test
    public void operatorOpensTheInfoOfAUserItChatsWith() throws Exception {
        Activity main = loginAs("9170000003", "staff123");
        settle();
        // A message is sent first so that the shop has a conversation and appears in the tab's
        // list.
        Activity chat = open(searchedShop(main, "Quezon Battery House"));
        input(chat.getWindow().getDecorView()).setText("Hello from the platform");
        click(chat, "Send");
        settle();

        tap(main.findViewById(R.id.cl_tab2));
        Activity tab = open(nextStarted(main));
        // The name's text view sits two levels below the row; child 0 of that row is the avatar
        // that gets tapped.
        ViewGroup row = (ViewGroup) find(tab.getWindow().getDecorView(), "Quezon Battery House").getParent().getParent();
        tap(row.getChildAt(0));
        settle();
        Intent info = nextStarted(tab);
        assertEquals(OpUserInfoActivity.class.getName(), info.getComponent().getClassName());
        // The user id travels as a string extra.
        assertEquals("2", info.getStringExtra("KEY_USER_ID"));
        // The page opens on that user (its detail body is for the operator accounts of OperatorAccounts).
        Activity user = open(info);
        assertTrue(texts(user).toString(), texts(user).contains(user.getString(R.string.chat_user_info)));
    }

    /** An operator finds a shop by phone in the Message tab's user search, reads its detail and renames it. */
    @Test
    public void operatorSearchesAUserByPhoneAndRenamesTheShop() throws Exception {
        Activity main = loginAs("9171800005", "operate123");
        settle();
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        click(chats, chats.getString(R.string.chat_user_info));
        Activity info = open(nextStarted(chats));
        EditText phone = (EditText) info.findViewById(R.id.etSearch);
        // A number no user has must show the empty message before a real number is tried.
        phone.setText("9999999");
        settle();
        assertTrue(texts(info).toString(), texts(info).contains("No user found"));
        phone.setText("9170000007");
        settle();
        click(info, "Aurora Cell Corner");
        settle();
        assertTrue(texts(info).toString(), texts(info).containsAll(java.util.Arrays.asList(
                "Quezon City", "+639170000007", "Platform Customer Service")));
        ((TextView) info.findViewById(R.id.first_edit_text)).setText("Aurora Cell Hub");
        // Save asks for confirmation; the change goes out only after OK is tapped in the latest
        // dialog.
        click(info, "Save");
        Dialog sure = ShadowDialog.getLatestDialog();
        assertNotNull(sure);
        tap(find(sure.getWindow().getDecorView(), "OK"));
        settle();
        // Read straight from the server's store, so the rename is checked where it was saved, not
        // on screen.
        assertEquals("Aurora Cell Hub", server.store().shopName(7));
    }

    /**
     * An operator opens the Message tab's shop search by its tap, finds a shop by name, picks it and its chat opens.
     * The search shows for the platform's staff, whose list the app fetches at login.
     */
    @Test
    public void operatorFindsAShopByNameAndOpensItsChat() throws Exception {
        Activity main = loginAs("9171800005", "operate123");
        settle();
        Intent chat = searchedShop(main, "Quezon Battery House");
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the shop's chat id, not by its name.
        assertEquals("im_1002", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));
    }

    /** From the home screen, the Message tab's shop search: "quezon" finds the Quezon shop and its cashier only; the one picked opens its chat. */
    private static Intent searchedShop(Activity main, String name) throws Exception {
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        click(chats, chats.getString(R.string.chat_search_users));
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.etName)).setText("quezon");
        settle();
        java.util.List<String> found = texts(search);
        assertTrue(found.toString(), found.contains("Quezon Battery House") && found.contains("Quezon Battery House (cashier)"));
        assertFalse(found.toString(), found.contains("Aurora Cell Corner"));
        View row = find(search, name);
        while (!row.isClickable()) row = (View) row.getParent();
        tap(row);
        // Picking only selects the shop; Confirm is what starts the chat.
        tap(find(search, "Confirm"));
        return nextStarted(chats);
    }
}
