/*
 * Sets up the two-page coupon screen and applies the shop and country passed by its starter.
 * initClickListener fills the pager and binds the tab strip to it. handleIntent pushes the
 * intent's ids into the activity-scoped CouponViewModel that the home page also reads. Starters go
 * through Companion.start, or through its bridge when ids are left out.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.CouponFragmentBinding;

import com.taldefen.batteryhappy.R;

import dalvito.base.mvvm.BaseMvvmActivity;

/**
 * Coupon home: hosts CouponHomeFragment and CouponExpiredFragment in the page's view pager, under
 * their tabs. The CouponViewModel is scoped to this activity, so the home fragment shares it; the
 * optional shop and country ids of the intent are selected in it.
 */
public final class CouponHomeActivity extends BaseMvvmActivity<CouponFragmentBinding, CouponViewModel> {

    public static final Companion Companion = new Companion();

    public final int layoutId = R.layout.new_activity_coupon_home;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public CouponViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);
    }

    @Override
    public void setBindingViewModel(CouponViewModel vm) {
        getBinding().setViewModel(vm);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // With resume-only behaviour, only the page on screen reaches onResume; the other stays at
        // most started.
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when it is not already in the fragment
                // manager, so a new instance per call does not duplicate pages; any position other
                // than 0 gives the expired page.
                return position == 0 ? CouponHomeFragment.Companion.newInstance() : CouponExpiredFragment.Companion.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.coupon_tab_discount : R.string.coupon_tab_expired);
            }
        });
        // The tab titles come from getPageTitle, and selecting a tab turns the pager.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    /**
     * A missing shop or country id leaves that selection unset.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Each id is selected only when its extra is non-null; a null passed to start is stored as
        // a null extra and reads back as null here.
        String shopId = intent.getStringExtra("KEY_SHOP_ID");
        if (shopId != null) {
            getViewModel().selectShop(shopId);
        }
        String countryId = intent.getStringExtra("KEY_COUNTRY_ID");
        if (countryId != null) {
            getViewModel().selectCountry(countryId);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context, String shopId, String countryId) {
            Intent intent = new Intent(context, CouponHomeActivity.class);
            intent.putExtra("KEY_SHOP_ID", shopId);
            intent.putExtra("KEY_COUNTRY_ID", countryId);
            // No new-task flag is added, so the caller passes an activity context.
            context.startActivity(intent);
        }

        /**
         * Default-argument bridge: bit 2 of mask sets shopId and bit 4 sets countryId to null.
         */
        public static void start$default(Companion companion, Context context, String shopId, String countryId, int mask, Object marker) {
            // Worked case: mask 6 nulls both ids, so the screen opens with no preselection; mask 2
            // keeps only the country.
            if ((mask & 2) != 0) {
                shopId = null;
            }
            if ((mask & 4) != 0) {
                countryId = null;
            }
            companion.start(context, shopId, countryId);
        }
    }
}
