package com.calvetec.app;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.launch;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.CountdownViewHolder;
import app.databinding.HomeFragmentBinding;
import app.helpers.RouteHelper;
import apiserver.ApiServer;
import com.calvetec.app.ui.WebActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.ui.ScanActivity;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's own actions (issue 20): web banner, language switch, scan results. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {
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

    private static Activity guestMain() throws Exception {
        UserHelper.removeUser();
        Activity main = open(nextStarted(launch()));
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    private static HomeFragment home(Activity main) {
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(com.taldefen.batteryhappy.R.id.vgContainer);
    }

    @Test
    public void webBannerOpensWebPageWithItsLink() throws Exception {
        Activity main = guestMain();
        HomeFragment home = home(main);
        Banner banner = ((HomeFragmentBinding) home.getContentBinding()).bannerView;
        int index = -1;
        for (int i = 0; i < home.bannerAdapter.getRealCount(); i++) {
            if ("EX_PAGE_WEB_URL".equals(home.bannerAdapter.getData(i).getPageId())) index = i;
        }
        assertTrue("no web banner from the server", index >= 0);
        banner.setCurrentItem(index + 1, false);
        settle();
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        ((CountdownViewHolder) holder).getBinding().bannerIcon.performClick();
        Intent next = nextStarted(main);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = (WebActivity) open(next);
        assertEquals("https://www.example.com/battery-week", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void languageSwitchChangesMenuNamesAndLocaleAndBack() throws Exception {
        Activity main = guestMain();
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Kiswahili", "Zero Buy", "Coupons")));
        click(main, "Kiswahili");
        Activity sw = open(nextStarted(main));
        List<String> shown = texts(sw);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("English", "Nunua Bure", "Kuponi")));
        assertEquals("sw", sw.getResources().getConfiguration().getLocales().get(0).getLanguage());
        click(sw, "English");
        Activity en = open(nextStarted(sw));
        assertTrue(texts(en).toString(), texts(en).containsAll(java.util.Arrays.asList("Kiswahili", "Zero Buy", "Coupons")));
        assertEquals("en", en.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The home scan (menu 15) opens the capture screen; its result comes back as the decoded text. */
    private static Dialog scan(String decoded) throws Exception {
        Activity main = guestMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RouteHelper.instance.reportEvent(main, 15);
        Intent capture = nextStarted(main);
        assertEquals(ScanActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("CODED_CONTENT", decoded));
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog after the scan", dialog);
        return dialog;
    }

    @Test
    public void storeCodeShowsTheStoreInfo() throws Exception {
        List<String> shown = texts(scan("https://www.example.com/shop?shop_id=2").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Quezon Battery House"));
    }

    @Test
    public void invalidCodeShowsTheServersMessage() throws Exception {
        List<String> shown = texts(scan("NOT-A-BATTERY-42").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Invalid QR code: NOT-A-BATTERY-42"));
    }
}
