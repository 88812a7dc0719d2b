/*
 * Follows a shop from the coupon home, where it receives a discount QR, into a coupon shop's home
 * and goods, adds two goods to the coupon cart and submits the plan order. await polls a screen
 * for a text with bounded settle rounds. addOne opens a goods page, waits for the seller, and adds
 * one piece through the Need Goods sheet. The cart's discount and total are checked first, then
 * the order the server stores.
 */
package com.calvetec.app.ui.coupon;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.find;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import com.calvetec.app.ui.shop.ShopHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** From the coupon home to a coupon shop's goods, two of them in the coupon cart, the discount QR applied, the plan order placed. */
@RunWith(RobolectricTestRunner.class)
public class CouponCartTest extends ServerTest {
    static void await(Activity activity, String text) throws InterruptedException {
        // Gives up silently after 20 rounds; the callers' assertions then report the missing text.
        for (int i = 0; i < 20 && find(activity.getWindow().getDecorView(), text) == null; i++) settle();
    }

    /** Opens the goods from the shop home, adds one piece of its model to the coupon cart; gives the detail. */
    static Activity addOne(Activity shop, String goods) throws Exception {
        click(shop, goods);
        Activity detail = open(nextStarted(shop));
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        await(detail, "Makati Battery Depot");
        click(detail, "Need Goods");
        settle();
        // The sheet is the fragment tagged dialog; its view holds both the plus button and Add to
        // cart.
        View sheet = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog").getView();
        // The plus button is looked up by a tuicore resource id, not by the app's own R.
        tap(sheet.findViewById(com.tencent.qcloud.tuicore.R.id.ivAdd));
        // The label's parent is what gets the tap, not the label text itself.
        tap(((View) find(sheet, "Add to cart").getParent()));
        settle();
        return detail;
    }

    @Test
    public void twoCouponGoodsInTheCartGetTheDiscountAndThePlanOrderReachesTheShop() throws Exception {
        Activity home = CouponHomeTest.openCouponHome("9170000002", "shop123");
        click(home, "Apply All"); // the 3,000 PHP discount QR of 300
        settle();
        click(home, "Makati Battery Depot");
        Activity shop = open(nextStarted(home));
        assertEquals(ShopHomeActivity.class, shop.getClass());
        await(shop, "N70 12V 70Ah");
        // With the shop activity as owner, the provider returns the ShopHomeViewModel already
        // stored for it, if the screen created one there, so the test can poll the screen's own ad
        // type.
        com.calvetec.app.ui.shop.ShopHomeViewModel vm = new androidx.lifecycle.ViewModelProvider((FragmentActivity) shop,
                new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(com.calvetec.app.ui.shop.ShopHomeViewModel.class);
        // The shop home loads its head (and with it the shop's coupon banner) as it opens.
        for (int i = 0; i < 20 && vm.getAdType() != 1; i++) settle();
        // Fails with the screen's texts if the ad type has not reached 1 within 20 rounds.
        assertEquals(texts(shop).toString(), 1, vm.getAdType());
        await(shop, "Car Batteries");
        click(shop, "Car Batteries");
        await(shop, "N70 12V 70Ah");
        // The first detail is finished so that the second goods can be clicked on the shop home
        // again.
        addOne(shop, "NX120 12V 80Ah").finish();
        Activity detail = addOne(shop, "N70 12V 70Ah");
        // viewCart on the second detail opens the cart that holds both goods.
        tap(detail.findViewById(com.taldefen.batteryhappy.R.id.viewCart));
        Activity cart = open(nextStarted(detail));
        assertEquals(CartActivity.class, cart.getClass());
        // 2 pcs confirms that both additions reached the cart before the totals are read.
        await(cart, "2 pcs");
        settle();
        String shown = texts(cart).toString();
        // 2,600 + 1,900 = 4,500 PHP reaches the 3,000 of the discount QR: 300 off, 4,200 to pay.
        assertTrue(shown, shown.contains("-300 PHP"));
        // The total may show with or without a thousands separator, so both forms pass.
        assertTrue(shown, shown.contains("4,200") || shown.contains("4200"));

        click(cart, "Submit order");
        settle();
        // The stored record of lastCouponOrderOf(2) is compared as one string; its 4500.00 and
        // 300.00 are the cart's 4,500 total and 300 discount.
        assertEquals("1201 4500.00 300.00 2 1", server.store().lastCouponOrderOf(2));
    }
}
