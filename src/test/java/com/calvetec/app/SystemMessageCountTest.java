/*
 * Logs in as the seeded shop and checks that the server's two unread system messages are counted
 * both on the main screen's Message tab badge and on the chat list's system row.
 */
package com.calvetec.app;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's unread system messages (2 seeded) are counted on the Message tab and on its "System messages" row. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageCountTest extends ServerTest {
    @Test
    public void unreadSystemMessagesAreCountedOnTheTabAndTheRow() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        // The unread count comes from a server answer after login, so the test settles before
        // reading the badge.
        settle();
        assertEquals("2", ((app.databinding.MainBinding) ((MainActivity) main).getBinding()).unreadBadge1.getText().toString());
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        // The row shows the count as "(2)", matched as a whole text.
        assertTrue(texts(chats).toString(), texts(chats).contains("(2)"));
    }
}
