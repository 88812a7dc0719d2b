/*
 * Tests the path from cart to order against one shared server. Each test fills the cart through
 * CartTest.addToCart, walks from the platform to the cart to the order page with submitPage, and
 * sends the order. Assertions first read the server's store through orderedNum and cartNum, keyed
 * by 2 and a goods id. They then log in as other accounts to check what the buyer, the chosen
 * receiver and the supplier see. The server's state carries from one method to the next, which is
 * why NAME_ASCENDING pins the order.
 */
package com.calvetec.app.ui.goods;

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


import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.pointgift.Screens;

/** The cart's submit opens the order page; sending it turns the cart into an order on the server. */
/* The methods share one server; the cart test runs first, on an empty cart. */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest extends ServerTest {
    @Test
    public void theCartIsSubmittedAsAnOrderOfItsPieces() throws Exception {
        // Two pieces of 1002 and one of 1007 make the "3pcs" the buyer's My Orders shows later.
        CartTest.addToCart(server, 1002, "NS60", 2);
        CartTest.addToCart(server, 1007, "Smart", 1);
        Activity submit = submitPage("NS60");
        // No receiver is typed, so sending goes straight through and no confirmation dialog is
        // tapped, unlike the other two tests.
        tap(submit.findViewById(R.id.vgSubmit));
        settle();
        assertEquals(2, server.store().orderedNum(2, 1002));
        assertEquals(1, server.store().orderedNum(2, 1007));
        // The cart count must drop to 0 for both goods, because submitting moves the pieces out of
        // the cart and into the order.
        assertEquals(0, server.store().cartNum(2, 1002) + server.store().cartNum(2, 1007));
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).toString(),
                texts(done.getWindow().getDecorView()).contains("Contact the Supplier"));
        // With no receiver chosen, Contact the Supplier chats with the platform's supplier, titled with its name.
        tap(com.calvetec.app.StartTest.find(done.getWindow().getDecorView(), "Contact the Supplier"));
        Activity chat = open(nextStarted(submit));
        // The chat's first text is its title, so get(0) checks that the chat is with the supplier
        // shop.
        assertEquals("Manila Power Agent", texts(chat).get(0));
        com.calvetec.app.ui.chat.ContactTest.input(chat.getWindow().getDecorView()).setText("When does my NS60 order leave?");
        click(chat, "Send");
        settle();
        // The buyer's My Orders lists it (3 pieces) among the orders it sent, beside the seeded one.
        Activity orders = Screens.homeMenu(loginAs("9170000002", "shop123"), "My Orders");
        // "Order send" is the tab label exactly as the app shows it.
        click(orders, "Order send");
        settle();
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.Arrays.asList("Solar Batteries", "Car Batteries", "3pcs")));
        // The supplier reads the text in its Message tab, in the buyer's chat.
        Activity main = loginAs("9170000001", "agent123");
        settle();
        // cl_tab2 is the bottom tab that opens the message list as a new activity.
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        click(chats, "Quezon Battery House");
        java.util.List<String> read = texts(open(nextStarted(chats)));
        // The chat must be titled with the buyer's shop (its first text) and must hold the message
        // sent from the buyer's side.
        assertTrue(read.toString(), read.get(0).equals("Quezon Battery House") && read.contains("When does my NS60 order leave?"));
    }

    @Test
    public void theReceiverTypedOffersTheShopsHoldingItsNameAndTheOrderIsSentToTheOneChosen() throws Exception {
        CartTest.addToCart(server, 1002, "NS60", 2);
        Activity submit = submitPage("NS60");
        ((android.widget.TextView) submit.findViewById(R.id.etName)).setText("power agent");
        settle();
        java.util.List<String> shown = texts(submit);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "Cebu Power Agent")));
        // The results must be filtered by the typed text, so the buyer's own shop, whose name
        // lacks it, is absent.
        assertTrue(shown.toString(), !shown.contains("Quezon Battery House"));

        // Cebu Power Agent, found by the search, receives it: My Orders and the order's detail say so.
        click(submit, "Cebu Power Agent");
        // Choosing a result opens a confirmation dialog, and only its "Send" button places the
        // order.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        tap(com.calvetec.app.StartTest.find(ask.getWindow().getDecorView(), "Send"));
        settle();
        Activity orders = Screens.homeMenu(loginAs("9170000002", "shop123"), "My Orders");
        click(orders, "Order send");
        settle();
        assertTrue(texts(orders).toString(), texts(orders).contains("Order sent to Cebu Power Agent"));
        click(orders, "Order sent to Cebu Power Agent");
        Activity detail = open(nextStarted(orders));
        settle();
        assertTrue(texts(detail).toString(), texts(detail).contains("Order sent to: Cebu Power Agent"));
        // Cebu Power Agent has it among its received orders, and reads it.
        Activity received = Screens.homeMenu(loginAs("9170000041", "agent041"), "My Orders");
        settle();
        assertTrue(texts(received).toString(), texts(received).containsAll(java.util.Arrays.asList("Quezon Battery House", "2pcs")));
        click(received, "Quezon Battery House");
        Activity opened = open(nextStarted(received));
        settle();
        // The order's detail shows the model, the count written as "2 pcs" with a space, and the
        // sender.
        assertTrue(texts(opened).toString(), texts(opened).containsAll(java.util.Arrays.asList("NS60 12V 45Ah", "2 pcs", "Quezon Battery House")));
    }

    @Test
    public void theSupplierOrderedFromBeforeIsSuggestedAndTappedByItsNameReceivesTheOrder() throws Exception {
        // A first order, sent with no receiver, gives the next order a previous supplier to
        // suggest.
        CartTest.addToCart(server, 1002, "NS60", 1);
        Activity submit = submitPage("NS60");
        tap(submit.findViewById(R.id.vgSubmit));
        settle();
        // The success dialog is dismissed without choosing anything, so the order page stays open
        // for the back arrow.
        ShadowDialog.getLatestDialog().dismiss();
        // Its back arrow leaves for the goods platform.
        tap(submit.findViewById(R.id.ivBack));
        assertTrue(submit.isFinishing());
        // Back both finishes the page and starts the goods platform, and nextStarted returns that
        // intent, checked here by class name.
        assertEquals(GoodsPlatformActivity.class.getName(), nextStarted(submit).getComponent().getClassName());
        // The next order suggests the supplier of the first; its row is tapped by the name it shows.
        CartTest.addToCart(server, 1007, "Smart", 2);
        submit = submitPage("Smart");
        // The suggestion comes from the server, so the test waits for its text before clicking it.
        GoodsPlatformTest.await(submit, "Manila Power Agent");
        click(submit, "Manila Power Agent");
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        java.util.List<String> said = texts(ask.getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("Send this order to") && said.contains("Manila Power Agent"));
        // Tapping the suggestion also fills etName with the shop's name.
        assertEquals("Manila Power Agent", ((android.widget.TextView) submit.findViewById(R.id.etName)).getText().toString());
        // The count is taken before sending because earlier tests in the run already ordered 1007,
        // so only the increase of 2 is checked.
        int before = server.store().orderedNum(2, 1007);
        tap(com.calvetec.app.StartTest.find(ask.getWindow().getDecorView(), "Send"));
        settle();
        assertEquals(before + 2, server.store().orderedNum(2, 1007));
        // Contacting the supplier opens its chat, titled with its shop name.
        tap(com.calvetec.app.StartTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact the Supplier"));
        assertEquals("Manila Power Agent", texts(open(nextStarted(submit))).get(0));
    }

    /** The platform's submit opens the cart, whose submit opens the order page. */
    private static Activity submitPage(String model) throws Exception {
        Activity platform = GoodsPlatformTest.openPlatform();
        // The platform shows "Submit" only after it has loaded, so the helper waits before
        // clicking.
        GoodsPlatformTest.await(platform, "Submit");
        click(platform, "Submit");
        Activity cart = open(nextStarted(platform));
        GoodsPlatformTest.await(cart, model);
        // settle() lets the cart's work finish before nextStarted reads the started intent.
        tap(cart.findViewById(R.id.vgSubmit));
        settle();
        Activity submit = open(nextStarted(cart));
        // Fails here if the cart opened any other screen, before a caller acts on the wrong page.
        assertEquals(SubmitOrderActivity.class, submit.getClass());
        return submit;
    }
}
