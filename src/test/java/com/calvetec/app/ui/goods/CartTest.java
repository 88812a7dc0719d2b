/*
 * Fills shop 2's cart directly through the server's add_cart endpoint, then drives the cart screen
 * reached from the goods platform. Each change is checked twice: in the server's cart counts and
 * in the screen's pieces label. addToCart must run before the platform opens, because the cart
 * bar's count is loaded when the platform starts. pieces sums the server's counts, so the expected
 * label also covers whatever the seed data already held. row walks from a shown text up to its
 * list row, so the plus, delete and amount views of that row can be tapped.
 */
package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import apiserver.ApiServer;

import com.tencent.qcloud.tuicore.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** Two goods in the shop's cart: the platform's cart bar opens the cart, an amount goes up, one goods is removed. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ServerTest {
    /** Puts pieces of one model in shop 2's cart as the detail's "Add to cart" does. */
    static void addToCart(ApiServer server, long goodsId, String model, int num) throws Exception {
        // The form body carries the goods id, is_specs=2 and a URL-encoded JSON specs array with
        // one model. For model NS60 and num 2 the array is [{"name":"NS60","num":2}]. The token
        // header comes from a new server session for user 2.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/goods/add_cart").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.createSession(2));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String specs = "[{\"name\":\"" + model + "\",\"num\":" + num + "}]";
        try (OutputStream out = c.getOutputStream()) {
            out.write(("goods_id=" + goodsId + "&is_specs=2&specs=" + URLEncoder.encode(specs, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Asking for the response code sends the request, and a non-200 answer fails the test
        // here; closing the input stream then releases the connection.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The pieces in shop 2's cart, as the server counts them. */
    private static int pieces() {
        int n = 0;
        // Only goods ids 1001 to 1007 are summed, so cart entries outside that range are not part
        // of the expected label.
        for (long id = 1001; id <= 1007; id++) n += server.store().cartNum(2, id);
        return n;
    }

    private static View row(Activity cart, String model) {
        View name = find(cart.getWindow().getDecorView(), model);
        assertTrue(model + " not in " + texts(cart), name != null);
        // The list row that holds the name.
        while (!(name.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) name = (View) name.getParent();
        return name;
    }

    @Test
    public void cartChangesAnAmountAndRemovesAGoodsAndCountsThePieces() throws Exception {
        addToCart(server, 1002, "NS60", 2);
        addToCart(server, 1003, "YTX5L", 1);
        // The label is looked for as this count followed by " pcs"; a count of 3, for example, is
        // looked for as "3 pcs".
        int before = pieces();
        Activity platform = GoodsPlatformTest.openPlatform();
        GoodsPlatformTest.await(platform, before + " pcs");
        click(platform, before + " pcs");
        Activity cart = open(nextStarted(platform));
        assertEquals(CartActivity.class, cart.getClass());
        GoodsPlatformTest.await(cart, "YTX5L");
        List<String> shown = texts(cart);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "NS60", "YTX5L", before + " pcs")));
        // No free gift with this order: the gift block's tap area takes no room in the shop's row.
        assertEquals(0, row(cart, "Manila Power Agent").findViewById(com.taldefen.batteryhappy.R.id.viewClickFreeGoods).getHeight());

        // One tap on plus raises NS60 from 2 to 3 on the server, so the label should read one
        // piece more than before.
        tap(row(cart, "NS60").findViewById(R.id.ivAdd));
        settle();
        assertEquals(3, server.store().cartNum(2, 1002));
        // await repeats settle because the label changes only after the server has answered.
        GoodsPlatformTest.await(cart, (before + 1) + " pcs");
        assertTrue(texts(cart).toString(), texts(cart).contains((before + 1) + " pcs"));

        // Deleting YTX5L removes its one piece, so the label returns to the first count.
        tap(row(cart, "YTX5L").findViewById(com.taldefen.batteryhappy.R.id.ivDelete));
        settle();
        assertEquals(0, server.store().cartNum(2, 1003));
        GoodsPlatformTest.await(cart, before + " pcs");
        shown = texts(cart);
        assertTrue(shown.toString(), shown.contains(before + " pcs"));
        assertFalse(shown.toString(), shown.contains("YTX5L"));
    }

    @Test
    public void anAmountOfZeroTypedInTheCartIsRefusedWithItsMessage() throws Exception {
        addToCart(server, 1001, "NS40", 2);
        Activity platform = GoodsPlatformTest.openPlatform();
        // In this test the platform's "Submit" text is what opens the cart.
        GoodsPlatformTest.await(platform, "Submit");
        click(platform, "Submit");
        Activity cart = open(nextStarted(platform));
        GoodsPlatformTest.await(cart, "NS40");
        // Tapping the amount opens a dialog with an amount field; typing 0 and pressing OK must
        // raise the refusal toast.
        tap(row(cart, "NS40").findViewById(R.id.tvCount));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.taldefen.batteryhappy.R.id.et_count)).setText("0");
        tap(dialog.findViewById(com.taldefen.batteryhappy.R.id.tv_ok));
        settle();
        assertEquals("The amount must be at least 1", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The server still holds 2 pieces, so the refused amount changed nothing there.
        assertEquals(2, server.store().cartNum(2, 1001));
    }
}
