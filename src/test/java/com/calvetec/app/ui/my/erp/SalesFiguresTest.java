/*
 * Checks the totals of the sales summary, profit and cash income screens, read from each screen's
 * tvBalance, against the seeded shop's sales. On the sales summary it switches between day filters
 * and picks a staff member in a NumberPicker dialog, which first() finds by walking each shown
 * dialog's views. balance() polls because the totals arrive from the server after each screen
 * opens.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.calvetec.app.ServerTest;


/** Sales summary, profit and cash income of the seeded shop's sales, by the period and staff chosen on the screen. */
@RunWith(RobolectricTestRunner.class)
public class SalesFiguresTest extends ServerTest {
    @Test
    public void salesSummaryProfitAndCashIncomeFollowThePeriodAndStaff() throws Exception {
        Activity shop = myShop("9170000002", "shop123", "Quezon Battery House");
        click(shop, "Sales Summary");
        Activity sales = open(nextStarted(shop));
        assertEquals(SalesSummaryActivity.class, sales.getClass());
        // Lets the lists lay out so that texts() sees their rows.
        frame();
        // Today, whole shop: the owner's 3450 and the cashier's 4200.
        assertEquals("7,650", balance(sales));
        List<String> shown = texts(sales);
        assertTrue(shown.toString(), shown.contains("Juan Dela Cruz") && shown.contains("Maria Santos"));
        // A staff member with no sales today must not appear in today's list.
        assertFalse(shown.toString(), shown.contains("Pedro Reyes"));

        click(sales, "Yesterday");
        settle();
        frame();
        // Yesterday's total differs, and its list includes a third staff member.
        assertEquals("6,800", balance(sales));
        assertTrue(texts(sales).contains("Pedro Reyes"));

        // Back to today, and the cashier chosen in the staff picker.
        click(sales, "Today");
        settle();
        tap(((SalesSummaryActivity) sales).getBinding().vgStaff);
        settle();
        Dialog picker = null;
        NumberPicker wheel = null;
        // Several dialogs may have been shown, so the loop keeps the last one that is still
        // showing and holds a NumberPicker.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            NumberPicker w = first(d.getWindow().getDecorView(), NumberPicker.class);
            if (w != null && d.isShowing()) {
                picker = d;
                wheel = w;
            }
        }
        assertNotNull("no staff picker; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), wheel);
        // The position of the cashier in displayedValues. The wheel is then set to that position,
        // which matches the entry only when the wheel's values start at 0.
        int cashier = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("Quezon Battery House (cashier)");
        // At least two entries must come before the cashier, so the choice is not the first or
        // second entry.
        assertTrue(java.util.Arrays.toString(wheel.getDisplayedValues()), cashier > 1);
        wheel.setValue(cashier);
        tap(picker.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        settle();
        frame();
        // Only the cashier's 4200 remains after filtering, and tvNote names the chosen staff
        // member.
        assertEquals("4,200", balance(sales));
        assertEquals("Quezon Battery House (cashier)", ((SalesSummaryActivity) sales).getBinding().tvNote.getText().toString());
        shown = texts(sales);
        assertTrue(shown.toString(), shown.contains("Maria Santos") && !shown.contains("Juan Dela Cruz"));

        // Profit today: (3450 - 2800) + (4200 - 3500) over the average stock cost.
        click(shop, "Profit");
        Activity profit = open(nextStarted(shop));
        assertEquals(ProfitActivity.class, profit.getClass());
        // Today's profit is (3450 - 2800) + (4200 - 3500) = 650 + 700 = 1,350.
        assertEquals("1,350", balance(profit));

        // Cash income today: the total of today's sales.
        click(shop, "Cash Income");
        Activity cash = open(nextStarted(shop));
        assertEquals(CashIncomeActivity.class, cash.getClass());
        // Cash income is formatted with two decimals and no grouping, unlike the other screens, so
        // 7650.00 is the same 3450 + 4200.
        assertEquals("7650.00", balance(cash));
    }

    private static String balance(Activity a) throws Exception {
        // An empty tvBalance means the answer has not arrived, so this polls for up to 20 rounds
        // and returns whatever is shown then.
        for (int i = 0; i < 20 && ((TextView) a.findViewById(R.id.tvBalance)).getText().toString().isEmpty(); i++) settle();
        return ((TextView) a.findViewById(R.id.tvBalance)).getText().toString();
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // A depth-first search that returns the root itself when it matches, else the first match
        // among its children in order, or null when none matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
