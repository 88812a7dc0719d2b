package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.pointgift.Screens;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order a shop submits from its cart is in its My Orders, among the orders it sent. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderListedTest extends ServerTest {
    @Test
    public void theSubmittedCartOrderIsInTheBuyersSentOrders() throws Exception {
        CartTest.addToCart(server, 1002, "NS60", 2);
        Activity platform = GoodsPlatformTest.openPlatform();
        GoodsPlatformTest.await(platform, "Submit");
        click(platform, "Submit");
        Activity cart = open(nextStarted(platform));
        GoodsPlatformTest.await(cart, "NS60");
        tap(cart.findViewById(R.id.vgSubmit));
        settle();
        Activity submit = open(nextStarted(cart));
        tap(submit.findViewById(R.id.vgSubmit));
        settle();
        Activity orders = Screens.homeMenu(loginAs("9170000002", "shop123"), "My Orders");
        click(orders, "Order send");
        settle();
        // The seeded order to Manila Power Agent, and the cart's 2 NS60 sent to it.
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.Arrays.asList("Solar Batteries", "Car Batteries", "2pcs")));
    }
}
