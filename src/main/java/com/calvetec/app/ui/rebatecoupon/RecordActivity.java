/*
 * Shows a rebate record screen with a point-value header, a back button and a RecordListFragment
 * that lists the records. The header value is first set from the int extra that Companion.start
 * writes, then replaced each time RecordViewModel publishes through getResult. The view model is
 * scoped to this activity, and the list fragment asks the same provider through its host, so both
 * work on one instance.
 */
package com.calvetec.app.ui.rebatecoupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.taldefen.batteryhappy.R;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.mvvm.BaseMvvmActivity;

import app.util.NumberFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.RebateCouponRecordBinding;

public final class RecordActivity extends BaseMvvmActivity<RebateCouponRecordBinding, RecordViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Never assigned here, so it stays false and isDarkStatusBarIcon reports false;
     * transparentStatusBar likewise stays false.
     */
    public boolean lightStatusBar;
    public boolean transparentStatusBar;
    public final int statusBarColor = android.R.color.transparent;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The extra travels under KEY_PAGE_DATA, the same key getPageData reads, so the two must
         * change together.
         */
        public final void start(Context context, int pageData) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, RecordActivity.class);
            intent.putExtra("KEY_PAGE_DATA", pageData);
            context.startActivity(intent);
        }

        public final int getPageData(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // An intent without the extra yields 0, which handleIntent then shows as the formatted
            // point value.
            return intent.getIntExtra("KEY_PAGE_DATA", 0);
        }
    }

    @Override
    public RecordViewModel createViewModel() {
        // NewInstanceFactory builds RecordViewModel through its no-argument constructor and keeps
        // it in this activity's store, so configuration changes reuse the same instance.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RecordViewModel.class);
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData data = getViewModel().getResult();
        // Shows the point value whenever the view model publishes a new one
        final class PointValueCallback extends Lambda implements Function1 {
            public PointValueCallback() {
                super(1);
            }

            public final void onPointValue(Integer value) {
                RecordActivity.accessBinding(RecordActivity.this).tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(value));
            }

            @Override
            public Object invoke(Object value) {
                onPointValue((Integer) value);
                return Unit.INSTANCE;
            }
        }
        // Bound to this activity's lifecycle, the observer receives values only while the activity
        // is at least started, and it is removed on destroy. Each value overwrites what
        // handleIntent put into tvPointValue.
        data.observe(this, new FunctionObserver(new PointValueCallback()));
    }

    @Override
    public RebateCouponRecordBinding createBinding() {
        RebateCouponRecordBinding inflate = RebateCouponRecordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getBinding().viewStatus);
        // Using replace on vgContainer means a repeated call swaps the list fragment rather than
        // stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, RecordListFragment.Companion.newInstance()).commit();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        final RecordActivity recordActivity = this;
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecordActivity.onBackClick(recordActivity, view);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        int pageData = Companion.getPageData(intent);
        // Gives the header a value right away, before the view model has published anything.
        getBinding().tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(pageData)));
    }

    /**
     * Static bridges that let the callback class and the click listener reach the binding and
     * finish the activity.
     */
    public static final RebateCouponRecordBinding accessBinding(RecordActivity activity) {
        return activity.getBinding();
    }

    public static final void onBackClick(RecordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getStatusBarColor() {
        return this.statusBarColor;
    }

    @Override
    public boolean isDarkStatusBarIcon() {
        return this.lightStatusBar;
    }

    public boolean isTransparentStatusBar() {
        return this.transparentStatusBar;
    }
}
