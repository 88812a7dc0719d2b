/*
 * Shows a read-only list of free gift goods for one shop, with a footer button that leads to the
 * gift calculation. The Launcher puts the shop id in the intent, and handleIntent copies it into
 * the view model's code. observeData feeds the goods list to the adapter, and feeds the count and
 * the promotion-end status to the footer. The footer stays hidden until a non-null status arrives.
 * At tap time, the submit handler reads that same status and the current list to choose between a
 * toast and opening FinishPictureActivity with the code.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.calvetec.lib.network.bean.ZeroBuyOverBean;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.R;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;

import f8.GoodsBaseAdapter;

import j8.ToastHelper;

import java.util.Collections;
import java.util.List;

import app.util.NumberFormatter;

import decoration.SpaceItemDecoration;

import app.databinding.ZeroBuyFreeChooseItemGoodsBinding;
import app.databinding.ZeroBuyFreeGoodsListFootBinding;

import uf.UrlListFormatter;

import density.DensityUtil;

/**
 * 免费赠送商品列表页
 */
public final class CheckFreeGoodsListActivity extends BaseListPageMvvmActivity<CheckFreeGoodsListViewModel, CheckFreeGoodsListActivity.FreeGoodsAdapter> {

    public static final Launcher launcher = new Launcher();

    /**
     * This is assigned in getFooterView, and the count and status observers dereference it, so the
     * base page has to create the footer before those values are delivered.
     */
    public ZeroBuyFreeGoodsListFootBinding footBinding;

    public static final class Launcher {

        public Launcher() {
        }

        public final void start(@NonNull Context context, @NonNull String shopId) {
            Intent intent = new Intent(context, CheckFreeGoodsListActivity.class);
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId);
            context.startActivity(intent);
        }

        @NonNull
        public final String getShopId(@NonNull Intent intent) {
            String shopId = intent.getStringExtra("KEY_PAGE_SHOP_ID");
            // A missing extra becomes an empty id rather than null, so handleIntent can pass the
            // value straight on.
            return shopId == null ? "" : shopId;//非空验证
        }
    }

    @NonNull
    @Override
    public CheckFreeGoodsListViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckFreeGoodsListViewModel.class);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        // The shop id becomes the view model's code, which the submit handler later forwards to
        // FinishPictureActivity.
        getViewModel().setCode(launcher.getShopId(intent));
    }

    @Override
    public void observeData() {
        super.observeData();
        // Each emission replaces the adapter's whole data set. The submit handler reads the same
        // live value, so the finish screen gets the list currently displayed.
        getViewModel().getLiveData().observe(this, list -> {
            ((FreeGoodsAdapter) getAdapter()).setData(list);
        });

        getViewModel().getCount().observe(this, integer -> {
            footBinding.tvCount.setText(NumberFormatter.INSTANCE.formatNumber(integer));
        });

        getViewModel().getGoods().observe(this, overBean -> {
            ZeroBuyOverBean zeroBuyOverBean = (ZeroBuyOverBean) overBean;
            if (zeroBuyOverBean == null) return;
            // Status 2 gets the long_8 background and every other status gets the long_4 one; for
            // example, status 1 uses long_4.
            footBinding.tvSubmit.setBackgroundResource(zeroBuyOverBean.getOver_status() == 2 ? R.drawable.app_lib_button_long_8_background : R.drawable.app_lib_button_long_4_background);
            View root = footBinding.getRoot();
            // The footer is revealed only here, so it stays hidden while the status is null or not
            // yet loaded.
            root.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void setupRecyclerView(@NonNull RecyclerView rvList) {
        super.setupRecyclerView(rvList);
        // This adds a 15dp inset on the left and right only; the top and bottom stay at 0.
        rvList.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), 0);
        rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(100), 0, 0, 0, 29, null));
    }

    @Nullable
    @Override
    public TitleBarView getHeaderView() {
        return new TitleBarView(getSelf(), null, 2, null).setTitle("Free Gift goods given out in total");
    }

    @NonNull
    @Override
    public FreeGoodsAdapter createAdapter() {
        return new FreeGoodsAdapter();
    }

    @Nullable
    @Override
    public View getFooterView() {
        footBinding = ZeroBuyFreeGoodsListFootBinding.inflate(getLayoutInflater());
        View root = footBinding.getRoot();
        // The footer starts hidden and appears only after the first non-null status reaches
        // observeData.
        root.setVisibility(View.GONE);
        footBinding.tvSubmit.setText("Promotion is over , Gift Calculation");
        footBinding.tvSubmit.setOnClickListener(v -> {
            ZeroBuyOverBean overStatus = (ZeroBuyOverBean) getViewModel().getGoods().getValue();
            // A missing status is treated as 0, which leads only to a toast.
            int status = (overStatus != null) ? overStatus.getOver_status() : 0;
            // Status values outside 0 to 2 match no case, and the tap does nothing.
            switch (status) {
                case 0:
                    // Verifiers and other users get different toasts for the same status.
                    if (UserHelper.isLygVerifier()) {
                        ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), "\u672a\u5230\u7ed3\u7b97\u65f6\u95f4", 0, false, 4, null);
                    } else {
                        ToastHelper.show$default(ToastHelper.INSTANCE, v.getContext(), "Promotion still on, pls wait", 0, false, 4, null);
                    }
                    break;
                // For status 1, only non-verifiers go on to the finish screen; verifiers get a
                // toast instead.
                case 1:
                    if (UserHelper.isLygVerifier()) {
                        ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), "\u5c1a\u672a\u7ed3\u7b97", 0, false, 4, null);
                    } else {
                        // A null list is passed as an empty one, so the formatter always receives
                        // a list.
                        List goods = getViewModel().getLiveData().getValue();
                        FinishPictureActivity.companion.start(getSelf(), getViewModel().getCode(), UrlListFormatter.format(goods == null ? Collections.emptyList() : goods));
                    }
                    break;
                case 2:
                    // Status 2 opens the finish screen for every user, with the same code and
                    // formatted list as the status 1 path.
                    List goods = getViewModel().getLiveData().getValue();
                    FinishPictureActivity.companion.start(getSelf(), getViewModel().getCode(), UrlListFormatter.format(goods == null ? Collections.emptyList() : goods));
                    break;
            }
        });
        return root;
    }

    @Override
    public void bindEmptyView(@Nullable View emptyView) {
        super.bindEmptyView(emptyView);
        // This hides the refresh button when the empty view has one. A null view or a missing
        // button leaves the view as the base class set it up.
        View btnRefresh = emptyView == null ? null : emptyView.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        if (btnRefresh != null) btnRefresh.setVisibility(View.GONE);
    }

    @Override
    public void bindErrorView(@Nullable View errorView) {
        super.bindErrorView(errorView);
        // As with the empty view, the refresh button is hidden only when the error view exists and
        // contains one.
        View btnRefresh = errorView == null ? null : errorView.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        if (btnRefresh != null) btnRefresh.setVisibility(View.GONE);
    }

    /**
     * Reuses the base goods row, then shows the divider and hides the check mark and stock count,
     * so rows here are display only.
     */
    public static final class FreeGoodsAdapter extends GoodsBaseAdapter {

        @Override
        public void bindGoods(@NonNull ZeroBuyFreeChooseItemGoodsBinding binding, @NonNull ZeroBuyBean.Goods data, int position) {
            super.bindGoods(binding, data, position);
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.ivCheck.setVisibility(View.GONE);
            binding.tvStockCount.setVisibility(View.GONE);
        }
    }
}
