/*
 * Logs in as a shop and opens ContactSupplerActivity directly with supplier "1" in its "reviceId"
 * extra, then submits a message and looks it up in the server store. Each stored entry reads as
 * supplier id, country code joined to the logged-in phone, then the message. The second test turns
 * the country wheel before sending, so only the code part of the phone changes.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;
import com.taldefen.batteryhappy.R;

/** Contacting a supplier: the message reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupplierTest extends ServerTest {
    @Test
    public void messageToTheSupplierReachesTheServer() throws Exception {
        // The phone is given without a country code; the screen prepends the selected code when
        // sending.
        loginAs("9170000002", "shop123");
        // Nothing in the app starts this screen either; the supplier comes in its "reviceId" extra.
        ContactSupplerActivity contact = (ContactSupplerActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ContactSupplerActivity.class).putExtra("reviceId", "1"));
        assertTrue(texts(contact).toString(), texts(contact).contains("Quezon Battery House,Quezon City Philippines"));
        contact.etContent.setText("Please send 10 NS60 batteries");
        ShadowLooper.idleMainLooper();
        tap(contact.btSubmit);
        settle();
        // With the default +63 code the entry is supplier "1", then 63 + 9170000002 =
        // 639170000002, then the text.
        assertTrue(server.store().supplierMessages(2).contains("1 639170000002: Please send 10 NS60 batteries"));
    }

    @Test
    public void thePickedCountryCodeGoesWithThePhone() throws Exception {
        loginAs("9170000002", "shop123");
        ContactSupplerActivity contact = (ContactSupplerActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ContactSupplerActivity.class).putExtra("reviceId", "1"));
        // Clicking the "+ 63" label opens the country wheel dialog.
        click(contact, "+ 63");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The user turns the wheel from Philippines to China, then confirms.
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0)).setValue(1);
        tap(find(picker, "Confirm"));
        contact.etContent.setText("Please send 20 NS40 batteries");
        ShadowLooper.idleMainLooper();
        tap(contact.btSubmit);
        settle();
        // After confirming, the same phone goes out as 86 + 9170000002 = 869170000002.
        assertTrue(server.store().supplierMessages(2).contains("1 869170000002: Please send 20 NS40 batteries"));
    }
}
