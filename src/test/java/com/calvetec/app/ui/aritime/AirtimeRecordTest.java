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

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;


import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        System.out.println("== airtime: " + shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Airtime Record", "Quezon Battery House", "+9170000002",
                "Activation of NS40 12V 35Ah, serial A1001", "50 PHP", "Sent", "Failed", "30 PHP")));
    }

    @Test
    public void appServiceOpensTheCustomerServiceChatForAnAgent() throws Exception {
        Activity records = homeMenu(loginAs("9170000001", "agent123"), "Airtime Record");
        click(records, "APP service");
        android.content.Intent chat = nextStarted(records);
        assertEquals("im_1003", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));
        // The service chat is titled with the platform's staff account, no shop's.
        assertEquals("Platform Customer Service", texts(com.calvetec.app.StartTest.open(chat)).get(0));
    }
}
