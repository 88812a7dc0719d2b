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


import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taldefen.batteryhappy.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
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
    @SuppressWarnings("unchecked")
    public void aPlatformThatCameEmptyShowsTheGoodsAfterTappingRefresh() throws Exception {
        // The server has no goods at first (Store's fields are the server's own).
        java.lang.reflect.Field field = apiserver.Store.class.getDeclaredField("goods");
        field.setAccessible(true);
        List<Object> goods = (List<Object>) field.get(server.store());
        List<Object> kept = new java.util.ArrayList<>(goods);
        Activity platform;
        synchronized (server.store()) {
            goods.clear();
        }
        try {
            platform = openPlatform();
            await(platform, "Refresh");
            assertTrue(texts(platform).toString(), texts(platform).contains("Refresh"));
        } finally {
            synchronized (server.store()) {
                goods.addAll(kept);
            }
        }
        // Now the server has them; the empty list's Refresh asks for them again.
        click(platform, "Refresh");
        await(platform, "Smart Charger 12V 10A");
        List<String> shown = texts(platform);
        assertTrue(shown.toString(), shown.contains("Smart Charger 12V 10A") && !shown.contains("Refresh"));
    }

    /**
     * A finger on the screen at the view's centre, moved dy px before it lifts (0: a tap): the events go
     * through the window, so whatever view lies on top there takes them.
     */
    private static void touch(Activity activity, View view, int dy) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10 && dy != 0; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /** The text of the QR code a picture shows, once the picture has arrived. */
    private static String decode(android.widget.ImageView view) throws Exception {
        for (int i = 0; i < 20 && !(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        assertTrue("no picture: " + view.getDrawable(), view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return decode(b.getWidth(), b.getHeight(), px);
    }

    private static String decode(int width, int height, int[] px) throws Exception {
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, px))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp-xxhdpi") // a 320 dp wide phone, at a density that draws the 56 dp QR in readable modules
    public void theSellerOnTheDetailOpensItsShopHomeWithItsGoods() throws Exception {
        Activity platform = openPlatform();
        // The first class's goods (with text measured for real, the class row shows Car Batteries only once scrolled).
        click(platform, "Smart Charger 12V 10A");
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
        // The header's QR reads as the shop's QR that the share page shows (the server's picture of this shop).
        java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(new java.net.URL(server.baseUrl() + "uploads/qr_shop_1.png"));
        String shared = decode(served.getWidth(), served.getHeight(), served.getRGB(0, 0, served.getWidth(), served.getHeight(), null, 0, served.getWidth()));
        assertTrue(shared, shared.endsWith("shop_id=1"));
        assertEquals(shared, decode((android.widget.ImageView) shop.findViewById(R.id.viewShop).findViewById(R.id.ivQR)));
        // A finger on the cart, where it is on the screen, opens this shop's cart.
        touch(shop, shop.findViewById(R.id.ivCart), 0);
        assertEquals(CartActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
        // The goods pushed up scroll the header away and show the top button, which brings the header back.
        View top = shop.findViewById(R.id.ivTop);
        assertFalse(top.isShown());
        touch(shop, shop.findViewById(R.id.vgContainer), -150);
        assertTrue(span(shop.findViewById(R.id.viewShop))[0] + "", span(shop.findViewById(R.id.viewShop))[0] < head[0]);
        touch(shop, top, 0);
        assertEquals(head[0], span(shop.findViewById(R.id.viewShop))[0]);
        // Its pictures: the share sheet, the back arrow.
        click(shop, shop.getString(R.string.goods_share));
        assertNotNull(((androidx.fragment.app.FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("share_fragment"));
        tap(shop.findViewById(R.id.head_image));
        assertTrue(shop.isFinishing());
    }
}
