/*
 * Builds the sheet from six arguments that newInstance stores in a Bundle and onCreateView reads
 * back. Both sides use the private key constants, so a key must change in both places together.
 * Save and Share both first draw the ivShare view into a bitmap and then pass it on, to ImageSaver
 * or to ShareHelper. When no bitmap is produced, the tap does nothing.
 */
package com.calvetec.app.ui.rebatecoupon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.RebateCouponApplySuccessBinding;
import app.guide.ImageSaver;
import app.helpers.ShareHelper;
import app.media.ImageLoader;
import ce.BitmapSaver;

/**
 * Bottom sheet with one rebate voucher: its USD amount, QR image, number, time and valid date.
 * Opened right after a successful apply (with the success animation) and from the history list
 * (without it). Save puts the voucher card into the gallery; Share hands its picture to Android's share.
 */
public final class RebateCouponSheet extends BottomSheetDialogFragment {

    public static final Companion companion = new Companion();

    /**
     * Argument keys: newInstance writes them, and onCreateView reads them.
     */
    private static final String KEY_MONEY = "money";
    private static final String KEY_QR_IMG = "qr_img";
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_TIME = "time";
    private static final String KEY_REBATE_ID = "rebate_id";
    private static final String KEY_VALID_DATE = "valid_date";

    public static final class Companion {

        /**
         * The values go into arguments rather than fields, so they survive when the system
         * recreates the fragment.
         */
        public final RebateCouponSheet newInstance(String money, String qrImg, boolean success, String time, String rebateId, String validDate) {
            Bundle args = new Bundle();
            args.putString(KEY_MONEY, money);
            args.putString(KEY_QR_IMG, qrImg);
            args.putBoolean(KEY_SUCCESS, success);
            args.putString(KEY_TIME, time);
            args.putString(KEY_REBATE_ID, rebateId);
            args.putString(KEY_VALID_DATE, validDate);
            RebateCouponSheet sheet = new RebateCouponSheet();
            sheet.setArguments(args);
            return sheet;
        }

        /**
         * Same result as newInstance, under a second name.
         */
        public final RebateCouponSheet create(String money, String qrImg, boolean success, String time, String rebateId, String validDate) {
            return newInstance(money, qrImg, success, time, rebateId, validDate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RebateCouponApplySuccessBinding binding = RebateCouponApplySuccessBinding.inflate(inflater, container, false);
        // requireArguments throws if the sheet was created without newInstance or setArguments.
        Bundle args = requireArguments();
        binding.tvUsd.setText(args.getString(KEY_MONEY));
        binding.tvDate.setText(args.getString(KEY_TIME));
        binding.tvNo.setText(args.getString(KEY_REBATE_ID));
        binding.tvValidDate.setText(args.getString(KEY_VALID_DATE));
        ImageLoader.loadImage$default(binding.ivQRCode, args.getString(KEY_QR_IMG), null, 0, 2, null);
        // The animation shows only when success is true. A missing key reads as false, which hides
        // it.
        binding.viewLottie.setVisibility(args.getBoolean(KEY_SUCCESS) ? View.VISIBLE : View.GONE);
        binding.tvSave.setOnClickListener(view -> {
            // A null bitmap skips the save.
            Bitmap card = BitmapSaver.createBitmap(binding.ivShare);
            if (card != null) {
                // The file name is the current time in milliseconds, so saves made at different
                // moments get different names.
                ImageSaver.saveBitmap(requireContext(), card, "" + System.currentTimeMillis());
            }
        });
        binding.tvShare.setOnClickListener(view -> {
            // The card is drawn again at each tap, so the shared picture matches what Save would
            // store at that moment.
            Bitmap card = BitmapSaver.createBitmap(binding.ivShare);
            if (card != null) {
                ShareHelper.instance.shareImageFrom(this, card, 0);
            }
        });
        return binding.getRoot();
    }
}
