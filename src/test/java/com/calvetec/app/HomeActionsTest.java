/*
 * Drives the home screen under Robolectric against ServerTest's server, either as a guest or
 * logged in as a shop account. Banner tests find a page by its page id, tap its icon and check the
 * screen it starts. Scan tests feed ScanActivity's result straight to the main activity and wait
 * for the dialog it opens. Assertions pass the shown words as the failure message, so a failing
 * run lists what the screen showed.
 */
package com.calvetec.app;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.launch;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.CountdownViewHolder;
import app.binding.PreviewActivityBinding;
import app.binding.VideoActivityBinding;
import app.dialog.ActivateResultDialog;
import battery.app.lib.ui.VideoActivity;
import app.databinding.HomeFragmentBinding;
import com.calvetec.app.ui.ChangePictureActivity;
import com.calvetec.app.ui.PreviewImageActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvetec.app.ui.WebActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.ui.ScanActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's own actions: web banner, language switch, scan results. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest extends ServerTest {
    private static Activity guestMain() throws Exception {
        // Clearing the stored user makes the launch end on MainActivity as a guest, which the
        // assertion below confirms.
        UserHelper.removeUser();
        Activity main = open(nextStarted(launch()));
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    private static HomeFragment home(Activity main) {
        // The home fragment is whatever sits in the main screen's vgContainer; the cast fails if
        // another fragment is shown there.
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(com.taldefen.batteryhappy.R.id.vgContainer);
    }

    /** The home banner page of the server's first banner with this page id, brought into view. */
    public static CountdownViewHolder bannerPage(Activity main, String pageId) throws Exception {
        HomeFragment home = home(main);
        Banner banner = ((HomeFragmentBinding) home.getContentBinding()).bannerView;
        int index = -1;
        // Walking from the last page to the first overwrites index on each match, so it ends at
        // the first matching page; with ids A, X, B, X and pageId X, index is 1.
        for (int i = home.bannerAdapter.getRealCount() - 1; i >= 0; i--) {
            if (pageId.equals(home.bannerAdapter.getData(i).getPageId())) index = i;
        }
        assertTrue("no " + pageId + " banner from the server", index >= 0);
        // The banner's pager holds real page i at position i + 1, hence the offset; false jumps
        // there without a scroll animation.
        banner.setCurrentItem(index + 1, false);
        settle();
        ViewPager2 pager = banner.getViewPager2();
        // A ViewPager2's first child is its internal RecyclerView, and its holder at the current
        // position is the page now in view.
        return (CountdownViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
    }

    @Test
    public void webBannerOpensWebPageWithItsLink() throws Exception {
        Activity main = guestMain();
        tap(bannerPage(main, "EX_PAGE_WEB_URL").getBinding().bannerIcon);
        Intent next = nextStarted(main);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = (WebActivity) open(next);
        // The shadow WebView records the last URL handed to it, which here must be the banner's
        // link.
        assertEquals("https://www.example.com/battery-week", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void previewBannerShowsBothPicturesAndSwipesBetweenThem() throws Exception {
        Activity main = guestMain();
        tap(bannerPage(main, "EX_PAGE_PREVIEW_IMG").getBinding().bannerIcon);
        Intent next = nextStarted(main);
        assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
        PreviewImageActivity preview = (PreviewImageActivity) open(next);
        RecyclerView pages = ((PreviewActivityBinding) preview.getBinding()).recyclerView;
        // Both pictures become pages, and the first is fully in view before the swipe.
        assertEquals(2, pages.getAdapter().getItemCount());
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
        // A finger drags the first picture off to the left.
        float w = pages.getWidth(), y = pages.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts at 95% of the width and moves 9% further left every 16 ms; after ten
        // moves it is at 5% at 160 ms and lifts at 176 ms, having covered 90% of the width.
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.95f, y, 0));
        for (int i = 1; i <= 10; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, w * (0.95f - i * 0.09f), y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, w * 0.05f, y, 0));
        settle();
        // Once the fling settles, page 1 must be the one fully in view, so the list snapped to the
        // second picture.
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void videoBannerPlaysItsLinkFullScreen() throws Exception {
        Activity main = guestMain();
        // The banner plays inline first; its full-screen button shows while it plays.
        CountdownViewHolder page = bannerPage(main, "EX_PAGE_PLAY_VIDEO");
        tap(page.getBinding().bannerIcon);
        tap(page.getBinding().videoLayout.vgFull);
        Intent next = nextStarted(main);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        VideoActivity video = (VideoActivity) open(next);
        Player player = ((VideoActivityBinding) video.getBinding()).playerView.getPlayer();
        // The full-screen player must carry the video served by the test server and be set to play
        // at once.
        assertEquals(server.baseUrl() + "video/battery_care.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void shareShopHandsItsLinkToAndroidsShareIntent() throws Exception {
        Activity main = StartTest.loginAs("9170000002", "shop123");
        tap(bannerPage(main, "EX_PAGE_TASK_ITEM_SHARE_SHOP").getBinding().bannerIcon);
        settle();
        // The share-shop task shows its sheet as a DialogFragment tagged share_fragment on the
        // main activity.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("share_fragment");
        assertNotNull("no share sheet", sheet);
        tap(sheet.requireDialog().findViewById(com.tencent.qcloud.tuicore.R.id.vgLink));
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; its text is the fixed
        // invite message plus a link of the form buildShareLink makes for user 2.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hello Customer, click this link and view my shop's products and simply submit your order by a click.\n"
                + server.baseUrl() + "wap/invite?user_id=2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void changeShopPicturesUploadsTwoAndTheShopKeepsThem() throws Exception {
        Activity main = StartTest.loginAs("9170000002", "shop123");
        // Granting the storage permissions up front lets the picker open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(bannerPage(main, "EX_PAGE_TASK_ITEM_UPLOAD_AVATAR").getBinding().bannerIcon);
        ChangePictureActivity change = (ChangePictureActivity) open(nextStarted(main));
        String[] names = {"front.png", "inside.png"};
        for (int i = 0; i < 2; i++) {
            // The picker takes taps more than a moment apart only.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            tap((i == 0 ? change.addView1 : change.addView2));
            // Each tap on an add view starts the picture selector's own activity, recognised by
            // the end of its class name.
            assertTrue(nextStarted(change).getComponent().getClassName().endsWith("PictureSelectorSupporterActivity"));
            // The gallery is a device screen: its result is the picked picture, handed to the page's callback.
            File picture = new File(change.getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // An 8 by 8 PNG in the cache directory gives the selector a real image file to
                // report.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
            media.setRealPath(picture.getPath());
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(java.util.Collections.singletonList(media)));
            settle();
        }
        // The second picture being visible shows that both picks reached the page.
        assertEquals(View.VISIBLE, change.ivPicture2.getVisibility());
        tap(change.btnConfirm);
        settle();
        assertTrue("the page did not close after saving", change.isFinishing());
        // The shop's info, as the app reads it, has the two new pictures.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/shop/store_info").openConnection();
        c.setRequestProperty("token", UserHelper.getToken());
        String info = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // (?s) lets the pattern span line breaks; each field must end in the upload's file name
        // after an underscore, so "x_front.png" matches and a bare "front.png" does not.
        assertTrue(info, info.matches("(?s).*\"shopFrontPhoto\":\"[^\"]*_front\\.png\".*") && info.matches("(?s).*\"storePhotos\":\"[^\"]*_inside\\.png\".*"));
    }

    @Test
    public void languageSwitchChangesMenuNamesAndLocaleAndBack() throws Exception {
        Activity main = guestMain();
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Kiswahili", "Share Shop", "My Orders")));
        // Tapping a language name opens a new activity, so the words are read from the next
        // started one; its locale must be sw, and tapping English switches back.
        click(main, "Kiswahili");
        Activity sw = open(nextStarted(main));
        List<String> shown = texts(sw);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("English", "Shiriki Duka", "Oda Zangu")));
        assertEquals("sw", sw.getResources().getConfiguration().getLocales().get(0).getLanguage());
        click(sw, "English");
        Activity en = open(nextStarted(sw));
        assertTrue(texts(en).toString(), texts(en).containsAll(java.util.Arrays.asList("Kiswahili", "Share Shop", "My Orders")));
        assertEquals("en", en.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The home menu's Scan opens the capture screen; its result comes back as the decoded text. */
    private static Dialog scan(String decoded) throws Exception {
        Activity main = guestMain();
        // Camera permission is granted first, so the scan screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The home menu's Scan opens the capture screen; its result is the decoded text.
        Activity capture = com.calvetec.app.ui.pointgift.Screens.homeMenu(main, "Scan");
        assertEquals(ScanActivity.class, capture.getClass());
        // The result is delivered by hand with RESULT_OK and the decoded text under CODED_CONTENT.
        shadowOf(main).receiveResult(capture.getIntent(), Activity.RESULT_OK, new Intent().putExtra("CODED_CONTENT", decoded));
        // With no earlier dialog given, any showing dialog with words is accepted.
        return nextDialog(null);
    }

    /** Waits for a dialog with words, other than the one given (answers arrive on other threads). */
    private static Dialog nextDialog(Dialog before) throws Exception {
        // Up to ten settle rounds pass before giving up; a dialog counts only when it differs from
        // before, is showing and has words, so a closed or wordless one is skipped.
        for (int i = 0; i < 10; i++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing() && !texts(dialog.getWindow().getDecorView()).isEmpty()) return dialog;
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void storeCodeShowsTheStoreInfo() throws Exception {
        // The shop id in the code's query picks the shop whose name the dialog must show.
        List<String> shown = texts(scan("https://www.example.com/shop?shop_id=2").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Quezon Battery House"));
    }

    /** A 320 dp phone in split screen (the app gets 240 dp of its height), words measured for real: the words scroll, Activate keeps its room. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h240dp")
    public void batteryCodeActivatesTheBatteryForTheCustomersNumber() throws Exception {
        // The NATIVE graphics mode above decodes and draws bitmaps with real pixels, which the
        // colour check below relies on; the cast requires the scan to open an
        // ActivateResultDialog.
        ActivateResultDialog activate = (ActivateResultDialog) scan("BH24-000101");
        // The battery's production date, its warranty's words and its warranty card, decoded as a phone decodes it.
        List<String> shown = texts(activate.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("2024-11-05", "12 months warranty from activation, for the customer's number")));
        assertNotNull("no warranty card", activate.batteryInfo.getWarrantyCard());
        // The card is read straight from its URL with ImageIO, and its centre pixel is the colour
        // the shown card must reach.
        java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(new java.net.URL(activate.batteryInfo.getWarrantyCard()));
        int colour = served.getRGB(served.getWidth() / 2, served.getHeight() / 2);
        android.widget.ImageView card = activate.findViewById(com.taldefen.batteryhappy.R.id.iv_image);
        // The picture loads asynchronously, so up to 20 settle rounds are allowed before
        // comparing; hex strings make a mismatch readable.
        for (int i = 0; i < 20 && StartTest.middleColour(card) != colour; i++) settle();
        assertEquals(Integer.toHexString(colour), Integer.toHexString(StartTest.middleColour(card)));
        // Closed unanswered, it offers the warranty; that tip's close picture closes it, and the code is scanned again.
        tap(activate.findViewById(com.taldefen.batteryhappy.R.id.iv_cancel));
        Dialog tips = nextDialog(activate);
        assertTrue(texts(tips.getWindow().getDecorView()).contains("Get the warranty"));
        tap(tips.findViewById(com.taldefen.batteryhappy.R.id.iv_cancel));
        assertFalse(tips.isShowing());
        activate = (ActivateResultDialog) scan("BH24-000101");
        // The area code is taken from what the dialog shows, so "+12 " gives "12", and the final
        // check does not depend on a fixed country.
        String area = activate.countryCodeView.getText().toString().replace("+", "").trim();
        activate.codeInput.setText("712345678");
        tap(activate.findViewById(com.taldefen.batteryhappy.R.id.tv_i_now));
        List<String> result = texts(nextDialog(activate).getWindow().getDecorView());
        assertTrue(result.toString(), result.contains("You have got 365 days waranty"));
        // The server keeps it: the same battery scanned again shows whom it was activated for.
        List<String> again = texts(scan("BH24-000101").getWindow().getDecorView());
        // The expected text rebuilds the number as the dialog shows it: "+", the area code, a
        // space, then the typed digits.
        assertTrue(again.toString(), again.contains("This battery was activated for +" + area + " 712345678."));
    }

    @Test
    public void rebateCouponCodeShowsTheCouponResult() throws Exception {
        // The coupon's shop, voucher, rand_num and issue go in the query; the dialog must name the
        // shop and show the issue with the end of its validity.
        List<String> shown = texts(scan("https://www.example.com/rebate?shop_id=2&voucher=5&rand_num=83921&issue=2026-12").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Rebate coupon of Quezon Battery House", "Issue 2026-12, valid until 2027-03-31")));
    }

    @Test
    public void discountCouponCodeShowsTheDiscountTip() throws Exception {
        // A discount coupon id yields only a reminder tip titled Remind.
        List<String> shown = texts(scan("https://www.example.com/coupon/discount?id=9").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Remind"));
    }

    @Test
    public void invalidCodeShowsTheServersMessage() throws Exception {
        // A code the server does not accept must show the server's message quoting the code back.
        List<String> shown = texts(scan("NOT-A-BATTERY-42").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Invalid QR code: NOT-A-BATTERY-42"));
    }
}
