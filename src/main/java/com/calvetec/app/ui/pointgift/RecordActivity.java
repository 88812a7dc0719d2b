/*
 * Shows the point record screen. The launch intent's int extra is displayed as the point total,
 * and initData asks RecordViewModel to load the point value, which the observer writes over the
 * total when it arrives. The record list itself lives in a RecordFragment placed into vgContainer
 * during initViews.
 */
package com.calvetec.app.ui.pointgift;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.taldefen.batteryhappy.R;

import app.databinding.PointGiftRecordBinding;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.mvvm.BaseMvvmActivity;

import app.util.NumberFormatter;

public final class RecordActivity extends BaseMvvmActivity<PointGiftRecordBinding, RecordViewModel> {
    public boolean swipeBackEnabled;
    public boolean immersiveEnabled;
    public final int backgroundColorRes = android.R.color.transparent;

    @Override
    public PointGiftRecordBinding createBinding() {
        return PointGiftRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecordViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RecordViewModel.class);
    }

    @Override
    public void initData() {
        getViewModel().loadPointValue();
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getBinding().viewStatus);
        // replace swaps out any fragment already in vgContainer rather than stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, RecordFragment.Companion.newInstance()).commit();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getBinding().ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getPointValueLive().observe(this, pointValue -> {
            // Null emissions are skipped, so the total shown from the intent stays until real data
            // arrives.
            if (pointValue == null) return;
            getBinding().tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(pointValue.getTotal_num()));
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra reads as 0, which the point value observer later overwrites.
        getBinding().tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(navigator.getPageData(intent))));
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public boolean isImmersiveEnabled() {
        return immersiveEnabled;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public static final class Navigator {
        public Navigator() {
        }

        public void start(Context context, int pointNumber) {
            Intent intent = new Intent(context, RecordActivity.class);
            // Same key and int type that getPageData reads back, with 0 as the default.
            intent.putExtra("KEY_PAGE_DATA", pointNumber);
            context.startActivity(intent);
        }

        public int getPageData(Intent intent) {
            return intent.getIntExtra("KEY_PAGE_DATA", 0);
        }
    }

    public static final Navigator navigator = new Navigator();
}
