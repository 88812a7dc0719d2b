/*
 * Seeds one cart order over HTTP against an in-process ApiServer, then drives the agent's chat
 * into its order picker and the price dialog under Robolectric. startServer runs once before both
 * tests. It starts the server, points the app at it through the api.base.url property, and places
 * the order as shop 2 through post. Both tests enter through picker and rely on that seeded order
 * being the shop's only one. stopServer shuts the server down after the last test.
 */
package com.calvetec.app.ui.order;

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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import com.calvetec.app.ui.chat.ChatPictureTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldefen.batteryhappy.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent's chat with a shop that ordered from its cart: the chat's order picker lists the shop's
 * order, whose detail opens; the order picked goes into the chat as a card that opens the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseOrderTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so the address is read back from baseUrl
        // instead of being fixed.
        server = ApiServer.start(0);
        // This must be set before any screen opens, so that the app's requests reach this server.
        System.setProperty("api.base.url", server.baseUrl());
        // Quezon Battery House (shop 2) orders 3 NS60 from its cart; the Manila agent sells them.
        post("api/goods/add_cart", "goods_id=1002&is_specs=2&specs=" + URLEncoder.encode("[{\"name\":\"NS60\",\"num\":3}]", "UTF-8"));
        // The view_cart answer holds data.cart_list with one entry per seller, each carrying its
        // own cart_list of lines; the first seller's first line is the NS60 line just added.
        JsonObject seller = JsonParser.parseString(post("api/goods/view_cart", "")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("cart_list").get(0).getAsJsonObject();
        // add_cart's answer is discarded, so the cart line's id is read back here and is needed
        // for pull_order.
        String cartId = seller.getAsJsonArray("cart_list").get(0).getAsJsonObject().get("cart_id").getAsString();
        // pull_order turns that cart line into an order for the 3 pieces; the id and count are
        // sent as a URL-encoded JSON array.
        post("api/goods/pull_order", "shop_code=1&cart_id=" + URLEncoder.encode("[{\"id\":" + cartId + ",\"num\":3}]", "UTF-8"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Sends a form-encoded POST and returns the whole response body as one string. The "\\A"
     * delimiter makes Scanner's next read to the end of the input.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Every call opens a fresh session for shop 2, so the cart and the order belong to that
        // shop.
        c.setRequestProperty("token", server.createSession(2));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The agent's chat with the shop, and the order picker it opens. */
    private static Activity[] picker() throws Exception {
        // Returns the chat and the picker so that the second test can look for the sent card in
        // the chat.
        Activity chat = ChatPictureTest.chatWith("9170000001", "agent123", "9170000002", "Quezon Battery House");
        click(chat, "Order");
        // open turns the intent the chat just started into a running activity; the class check
        // proves that "Order" leads to the picker.
        Activity picker = open(nextStarted(chat));
        assertEquals(ChooseOrderActivity.class, picker.getClass());
        return new Activity[] {chat, picker};
    }

    @Test
    public void thePickerListsTheShopsOrderAndOpensItsDetail() throws Exception {
        Activity picker = picker()[1];
        List<String> shown = texts(picker);
        assertTrue(shown.toString(), shown.contains("Quezon Battery House") && shown.contains("NS60 12V 45Ah") && shown.contains("3 pcs"));

        // ivDetail opens the detail of the listed order as a new activity started from the picker.
        tap(picker.findViewById(R.id.ivDetail));
        Activity detail = open(nextStarted(picker));
        List<String> order = texts(detail);
        assertTrue(order.toString(), order.contains("Order No.4") && order.contains("Quezon Battery House")
                && order.contains("+639170000002") && order.contains("NS60 12V 45Ah") && order.contains("12,600 PHP"));
        // Its WhatsApp picture opens the shop's number there; the back arrows close the detail and the picker.
        tap(detail.findViewById(R.id.ivWhatsApp));
        // The WhatsApp link carries the shop's number without its leading plus sign.
        assertEquals("https://wa.me/639170000002", nextStarted(detail).getDataString());
        tap(detail.findViewById(R.id.ivBack));
        assertTrue(detail.isFinishing());
        tap(picker.findViewById(R.id.ivBack));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theOrderPickedIsSentAsACardThatOpensTheOrder() throws Exception {
        Activity[] screens = picker();
        Activity chat = screens[0];
        click(screens[1], "Send price to customer");
        // settle runs the posted work, so that the price dialog is showing when ShadowDialog is
        // asked for the latest one.
        settle();
        // The price dialog lists the order's goods under their class; they are priced already: the price step is passed over.
        Dialog goods = ShadowDialog.getLatestDialog();
        List<String> listed = texts(goods.getWindow().getDecorView());
        // The index check requires the class heading to come before the goods it groups.
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("Car Batteries", "NS60 12V 45Ah", "3 pcs x", "12,600 PHP"))
                && listed.indexOf("Car Batteries") < listed.indexOf("NS60 12V 45Ah"));
        // The goods row: a small picture, the goods beside it, its count below the goods.
        View picture = goods.findViewById(R.id.ivGoods), title = goods.findViewById(R.id.tvModel), pcs = goods.findViewById(R.id.tvPcs);
        // The height limit is 120 dp turned into pixels by the display density; at density 1.0 the
        // picture must be between 1 and 119 px high.
        assertTrue(picture.getHeight() + " px", picture.getHeight() > 0 && picture.getHeight() < 120 * picture.getResources().getDisplayMetrics().density);
        // Comparing view edges checks the row's layout: the title starts right of the picture and
        // the count starts below the title.
        assertTrue(title.getLeft() >= picture.getRight() && pcs.getTop() >= title.getBottom());
        // "Ignore" skips the pricing step, and the order goes into the chat as it stands.
        tap(find(goods.getWindow().getDecorView(), "Ignore"));
        settle();
        assertTrue(texts(chat).toString(), texts(chat).contains("Quezon Battery House") && texts(chat).contains("3 pcs"));

        // The walk climbs from the "3 pcs" text up to the card's root view from the tuichat
        // library, so that the tap reaches the card's click handler.
        View card = find(chat.getWindow().getDecorView(), "3 pcs");
        while (card.getId() != com.tencent.qcloud.tuikit.tuichat.R.id.vgRoot) card = (View) card.getParent();
        tap(card);
        Intent opened = nextStarted(chat);
        assertEquals(OnlineOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The getter's default is true, so this passes only if the intent explicitly sets
        // KEY_SHOW_SEND_BTN to false.
        assertFalse(opened.getBooleanExtra("KEY_SHOW_SEND_BTN", true));
        List<String> order = texts(open(opened));
        assertTrue(order.toString(), order.contains("Order No.4"));
    }
}
