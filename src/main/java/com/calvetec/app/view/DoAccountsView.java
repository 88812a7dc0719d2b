/*
 * A settlement block that order screens fill with preformatted strings and adjust. The amount
 * lines are set in one call. Two of them are then shown or hidden by whether their amount is zero.
 * The coupon picture is shown only when there is a picture address. The getters expose the
 * add-more, scan and free-gift views so that screens can attach listeners and set their own text
 * or visibility.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DoAccountsViewBinding;
import app.media.ImageLoader;

/**
 * Settlement block of an offline order: total price, bill and total quantities, discount, amount
 * to pay and off price, the coupon picture, the free-gift row and the "add more" and scan
 * buttons the order screens show or hide.
 */
public final class DoAccountsView extends FrameLayout {

    public final DoAccountsViewBinding binding;

    public DoAccountsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout.
        binding = DoAccountsViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fills the six amount lines, in the order the order screens pass them: total price, bill
     * quantity, total quantity, discount, amount to pay, off price.
     */
    public void setAccounts(String totalPrice, String billQty, String totalQty, String discount, String pay, String offPrice) {
        binding.totalPriceText.setText(totalPrice);
        binding.billQtyText.setText(billQty);
        binding.totalQtyText.setText(totalQty);
        binding.discountText.setText(discount);
        binding.priceValueText.setText(pay);
        binding.offPriceText.setText(offPrice);
    }

    /** The print screen's form of setAccounts, with the profit in the discount line. */
    public void setAccountsInfo(String totalPrice, String billQty, String totalQty, String profit, String sumPrice, String offPrice) {
        // The profit goes into the discount line and sumPrice into the amount-to-pay line.
        setAccounts(totalPrice, billQty, totalQty, profit, sumPrice, offPrice);
    }

    /** The off-price and discount lines are shown only for a non-zero amount. */
    public void setProfitInfo(String offPrice, String profit) {
        // This only sets visibility; the texts come from setAccounts. The two lines are decided
        // separately, so "0" and "5" hide the off-price line and show the discount line.
        binding.offPriceLayout.setVisibility(isZero(offPrice) ? View.GONE : View.VISIBLE);
        binding.discountLayout.setVisibility(isZero(profit) ? View.GONE : View.VISIBLE);
    }

    /** Shows the coupon picture, or hides the icon when there is none. */
    public void setCoupon(String imageUrl) {
        if (imageUrl == null || imageUrl.length() == 0) {
            binding.couponIcon.setVisibility(View.GONE);
        } else {
            // The picture load is started and the icon made visible in the same call, so the icon
            // can show before the image arrives.
            ImageLoader.loadImage$default(binding.couponIcon, imageUrl, null, 0, 6, null);
            binding.couponIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Screens get these views to attach click listeners and to show or hide them.
     */
    public View getVgAddMore() {
        return binding.addMoreLayout;
    }

    public View getVgScan() {
        return binding.scanLayout;
    }

    public View getVgFreeGift() {
        return binding.freeGiftLayout;
    }

    public TextView getTvFreeCount() {
        return binding.freeCountText;
    }

    public TextView getTvFreeCount2() {
        return binding.freeCount2Text;
    }

    public ImageView getIvFreeQR() {
        return binding.freeQrIcon;
    }

    private static boolean isZero(String amount) {
        // A missing or empty amount counts as zero, so its line is hidden.
        if (amount == null || amount.length() == 0) {
            return true;
        }
        try {
            // "0.00" and "-0" parse to zero and hide the line, while "12.5" shows it.
            return Double.parseDouble(amount) == 0;
        } catch (NumberFormatException e) {
            // Text that does not parse, such as "1,200", counts as not zero, so its line stays
            // visible.
            return false;
        }
    }
}
