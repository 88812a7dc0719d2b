package com.calvetec.app.ui.goods;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taldefen.batteryhappy.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** A logged-in shop pulls up the home tab to the goods platform, picks a category and opens a goods item. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPlatformTest extends ServerTest {
    /** Logs in as Quezon Battery House and pulls the home tab past its end (load more opens the platform). */
    public static Activity openPlatform() throws Exception {
        Activity main = loginAs("9170000002", "shop123");
        androidx.fragment.app.Fragment home = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(com.taldefen.batteryhappy.R.id.vgContainer);
        SmartRefreshLayout layout = refreshLayout(home.getView());
        // The user scrolls to the end of the home tab, then pulls up.
        scrollToEnd(layout);
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        Activity platform = open(nextStarted(main));
        assertEquals(GoodsPlatformActivity.class, platform.getClass());
        await(platform, "Chargers");
        return platform;
    }

    /** Waits until the screen shows this text. */
    static void await(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 20 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            settle();
        }
    }

    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** A view's top and bottom on the screen. */
    private static int[] span(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[1], at[1] + view.getHeight()};
    }

    private static void scrollToEnd(View v) {
        for (int i = 0; i < 5 && v.canScrollVertically(1); i++) v.scrollBy(0, 100000);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollToEnd(((ViewGroup) v).getChildAt(i));
        }
    }

    private static SmartRefreshLayout refreshLayout(View v) {
        if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SmartRefreshLayout found = refreshLayout(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void platformShowsTheServersCategoriesAndTheGoodsOfTheChosenOne() throws Exception {
        Activity platform = openPlatform();
        List<String> shown = texts(platform);
        // Categories from the server, highest sort first; the first one is chosen and filters the country's goods.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Chargers", "Solar Batteries", "Car Batteries")));
        assertTrue(shown.toString(), shown.contains("Smart Charger 12V 10A"));
        assertFalse(shown.toString(), shown.contains("NS60 12V 45Ah"));
        // Car batteries lists its own goods of the country, none of another category or country.
        click(platform, "Car Batteries");
        settle();
        shown = texts(platform);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("NS40 12V 35Ah", "NS60 12V 45Ah")) && !shown.contains("Smart Charger 12V 10A"));
        assertFalse(shown.toString(), shown.contains("Solar 100Ah"));
    }

    @Test
    public void detailShowsTheGoodsAndNeedGoodsAddsItsModelToTheCart() throws Exception {
        Activity platform = openPlatform();
        click(platform, "Car Batteries");
        settle();
        click(platform, "NS60 12V 45Ah");
        Activity detail = open(nextStarted(platform));
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        await(detail, "Manila Power Agent");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("NS60 12V 45Ah", "NS60", "Manila Power Agent")));
        click(detail, "Need Goods");
        settle();
        androidx.fragment.app.Fragment dialog = ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog");
        View sheet = dialog.getView();

        assertTrue(texts(sheet).toString(), texts(sheet).contains("NS60"));
        tap(sheet.findViewById(com.tencent.qcloud.tuicore.R.id.ivAdd));
        tap(sheet.findViewById(com.tencent.qcloud.tuicore.R.id.ivAdd));
        tap(((View) find(sheet, "Add to cart").getParent()));
        settle();
        assertEquals(2, server.store().cartNum(2, 1002));
    }

    @Test
    public void aDetailWhoseRequestFailsShowsRefreshWhichLoadsItOnceTheServerAnswers() throws Exception {
        Activity platform = openPlatform();
        click(platform, "Car Batteries");
        settle();
        server.setUnavailable("/api/seven/goods_detail", true);
        try {
            click(platform, "NS60 12V 45Ah");
            Activity detail = open(nextStarted(platform));
            await(detail, "Refresh");
            assertFalse(texts(detail).toString(), texts(detail).contains("Manila Power Agent"));
            server.setUnavailable("/api/seven/goods_detail", false);
            click(detail, "Refresh");
            await(detail, "Manila Power Agent");
            List<String> shown = texts(detail);
            assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("NS60 12V 45Ah", "Manila Power Agent")) && !shown.contains("Refresh"));
        } finally {
            server.setUnavailable("/api/seven/goods_detail", false);
        }
    }

    @Test
    public void theSellerOnTheDetailOpensItsShopHomeWithItsGoods() throws Exception {
        Activity platform = openPlatform();
        click(platform, "Car Batteries");
        settle();
        click(platform, "NS60 12V 45Ah");
        Activity detail = open(nextStarted(platform));
        await(detail, "Manila Power Agent");
        // The shop block's "View shop" opens the seller's (Manila Power Agent's) shop home.
        click(detail, "View shop");
        android.content.Intent started = nextStarted(detail);
        assertEquals("1", started.getStringExtra("KEY_PAGE_SHOP_ID"));
        Activity shop = open(started);
        assertEquals(com.calvetec.app.ui.shop.ShopHomeActivity.class, shop.getClass());
        await(shop, "Smart Charger 12V 10A");
        // On the screen the shop's header lies above its class row, and the class row above its goods.
        int[] head = span(shop.findViewById(R.id.viewShop)), classes = span(shop.findViewById(R.id.viewClass)), goods = span(shop.findViewById(R.id.vgContainer));
        assertTrue(Arrays.toString(head) + Arrays.toString(classes) + Arrays.toString(goods),
                head[1] <= classes[0] && classes[0] < classes[1] && classes[1] <= goods[0] && goods[0] < goods[1]);
        List<String> shown = texts(shop);
        // Its head (the shop's name) and the goods this shop sells of its first class, from the server; the contact and QR labels are words, not view names.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Manila Power Agent", "Smart Charger 12V 10A", "Contact me", "QR code")));
        assertFalse(shown.toString(), shown.contains("Vg contact me"));
        // Its pictures: the top button, the share sheet, the cart of this shop, the back arrow.
        tap(shop.findViewById(R.id.ivTop));
        click(shop, shop.getString(R.string.goods_share));
        assertNotNull(((androidx.fragment.app.FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("share_fragment"));
        tap(shop.findViewById(R.id.ivCart));
        assertEquals(CartActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        tap(shop.findViewById(R.id.head_image));
        assertTrue(shop.isFinishing());
    }
}
