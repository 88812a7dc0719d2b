package com.calvetec.app.login;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.collect;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.calvetec.app.MainActivity;
import com.calvetec.app.SplashActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LoginActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A guest taps a home menu item that needs login, logs in by phone and password, and is logged out again. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends ServerTest {
    @Test
    public void guestLogsInWithPasswordAndIsLoggedOutWhenTheSessionEnds() throws Exception {
        Activity login = guestOpensLogin();
        enter(login, "9170000002", "shop123");
        Activity main = open(nextStarted(login));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        assertEquals("Quezon Battery House", UserHelper.getUserName());
        // The my-shop tab opens the shop now, not the login screen.
        tap(main.findViewById(R.id.cl_tab3));
        Activity myShop = open(nextStarted(main));
        assertEquals("com.calvetec.app.ui.my.MyShopActivity", myShop.getClass().getName());

        // The server restarts and forgets the session; at the next start of the app its requests are
        // answered -2 (login expired) and the app logs out (LogoutHelper through TokenExpiredInterceptor).
        int port = new java.net.URL(server.baseUrl()).getPort();
        server.stop();
        server = ApiServer.start(port);
        Activity again = open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        settle();
        assertTrue(UserHelper.getToken().isEmpty());
        assertEquals("", UserHelper.getUserName());
        tap(again.findViewById(R.id.cl_tab3));
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void emptyPhoneAndWrongPasswordShowTheirMessages() throws Exception {
        Activity login = guestOpensLogin();
        enter(login, "", "shop123");
        assertEquals(login.getString(R.string.input_number), ShadowToast.getTextOfLatestToast());
        enter(login, "9170000002", "wrong");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        List<String> shown = new ArrayList<>();
        collect(alert.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Incorrect password"));
    }

    @Test
    public void aSecondResetRequestShowsTheSecondAccountsEmail() throws Exception {
        // The agent's shop (9170000001) gets an email too, as its shop info screen saves one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/shop/save_info").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.createSession(1));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("email=agent%40manilapower.example".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();

        Activity login = guestOpensLogin();
        assertEquals("owner@quezonbattery.example", resetEmail(login, "9170000002"));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        assertEquals("agent@manilapower.example", resetEmail(login, "9170000001"));
    }

    /** Types the phone, taps "Forgot password" and reads the email the reset dialog shows. */
    private static String resetEmail(Activity login, String phone) throws Exception {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ShadowLooper.idleMainLooper();
        tap(find(login.getWindow().getDecorView(), "Forgot password"));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString();
    }

    /** Launcher, main screen, and the home menu's first item (Share Shop), which a guest may not open. */
    private Activity guestOpensLogin() throws Exception {
        // The user kept in memory outlives a test's preferences.
        UserHelper.removeUser();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = open(nextStarted(splash));
        for (int i = 0; i < 10 && find(main.getWindow().getDecorView(), "Share Shop") == null; i++) {
            settle();
        }
        clickItem(main, "Share Shop");
        Activity login = open(nextStarted(main));
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Types the phone and password, ticks the agreement once, and taps login. */
    private void enter(Activity login, String phone, String password) throws Exception {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        if (!((LoginActivity) login).isSelected) {
            tap(login.findViewById(R.id.iv_check));
            // A tap in the same frame as the last one is dropped (the views' debounced click listeners).
            ShadowLooper.idleMainLooper();
        }
        tap(login.findViewById(R.id.bt_login));
        settle();
    }

    private static void clickItem(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

}
