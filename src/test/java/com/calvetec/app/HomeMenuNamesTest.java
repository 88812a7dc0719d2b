package com.calvetec.app;

import static com.calvetec.app.StartTest.loginAs;
import static org.junit.Assert.assertEquals;

import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.ShareShopActivity;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.ui.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each home menu item opens the screen it is named after. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuNamesTest extends ServerTest {
    @Test
    public void menuItemsOpenTheScreensTheirNamesSay() throws Exception {
        assertEquals(ShareShopActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "Share Shop").getClass());
        assertEquals(MyOrderActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "My Orders").getClass());
        assertEquals(MyShopActivity.class, Screens.homeMenu(loginAs("9170000002", "shop123"), "My Shop").getClass());
    }
}
