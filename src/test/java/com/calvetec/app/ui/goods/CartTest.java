package com.calvetec.app.ui.goods;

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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two goods in the shop's cart: the platform's cart bar opens the cart, an amount goes up, one goods is removed. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Puts pieces of one model in shop 2's cart as the detail's "Add to cart" does. */
    static void addToCart(ApiServer server, long goodsId, String model, int num) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/goods/add_cart").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.createSession(2));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String specs = "[{\"name\":\"" + model + "\",\"num\":" + num + "}]";
        try (OutputStream out = c.getOutputStream()) {
            out.write(("goods_id=" + goodsId + "&is_specs=2&specs=" + URLEncoder.encode(specs, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static View row(Activity cart, String model) {
        View name = find(cart.getWindow().getDecorView(), model);
        assertTrue(model + " not in " + texts(cart), name != null);
        return (View) name.getParent();
    }

    @Test
    public void cartChangesAnAmountAndRemovesAGoodsAndCountsThePieces() throws Exception {
        addToCart(server, 1002, "NS60", 2);
        addToCart(server, 1003, "YTX5L", 1);
        Activity platform = GoodsPlatformTest.openPlatform();
        GoodsPlatformTest.await(platform, "3 pcs");
        click(platform, "3 pcs");
        Activity cart = open(nextStarted(platform));
        assertEquals(CartActivity.class, cart.getClass());
        GoodsPlatformTest.await(cart, "YTX5L");
        List<String> shown = texts(cart);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "NS60", "YTX5L", "3 pcs")));

        row(cart, "NS60").findViewById(R.id.ivAdd).performClick();
        settle();
        assertEquals(3, server.store().cartNum(2, 1002));
        GoodsPlatformTest.await(cart, "4 pcs");
        assertTrue(texts(cart).toString(), texts(cart).contains("4 pcs"));

        row(cart, "YTX5L").findViewById(com.taldefen.batteryhappy.R.id.ivDelete).performClick();
        settle();
        assertEquals(0, server.store().cartNum(2, 1003));
        GoodsPlatformTest.await(cart, "3 pcs");
        shown = texts(cart);
        assertTrue(shown.toString(), shown.contains("3 pcs"));
        assertFalse(shown.toString(), shown.contains("YTX5L"));
    }
}
