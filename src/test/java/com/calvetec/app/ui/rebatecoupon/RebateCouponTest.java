/*
 * Logs in as shop 2, opens Rebate Points from the home menu, and checks the balance, the three
 * vouchers and the period's end. It then opens the record through vgPointValue and checks the
 * balance and the two point entries.
 */
package com.calvetec.app.ui.rebatecoupon;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.taldefen.batteryhappy.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** Rebate Points from the home menu: the shop's rebate points and vouchers, the period, and the record. */
@RunWith(RobolectricTestRunner.class)
public class RebateCouponTest extends ServerTest {
    @Test
    public void rebateHomeShowsTheVouchersAndTheRecordListsThePoints() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Rebate Points");
        assertEquals(RebateCouponHomeActivity.class, home.getClass());
        settle();
        List<String> shown = texts(home);
        System.out.println("== rebate: " + shown);
        // 150 rebate points; vouchers for 100, 200 and 500 points (5, 12 and 35 USD); the period's end.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Rebate Points", "150", "100", "5", "200", "12", "500", "35")));
        // Only the "Until " prefix is checked, so the test does not depend on the period's actual
        // end date.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Until ")));

        tap(((RebateCouponHomeActivity) home).findViewById(R.id.vgPointValue));
        Activity record = open(nextStarted(home));
        settle();
        System.out.println("== rebate record: " + texts(record));
        // The record lists the balance and the two entries, +100 and +50, that make up the 150.
        assertTrue(texts(record).toString(), texts(record).containsAll(Arrays.asList("Rebate Records", "150", "+100 rebate points", "+50 rebate points")));
    }
}
