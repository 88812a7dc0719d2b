package com.calvetec.app.ui.tourist;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.show;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServer;

import com.calvetec.app.SplashActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A guest (not logged in) pulls the home screen up into the goods platform, looks at goods, fills a cart and sends a plan order. */
@RunWith(RobolectricTestRunner.class)
public class TouristGoodsTest {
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

    @Test
    public void guestPullsHomeIntoTheGoodsPlatformWithTheServersCategoriesAndGoods() throws Exception {
        Activity platform = guestPlatform();
        assertEquals(GoodsPlatformActivity.class, platform.getClass());
        List<String> shown = texts(platform);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Car Batteries", "Motorcycle Batteries", "Solar Batteries", "Chargers")));
        // Car Batteries is an all-goods category: the goods of the guest's country (the server's default, Philippines).
        click(platform, "Car Batteries");
        waitFor(platform, "NS60 12V 45Ah");
        shown = texts(show(platform));
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && shown.contains("YTX5L 12V 4Ah"));
        assertFalse(shown.toString(), shown.contains("Solar 100Ah"));
    }

    @Test
    public void guestOpensTheDetailOfOneGoods() throws Exception {
        Activity platform = guestPlatform();
        click(platform, "Car Batteries");
        Activity detail = detailOf(platform, "NS60 12V 45Ah");
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        waitFor(detail, "Manila Power Agent");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("NS60 12V 45Ah"));
        // The goods of its category beside it.
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah"));
    }

    /** Launcher as a guest, then the home screen pulled up past its end (HomeFragment.onLoadMore). */
    private Activity guestPlatform() throws Exception {
        UserHelper.removeUser();
        new com.calvetec.lib.cache.TouristCartDataCache().clear();
        Activity main = open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.vgContainer);
        View refresh = home.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 10, 0));
        Activity platform = open(nextStarted(main));
        waitFor(platform, "Car Batteries");
        return platform;
    }

    private Activity detailOf(Activity list, String name) throws Exception {
        waitFor(list, name);
        click(list, name);
        Activity detail = open(nextStarted(list));
        waitFor(detail, name);
        return detail;
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 20 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            settle();
        }
        assertNotNull(text + " not shown in " + texts(activity), find(activity.getWindow().getDecorView(), text));
    }
}
