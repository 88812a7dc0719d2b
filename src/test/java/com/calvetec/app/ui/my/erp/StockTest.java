/*
 * Drives the stock screens through Robolectric against the test server: the stock home reached
 * from My shop, its add screen with one add sheet per goods item, and the detail screen that saves
 * the counted stock. The public stockHome helper is also used by the other stock and sales tests.
 * The private sheet and count helpers work on an add screen that is already open, and must be
 * called in that order, since count acts on the sheet that sheet returns. Each stockHome call
 * opens a new stock home from the shop activity, so sums read after saving come from a new screen.
 */
package com.calvetec.app.ui.my.erp;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.collect;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.my.MyShopTest.frame;
import static com.calvetec.app.ui.my.MyShopTest.myShop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.taldefen.batteryhappy.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;


/** Stock home by category, stock counted in for two of the shop's goods in their add sheets, saved from the detail screen, and the new sums. */
@RunWith(RobolectricTestRunner.class)
public class StockTest extends ServerTest {
    @Test
    public void stockHomeShowsTheSumsAndStockAddedForTwoGoodsIsCounted() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        Activity home = stockHome(shop);
        // Taken in 10 NS40 and 6 NS60; sold 1 + 2 NS40 and 1 + 1 NS60.
        List<String> shown = texts(home);
        // NS40 shows 10 taken in less 3 sold, which is 7; NS60 shows 6 less 2, which is 4.
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && shown.contains("7pcs"));
        assertTrue(shown.toString(), shown.contains("NS60 12V 45Ah") && shown.contains("4pcs"));

        tap(home.findViewById(R.id.vgAdd));
        Activity add = open(nextStarted(home));
        assertEquals(StockAddActivity.class, add.getClass());
        frame();
        // Two of the shop's goods, each counted in with its sheet's plus; a sheet confirmed with no count is refused.
        Fragment sheet = sheet(add, "NS40 12V 35Ah");
        // Confirming before any + tap must be refused with a toast, and the same sheet is then
        // used for the count of 5.
        tap(sheet.getView().findViewById(R.id.btnConfirm));
        settle();
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast());
        count(sheet, 5);
        count(sheet(add, "NS60 12V 45Ah"), 3);
        // The badge counts the models, the total sums their stock.
        assertEquals("2", ((StockAddActivity) add).getBinding().countView.getText().toString());
        assertEquals("8", ((StockAddActivity) add).getBinding().tvThird.getText().toString());

        tap(add.findViewById(R.id.tv_first));
        Activity detail = open(nextStarted(add));
        assertEquals(StockAddDetailActivity.class, detail.getClass());
        frame();
        shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && shown.contains("5pcs") && shown.contains("3pcs"));
        tap(detail.findViewById(R.id.tv_confirm));
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(done);
        List<String> said = new ArrayList<>();
        // The dialog's texts are gathered from its own decor view, which is not part of the detail
        // activity's window.
        collect(done.getWindow().getDecorView(), said);
        assertTrue(said.toString(), said.contains("Add new stocks Success !"));

        Activity again = stockHome(shop);
        shown = texts(again);
        // After saving, NS40 is 7 + 5 = 12 and NS60 is 4 + 3 = 7.
        assertTrue(shown.toString(), shown.contains("12pcs") && shown.contains("7pcs"));
    }

    @Test
    public void aModelOfAnotherPlatformClassIsShownAndTakenIn() throws Exception {
        // Cebu Battery Mart's YTX7A-BS (30 in stock) is of the Motorcycle Batteries class.
        Activity shop = myShop("9170000015", "cebu123", "Cebu Battery Mart");
        Activity home = stockHome(shop, "Motorcycle Batteries");
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("YTX7A Motorcycle", "30pcs")));

        tap(home.findViewById(R.id.vgAdd));
        Activity add = open(nextStarted(home));
        frame();
        // The add screen's class is chosen separately from the stock home's, before the sheet
        // helper looks up the goods row.
        click(add, "Motorcycle Batteries");
        settle();
        frame();
        count(sheet(add, "YTX7A Motorcycle"), 7);
        tap(add.findViewById(R.id.tv_first));
        Activity detail = open(nextStarted(add));
        frame();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("Motorcycle Batteries", "YTX7A Motorcycle", "7pcs")));
        tap(detail.findViewById(R.id.tv_confirm));
        settle();
        // The 30 seeded plus the 7 counted in gives 37.
        assertTrue(texts(stockHome(shop, "Motorcycle Batteries")).contains("37pcs"));
    }

    /** The stock home from the My shop menu, on its Car Batteries class. */
    public static Activity stockHome(Activity shop) throws Exception {
        return stockHome(shop, "Car Batteries");
    }

    /** The stock home from the My shop menu, on the class of this name. */
    static Activity stockHome(Activity shop, String className) throws Exception {
        click(shop, "Stock");
        Activity home = open(nextStarted(shop));
        assertEquals(StockHomeActivity.class, home.getClass());
        frame();
        // Tapping the class by its label switches which goods the home lists; settle and frame run
        // before the caller reads any texts.
        click(home, className);
        settle();
        frame();
        return home;
    }

    /** The add sheet of a goods item listed on the add screen. */
    private static Fragment sheet(Activity add, String goods) throws Exception {
        // The goods name is found as a text view, and its parent row holds the tvAdd control that
        // opens the sheet.
        View row = find(add.getWindow().getDecorView(), goods);
        assertNotNull(goods + " not listed in " + texts(add), row);
        tap(((View) row.getParent()).findViewById(R.id.tvAdd));
        settle();
        // The sheet is looked up by its fragment tag; if nothing was shown under that tag the
        // result is null, and later calls fail on it.
        return ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("dialog_add_stock");
    }

    /** Taps + on the sheet's model the given times and confirms. */
    private static void count(Fragment sheet, int times) throws Exception {
        RecyclerView models = sheet.getView().findViewById(R.id.rv);
        for (int i = 0; i < times; i++) {
            // Only the first model row of the sheet's list is counted, so every tap goes to that
            // model; with times 0 the sheet is confirmed with no count.
            tap(models.getChildAt(0).findViewById(R.id.ivAdd));
            settle();
        }
        // frame runs after confirming, so the add screen's badge and total are read only once it
        // is laid out.
        tap(sheet.getView().findViewById(R.id.btnConfirm));
        settle();
        frame();
    }
}
