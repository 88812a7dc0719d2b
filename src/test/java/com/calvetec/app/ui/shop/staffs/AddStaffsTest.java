/*
 * Checks adding a staff member under Robolectric. The owner logs in, opens AddStaffsActivity
 * through its companion start and opens the Add staff dialog, which finds an account by phone in
 * its own list. Tapping the found row fills the name field; the submit is checked by its toast and
 * by the staff list. summaryOf reads the sales summary's visibility on My shop, which tells the
 * two logins apart: visible for the owner, gone for the new staff member.
 */
package com.calvetec.app.ui.shop.staffs;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding.MyShopBindingBase;

import com.calvetec.app.ui.my.MyShopActivity;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A shop owner adds an account as its staff by phone; the staff list shows it and the staff login sees a staff member's My shop. */
@RunWith(RobolectricTestRunner.class)
public class AddStaffsTest extends ServerTest {
    @Test
    public void ownerAddsAStaffMemberWhoThenSeesOnlyAStaffMembersShop() throws Exception {
        Activity owner = loginAs("9170000002", "shop123");
        // The owner's My shop has the sales summary.
        assertEquals(View.VISIBLE, summaryOf(myShop(owner)).getVisibility());
        Activity staffs = openStaffs(owner);
        Dialog dialog = openAddDialog(staffs);
        ((TextView) dialog.findViewById(R.id.etNumber)).setText("9170000007");
        settle();
        // The dialog's list shows accounts matching the typed phone; the phone text is searched
        // inside that list only.
        View row = find(dialog.findViewById(R.id.rvList), "9170000007");
        assertNotNull("no account found by phone", row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        // Tapping the row fills the name field with the account's name.
        assertEquals("Aurora Cell Corner", ((TextView) dialog.findViewById(R.id.etName)).getText().toString());
        tap(dialog.findViewById(R.id.btnSubmit));
        settle();
        assertEquals(staffs.getString(R.string.add_staffs_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(staffs).toString(), texts(staffs).contains("Aurora Cell Corner"));

        // The new staff member's login, a normal staff member's, has none.
        assertEquals(View.GONE, summaryOf(myShop(loginAs("9170000007", "seller123"))).getVisibility());
    }

    private static Activity myShop(Activity main) throws Exception {
        // cl_tab3 is the main screen's tab that starts My shop; open builds it from that intent.
        tap(main.findViewById(R.id.cl_tab3));
        return open(nextStarted(main));
    }

    private static View summaryOf(Activity myShop) {
        return ((MyShopBindingBase) ((MyShopActivity) myShop).getContentBinding()).summaryLayout;
    }

    @Test
    public void confirmingWithoutAFoundAccountIsRefused() throws Exception {
        Dialog dialog = openAddDialog(openStaffs(loginAs("9170000002", "shop123")));
        ((TextView) dialog.findViewById(R.id.etNumber)).setText("9999");
        settle();
        tap(dialog.findViewById(R.id.btnSubmit));
        assertEquals("The employee does not exist", ShadowToast.getTextOfLatestToast());
    }

    /** The shop owner's staff page, opened as the shop information page opens it. */
    private static Activity openStaffs(Activity main) throws Exception {
        AddStaffsActivity.Companion.start(main);
        Activity staffs = open(nextStarted(main));
        assertEquals(AddStaffsActivity.class, staffs.getClass());
        return staffs;
    }

    private static Dialog openAddDialog(Activity staffs) {
        click(staffs, "Add staff");
        // getLatestDialog returns the most recently shown dialog, so this relies on Add staff
        // showing one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }
}
