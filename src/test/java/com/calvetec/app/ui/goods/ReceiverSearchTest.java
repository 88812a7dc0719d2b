package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calvetec.app.ServerTest;
import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order page's receiver: the shops whose name holds what is typed are offered. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverSearchTest extends ServerTest {
    @Test
    public void typedNameOffersTheShopsHoldingIt() throws Exception {
        CartTest.addToCart(server, 1002, "NS60", 2);
        Activity platform = GoodsPlatformTest.openPlatform();
        GoodsPlatformTest.await(platform, "Submit");
        click(platform, "Submit");
        Activity cart = open(nextStarted(platform));
        GoodsPlatformTest.await(cart, "NS60");
        tap(cart.findViewById(R.id.vgSubmit));
        settle();
        Activity submit = open(nextStarted(cart));
        ((TextView) submit.findViewById(R.id.etName)).setText("power agent");
        settle();
        List<String> shown = texts(submit);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "Cebu Power Agent")));
        assertFalse(shown.toString(), shown.contains("Quezon Battery House"));
    }
}
