package com.calvetec.app.ui.rebatecoupon;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static com.calvetec.app.ui.pointgift.Screens.clickInDialog;
import static com.calvetec.app.ui.pointgift.Screens.homeMenu;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calvetec.app.ServerTest;
import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rebate voucher taken is listed in the record with its worth in USD. */
@RunWith(RobolectricTestRunner.class)
public class RebateVoucherRecordTest extends ServerTest {
    @Test
    public void voucherTakenIsListedWithItsUsd() throws Exception {
        Activity home = homeMenu(loginAs("9170000002", "shop123"), "Rebate Points");
        settle();
        click(home, "100");
        clickInDialog("Apply");
        settle();
        tap(home.findViewById(R.id.vgPointValue));
        Activity record = open(nextStarted(home));
        settle();
        List<String> shown = texts(record);
        // The voucher of 100 points is worth 5 USD.
        assertEquals(shown.toString(), "USD", shown.get(shown.indexOf("5") + 1));
    }
}
