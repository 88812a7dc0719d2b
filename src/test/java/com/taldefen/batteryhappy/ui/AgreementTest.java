/*
 * Starts the app with no saved user, opens the login screen from the third tab, and follows its
 * user agreement and privacy policy links. Each link opens a screen whose WebView gets HTML
 * through loadDataWithBaseURL, and the test reads that HTML from the Robolectric shadow to match
 * text the server keeps.
 */
package com.taldefen.batteryhappy.ui;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.launch;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;


import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** The login screen's agreement links open the agreement the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends ServerTest {
    @Test
    public void loginLinksOpenTheUserAgreementAndThePrivacyPolicy() throws Exception {
        // With no saved user, the third tab's tap starts the login screen that the next lines
        // open.
        UserHelper.removeUser();
        Activity main = open(nextStarted(launch()));
        tap(main.findViewById(R.id.cl_tab3));
        Activity login = open(nextStarted(main));

        tap(login.findViewById(R.id.tv_user_agreement));
        Activity user = open(nextStarted(login));
        assertTrue(texts(user).toString(), texts(user).contains("User agreement"));
        // Only HTML passed to loadDataWithBaseURL is seen here; if the page were loaded by URL,
        // getLastLoadDataWithBaseURL would be null and this line would throw.
        String html = shadowOf((WebView) user.findViewById(R.id.tv_text)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("keeps its account details true"));

        // The looper is idled between the two taps on the login screen, so the second link is
        // handled as a new click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        tap(login.findViewById(R.id.tv_privacy_agreement));
        Activity privacy = open(nextStarted(login));
        html = shadowOf((WebView) privacy.findViewById(R.id.tv_text)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("used to sign in and nothing else"));
    }
}
