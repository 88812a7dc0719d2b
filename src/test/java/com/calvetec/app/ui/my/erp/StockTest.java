package com.calvetec.app.ui.my.erp;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.collect;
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
import android.widget.TextView;

import apiserver.ApiServer;

import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.taldefen.batteryhappy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xd.ApiConstants;

/** Stock home by category, stock added for two goods through the add and detail screens, and the new sums. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        ApiConstants.configure();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void stockHomeShowsTheSumsAndStockAddedForTwoGoodsIsCounted() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        Activity home = stockHome(shop);
        // Taken in 10 NS40 and 6 NS60; sold 1 + 2 NS40 and 1 + 1 NS60.
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && shown.contains("7pcs"));
        assertTrue(shown.toString(), shown.contains("NS60 12V 45Ah") && shown.contains("4pcs"));

        home.findViewById(R.id.vgAdd).performClick();
        Activity add = open(nextStarted(home));
        assertEquals(StockAddActivity.class, add.getClass());
        // Two goods entered as the add dialog hands them on (its view model, then its dismiss callback).
        submit(1001, "NS40 12V 35Ah", "NS40", 5, 2900.0);
        submit(1002, "NS60 12V 45Ah", "NS60", 3, 3600.0);
        new StockAddCallback((StockAddActivity) add).onDismiss();
        settle();
        frame();
        // The badge counts the models, the total sums their stock.
        assertEquals("2", ((StockAddActivity) add).getBinding().countView.getText().toString());
        assertEquals("8", ((StockAddActivity) add).getBinding().tvThird.getText().toString());

        add.findViewById(R.id.tv_first).performClick();
        Activity detail = open(nextStarted(add));
        assertEquals(StockAddDetailActivity.class, detail.getClass());
        frame();
        shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && shown.contains("NS60 12V 45Ah"));
        detail.findViewById(R.id.tv_confirm).performClick();
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(done);
        List<String> said = new ArrayList<>();
        collect(done.getWindow().getDecorView(), said);
        assertTrue(said.toString(), said.contains("Add new stocks Success !"));

        Activity again = stockHome(shop);
        shown = texts(again);
        assertTrue(shown.toString(), shown.contains("12pcs") && shown.contains("7pcs"));
    }

    /** The stock home from the My shop menu, on its Car Batteries class. */
    private static Activity stockHome(Activity shop) throws Exception {
        click(shop, "Stock");
        Activity home = open(nextStarted(shop));
        assertEquals(StockHomeActivity.class, home.getClass());
        frame();
        click(home, "Car Batteries");
        settle();
        frame();
        return home;
    }

    private static void submit(long id, String name, String model, int count, double cost) throws Exception {
        ProductBean goods = new ProductBean(id, name, 101, "Car Batteries",
                new ArrayList<>(Collections.singletonList(new ProductModelBean(model, cost, count, null, null))),
                0, 0, null, null, null);
        new StockAddBottomDialogViewModel().submitStock(goods);
        settle();
    }
}
