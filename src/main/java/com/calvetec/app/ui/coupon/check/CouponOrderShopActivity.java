/*
 * Lists the shops that have discount QR orders, each row showing the shop photo, the name and a
 * count badge, and opens that shop's order manager on tap. Each emission of the view model's list
 * LiveData replaces the adapter's data, and onRestart asks the view model to refresh, so coming
 * back to this page reloads the list. initBinding restyles the list container as a card with a top
 * margin, wrap-content height and a rounded white background.
 */
package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.network.bean.CouponShopItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.mvvm.page.list.BaseListPageMvvmActivity;

import density.DensityUtil;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.ImageLoader;

import databinding.CouponOrderShopBinding;

public final class CouponOrderShopActivity
        extends BaseListPageMvvmActivity<CouponOrderShopViewModel, CouponOrderShopActivity.CouponShopAdapter> {

    /**
     * Holds the launch helper used by other screens to open this list.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Same LiveData-to-function adapter as on the upload page: equality and hash follow the
     * wrapped function.
     */
    private static final class FunctionObserver implements Observer<Object>, FunctionAdapter {
        private final Function1 function;

        public FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object obj) {
            return ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
                    ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
                    : false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }
    }

    @Override
    public View createTopView() {
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Discount QR Shops list");
    }

    @Override
    public CouponShopAdapter createAdapter() {
        return new CouponShopAdapter();
    }

    @Override
    public CouponOrderShopViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponOrderShopViewModel.class);
    }

    @Override
    public void setBindingViewModel(CouponOrderShopViewModel couponOrderShopViewModel) {
        Intrinsics.checkNotNullParameter(couponOrderShopViewModel, "viewModel");
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData liveData = getViewModel().getLiveData();
        final class ListBinder extends Lambda<Unit> implements Function1<List, Unit> {
            public ListBinder() {
                super(1);
            }

            public final void bindList(List list) {
                // Each emission replaces the adapter's whole list instead of appending to it.
                CouponOrderShopActivity.access$getAdapter(CouponOrderShopActivity.this).setList(list);
            }

            @Override
            public Unit invoke(List list) {
                bindList(list);
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new FunctionObserver(new ListBinder()));
    }

    public static final CouponShopAdapter access$getAdapter(CouponOrderShopActivity activity) {
        return (CouponShopAdapter) activity.getAdapter();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Row taps look up the item by its position through the adapter and launch the order
        // manager for that shop's id.
        CouponOrderShopActivity activity = this;
        ((CouponShopAdapter) getAdapter()).setOnItemClickListener((baseQuickAdapter, view, i) -> initClickListener$lambda$1(activity, baseQuickAdapter, view, i));
    }

    public static final void initClickListener$lambda$1(CouponOrderShopActivity couponOrderShopActivity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(couponOrderShopActivity, "couponOrderShopActivity");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // A shop without an id launches the manager with an empty string instead of null.
        String id = ((CouponShopAdapter) couponOrderShopActivity.getAdapter()).getItem(i).getId();
        if (id == null) {
            id = "";
        }
        ChinaCouponOrderManagerActivity.ChinaOrderLauncher.start$default(ChinaCouponOrderManagerActivity.companion, couponOrderShopActivity.getActivity(), id, 0, 4, null);
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // Adjusted only when the container's params are FrameLayout params; other parent types
        // keep the layout's own sizing and background.
        ViewGroup.LayoutParams layoutParams = getContentBinding().listContainer.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).topMargin = DensityUtil.dp2px(10);
            // -2 is WRAP_CONTENT, so the rounded white card shrinks to fit its rows;
            // setLayoutParams is needed for the changed margin and height to take effect.
            layoutParams.height = -2;
            getContentBinding().listContainer.setLayoutParams(layoutParams);
            getContentBinding().listContainer.setBackgroundResource(R.drawable.app_lib_shape_radius10_white);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs each time the page returns from being stopped, for example after the opened order
        // manager closes, so the shown counts are reloaded.
        getViewModel().refreshData();
    }

    /**
     * Inner, non-static class, so each adapter keeps a reference to its activity; the row layout
     * comes from the app's R, while view ids and the background drawable come from the imported R.
     */
    public final class CouponShopAdapter extends BaseQuickAdapter<CouponShopItem, BaseViewHolder> {
        public CouponShopAdapter() {
            // The initial data is left at the adapter's default.
            super(com.taldefen.batteryhappy.R.layout.new_coupon_order_shop_item);
        }

        public void bindItem(BaseViewHolder holder, CouponShopItem couponShopItem) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(couponShopItem, "item");
            // The avatar uses the image loader's default placeholder; the name text is set as
            // given.
            ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivAvatar), couponShopItem.getShopFrontPhoto(), null, 0, 6, null);
            ((TextView) holder.getView(R.id.tvName)).setText(couponShopItem.getShopName());
            UnreadCountTextView unreadCountTextView = (UnreadCountTextView) holder.getView(R.id.tvCount);
            // The count is always written, but the badge shows only when it is above zero; 0 or a
            // negative value hides it.
            unreadCountTextView.setText(String.valueOf(couponShopItem.getWait_do_num()));
            unreadCountTextView.setVisibility(couponShopItem.getWait_do_num() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CouponShopItem couponShopItem) {
            bindItem(baseViewHolder, couponShopItem);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens the list with no extras; the data comes from the view model, not from the Intent.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, CouponOrderShopActivity.class));
        }
    }
}
