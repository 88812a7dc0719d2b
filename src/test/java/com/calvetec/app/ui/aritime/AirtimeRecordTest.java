/*
 * Checks the home menu's airtime record screen for a shop and its service button for an agent. The
 * first test reads the list twice, counting with recordRowsAndDots. On the first load every shown
 * record row carries an unread dot; after Refresh none does. A scroll in between brings the oldest
 * record into view.
 */
package com.calvetec.app.ui.aritime;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;


import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;

/** The home menu's scan records (the router's airtime code 20): the airtime the shop's activations earned. */
@RunWith(RobolectricTestRunner.class)
public class AirtimeRecordTest extends ServerTest {
    @Test
    public void scanRecordsListTheShopsAirtime() throws Exception {
        Activity records = homeMenu(loginAs("9170000002", "shop123"), "Airtime Record");
        assertEquals(AirtimeRecordActivity.class, records.getClass());
        settle();
        List<String> shown = texts(records);
        // Printed so the shown texts land in the log.
        System.out.println("== airtime: " + shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Airtime Record", "Quezon Battery House", "+9170000002",
                "Activation of YTX5L 12V 4Ah, serial A1003: the phone number is not on a network", "Failed", "30 PHP",
                "Activation of NS60 12V 45Ah, serial A1002", "Sent", "80 PHP")));
        // The first load shows each record unread (a dot on each row); the server marks them read then.
        int[] rows = recordRowsAndDots(records);
        assertTrue(rows[0] > 0);
        // Equal counts mean every shown record row has its dot.
        assertEquals(rows[0], rows[1]);
        // The oldest record, below the list's end: a finger swipes the list up.
        RecyclerView list = records.findViewById(R.id.rv);
        // Scrolls by one list height to bring in rows past the first screen; idling the looper
        // lets them be laid out.
        list.scrollBy(0, list.getHeight());
        ShadowLooper.idleMainLooper();
        assertTrue(texts(records).toString(), texts(records).containsAll(Arrays.asList("Activation of NS40 12V 35Ah, serial A1001", "50 PHP")));
        // Refresh, under the list, loads the records again: now read, without their dots.
        click(records, "Refresh");
        settle();
        rows = recordRowsAndDots(records);
        assertTrue(rows[0] > 0);
        assertEquals(0, rows[1]);
    }

    /** The record rows the list shows and how many of them show the unread dot. */
    static int[] recordRowsAndDots(Activity records) {
        // Only the RecyclerView's attached children are counted, that is, the rows laid out at
        // this moment.
        RecyclerView list = records.findViewById(R.id.rv);
        int[] rows = new int[2];
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a shown vgContent are skipped, so items other than records do not
            // count.
            if (!row.findViewById(R.id.vgContent).isShown()) continue;
            rows[0]++;
            View dot = row.findViewById(R.id.viewRead);
            // A dot counts only if it is shown and laid out with nonzero width and height, so a
            // hidden or collapsed dot is not read as unread; rows[0] holds the rows, rows[1] the
            // dots.
            if (dot.isShown() && dot.getWidth() > 0 && dot.getHeight() > 0) rows[1]++;
        }
        return rows;
    }

    @Test
    public void appServiceOpensTheCustomerServiceChatForAnAgent() throws Exception {
        Activity records = homeMenu(loginAs("9170000001", "agent123"), "Airtime Record");
        click(records, "APP service");
        android.content.Intent chat = nextStarted(records);
        // The agent's service chat goes to a set chat id, not to a shop's.
        assertEquals("im_1003", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));
        // The service chat is titled with the platform's staff account, no shop's.
        assertEquals("Platform Customer Service", texts(com.calvetec.app.StartTest.open(chat)).get(0));
    }
}
