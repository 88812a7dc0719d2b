/*
 * Drives the goods price editor against the shared test server. The seller logs in, opens the
 * editor for goods 1002, types a wholesale price and saves. The test then checks the change three
 * ways: the goods_detail_plus answer read directly over HTTP, the saved dialog whose button
 * finishes the editor, and a fresh editor that shows the stored price. The helpers poll with
 * settle() because each screen fills from server answers that arrive asynchronously.
 */
package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import com.taldefen.batteryhappy.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** The seller of a goods item sets its price in the price editor; the server then serves that price. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPriceTest extends ServerTest {
    /** Opens the editor as the order screens' "set price" (OrderNavigator.openGoodsPrice) does. */
    private static Activity editor(Activity from, String goodsId) throws Exception {
        // The third argument is null, as the order screens pass it. start() launches from the
        // given activity, so the editor's intent is taken with nextStarted(from) rather than built
        // here.
        GoodsPriceActivity.Companion.start(from, goodsId, null);
        Activity editor = open(nextStarted(from));
        assertEquals(GoodsPriceActivity.class, editor.getClass());
        // Polls for up to 20 settle() rounds until the model name from the server appears. After
        // 20 rounds it returns anyway, and the caller's assertions then report a screen that never
        // filled.
        for (int i = 0; i < 20 && !texts(editor).contains("NS60 12V 45Ah"); i++) settle();
        return editor;
    }

    /** The models the goods detail's sheet reads (goods_detail_plus), as the server answers them. */
    private static String detailModels(long goodsId) throws Exception {
        // Bypasses the app and asks the server itself, so the assertion checks what was stored
        // rather than what the editor displays.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/seven/goods_detail_plus").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is the form-encoded id. try-with-resources closes the stream, which sends the
        // body before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("id=" + goodsId).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" pattern matches only at the start of input, so next() returns the whole
            // response body as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * True only when a latest dialog exists and its view tree contains "Saved". It serves as the
     * poll condition after save is tapped.
     */
    private static boolean savedShown() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && texts(dialog.getWindow().getDecorView()).contains("Saved");
    }

    @Test
    public void theSellerChangesAGoodsPriceAndTheNewPriceIsServed() throws Exception {
        Activity main = loginAs("9170000001", "agent123");
        Activity editor = editor(main, "1002");
        assertTrue(texts(editor).toString(), texts(editor).containsAll(java.util.Arrays.asList("NS60 12V 45Ah", "NS60")));
        ((EditText) editor.findViewById(R.id.et_wholesale)).setText("4999.50");
        tap(editor.findViewById(R.id.tvSave));
        // the save is answered when its dialog shows
        for (int i = 0; i < 20 && !savedShown(); i++) settle();
        // The raw JSON must hold the price as the string "4999.50", exactly as typed, including
        // the trailing zero.
        assertTrue(detailModels(1002), detailModels(1002).contains("\"wholesale_price\":\"4999.50\""));
        // The saved dialog says so; its button closes the editor.
        android.view.View saved = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(saved).toString(), texts(saved).contains("Saved"));
        // Tapping the dialog's "Submit" button must finish the editor, as the next assertion
        // checks.
        tap(com.calvetec.app.StartTest.find(saved, "Submit"));
        assertTrue(editor.isFinishing());
        // A second editor for the same goods must load the new price from the server, which shows
        // the price was persisted and not only kept in the first screen.
        Activity again = editor(main, "1002");
        assertTrue(texts(again).toString(), texts(again).contains("4999.50"));
    }
}
