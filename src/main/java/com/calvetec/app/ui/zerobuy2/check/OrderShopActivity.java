/*
 * Shows the shops that have free-goods orders and opens a different follow-up screen for the
 * tapped shop, depending on a flag passed in the launch intent. The flag is read once in
 * handleIntent and stored in the view model. The click handler reads it back from there. The view
 * model's list feeds the adapter through LiveData. Returning to this screen from a stopped state
 * asks the view model to load again.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.network.bean.CouponShopItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import app.media.ImageLoader;
import dalvito.base.mvvm.page.list.BaseListPageMvvmActivity;
import dorvezo.app.lib.view.TitleBarView;

/**
 * Lists the shops with free-goods orders to review. With over set (the promotion is over) a tap
 * on a shop opens its free goods for the gift calculation; otherwise it opens the shop's sales
 * pictures to confirm. The list reloads on return.
 */
public final class OrderShopActivity extends BaseListPageMvvmActivity<OrderShopViewModel, OrderShopActivity.ShopAdapter> {

    /**
     * This single instance is what callers use to start the screen with the over flag.
     */
    public static final Companion Companion = new Companion();

    /**
     * The key links the extra written in Companion.start to the value read in handleIntent.
     */
    private static final String KEY_OVER = "KEY_OVER";

    @Override
    public View createTopView() {
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Shops list");
    }

    @Override
    public ShopAdapter createAdapter() {
        return new ShopAdapter();
    }

    @Override
    public OrderShopViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor. The
        // provider returns the same instance for as long as this activity lives, including across
        // configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderShopViewModel.class);
    }

    @Override
    public void setBindingViewModel(OrderShopViewModel viewModel) {
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // When the extra is missing it reads as false, so the tap opens the sales-pictures branch.
        getViewModel().setSelected(intent.getBooleanExtra(KEY_OVER, false));
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each emission replaces the adapter's whole list rather than adding rows.
        getViewModel().getLiveData().observe(this, list -> ((ShopAdapter) getAdapter()).setList(list));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ((ShopAdapter) getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            // The item is looked up in the adapter's list as it stands at tap time. A null shop id
            // is turned into "" before it is passed on.
            String shopId = ((ShopAdapter) getAdapter()).getItem(position).getId();
            if (shopId == null) {
                shopId = "";
            }
            // The selected flag holds the over value that handleIntent copied from the intent.
            if (getViewModel().getSelected()) {
                CheckFreeGoodsListActivity.launcher.start(view.getContext(), shopId);
            } else {
                CheckManagerActivity.launcher.start(view.getContext(), shopId, 0);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the user comes back after this activity was stopped, for example
        // after closing the shop screen opened above. The waiting counts are then reloaded to
        // include any changes made there.
        getViewModel().refreshData();
    }

    /** One shop per row: avatar, name and the number of orders waiting. */
    public static final class ShopAdapter extends BaseQuickAdapter<CouponShopItem, BaseViewHolder> {
        public ShopAdapter() {
            super(com.taldefen.batteryhappy.R.layout.new_coupon_order_shop_item);
        }

        @Override
        public void convert(BaseViewHolder holder, CouponShopItem item) {
            ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivAvatar), item.getShopFrontPhoto(), null, 0, 6, null);
            ((TextView) holder.getView(R.id.tvName)).setText(item.getShopName());
            UnreadCountTextView countView = holder.getView(R.id.tvCount);
            countView.setText(String.valueOf(item.getWait_do_num()));
            // The number is always written, but the badge shows only for a positive count. A count
            // of 3 shows "3", and 0 hides the view.
            countView.setVisibility(item.getWait_do_num() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Companion {
        /**
         * The constructor is private, so the static field above is the only instance.
         */
        private Companion() {
        }

        /** over: the promotion is over, so a shop opens its gift calculation. */
        public final void start(Context context, boolean over) {
            Intent intent = new Intent(context, OrderShopActivity.class);
            intent.putExtra(KEY_OVER, over);
            context.startActivity(intent);
        }

        /** Bit 2 of mask leaves over at its default, false. */
        public static void start$default(Companion companion, Context context, boolean over, int mask, Object marker) {
            // Only bit 2 is tested, and the marker is ignored. With mask 2 a passed true becomes
            // false, and with mask 0 the passed value is used as given.
            if ((mask & 2) != 0) {
                over = false;
            }
            companion.start(context, over);
        }
    }
}
