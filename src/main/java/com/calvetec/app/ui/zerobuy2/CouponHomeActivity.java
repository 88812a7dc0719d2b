/*
 * Builds the coupon home page in code: a frame for the button fragment, a tab row, and a pager
 * holding the gift and expired coupon fragments, stacked from top to bottom. The Launcher puts the
 * shop id into the intent, and openHome leaves for the main screen.
 */
package com.calvetec.app.ui.zerobuy2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.calvetec.app.MainActivity;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;

/**
 * Zero-buy coupon home: hosts CouponHomeFragment, which shares this activity's CouponViewModel,
 * and CouponExpiredFragment, as the two pages of a pager under their tabs.
 * The shop id the callers pass rides along in the intent as KEY_SHOP_ID.
 */
public final class CouponHomeActivity extends BaseActivity {

    public static final Launcher launcher = new Launcher();

    @Override
    public int getLayoutId() {
        // There is no layout resource; initBinding builds the views and calls setContentView
        // itself.
        return 0;
    }

    @Override
    public void initBinding() {
        // The home page and the expired coupons, as the pages of a pager under their tabs.
        androidx.viewpager.widget.ViewPager container = new androidx.viewpager.widget.ViewPager(this);
        container.setId(View.generateViewId());
        // Titles and fragments pair by index, so the gift tab is page 0 and the expired tab is
        // page 1.
        container.setAdapter(new adapter.OrderPagerAdapter(java.util.Arrays.asList(getString(R.string.coupon_tab_gift), getString(R.string.coupon_tab_expired)),
                java.util.Arrays.asList(CouponHomeFragment.Companion.newInstance(), CouponExpiredFragment.Companion.newInstance()), getSupportFragmentManager()));
        com.androidkun.xtablayout.XTabLayout tabs = new com.androidkun.xtablayout.XTabLayout(this);
        tabs.setupWithViewPager(container);
        // The zero-buy buttons (upload, check, over) sit above the home page.
        FrameLayout buttons = new FrameLayout(this);
        // The replace() below places the button fragment by this id, so the frame must carry one
        // before the transaction.
        buttons.setId(View.generateViewId());
        android.widget.LinearLayout page = new android.widget.LinearLayout(this);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        page.addView(buttons);
        page.addView(tabs);
        // Width -1 matches the parent, and height 0 with weight 1 gives the pager all the height
        // that the buttons and tabs leave.
        page.addView(container, new android.widget.LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(page);
        getSupportFragmentManager().beginTransaction()
                .replace(buttons.getId(), app.ui.coupon.CouponButtonFragment.Companion.newInstance())
                .commit();
    }

    /** Opens the app's main screen (CouponHomeFragment: a received coupon's button leads there). */
    public final void openHome() {
        // Mask 6 sets bits 2 and 4, one for each null argument.
        MainActivity.Launcher.start$default(MainActivity.launcher, this, null, null, 6, null);
    }

    public static final class Launcher {

        public final void launch(Context context, String shopId) {
            Intent intent = new Intent(context, CouponHomeActivity.class);
            intent.putExtra("KEY_SHOP_ID", shopId);
            context.startActivity(intent);
        }

        /** Default-argument form: bit 2 of mask leaves the shop id out (null). */
        public static void startDefault(Launcher launcher, Context context, String shopId, int mask, Object marker) {
            // Mask 2 sends a null shop id, and mask 0 keeps the one given; the marker is not used.
            launcher.launch(context, (mask & 2) != 0 ? null : shopId);
        }
    }
}
