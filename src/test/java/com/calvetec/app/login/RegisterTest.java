/*
 * Drives a whole phone registration through the real screens against a local API server. Each
 * screen's started intent is handed to the next open call. The server's SMS text is caught from
 * standard output: before the app starts, the class copies System.out into a shared buffer, and it
 * puts the original stream back afterwards. The code typed on the code screen is read from that
 * buffer, so the test relies on the server printing a line of the form the sentCode pattern
 * expects. Dialogs are driven by their shown texts through click and find.
 */
package com.calvetec.app.login;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.collect;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.login.RegisterActivity1;
import com.calvetec.app.ui.login.RegisterActivity2;
import com.calvetec.app.ui.login.SmsCodeInputActivity;
import com.calvetec.app.ui.login.SmsLoginActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LoginActivity;

import apiserver.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A new shop registers by phone: login screen -> SMS login -> code -> registration step 1 (city,
 * salesman code) -> step 2 (shop name, two photos) -> registered, logged in, main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The number the whole flow registers; step 1 must show it back unchanged.
     */
    private static final String PHONE = "9175550123"; // Philippines (+63), not in the seed
    private static ApiServer server;
    /**
     * Grows for the whole class run and is never reset, which is why sentCode keeps the last
     * matching line rather than the first.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static PrintStream out;

    /** Before the application starts: the app reads api.base.url when it sets up its network. */
    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port; baseUrl carries the one it got.
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // The server prints each SMS it sends; the test reads the code from there, as the phone would.
        out = System.out;
        // Each byte goes both to the real console and into the buffer, under the buffer's lock, so
        // sentCode never reads it while a byte is being added; the second PrintStream argument
        // turns on autoflush.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override public void write(int b) {
                out.write(b);
                synchronized (printed) { printed.write(b); }
            }
        }, true));
    }

    @AfterClass
    public static void stopServer() {
        // Restored before the server stops, so later output goes to the real console again.
        System.setOut(out);
        server.stop();
    }

    @Test
    public void newPhoneRegistersAShopAndLandsOnMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.corelibs.utils.UserHelper.removeUser(); // a guest: no user kept from an earlier test
        // The intent LoginActivity.startLoginActivity starts for a guest.
        LoginActivity login = (LoginActivity) open(new Intent(app, LoginActivity.class));
        // The area code is filled in after the screen opens, by later looper work; up to five
        // settle rounds wait for it to start with "+", and the assertion below fails if it never
        // does.
        for (int i = 0; i < 5 && !login.tvArea.getText().toString().startsWith("+"); i++) settle();
        assertEquals("+63", login.tvArea.getText().toString());
        login.etPhone.setText(PHONE);
        tap(login.findViewById(R.id.tvSmsLogin));
        // Tapping the SMS-login link raises a consent dialog, and its button must be pressed
        // before the next screen starts.
        click(ShadowDialog.getLatestDialog(), "Agree and Continue");

        SmsLoginActivity smsLogin = (SmsLoginActivity) open(nextStarted(login));
        tap(((app.databinding.GeneratedBaseBinding) smsLogin.getBinding()).loginButton);
        SmsCodeInputActivity codeInput = (SmsCodeInputActivity) open(nextStarted(smsLogin));
        ((app.databinding.SmsLoginBinding2) codeInput.getBinding()).etCode.setText(sentCode("+63 " + PHONE));

        // Typing the code is enough to move on: no button is tapped, and the next started screen
        // is step 1.
        RegisterActivity1 register1 = (RegisterActivity1) open(nextStarted(codeInput));
        app.databinding.LoginRegisterBinding step1 = register1.getViewBinding();
        assertEquals(PHONE, step1.etPhoneNumber.getText().toString());
        step1.etCity.setText("Makati");
        // The switch reveals the invite-code field, so it is tapped before that field is filled.
        tap(step1.vgSwitchCode);
        step1.etInviteCode.setText("S-204");
        tap(step1.tvNext);

        RegisterActivity2 register2 = (RegisterActivity2) open(nextStarted(register1));
        app.databinding.RegisterActivityBinding step2 = register2.requireBinding();
        step2.etName.setText("Makati Battery Corner");
        // Each photo is tapped; the gallery is a device screen, its pick handed to the picker's callback.
        String[] names = {"front.png", "inside.png"};
        for (int i = 0; i < 2; i++) {
            // Moves the main looper's clock on two seconds before each photo tap, so the two taps
            // are well apart in time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            tap(i == 0 ? step2.iv1 : step2.iv2);
            // Calls the picker's result listener directly with a one-item list, as a gallery pick
            // would; iv1 receives front.png and iv2 receives inside.png.
            com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photo(names[i]));
            settle();
        }
        tap(step2.btnRegister);
        Dialog done = null;
        // Registration answers over the network, so up to ten settle rounds re-read the latest
        // dialog until one shows "Congratulations!"; an earlier dialog without that text is passed
        // over.
        for (int i = 0; i < 10 && (done == null || find(done.getWindow().getDecorView(), "Congratulations!") == null); i++) {
            settle();
            done = ShadowDialog.getLatestDialog();
        }
        List<String> shown = texts(done.getWindow().getDecorView());
        // Printed so a failing run shows the dialog's texts in the log, and in the buffer too.
        System.out.println("== dialog: " + shown);
        assertTrue(shown.toString(), shown.contains("You have registered and logged in success!"));
        assertTrue(com.corelibs.utils.UserHelper.isLogin());
        assertEquals("Makati Battery Corner", com.corelibs.utils.UserHelper.getUserName());
        click(done, "OK");
        // Pressing OK is what starts the main screen from step 2.
        assertEquals(MainActivity.class.getName(), nextStarted(register2).getComponent().getClassName());
    }

    private String sentCode(String to) throws InterruptedException {
        // Pattern.quote keeps the "+" in "+63 ..." literal instead of a repetition operator; the
        // code must be exactly six digits.
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(to) + ": (\\d{6})");
        // Polls the buffer up to 100 times, 50 ms apart, about five seconds in all, and then
        // fails.
        for (int i = 0; i < 100; i++) {
            synchronized (printed) {
                Matcher m = p.matcher(printed.toString());
                String code = null;
                while (m.find()) code = m.group(1);
                if (code != null) return code;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no SMS to " + to);
    }

    /**
     * Builds the picker's result for one photo: a real file in the app's cache dir, whose path is
     * set both as the real path and as the path.
     */
    private static ArrayList<LocalMedia> photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 by 8 RGB image written as PNG, so whatever reads the path finds a decodable image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        LocalMedia m = new LocalMedia();
        m.setRealPath(f.getAbsolutePath());
        m.setPath(f.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    private static void click(Dialog dialog, String text) {
        assertNotNull("no dialog", dialog);
        View v = find(dialog.getWindow().getDecorView(), text);
        // When the button is absent, the failure lists the dialog's texts, which shows what was on
        // screen instead.
        assertNotNull(text + " not in " + texts(dialog.getWindow().getDecorView()), v);
        tap(v);
    }

    private static View find(View view, String text) {
        // Searches depth-first from the given view; the first TextView whose trimmed text equals
        // the given one wins, so " OK " still matches "OK".
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }





}
