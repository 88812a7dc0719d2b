/*
 * Opens the coupon home through the home banner and checks the listed discount QRs, receiving one
 * of them, the coupon shops that then show, the shop list, the preview screen, and the Expired
 * tab. openCouponHome is shared with CouponCartTest. page finds a pager page's view by its
 * fragment class, and count tallies exact matches in a text list. The first test depends on its
 * click order: Apply All must come before Use it get discount exists and before the coupon shops
 * are listed.
 */
package com.calvetec.app.ui.coupon;

import static com.calvetec.app.HomeActionsTest.bannerPage;
import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.tap;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** The coupon home from the home banner: the country's discount QRs, one received, its preview, the coupon shops. */
@RunWith(RobolectricTestRunner.class)
public class CouponHomeTest extends ServerTest {
    /** Logs in and taps the home banner that opens the coupon home. */
    static Activity openCouponHome(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        // bannerPage picks the banner page that targets EX_PAGE_COUPON, and tapping its icon
        // starts the coupon home.
        tap(bannerPage(main, "EX_PAGE_COUPON").getBinding().bannerIcon);
        Activity couponHome = open(nextStarted(main));
        assertEquals(CouponHomeActivity.class, couponHome.getClass());
        return couponHome;
    }

    @Test
    public void shopReceivesADiscountQrPreviewsItAndSeesTheCouponShops() throws Exception {
        Activity home = openCouponHome("9170000002", "shop123");
        List<String> shown = texts(home);
        // The Philippine discount QRs, none received yet; the China one is not listed.
        assertTrue(shown.toString(), shown.contains("Get Discount 300 PHP"));
        // The amount may show with or without a thousands separator.
        assertTrue(shown.toString(), shown.contains("Get Discount 1,000 PHP") || shown.contains("Get Discount 1000 PHP"));
        // This is checked on the joined string, so CNY anywhere in any text fails the test.
        assertTrue(shown.toString(), !shown.toString().contains("CNY"));
        // Three Apply All buttons show while no QR has been received.
        assertEquals(3, count(shown, "Apply All"));

        // Receiving one QR turns its Apply All into Use it get discount, so the counts go from 3
        // and 0 to 2 and 1.
        click(home, "Apply All");
        settle();
        shown = texts(home);
        assertEquals(shown.toString(), 2, count(shown, "Apply All"));
        assertEquals(shown.toString(), 1, count(shown, "Use it get discount"));
        // With a usable QR the coupon shops show below the list.
        assertTrue(shown.toString(), shown.contains("Makati Battery Depot"));
        assertTrue(shown.toString(), shown.contains("Quezon Battery House"));
        // The banner and the customer-service icon show; an excellent shop's row shows its status picture.
        tap(home.findViewById(com.taldefen.batteryhappy.R.id.ivBanner));
        tap(home.findViewById(com.taldefen.batteryhappy.R.id.viewHelp));
        // Excellent is a text inside a shop row; climbing the parents up to the RecyclerView's
        // direct child gives the row itself.
        View excellent = com.calvetec.app.StartTest.find(home.getWindow().getDecorView(), "Excellent");
        while (!(excellent.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) excellent = (View) excellent.getParent();
        // ivStatus is looked up inside that row, so the tap lands on the excellent shop's own
        // picture.
        tap(excellent.findViewById(com.taldefen.batteryhappy.R.id.ivStatus));

        // Each click here starts a screen from home; the test opens that intent and then clicks
        // home again.
        click(home, "Use it get discount");
        Activity shops = open(nextStarted(home));
        assertEquals(CouponShopActivity.class, shops.getClass());
        assertTrue(texts(shops).toString(), texts(shops).contains("Makati Battery Depot"));

        // The received QR's due date text opens its preview.
        click(home, "Due Date: 2099-12-31");
        Activity preview = open(nextStarted(home));
        assertEquals(PreviewCouponActivity.class, preview.getClass());
        assertTrue(texts(preview).toString(), texts(preview).contains("Use it get discount"));
    }

    @Test
    public void theExpiredTabShowsTheExpiredDiscountQr() throws Exception {
        Activity home = openCouponHome("9170000002", "shop123");
        click(home, "Expired");
        settle();
        // The Expired tab is the pager's second page, index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(com.taldefen.batteryhappy.R.id.viewPager)).getCurrentItem());
        // Texts are read from each fragment's own view rather than from the window, keeping the
        // two pages' lists apart.
        List<String> expired = texts(page(home, CouponExpiredFragment.class));
        assertTrue(expired.toString(), expired.containsAll(java.util.Arrays.asList("Get Discount 400 PHP", "Due time over", "Due Date: 2020-06-30")));
        List<String> first = texts(page(home, CouponHomeFragment.class));
        // The expired QR of 400 must stay off the first page.
        assertTrue(first.toString(), first.contains("Get Discount 300 PHP") && !first.contains("Get Discount 400 PHP"));
    }

    /** The view of the pager's page that the given fragment shows. */
    public static View page(Activity activity, Class<?> fragment) {
        // Goes through every fragment of the activity's support fragment manager and returns the
        // view of the first one that is an instance of the class.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        // An AssertionError makes a missing page fail the test with the fragment's name.
        throw new AssertionError(fragment.getSimpleName() + " is not in the pager");
    }

    static int count(List<String> texts, String text) {
        int n = 0;
        // Counts exact whole-text matches only; a longer text that contains it is not counted.
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }
}
