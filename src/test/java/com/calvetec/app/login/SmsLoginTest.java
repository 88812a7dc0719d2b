/*
 * Checks SMS login twice, each test starting from a fresh login screen. Both share sendCode, which
 * walks to the code screen and stores the code the server printed in the sentCode field. Only
 * output printed while the send button is tapped is captured, so an older SMS cannot match. The
 * server comes from ServerTest.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.login.SmsCodeInputActivity;
import com.calvetec.app.ui.login.SmsLoginActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LoginActivity;


import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/**
 * SMS login as a guest does it: login screen, SMS-login link, number and country, the code the
 * API replacement sends, then the main screen (or the app's message for a wrong code).
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest extends ServerTest {
    @Test
    public void theSentCodeLogsTheShopInAndOpensMain() throws Exception {
        // The number is typed without its country prefix, because the prefix comes from the
        // country picked on the login screen.
        SmsCodeInputActivity codeScreen = sendCode("Nigeria", "8030000004");
        codeScreen.getBinding().etCode.setText(sentCode);
        // Typing the right code is enough to start the next screen.
        Activity main = open(nextStarted(codeScreen));
        assertEquals(MainActivity.class, main.getClass());
        // The shop name comes from the user kept after login, which shows that the server's
        // account for this number was used.
        assertEquals("Lagos Cells", UserHelper.getrUser().getShop().getShopName());
    }

    @Test
    public void aWrongCodeShowsTheAppsMessage() throws Exception {
        SmsCodeInputActivity codeScreen = sendCode("Philippines", "9170000002");
        // Differs from the sent code in its first digit, so the two can never be equal: a sent
        // "123456" gives "222222", and any code not starting with 1 gives "111111".
        String wrong = sentCode.startsWith("1") ? "222222" : "111111";
        codeScreen.getBinding().etCode.setText(wrong);
        settle();
        assertEquals("Verification code error!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After the error the field is emptied, and no screen is started.
        assertEquals("", codeScreen.getBinding().etCode.getText().toString());
        assertTrue(shadowOf(codeScreen).getNextStartedActivity() == null);
    }

    /**
     * Set by sendCode; each test reads it only after calling sendCode.
     */
    private String sentCode;

    /** Login screen -> pick the country -> tick the agreement -> SMS login -> number -> send: the code screen. */
    private SmsCodeInputActivity sendCode(String country, String phone) throws Exception {
        LoginActivity login = (LoginActivity) open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.vgArea));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheel is set by index, so the country's displayed label is looked up and its
        // position among the displayed values is used.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(labelOf(wheel, country)));
        tap(picker.findViewById(R.id.tv_confirm));
        // The picked name must show on the login screen before the flow goes on.
        assertEquals(country, login.tvAreaName.getText().toString());
        settle(); // taps are debounced until the main looper runs
        tap(login.ivCheck);
        tap(login.findViewById(R.id.tvSmsLogin));

        SmsLoginActivity smsLogin = (SmsLoginActivity) open(nextStarted(login));
        smsLogin.getBinding().etCode.setText(phone);
        // Standard output is swapped only around the tap and put back in finally, even when the
        // tap throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Intent next;
        try {
            tap(smsLogin.getBinding().loginButton);
            next = nextStarted(smsLogin);
        } finally {
            System.setOut(out);
        }
        // Echoes the captured text so it still reaches the console.
        System.out.print(printed);
        // The phone goes in unquoted, which works for numbers made only of digits; the prefix may
        // be any "+" followed by digits.
        Matcher m = Pattern.compile("SMS to \\+\\d+ " + phone + ": (\\d{6})").matcher(printed.toString());
        assertTrue(printed.toString(), m.find());
        sentCode = m.group(1);
        return (SmsCodeInputActivity) open(next);
    }

    private static String labelOf(NumberPicker wheel, String country) {
        for (String label : wheel.getDisplayedValues()) {
            // Matches the end of the label after a space, so a label holding more than the country
            // name still matches; the first match wins, and if nothing matches the error lists
            // every label.
            if (label.endsWith(" " + country)) return label;
        }
        throw new AssertionError(country + " not in " + Arrays.toString(wheel.getDisplayedValues()));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first and returns the first view of the type, the root itself included,
        // or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // The start test's helpers (package-private there): run the looper, open the next screen, print its texts.




}
