/*
 * Exercises the contacts reached from the Message tab against the test server. openContacts logs
 * in and walks to the contact list; the tests then add shops through AddContactActivity's phone
 * search, check the contacts the server store keeps, open and use the chat, and filter the list by
 * name. input finds the chat page's text field by searching the view tree, since the test does not
 * address it by id. The last test covers the search's two failures: an empty field and an unknown
 * number.
 */
package com.calvetec.app.ui.chat;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.databinding.ContactAddBinding;

import com.calvetec.app.ui.MessageActivity;
import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** Contacts from the Message tab: the list, a shop added by its phone number (looked up on the server), a chat opened. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends ServerTest {
    private static Activity openContacts() throws Exception {
        // Defaults to the account that the first and the last tests use.
        return openContacts("9170000002", "shop123");
    }

    private static Activity openContacts(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        // The Message screen's first item leads to the contact list.
        tap(((MessageActivity) chats).getBinding().itemFirst);
        return open(nextStarted(chats));
    }

    public static EditText input(View root) {
        // Returns the first EditText in depth-first order, unlike ChatPictureTest.picture, which
        // keeps the last match; gives null when the tree has none.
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
    public void shopAddedByPhoneIsAContactAndItsChatOpens() throws Exception {
        Activity contacts = openContacts();
        // The shop must be absent before adding, so its later listing proves the add.
        assertTrue(texts(contacts).toString(), !texts(contacts).contains("Manila Power Agent"));
        click(contacts, "Add contact");
        Activity add = open(nextStarted(contacts));
        ContactAddBinding b = ((AddContactActivity) add).getBinding();
        // The number is typed with spaces, yet the search must still find the shop that
        // ChatPictureTest reaches with 9170000001.
        b.contentInput.setText("917 000 0001");
        tap(b.searchButton);
        settle();
        click(add, "Manila Power Agent");
        settle();
        // After the add, contactsOf(2) must equal exactly one entry, the id 1, so a single add
        // stores no duplicate.
        assertEquals(Collections.singletonList(1L), server.store().contactsOf(2));
        Intent chat = nextStarted(add);
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the exact string in CHAT_ID, compared as it stands.
        assertEquals("67e4d72db2852df0fca3736473b3dc25", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));

        Activity chatPage = open(chat);
        // The first text on the chat page is its title, the shop's name.
        assertEquals("Manila Power Agent", texts(chatPage).get(0));
        // The chat's text field is found by searching the whole window rather than by an id.
        input(chatPage.getWindow().getDecorView()).setText("Do you have NS40 in stock?");
        click(chatPage, "Send");
        settle();
        assertTrue(texts(chatPage).toString(), texts(chatPage).contains("Do you have NS40 in stock?"));

        // The contact list, opened again, lists the new contact from the server.
        Activity again = open(new Intent(contacts, ContactListActivity.class));
        assertTrue(texts(again).toString(), texts(again).contains("Manila Power Agent"));
        // Tapped there, its chat is titled with the shop's name.
        click(again, "Manila Power Agent");
        assertEquals("Manila Power Agent", texts(open(nextStarted(again))).get(0));
    }

    @Test
    public void partOfAShopNameTypedInTheSearchShowsThatContact() throws Exception {
        Activity contacts = openContacts("9170000015", "cebu123");
        // Each pair holds a shop's phone and the name shown for it; both shops are added through
        // the same search-and-click steps.
        for (String[] shop : new String[][] {{"9170000041", "Cebu Power Agent"}, {"9170001201", "Makati Battery Depot"}}) {
            click(contacts, "Add contact");
            Activity add = open(nextStarted(contacts));
            ContactAddBinding b = ((AddContactActivity) add).getBinding();
            b.contentInput.setText(shop[0]);
            tap(b.searchButton);
            settle();
            click(add, shop[1]);
            settle();
        }
        Activity again = open(new Intent(contacts, ContactListActivity.class));
        assertTrue(texts(again).toString(), texts(again).containsAll(java.util.Arrays.asList("Cebu Power Agent", "Makati Battery Depot")));
        ((EditText) again.findViewById(R.id.etContent)).setText("cebu");
        // settle lets the filter's update reach the list before its texts are read.
        settle();
        assertTrue(texts(again).toString(), texts(again).contains("Cebu Power Agent") && !texts(again).contains("Makati Battery Depot"));
    }

    @Test
    public void emptyOrUnknownNumberFindsNoShop() throws Exception {
        Activity contacts = openContacts();
        click(contacts, "Add contact");
        Activity add = open(nextStarted(contacts));
        ContactAddBinding b = ((AddContactActivity) add).getBinding();
        // With the field empty, the toast is asserted right after the tap without settle, so it
        // must be raised on the tap itself.
        tap(b.searchButton);
        assertEquals("Put the phone number to search", ShadowToast.getTextOfLatestToast());
        b.contentInput.setText("9179999999");
        tap(b.searchButton);
        settle();
        // An unknown number yields the screen's no-shop text rather than a toast.
        assertTrue(texts(add).toString(), texts(add).contains(add.getString(R.string.chat_no_shop_found)));
    }
}
