package com.calvetec.app.ui.tourist;

import static com.calvetec.app.StartTest.tap;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.Store;

import com.calvetec.app.SplashActivity;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.calvetec.app.ServerTest;

/** A guest (not logged in) pulls the home screen up into the goods platform, looks at goods, fills a cart and sends a plan order. */
@RunWith(RobolectricTestRunner.class)
public class TouristGoodsTest extends ServerTest {
    private ActivityController<CartActivity> cartScreen;

    @Test
    public void guestPullsHomeIntoTheGoodsPlatformWithTheServersCategoriesAndGoods() throws Exception {
        Activity platform = guestPlatform();
        assertEquals(GoodsPlatformActivity.class, platform.getClass());
        List<String> shown = texts(platform);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Car Batteries", "Motorcycle Batteries", "Solar Batteries", "Chargers")));
        // Car Batteries lists its own goods of the guest's country (the server's default, Philippines).
        click(platform, "Car Batteries");
        waitFor(platform, "NS60 12V 45Ah");
        shown = texts(show(platform));
        assertTrue(shown.toString(), shown.contains("NS40 12V 35Ah") && !shown.contains("YTX5L 12V 4Ah"));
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
        // "View shop" in the seller's block needs a login first (the detail routes it through startIfLoggedIn).
        click(detail, "View shop");
        assertEquals(com.taldefen.batteryhappy.ui.LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void guestPutsTwoGoodsInTheCartChangesAmountsAndSeesTheTotal() throws Exception {
        Activity cart = cartOfTwo();
        // NS60 (4200.00) twice and NS40 (3450.00) three times.
        tap(modelRow(cart, 0), com.tencent.qcloud.tuicore.R.id.ivAdd);
        tap(modelRow(cart, 1), com.tencent.qcloud.tuicore.R.id.ivAdd);
        tap(modelRow(cart, 1), com.tencent.qcloud.tuicore.R.id.ivAdd);
        settle();
        String total = null;
        for (String t : texts(show(cart))) {
            if (t.startsWith("PHP ")) total = t;
        }
        assertNotNull(total);
        assertEquals(0, new BigDecimal("18750").compareTo(new BigDecimal(total.substring(4).replace(",", ""))));
    }

    @Test
    public void guestSendsTheCartWithTheContactAsAnOrderTheServerKeeps() throws Exception {
        Activity cart = cartOfTwo();
        tap(modelRow(cart, 1), com.tencent.qcloud.tuicore.R.id.ivAdd);
        settle();
        // The cart's checkout, found by its word, goes to the contact screen.
        checkout(cart);
        Activity contact = open(nextStarted(cart));
        assertEquals(ContactActivity.class, contact.getClass());
        // Covered by the contact screen, the cart stops and keeps the amounts.
        cartScreen.pause().stop();
        ((TextView) contact.findViewById(R.id.etPhone)).setText("9171234567");
        com.calvetec.app.StartTest.tap(contact.findViewById(R.id.tvSubmit));
        settle();
        List<String> said = new java.util.ArrayList<>();
        com.calvetec.app.StartTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), said);
        assertTrue(said.toString(), said.toString().contains("Your plan order have submitted successfully"));
        List<Store.GuestOrder> orders = server.store().guestOrders();
        assertEquals(1, orders.size());
        Store.GuestOrder order = orders.get(0);
        // Sent to the goods' supplier, with the contact's country code and phone.
        assertEquals(1, order.shopId);
        assertEquals("639171234567", order.sendPhone);
        assertEquals("Philippines", order.phoneArea);
        assertEquals(2, order.lines.size());
        assertEquals(1, order.lines.get(0).num);
        assertEquals(2, order.lines.get(1).num);
        assertEquals(0, new BigDecimal("11100").compareTo(order.total));
    }

    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        Activity cart = cartOfTwo();
        checkout(cart);
        Activity contact = open(nextStarted(cart));
        com.calvetec.app.StartTest.tap(contact.findViewById(R.id.tvSubmit));
        settle();
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().guestOrders().isEmpty());
        com.calvetec.app.StartTest.tap(contact.findViewById(R.id.ivBack));
        assertTrue(contact.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGuestWhosePlatformCameEmptySeesTheGoodsAfterTappingRefresh() throws Exception {
        // The server has no goods at first (Store's fields are the server's own).
        java.lang.reflect.Field field = Store.class.getDeclaredField("goods");
        field.setAccessible(true);
        List<Object> goods = (List<Object>) field.get(server.store());
        List<Object> kept = new java.util.ArrayList<>(goods);
        Activity platform;
        synchronized (server.store()) {
            goods.clear();
        }
        try {
            platform = guestPlatform();
            waitFor(platform, "Refresh");
        } finally {
            synchronized (server.store()) {
                goods.addAll(kept);
            }
        }
        // Now the server has them; the empty list's Refresh asks for them again.
        click(platform, "Refresh");
        // The first category (Chargers) is the chosen one.
        waitFor(platform, "Smart Charger 12V 10A");
        assertFalse(texts(platform).toString(), texts(platform).contains("Refresh"));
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

    /** NS60 from the platform, NS40 from beside it, one of each into the cart; the detail's cart icon opens the cart. */
    private Activity cartOfTwo() throws Exception {
        Activity platform = guestPlatform();
        click(platform, "Car Batteries");
        Activity first = detailOf(platform, "NS60 12V 45Ah");
        addOne(first);
        Activity second = detailOf(first, "NS40 12V 35Ah");
        addOne(second);
        com.calvetec.app.StartTest.tap(second.findViewById(R.id.viewCart));
        cartScreen = Robolectric.buildActivity(CartActivity.class, nextStarted(second)).setup();
        settle();
        Activity cart = show(cartScreen.get());
        assertEquals(CartActivity.class, cart.getClass());
        List<String> shown = texts(cart);
        assertTrue(shown.toString(), shown.contains("NS60 12V 45Ah") && shown.contains("NS40 12V 35Ah"));
        return cart;
    }

    /** The detail's select button opens the spec sheet; one of its spec, then "add to cart". */
    private void addOne(Activity detail) throws Exception {
        click(detail, UserHelper.getNeedGoodsStr(detail));
        settle();
        GoodsSelectDialog sheet = (GoodsSelectDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(sheet);
        RecyclerView specs = ((app.databinding.ContactListBinding) sheet.getBinding()).root;
        // The sheet's window gets no layout pass here, so its list is measured and laid out by hand.
        specs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        specs.layout(0, 0, 480, specs.getMeasuredHeight());
        tap(specs.getChildAt(0), com.tencent.qcloud.tuicore.R.id.ivAdd);
        com.calvetec.app.StartTest.tap(((app.databinding.ContactListBinding) sheet.getBinding()).leftLayout);
        settle();
    }

    /** Taps the checkout button under the word "Checkout" that it shows. */
    private static void checkout(Activity cart) {
        View word = find(cart.getWindow().getDecorView(), "Checkout");
        assertNotNull("no Checkout in " + texts(cart), word);
        com.calvetec.app.StartTest.tap(((View) word.getParent()).findViewById(R.id.ivBack));
    }

    /** The cart's row of the i-th goods' first spec. */
    private static View modelRow(Activity cart, int i) {
        RecyclerView goods = cart.findViewById(R.id.rvGoods);
        RecyclerView models = goods.getChildAt(i).findViewById(com.tencent.qcloud.tuicore.R.id.rv);
        return models.getChildAt(0);
    }

    /** Each change runs on a worker thread over the one cart, so the next tap waits until it has landed. */
    private static void tap(View row, int id) throws InterruptedException {
        com.calvetec.app.StartTest.tap(row.findViewById(id));
        settle();
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 20 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            settle();
        }
        assertNotNull(text + " not shown in " + texts(activity), find(activity.getWindow().getDecorView(), text));
    }
}
