/*
 * Drives Google sign-in from the login screen. Each test first sets the account that
 * SignInServiceProvider will return, then builds LoginActivity directly as a guest, ticks the
 * agreement and taps the Google button. An account tied to a seeded shop ends logged in on the
 * main screen. An unknown account is sent on to RegisterActivity1 with a token and stays logged
 * out. The @Before step forces the credential library onto the manifest's provider and clears any
 * user kept in memory.
 */
package com.calvetec.app.login;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.collect;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.login.RegisterActivity1;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LoginActivity;


import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import static org.robolectric.Shadows.shadowOf;
import com.calvetec.app.ServerTest;

/** Google sign-in from the login screen, through the sign-in service stand-in and the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest extends ServerTest {
    @Before
    public void noFrameworkCredentialService() {
        // Robolectric has no credential service, so the library falls back to the manifest's provider.
        ShadowServiceManager.setServiceAvailability("credential", false);
        // Clearing the kept user makes each test start as a guest, whatever an earlier test left
        // behind.
        UserHelper.removeUser();
    }







    /** The login screen as LoginActivity.startLoginActivity opens it for a guest; the user ticks the agreement and taps Google. */
    private static Activity tapGoogleSignIn() throws Exception {
        // Built from a plain intent with no extras, which is how a guest reaches the login screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        settle();
        System.out.println("== LoginActivity: " + texts(login));
        // The agreement is ticked before the Google tap.
        tap(login.findViewById(R.id.iv_check));
        tap(login.findViewById(R.id.vgGoogleLogin));
        return login;
    }

    @Test
    public void googleAccountOfASeededShopLogsIntoMain() throws Exception {
        // The account is set before the tap, because the provider answers with whatever account
        // was set last.
        signin.SignInServiceProvider.setAccount("owner@quezonbattery.example", "Quezon Battery House");
        Activity main = open(nextStarted(tapGoogleSignIn()));
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(UserHelper.isLogin());
        // The seeded shop's id on the server is "2", so this confirms the Google account was
        // matched to that shop.
        assertEquals("2", UserHelper.getShopId());
    }

    @Test
    public void googleAccountOfNoShopGoesOnToRegistrationWithItsToken() throws Exception {
        signin.SignInServiceProvider.setAccount("new.owner@example.com", "New Owner");
        Intent next = nextStarted(tapGoogleSignIn());
        assertEquals(RegisterActivity1.class.getName(), next.getComponent().getClassName());
        String token = RegisterActivity1.Companion.getGoogleToken(next);
        // Only the token's shape is checked: three parts separated by dots, with the dot escaped
        // because split takes a regular expression.
        assertTrue(token, token != null && token.split("\\.").length == 3);
        // Opening the registration screen itself must not log anyone in.
        open(next);
        assertFalse(UserHelper.isLogin());
    }
}
