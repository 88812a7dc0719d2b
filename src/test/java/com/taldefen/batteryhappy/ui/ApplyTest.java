/*
 * Covers two application flows against the test server. messageTabOpens logs in, taps the Message
 * tab and returns the screen that the chat list starts on its own. That screen depends on who is
 * logged in: the agent gets a special price request to answer, and the asking shop gets the
 * result. The distributor screen is opened by hand with two HTML extras; its OK button submits and
 * starts a result screen whose text comes from the server, and a second OK gets a different
 * answer.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.calvetec.app.ServerTest;

/** A special price request answered by the agent, its answer shown to the shop; a distributor application. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends ServerTest {
    /** The Message tab of a logged-in shop, and the screen it opens by itself. */
    private static Activity messageTabOpens(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        tap(main.findViewById(R.id.cl_tab2));
        Activity chats = open(nextStarted(main));
        // The second nextStarted is the screen the chat list starts by itself, not one the test
        // tapped.
        return open(nextStarted(chats));
    }

    @Test
    public void agentAgreesToTheSpecialPriceAndTheShopSeesItApproved() throws Exception {
        Activity ask = messageTabOpens("9170000041", "agent041");
        assertEquals(ApplyDiscountActivity.class, ask.getClass());
        assertTrue(texts(ask).toString(), texts(ask).containsAll(java.util.Arrays.asList(
                "Customer:Juan Cruz", "Customer order: 10", "Apply by : Quezon Battery House", "4200")));
        // The dialog's second button agrees; afterwards the server's discount record 1 has state 1
        // and the request screen is finishing.
        tap(ask.findViewById(R.id.tv_button_2));
        settle();
        assertEquals(1, server.store().discountState(1));
        assertTrue(ask.isFinishing());

        // Logging in as the shop that asked opens the result screen instead of the request.
        Activity result = messageTabOpens("9170000002", "shop123");
        assertEquals(ApplyDiscountResultActivity.class, result.getClass());
        assertTrue(texts(result).toString(), texts(result).contains("Your application was approved"));
    }

    @Test
    public void distributorApplicationShowsTheServersAnswer() throws Exception {
        loginAs("9170000002", "shop123");
        // Nothing in the app starts this screen: it is opened with its own intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyDistributorActivity.class)
                .putExtra("one", "<p>Distributors buy at the agent price.</p>").putExtra("two", "<p>Terms</p>");
        // The extras "one" and "two" both carry small HTML strings.
        Activity apply = open(intent);
        tap(apply.findViewById(R.id.tv_ok));
        settle();
        Activity result = open(nextStarted(apply));
        assertEquals(ApplyDistributorResultActivity.class, result.getClass());
        assertTrue(texts(result).toString(), texts(result).contains("Quezon Battery House,Quezon City,Philippines"));
        assertTrue(texts(result).contains("Your application to become a distributor has been received."));

        // The second tap on the same screen starts a new result screen, and the server's answer is
        // now that the application is still pending.
        tap(apply.findViewById(R.id.tv_ok));
        settle();
        assertTrue(texts(open(nextStarted(apply))).contains("Your application is still in review."));
    }
}
