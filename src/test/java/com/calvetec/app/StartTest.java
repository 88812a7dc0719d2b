/*
 * Holds the helpers the other tests import, plus tests of the app's start. launch finds the
 * launcher in the manifest; open builds whatever screen an intent names; nextStarted and settle
 * drive the main looper while server answers arrive on other threads; texts, find, click and tap
 * read and press views as a user would. loginAs chains these into a guest start, a login and a
 * return to the main screen. Every start first calls resetClickGuards, because libraries' static
 * click state survives from one test to the next.
 */
package com.calvetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as a phone runs it: the manifest's launcher against the API replacement on this machine,
 * then each screen it opens. Prints what each screen shows (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    /** The launcher as the package manager finds it in the manifest, started with its own intent. */
    public static Activity launch() throws Exception {
        // The guards are cleared before the launcher is built, so its first taps are not swallowed
        // by state left over from the previous test.
        resetClickGuards();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the intent starts whichever activity the manifest marks as the launcher,
        // instead of a class named here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher in the manifest", info);
        // The resolved component is set on the intent so the activity receives the same intent a
        // real launch would give it.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup runs the lifecycle through resume and makes the screen visible, so the returned
        // activity is laid out and its views have sizes.
        return show(Robolectric.buildActivity(cls, main).setup().get());
    }

    /**
     * Libraries guard against double taps with static state that Robolectric's per-test reset of the
     * clock and the main looper leaves behind: ButterKnife's debounced clicks wait for a runnable the
     * reset drops, and the picture picker compares with a tap time from an earlier test's clock. Each
     * start clears both, as a fresh process would have them.
     */
    static void resetClickGuards() {
        try {
            // Both fields are static, so they are written with a null instance; true and 0 are the
            // values a fresh process starts with.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // If a library renames or drops a field, the test fails here at once instead of
            // leaving a guard in place.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the activity starts the next screen (network calls run on other threads). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds, then the test fails naming the activity.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the recorded intent, so each started screen is
            // returned once only.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    /** Lets background answers arrive and the main looper apply them. */
    public static void settle() throws InterruptedException {
        // Twenty rounds of idling and 50 ms sleeps give background threads about one second; the
        // final idle applies whatever they posted during the last sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    public static Activity open(Intent intent) throws Exception {
        // A screen built straight from an intent skips launch, so the guards are cleared here as
        // well.
        resetClickGuards();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Settling after setup lets the screen's first server answers fill it before its texts are
        // printed.
        settle();
        return show(activity);
    }

    /** Prints the screen's visible texts. */
    public static Activity show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
        return activity;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with all its children, so text inside a hidden
        // container is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so " (2) " is listed as "(2)" and a
            // whitespace-only label not at all.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        // Depth-first in child order, so when a label appears twice the one earliest in the tree
        // wins; the match is exact and untrimmed, unlike collect.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent (a list item, a button). */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(activity), view);
        // Climbs while the view is not clickable; if no parent is a View the climb stops at the
        // top, and tap's checks then judge whatever was reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Taps a view as a finger does: only one that is shown, has a size on the screen and shows a word
     * or a picture (its own or one inside it), so a tap on an empty or hidden box fails the test.
     */
    public static void tap(View view) {
        // Idling first finishes pending layout so sizes are current; idling afterwards runs the
        // work the click posted before the caller looks.
        ShadowLooper.idleMainLooper();
        String name = view.getClass().getSimpleName() + " " + idName(view);
        // isShown also requires every ancestor to be visible, so a visible view inside a hidden
        // parent fails here.
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows no word or picture", showsSomething(view));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String idName(View view) {
        try {
            // getResourceEntryName throws for a view without an id or with an unknown one, and the
            // message then says "(no id)".
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "(no id)";
        }
    }

    static boolean showsSomething(View view) {
        // A view that is not visible or has no size counts as showing nothing, even if it holds
        // text or children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) return true;
        // An ImageView counts with any drawable set, whatever that drawable draws.
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Starts the app as a guest, opens login from the My tab and logs in with phone and password
     * (the seeded shops: 9170000002 / shop123 is a shop, 9170000001 / agent123 an agent); gives the
     * main screen it lands on.
     */
    public static Activity loginAs(String phone, String password) throws Exception {
        // Clearing the stored user makes this a guest's start, so the My tab leads to the login
        // screen.
        com.corelibs.utils.UserHelper.removeUser();
        Activity main = open(nextStarted(launch()));
        // For a guest the My tab (cl_tab3) starts the login screen.
        tap(main.findViewById(com.taldefen.batteryhappy.R.id.cl_tab3));
        Activity login = open(nextStarted(main));
        // The country and its dialling code come from the server.
        for (int i = 0; i < 20 && texts(login).contains("Area name"); i++) {
            settle();
        }
        ((TextView) login.findViewById(com.taldefen.batteryhappy.R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(com.taldefen.batteryhappy.R.id.et_password)).setText(password);
        // isSelected is the agreement tick, and it is tapped only when unticked, since a second
        // tap would untick it.
        if (!((com.taldefen.batteryhappy.ui.LoginActivity) login).isSelected) {
            tap(login.findViewById(com.taldefen.batteryhappy.R.id.iv_check));
            // Idling between the two taps lets the debounced listener accept the login tap that
            // follows.
            ShadowLooper.idleMainLooper();
        }
        tap(login.findViewById(com.taldefen.batteryhappy.R.id.bt_login));
        settle();
        // The login answer arrives in the background; the screen it then starts must be
        // MainActivity, or the phone is reported as not logged in.
        Activity loggedIn = open(nextStarted(login));
        assertEquals(phone + " not logged in", MainActivity.class, loggedIn.getClass());
        return loggedIn;
    }

    /** The home menu names as the server answers them (pos 0: the home tab's menu). */
    static List<String> menuNames(int pos) throws Exception {
        return menuField(pos, "category_name");
    }

    /** One field of each home menu item as the server answers them (category_name, file: its picture's address). */
    static List<String> menuField(int pos, String field) throws Exception {
        // Asks the replacement server directly for the menu of the given pos, so assertions
        // compare against the server's own answer, read as UTF-8.
        java.net.URL url = new java.net.URL(server.baseUrl() + "api/App/app_category?pos=" + pos);
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
            List<String> names = new ArrayList<>();
            // Values come back in the order of the answer's data.category array; each element must
            // carry the field asked for.
            for (com.google.gson.JsonElement e : body.getAsJsonObject("data").getAsJsonArray("category")) {
                names.add(e.getAsJsonObject().get(field).getAsString());
            }
            return names;
        }
    }

    /** The colour at the middle of the picture a view shows, 0 while it shows no decoded picture. */
    static int middleColour(android.widget.ImageView view) {
        // Any drawable that is not a BitmapDrawable, or none, reads as 0, so callers can poll
        // until the decoded picture arrives.
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void launcherOpensMainWithTheHomeTabFilledFromTheServer() throws Exception {
        com.corelibs.utils.UserHelper.removeUser(); // a fresh install: no user kept from an earlier test
        // An empty list of guide banners makes the splash go straight to the main screen instead
        // of the guide.
        server.setGuideBanners(Collections.<String>emptyList());
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity main = open(nextStarted(splash));
        assertEquals(MainActivity.class, main.getClass());
        // The fragment in vgContainer must be the home tab.
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(com.taldefen.batteryhappy.R.id.vgContainer);
        assertTrue(home instanceof HomeFragment);
        // The collapsed home menu shows the server's first three entries.
        List<String> menu = menuNames(0);
        assertTrue(menu.toString(), menu.size() >= 3);
        List<String> shown = texts(main);
        // Only the first three entries are checked, since the collapsed menu shows just those.
        assertTrue(shown.toString(), shown.containsAll(menu.subList(0, 3)));
        // The first entry shows the server's picture, decoded as a phone decodes it (not the placeholder an error answer leaves).
        String address = menuField(0, "file").get(0);
        // The served picture is decoded with desktop ImageIO to get a reference colour that does
        // not depend on the app's own loading.
        java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(new java.net.URL(address));
        assertNotNull("no picture at " + address, served);
        int colour = served.getRGB(served.getWidth() / 2, served.getHeight() / 2);
        // The icon is the iv view beside the label, found through the label's parent.
        android.widget.ImageView icon = ((View) find(main.getWindow().getDecorView(), menu.get(0)).getParent()).findViewById(com.taldefen.batteryhappy.R.id.iv);
        // Pictures load asynchronously, so this polls up to 20 settles; the assertion compares in
        // hex to make a mismatch readable.
        for (int i = 0; i < 20 && middleColour(icon) != colour; i++) settle();
        assertEquals(Integer.toHexString(colour), Integer.toHexString(middleColour(icon)));
    }

    @Test
    public void aNewerVersionOnTheServerAsksForTheUpdateAndTheThirdUpdateOffersTheServiceChat() throws Exception {
        // A newer version on the server makes the update dialog appear after login; the finally
        // block restores the old value because the server is shared by the whole class.
        server.setLatestVersion("9.2.0");
        try {
            Activity main = loginAs("9170000002", "shop123");
            settle();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof app.dialog.UpdateTipsDialog && dialog.isShowing());
            View window = dialog.getWindow().getDecorView();
            assertTrue(texts(window).toString(), texts(window).containsAll(Arrays.asList("Update", "Later")));
            String service = main.getString(com.taldefen.batteryhappy.R.string.update_contact_service);
            // The service entry must be absent before each of the three Update taps and appears
            // only after the third.
            for (int i = 0; i < 3; i++) {
                assertNull(find(window, service));
                tap(find(window, "Update"));
            }
            // The label's parent, the clickable row, is tapped rather than the label itself.
            tap((View) find(window, service).getParent());
            assertEquals("im_1003", nextStarted(main).getStringExtra(com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity.CHAT_ID));
        } finally {
            server.setLatestVersion("9.1.8");
        }
    }

    @Test
    public void theUpdateOpensThePlayStoreOnAPhoneThatHasIt() throws Exception {
        // Registers a store activity that handles market links, so the app finds a phone with a
        // store installed.
        android.content.ComponentName store = new android.content.ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        android.content.IntentFilter links = new android.content.IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, links);
        server.setLatestVersion("9.2.0");
        try {
            Activity main = loginAs("9170000002", "shop123");
            settle();
            View window = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            tap(find(window, "Update"));
            Intent opened = nextStarted(main);
            // The store is opened directly by package, with a details link for the app's own
            // package name.
            assertEquals("com.android.vending", opened.getPackage());
            assertEquals("market://details?id=" + main.getPackageName(), opened.getDataString());
        } finally {
            server.setLatestVersion("9.1.8");
        }
    }

    @Test
    public void guideBannersOnTheServerShowTheGuideFirstAndItsButtonLeadsToMain() throws Exception {
        com.corelibs.utils.UserHelper.removeUser(); // a fresh install: no user kept from an earlier test
        // Two guide banners make the splash open the guide screen instead of main.
        server.setGuideBanners(Arrays.asList("img/guide/1.png", "img/guide/2.png"));
        try {
            Activity guide = open(nextStarted(launch()));
            assertEquals(GuideActivity.class, guide.getClass());
            // The binding's titleText is the guide's button, which leads on to the main screen.
            tap(((app.databinding.BannerListBinding) ((GuideActivity) guide).getBinding()).titleText);
            assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        } finally {
            // Emptied again so later tests in the class go straight to the main screen.
            server.setGuideBanners(Collections.<String>emptyList());
        }
    }
}
