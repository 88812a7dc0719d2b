package com.calvetec.app.ui.pointgift;

import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInRow;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static com.calvetec.app.ui.pointgift.Screens.row;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvetec.app.ServerTest;
import com.taldefen.batteryhappy.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coupon order of the point-gift tasks: its upload screen shows the order (shop, customer, pieces). */
@RunWith(RobolectricTestRunner.class)
public class TaskOrderTest extends ServerTest {
    @Test
    public void theOrdersUploadScreenShowsItsShopCustomerAndPieces() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Point Gifts");
        settle();
        tap(home.findViewById(R.id.vgGetPoint));
        Activity tasks = open(nextStarted(home));
        clickInRow(tasks, "Coupon order pictures", "Upload");
        Activity orders = open(nextStarted(tasks));
        settle();
        tap(row(find(orders.getWindow().getDecorView(), "Customer: Juan Dela Cruz")).findViewById(R.id.viewStatus));
        Activity upload = open(nextStarted(orders));
        assertTrue(texts(upload).toString(), texts(upload).containsAll(Arrays.asList(
                "Shop: Quezon Battery House", "Customer: Juan Dela Cruz", "3 pcs")));
    }
}
