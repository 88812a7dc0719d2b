/*
 * Checks that a name typed in the Add staff dialog replaces the found account's own name. The
 * owner's My shop leads through its summary to the shop information page and Add staffs; the
 * dialog then finds an account by phone, the tap on its row fills the name, and the name is
 * overwritten before submitting. The staff list must show only the typed name.
 */
package com.calvetec.app.ui.shop.staffs;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ServerTest;
import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.MyShopTest;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A staff member added under a name of the owner's choosing is listed by that name. */
@RunWith(RobolectricTestRunner.class)
public class StaffNameTest extends ServerTest {
    @Test
    public void staffMemberIsListedByTheNameGiven() throws Exception {
        Activity shop = MyShopTest.myShop("9170000002", "shop123", "Quezon Battery House");
        // The summary area opens the shop information page, which holds Add staffs.
        tap(MyShopActivity.getBinding((MyShopActivity) shop).summaryLayout);
        Activity info = open(nextStarted(shop));
        click(info, "Add staffs");
        Activity staffs = open(nextStarted(info));
        click(staffs, "Add staff");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etNumber)).setText("9170000007");
        settle();
        View row = find(dialog.findViewById(R.id.rvList), "9170000007");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The tap fills etName with the account's own name, so the new name is typed after it to
        // replace it.
        tap(row);
        ((TextView) dialog.findViewById(R.id.etName)).setText("Aurora Counter");
        tap(dialog.findViewById(R.id.btnSubmit));
        settle();
        assertTrue(texts(staffs).toString(), texts(staffs).contains("Aurora Counter"));
        // The account's own name must not show, proving the typed name replaced it.
        assertFalse(texts(staffs).toString(), texts(staffs).contains("Aurora Cell Corner"));
    }
}
