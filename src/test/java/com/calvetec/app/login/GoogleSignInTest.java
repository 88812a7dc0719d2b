package com.calvetec.app.login;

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

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import static org.robolectric.Shadows.shadowOf;

/** Google sign-in from the login screen, through the sign-in service stand-in and the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void noFrameworkCredentialService() {
        // Robolectric has no credential service, so the library falls back to the manifest's provider.
        ShadowServiceManager.setServiceAvailability("credential", false);
        UserHelper.removeUser();
    }


    // StartTest's helpers (package-private there), as few lines as this flow needs.
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        System.out.println("== " + cls.getSimpleName() + ": " + texts(activity));
        return activity;
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The login screen as LoginActivity.startLoginActivity opens it for a guest; the user ticks the agreement and taps Google. */
    private static Activity tapGoogleSignIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        settle();
        System.out.println("== LoginActivity: " + texts(login));
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.vgGoogleLogin).performClick();
        return login;
    }

    @Test
    public void googleAccountOfASeededShopLogsIntoMain() throws Exception {
        signin.SignInServiceProvider.setAccount("owner@quezonbattery.example", "Quezon Battery House");
        Activity main = open(nextStarted(tapGoogleSignIn()));
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(UserHelper.isLogin());
        assertEquals("2", UserHelper.getShopId());
    }

    @Test
    public void googleAccountOfNoShopGoesOnToRegistrationWithItsToken() throws Exception {
        signin.SignInServiceProvider.setAccount("new.owner@example.com", "New Owner");
        Intent next = nextStarted(tapGoogleSignIn());
        assertEquals(RegisterActivity1.class.getName(), next.getComponent().getClassName());
        String token = RegisterActivity1.Companion.getGoogleToken(next);
        assertTrue(token, token != null && token.split("\\.").length == 3);
        open(next);
        assertFalse(UserHelper.isLogin());
    }
}
