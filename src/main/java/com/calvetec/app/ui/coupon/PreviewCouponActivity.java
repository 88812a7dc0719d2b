/*
 * Renders one coupon from the intent into the card layout and lets the user save that card as an
 * image. handleIntent reads the serialized coupon and hands the card's views to CouponAdapter's
 * binder. The Save click turns the laid-out card view into a bitmap and writes it through
 * ImageSaver.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.databinding.PreviewCouponBinding;
import app.databinding.ProductCardBinding;
import app.guide.ImageSaver;

import ce.BitmapSaver;

import com.calvetec.lib.cache.CouponBean;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one received coupon as its card (drawn like a row of CouponAdapter); Save writes a
 * snapshot of the card into the gallery.
 */
public final class PreviewCouponActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public PreviewCouponBinding binding;
    /**
     * Set from the intent's serializable extra; null when the extra is absent.
     */
    public CouponBean coupon;

    @Override
    public int getLayoutId() {
        return R.layout.new_activity_preview_coupon;
    }

    @Override
    public void initBinding() {
        binding = PreviewCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        binding.saveText.setOnClickListener(view -> {
            // The card has no size until it is laid out; taps before that save nothing.
            Bitmap bitmap = BitmapSaver.createBitmap(binding.couponLayout.getRoot());
            if (bitmap == null) {
                return;
            }
            // The file name is the current time in milliseconds, so saves made at different
            // milliseconds get different names.
            ImageSaver.saveBitmap(this, bitmap, "" + System.currentTimeMillis());
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        coupon = (CouponBean) intent.getSerializableExtra("KEY_COUPON");
        if (coupon == null) {
            // Without a coupon the card is left unbound, and Save still snapshots it as it is.
            return;
        }
        ProductCardBinding card = binding.couponLayout;
        CouponAdapter.binder.bind(coupon, card.ivCode, card.tv1, card.tv2, card.btn, card.tvDate, card.ivOrder);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, CouponBean coupon) {
            // A null context throws before any intent is built; coupon may be null, which
            // handleIntent tolerates.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PreviewCouponActivity.class);
            intent.putExtra("KEY_COUPON", coupon);
            context.startActivity(intent);
        }
    }
}
