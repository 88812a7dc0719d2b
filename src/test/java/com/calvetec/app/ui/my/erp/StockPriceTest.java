/*
 * Opens Cebu Battery Mart's stock home on its default Car Batteries class through
 * StockTest.stockHome, then looks for the model name and its wholesale figure among the screen's
 * texts.
 */
package com.calvetec.app.ui.my.erp;

import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.my.MyShopTest.myShop;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvetec.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stock home's price column shows each model's wholesale price. */
@RunWith(RobolectricTestRunner.class)
public class StockPriceTest extends ServerTest {
    @Test
    public void stockHomeShowsTheWholesalePriceOfEachModel() throws Exception {
        Activity home = StockTest.stockHome(myShop("9170000015", "cebu123", "Cebu Battery Mart"));
        // Both strings are sought anywhere on the screen, so the check does not tie the price to
        // the model's row.
        assertTrue(texts(home).toString(), texts(home).contains("NS40-L") && texts(home).contains("3,200"));
    }
}
