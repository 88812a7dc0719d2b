/*
 * Logs in as two shops and drives the goods editor through three paths. The physical store's price
 * editor refuses, then saves, a wholesale price. An online product is added and edited through the
 * details screen followed by the pictures screen. A search in the online tab loads a further page.
 * Helpers repeat settle up to 20 times until an expected text shows, because the lists fill from
 * server answers. Pictures are delivered by tapping a picker button and then calling the
 * selector's registered result listener with a file from Screens.photo. Results are checked on
 * screen, in the server's store and through the goods list endpoint.
 */
package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInRow;
import static com.calvetec.app.ui.pointgift.Screens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import com.calvetec.app.ui.pointgift.Screens;
import com.luck.picture.lib.config.SelectorProviders;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.AddOnlineShopActivity;
import com.taldefen.batteryhappy.ui.AddOnlineShopNextActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** The goods editor (home menu "My Goods"): the physical store's goods and the goods the shop put online. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEditorTest extends ServerTest {
    /** Cebu Battery Mart opens the editor; its physical store's goods come from the server. */
    private static Activity editor(Activity main) throws Exception {
        Activity editor = Screens.homeMenu(main, "My Goods");
        assertEquals(GoodsEditorActivity.class, editor.getClass());
        // At most 20 settle rounds; if the text never appears the helper still returns, and the
        // caller's assertions then print what was shown.
        for (int i = 0; i < 20 && !texts(editor).contains("NS40 Maintenance Free"); i++) settle();
        return editor;
    }

    /** The gallery hands the picture picker's waiting listener one picture. */
    private static void pick(Activity screen, android.view.View button, String name) throws Exception {
        // Moves the main looper's clock one second ahead and runs the tasks that become due,
        // before the button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(button);
        // The tap must have registered onResultCallListener in the selector config; calling it
        // hands over the picture the way the gallery's answer would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photo(name));
        settle();
    }

    /** Types a model into a free row of the details screen and goes on to the pictures. */
    private static AddOnlineShopNextActivity pictures(AddOnlineShopActivity add, int row, String model) throws Exception {
        settle();
        ((EditText) add.recyclerview.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_models)).setText(model);
        tap(add.findViewById(R.id.tvNext));
        settle();
        // The cast fails if the details screen started anything other than the pictures screen.
        return (AddOnlineShopNextActivity) open(nextStarted(add));
    }

    @Test
    public void aProductAddedOnlineFromTheEditorIsListedThereAndEditedInPlace() throws Exception {
        Activity main = loginAs("9170000015", "cebu123");
        Activity editor = editor(main);
        assertTrue(texts(editor).toString(), texts(editor).containsAll(Arrays.asList(
                "My physical store", "My online shop", "NS40 Maintenance Free", "YTX7A Motorcycle")));

        // The online shop tab is empty: its "Add product" opens the details, then the pictures.
        click(editor, "Add product");
        AddOnlineShopActivity add = (AddOnlineShopActivity) open(nextStarted(editor));
        settle();
        add.et_name.setText("Ex Power NS70");
        AddOnlineShopNextActivity next = pictures(add, 0, "NS70");
        // The camera button sets the main picture and the first row of the pictures list its first
        // extra picture. The server prefixes saved names with digits and an underscore, which is
        // why the pattern uses \d+_.
        pick(next, next.findViewById(R.id.rl_camera), "box.png");
        pick(next, next.recyclerview.findViewHolderForAdapterPosition(0).itemView, "front.png");
        click(next, "Submit");
        settle();
        String saved = server.store().onlineProducts(15).toString();
        // The saved record reads as the name, the main picture and then a list of the other
        // pictures.
        assertTrue(saved, saved.matches("\\[Ex Power NS70 \\d+_box\\.png \\[\\d+_front\\.png]]"));

        // Back in the editor the goods is listed, pending review, with its category; its edit adds a model and a picture.
        Activity again = editor(main);
        assertTrue(texts(again).toString(), texts(again).containsAll(Arrays.asList("Ex Power NS70", "Pending")));
        clickInRow(again, "Ex Power NS70", "Edit");
        AddOnlineShopActivity edit = (AddOnlineShopActivity) open(nextStarted(again));
        // The edit screen shows the category loaded for the saved product.
        assertEquals("Chargers", edit.tv_categray.getText().toString());
        next = pictures(edit, 1, "NS70-L");
        pick(next, next.recyclerview.findViewHolderForAdapterPosition(1).itemView, "side.png");
        click(next, "Submit");
        settle();
        saved = server.store().onlineProducts(15).toString();
        // After the edit, box and front are kept and side is appended, so the edit adds pictures
        // rather than replacing them.
        assertTrue(saved, saved.matches("\\[Ex Power NS70 \\d+_box\\.png \\[\\d+_front\\.png, \\d+_side\\.png]]"));
        String listed = Screens.ask(server, "api/goods/list", 15).toString();
        // Both models come back from the list endpoint in the order they were typed.
        assertTrue(listed, listed.contains("\"model_arr\":[{\"name\":\"NS70\"},{\"name\":\"NS70-L\"}]"));
        java.util.List<String> shown = texts(editor(main));
        // The product name appears exactly once, so the edit updated the product instead of adding
        // a second one.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "Ex Power NS70"));
    }

    /** Scrolls every list under the view to its end, as a finger does. */
    private static void scrollToEnd(android.view.View v) {
        // Each view that can still scroll down is scrolled by a large amount up to five times. Its
        // children are then visited recursively, so nested lists reach their ends as well.
        for (int i = 0; i < 5 && v.canScrollVertically(1); i++) v.scrollBy(0, 100000);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) scrollToEnd(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    @Test
    public void aSearchOfTheOnlineShopLoadsMoreOfItsMatchesOnly() throws Exception {
        Activity editor = Screens.homeMenu(loginAs("9170001201", "depot123"), "My Goods");
        click(editor, "My online shop");
        settle();
        // Eleven of the depot's fifteen online goods are NS70s: the search shows ten, the end of the list loads the eleventh.
        ((EditText) editor.findViewById(R.id.et_search)).setText("NS70");
        settle();
        // The first pass reaches the end of the search results and starts loading the next page.
        // After settle lets that page arrive, the second pass runs over the list with the new rows
        // added.
        scrollToEnd(editor.getWindow().getDecorView());
        settle();
        scrollToEnd(editor.getWindow().getDecorView());
        java.util.List<String> shown = texts(editor);
        assertTrue(shown.toString(), shown.contains("Depot NS70 No.11"));
        // The extra page may hold only matches for the search, so no inverter goods may appear.
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.startsWith("Depot Inverter")));
    }

    /** The physical store tab's Edit opens the goods' price editor; the server keeps the store's own goods' prices. */
    private static Activity priceEditor(Activity editor) throws Exception {
        clickInRow(editor, "NS40 Maintenance Free", "Edit");
        Activity price = open(nextStarted(editor));
        assertEquals(GoodsPriceActivity.class, price.getClass());
        // Waits for the second model's row, which shows that the goods' models have loaded.
        for (int i = 0; i < 20 && !texts(price).contains("NS40-L"); i++) settle();
        return price;
    }

    @Test
    public void aStoreGoodsPriceWithoutItsWholesaleQuantityIsRefusedThenKept() throws Exception {
        Activity editor = editor(loginAs("9170000015", "cebu123"));
        Activity price = priceEditor(editor);
        assertTrue(texts(price).toString(), texts(price).containsAll(Arrays.asList("NS40 Maintenance Free", "10", "3200.00")));

        // The harmless mistake: retail prices with no wholesale quantity.
        ((EditText) price.findViewById(R.id.etQty)).setText("");
        // With the quantity empty, Save must be refused. The toast's text is read from its own
        // view, whose only text must be the request for the last wholesale quantity.
        tap(price.findViewById(R.id.tvSave));
        settle();
        assertEquals(Arrays.asList(price.getString(R.string.get_wholesale_price_last_qty_request)), texts(ShadowToast.getLatestToast().getView()));

        ((EditText) price.findViewById(R.id.etQty)).setText("12");
        ((EditText) price.findViewById(R.id.et_wholesale)).setText("3150.00");
        tap(price.findViewById(R.id.tvSave));
        settle();
        // Reopening the price editor loads the goods again, so the new quantity and price showing
        // there prove they were kept.
        Activity again = priceEditor(editor);
        assertTrue(texts(again).toString(), texts(again).containsAll(Arrays.asList("12", "3150.00")));
    }
}
