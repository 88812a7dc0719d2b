package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.calvetec.app.ServerTest;

/** Contacting a supplier: the message reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupplierTest extends ServerTest {
    @Test
    public void messageToTheSupplierReachesTheServer() throws Exception {
        loginAs("9170000002", "shop123");
        // Nothing in the app starts this screen either; the supplier comes in its "reviceId" extra.
        ContactSupplerActivity contact = (ContactSupplerActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                ContactSupplerActivity.class).putExtra("reviceId", "1"));
        assertTrue(texts(contact).toString(), texts(contact).contains("Quezon Battery House,Quezon City Philippines"));
        contact.etContent.setText("Please send 10 NS60 batteries");
        ShadowLooper.idleMainLooper();
        tap(contact.btSubmit);
        settle();
        assertEquals("[1 639170000002: Please send 10 NS60 batteries]", server.store().supplierMessages(2).toString());
    }
}
