/*
 * Checks the goods card round trip: a goods page's Contact me opens the seller's chat, and the
 * card in that chat that shows the goods' name opens the goods page again. goodsPage is used for
 * both pages and waits for the seller's name, so each page is read only after its data has loaded.
 */
package com.calvetec.app.ui.chat;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsPlatformTest;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods card sent to the seller from a goods page opens, tapped in the chat, the page of that goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCardTest extends ServerTest {
    private static Activity goodsPage(Activity from) throws Exception {
        Activity page = open(nextStarted(from));
        assertEquals(GoodsDetailActivity.class, page.getClass());
        // Up to 20 settle rounds while the seller's name is missing; after that the page is
        // returned anyway, and the later assertions report what is missing.
        for (int i = 0; i < 20 && find(page.getWindow().getDecorView(), "Manila Power Agent") == null; i++) settle();
        return page;
    }

    @Test
    public void goodsCardTappedInTheChatOpensThatGoods() throws Exception {
        Activity platform = GoodsPlatformTest.openPlatform();
        click(platform, "Car Batteries");
        settle();
        click(platform, "NS60 12V 45Ah");
        Activity detail = goodsPage(platform);
        click(detail, "Contact me");
        Intent chat = nextStarted(detail);
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity chatPage = open(chat);

        // Clicking the goods' name in the chat taps the card that Contact me sent.
        click(chatPage, "NS60 12V 45Ah");
        Activity goods = goodsPage(chatPage);
        // The reopened page must show the same goods and the same seller as the one the chat was
        // started from.
        assertTrue(texts(goods).toString(), texts(goods).containsAll(java.util.Arrays.asList("NS60 12V 45Ah", "NS60", "Manila Power Agent")));
    }
}
