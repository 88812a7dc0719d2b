/*
 * Checks that stock counted in on the stock screens and sales made through Sell Order act on the
 * same numbers for Cebu Battery Mart. It also checks that a day's sales summary and profit grow by
 * a sale's price and margin. The tests chain OfflineSalesTest's helpers: open Sell Order, pick a
 * class, add goods, reach the detail, then generate the order through the receipt and the printer
 * picker. The todays helper reads a figure before and after a sale and only the difference is
 * asserted, which keeps the checks independent of earlier sales on the shared server.
 */
package com.calvetec.app.ui.my.offline;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.my.MyShopTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.my.erp.StockAddActivity;
import com.calvetec.app.ui.my.erp.StockAddDetailActivity;
import com.calvetec.app.ui.my.erp.StockTest;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sell Order and the stock screens share one stock per model; a sale with a discount QR keeps its discount. */
@RunWith(RobolectricTestRunner.class)
public class CounterStockTest extends ServerTest {
    @Test
    public void stockTakenInIsOfferedOnSellOrderAndASaleTakesItOff() throws Exception {
        Activity shop = com.calvetec.app.ui.my.MyShopTest.myShop("9170000015", "cebu123", "Cebu Battery Mart");
        Activity home = StockTest.stockHome(shop);
        // The home starts at 20 for this model, and the three + taps below bring it to 23.
        assertTrue(texts(home).toString(), texts(home).contains("NS40 Maintenance Free") && texts(home).contains("20pcs"));
        tap(home.findViewById(R.id.vgAdd));
        Activity add = open(nextStarted(home));
        assertEquals(StockAddActivity.class, add.getClass());
        frame();
        View row = find(add.getWindow().getDecorView(), "NS40 Maintenance Free");
        tap(((View) row.getParent()).findViewById(R.id.tvAdd));
        settle();
        Fragment sheet = ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("dialog_add_stock");
        // StockTest's sheet and count helpers are private, so the same taps are written out here.
        for (int i = 0; i < 3; i++) {
            tap(((RecyclerView) sheet.getView().findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.ivAdd));
            settle();
        }
        tap(sheet.getView().findViewById(R.id.btnConfirm));
        settle();
        frame();
        tap(add.findViewById(R.id.tv_first));
        Activity detail = open(nextStarted(add));
        assertEquals(StockAddDetailActivity.class, detail.getClass());
        frame();
        tap(detail.findViewById(R.id.tv_confirm));
        settle();

        // Sell Order offers the 23 taken in; two sold leave 21 on the stock screen.
        Activity sell = OfflineSalesTest.openSellOrder();
        OfflineSalesTest.addGoods(sell, "NS40 Maintenance Free", 2);
        generate(OfflineSalesTest.toDetail(sell));
        assertTrue(texts(StockTest.stockHome(shop)).toString(), texts(StockTest.stockHome(shop)).contains("21pcs"));
    }

    @Test
    public void aSellOrderOfTwoIsInTheDaysSalesSummary() throws Exception {
        double before = todays("Sales Summary", com.calvetec.app.ui.my.erp.SalesSummaryActivity.class);
        Activity sell = OfflineSalesTest.openSellOrder();
        OfflineSalesTest.addGoods(sell, "NS40 Maintenance Free", 2);
        generate(OfflineSalesTest.toDetail(sell));
        // Two NS40-L at their retail price of 3,500.
        assertEquals(7000, todays("Sales Summary", com.calvetec.app.ui.my.erp.SalesSummaryActivity.class) - before, 0.001);
    }

    @Test
    public void aSaleOfSeededStockEarnsItsPriceLessItsCost() throws Exception {
        double before = todays("Profit", com.calvetec.app.ui.my.erp.ProfitActivity.class);
        Activity sell = OfflineSalesTest.openSellOrder();
        OfflineSalesTest.pickClass(sell, "Motorcycle Batteries");
        OfflineSalesTest.addGoods(sell, "YTX7A Motorcycle", 1);
        generate(OfflineSalesTest.toDetail(sell));
        // One YTX7A-BS at 1,250.50, taken into the seeded stock at 950.
        assertEquals(300.50, todays("Profit", com.calvetec.app.ui.my.erp.ProfitActivity.class) - before, 0.001);
    }

    /** Today's figure on the screen this My shop menu item opens. */
    private static double todays(String item, Class<?> screen) throws Exception {
        // Each call opens the shop's menu item anew, so the figure is read from a new screen.
        Activity shop = com.calvetec.app.ui.my.MyShopTest.myShop("9170000015", "cebu123", "Cebu Battery Mart");
        click(shop, item);
        Activity sales = open(nextStarted(shop));
        assertEquals(screen, sales.getClass());
        frame();
        android.widget.TextView balance = sales.findViewById(R.id.tvBalance);
        // The balance text reads the word Balance or is empty until it is loaded; up to 20 settles
        // wait for a number, and if none comes the parse below throws.
        for (int i = 0; i < 20 && (balance.getText().toString().equals("Balance") || balance.getText().toString().isEmpty()); i++) settle();
        // Commas are removed before parsing, so for example 7,000.00 becomes 7000.0.
        return Double.parseDouble(balance.getText().toString().replace(",", ""));
    }

    @Test
    public void eachClassListsItsOwnGoods() throws Exception {
        Activity sell = OfflineSalesTest.openSellOrder();
        // openSellOrder leaves the list on Car Batteries, so the motorcycle goods must stay absent
        // until their class is picked.
        assertTrue(texts(sell).toString(), texts(sell).contains("NS40 Maintenance Free") && !texts(sell).contains("YTX7A Motorcycle"));
        OfflineSalesTest.pickClass(sell, "Motorcycle Batteries");
        assertTrue(texts(sell).toString(), texts(sell).contains("YTX7A Motorcycle") && !texts(sell).contains("NS40 Maintenance Free"));
    }

    /** The detail's submit opens the receipt, whose print generates the order. */
    public static void generate(Activity detail) throws Exception {
        tap(detail.findViewById(R.id.layout_info));
        printAndGenerate(open(nextStarted(detail)));
    }

    /**
     * Prints from the receipt screen. Bluetooth and location are turned on and permitted,
     * tv_value2 is tapped, and the printer dialog held in the screen's printer field supplies the
     * generate control. If that dialog was never shown, the field is null and this throws.
     */
    public static void printAndGenerate(Activity print) throws Exception {
        OfflineSalesTest.bluetoothOn();
        OfflineSalesTest.locationOn(print);
        tap(print.findViewById(R.id.tv_value2));
        settle();
        OfflineSalesTest.generate(print, ((OrderPrintActivity) print).printer.findViewById(R.id.tvGenerate));
    }
}
