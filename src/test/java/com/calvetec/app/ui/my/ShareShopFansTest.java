/*
 * Opens Share Shop from the owner's My tab and checks that it shows the follower count the server
 * returns, then that the back arrow finishes the screen.
 */
package com.calvetec.app.ui.my;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calvetec.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Share Shop counts the shop's followers (3 seeded). */
@RunWith(RobolectricTestRunner.class)
public class ShareShopFansTest extends ServerTest {
    @Test
    public void shareShopShowsTheFollowersTheServerHolds() throws Exception {
        Activity shop = MyShopTest.myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Share Shop");
        ShareShopActivity share = (ShareShopActivity) open(nextStarted(shop));
        // settle() lets the count's request answer before the field is read.
        settle();
        // The follower count lands in the view bound as pointsText, read as plain text.
        assertEquals("3", share.getContentBinding().pointsText.getText().toString());
        com.calvetec.app.StartTest.tap(share.findViewById(com.taldefen.batteryhappy.R.id.ivBack));
        org.junit.Assert.assertTrue(share.isFinishing());
    }
}
