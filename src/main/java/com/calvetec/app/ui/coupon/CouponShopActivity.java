/*
 * Builds the coupon shop screen by hand. initBinding inflates the layout, gets the activity-scoped
 * CouponViewModel and places the list-mode shop fragment; handleIntent then loads the banner and
 * selects the shop. handleIntent uses both binding and couponViewModel, so it relies on
 * initBinding having run first.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.CouponShopBinding;
import app.media.ImageLoader;

import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The coupon shops page: the coupon banner over a CouponShopFragment in list mode. The
 * CouponViewModel is scoped to this activity, so the fragment reads the shop id selected here.
 */
public final class CouponShopActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Public and set only in initBinding; null until then.
     */
    public CouponShopBinding binding;
    public CouponViewModel couponViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.new_activity_coupon_shop;
    }

    @Override
    public void initBinding() {
        binding = CouponShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        couponViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);
        // replace rather than add, so a fragment already in the container is swapped out, not
        // stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, CouponShopFragment.factory.create(1)).commit();
    }

    /**
     * A missing banner url leaves the banner empty; a missing shop id leaves the selection unset.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        ImageLoader.loadImage$default(binding.bannerImage, intent.getStringExtra("KEY_BANNER"), null, 0, 6, null);
        String shopId = intent.getStringExtra("KEY_SHOP_ID");
        // The shop is selected only when the extra is present; start stores a null id as a null
        // extra.
        if (shopId != null) {
            couponViewModel.selectShop(shopId);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String bannerUrl, String shopId) {
            // A null context throws here before any intent is built; bannerUrl and shopId may be
            // null.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CouponShopActivity.class);
            intent.putExtra("KEY_BANNER", bannerUrl);
            intent.putExtra("KEY_SHOP_ID", shopId);
            context.startActivity(intent);
        }
    }
}
