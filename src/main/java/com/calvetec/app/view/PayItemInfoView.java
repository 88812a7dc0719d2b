/*
 * Wraps a layout of one payment line: a title, a money value, a unit label and a divider. It reads
 * them from XML attributes on creation and sets no values later.
 */
package com.calvetec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.PayItemInfoViewBinding;
import app.message.AppTabViewStyleable;

public final class PayItemInfoView extends FrameLayout {
    private final PayItemInfoViewBinding binding;
    private final int defaultColor;

    public PayItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PayItemInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Used when the value color attribute (index 3) is not set.
        defaultColor = Color.parseColor("#181818");
        TypedArray typedArray = null;
        try {
            // Indexes into this styleable: 2 is the title (null becomes ""), 3 the value color, 0
            // the divider and 1 the unit visibility. Both visibilities default to shown.
            typedArray = context.obtainStyledAttributes(attrs, AppTabViewStyleable.PayItemInfoView);
            String title = typedArray.getString(2);
            if (title == null) {
                title = "";
            }
            int valueColor = typedArray.getColor(3, defaultColor);
            boolean lineViewVisible = typedArray.getBoolean(0, true);
            boolean unitVisible = typedArray.getBoolean(1, true);
            binding.tvTitle.setText(title);
            binding.tvMoneyValue.setTextColor(valueColor);
            binding.viewLine.setVisibility(lineViewVisible ? VISIBLE : GONE);
            binding.tvUnit.setVisibility(unitVisible ? VISIBLE : GONE);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }
}
