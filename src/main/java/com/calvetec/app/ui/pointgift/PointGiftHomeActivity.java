/*
 * Shows a points-and-gifts home screen driven by PointGiftHomeViewModel. The launch intent's int
 * extra is formatted into the point total view, and initData asks the view model to load network
 * data. Observers in observeData then fill the shop header, the point total, the goods list and
 * the reward dialogs as live data arrives. Header clicks open the rule, record and task screens
 * unless the view model reports the feature closed. A goods click opens the detail screen with the
 * current point total, and onRestart reloads the point value so the total stays current after
 * other screens.
 */
package com.calvetec.app.ui.pointgift;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rewards.ui.GiftGoodsAdapterItem;

import com.calvetec.lib.network.bean.GiftGoods;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;
import com.taldefen.batteryhappy.R;

import app.databinding.PointGiftHomeBinding;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import app.dialog3.ContentDialog;
import app.dialog3.AddPointsDialog;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.util.NumberFormatter;

import app.media.ImageLoader;

import app.base3.ItemCallback;

import app.helpers.RouteHelper;

public final class PointGiftHomeActivity extends BasePageMvvmActivity<PointGiftHomeBinding, PointGiftHomeViewModel> {
    public boolean swipeBackEnabled;
    public boolean immersiveEnabled;
    public final int backgroundColorRes = android.R.color.transparent;
    public final int contentBackgroundColorRes = R.color.colorFFF5EF;

    /**
     * Adapter for the goods list, created with the activity. Only item clicks get real handling,
     * which opens the goods detail page for the tapped gift.
     */
    public final GiftGoodsAdapterItem goodsAdapter = new GiftGoodsAdapterItem(new ItemCallback<GiftGoods>() {
        // The remaining callbacks keep the interface's default behaviour.
        @Override
        public void onItemChildClick(View view, GiftGoods data, int position) {
            ItemCallback.DefaultImpls.onItemChildClick(this, view, data, position);
        }

        @Override
        public boolean onItemLongClick(View view, GiftGoods data, int position) {
            return ItemCallback.DefaultImpls.onItemLongClick(this, view, data, position);
        }

        @Override
        public void onItemClick(View view, GiftGoods data, int position) {
            openGoodsDetail(view, data, position);
        }

        public void openGoodsDetail(View view, GiftGoods data, int position) {
            // Passes the view model's current point total and the gift id, with an empty string in
            // place of a null id so the detail screen always receives a non-null id.
            GoodsDetailActivity.companion.start(getSelf(), getViewModel().getPointTotal(), data.getGift_id() != null ? data.getGift_id() : "");
        }
    });

    @Override
    public PointGiftHomeViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor, and
        // ViewModelProvider hands back the same instance for this activity while it is retained.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PointGiftHomeViewModel.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra reads as 0, so the total shows 0 until the point value observer replaces
        // it. Integer.valueOf boxes the int for formatNumber.
        getContentBinding().tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(navigator.getPageData(intent))));
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getContentBinding().viewStatus);
        RecyclerView rvList = getContentBinding().rvList;
        rvList.setLayoutManager(new LinearLayoutManager(getSelf()));
        rvList.setAdapter(goodsAdapter);
        // dp2px converts 100 dp to pixels for the current screen density before it is handed to
        // the spacing decoration.
        rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(100), 0, 0, 0, 29, null));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getContentBinding().ivBack.setOnClickListener(view -> finish());
        getContentBinding().viewRegulation.setOnClickListener(view -> {
            // Every guarded listener returns early while the view model reports the point gift
            // feature closed. The back and avatar clicks are not guarded.
            if (getViewModel().isPointGiftClosed()) return;
            // Rule type 0 is also the value RuleActivity.Navigator falls back to when the extra is
            // missing.
            RuleActivity.navigator.start(getSelf(), 0);
        });
        getContentBinding().ivAvatar.setOnClickListener(view -> {
            // Reads the current snapshot instead of observing it. A missing store info, shop or
            // photo leaves a null path to hand to ImageLoader.
            StoreInfoBean storeInfoBean = getViewModel().getStoreInfoLive().getValue();
            ShopBean shop = storeInfoBean != null ? storeInfoBean.getShop() : null;
            String shopFrontPhoto = shop != null ? shop.getShopFrontPhoto() : null;
            // Previews a one-item list, starting at index 0.
            RouteHelper.INSTANCE.previewImages(getSelf(), 0, kotlin.collections.CollectionsKt.listOf(ImageLoader.getUrl$default(shopFrontPhoto, null, 2, null)));
        });
        getContentBinding().vgPointValue.setOnClickListener(view -> {
            if (getViewModel().isPointGiftClosed()) return;
            // The point value area and the record button both open the record screen with the same
            // current total.
            RecordActivity.navigator.start(getSelf(), getViewModel().getPointTotal());
        });
        getContentBinding().vgGetPoint.setOnClickListener(view -> {
            if (getViewModel().isPointGiftClosed()) return;
            TaskActivity.Companion.start(getSelf());
        });
        getContentBinding().vgRecord.setOnClickListener(view -> {
            if (getViewModel().isPointGiftClosed()) return;
            RecordActivity.navigator.start(getSelf(), getViewModel().getPointTotal());
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the loads whose results reach the observers registered in observeData.
        getViewModel().loadNetworkData();
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getStoreInfoLive().observe(this, storeInfoBean -> {
            if (storeInfoBean == null) return;
            ShopBean shop = storeInfoBean.getShop();
            ShopBean bossShop = storeInfoBean.getBossShop();
            ImageLoader.loadImage$default(getContentBinding().ivAvatar, shop != null ? shop.getShopFrontPhoto() : null, null, R.drawable.ic_default_avatar_web, 2, null);
            getContentBinding().tvNickname.setText(shop != null ? shop.getShopName() : null);
            String signEn = shop != null ? shop.getSign_en() : null;
            // When the shop or boss shop is absent, the defaults are role 0, level 1 and an empty
            // sign, so bindWithLineBreak never receives nulls.
            getContentBinding().viewAuth2.bindWithLineBreak(
                    shop != null ? shop.getShop_role() : 0,
                    bossShop != null ? bossShop.getShop_role() : 0,
                    shop != null ? shop.getLevel() : 1,
                    signEn != null ? signEn : "");
        });
        getViewModel().getPointValueLive().observe(this, pointValue -> {
            if (pointValue == null) return;
            getContentBinding().tvPointValue.setText(NumberFormatter.INSTANCE.formatNumber(pointValue.getTotal_num()));
        });
        // Each emitted list replaces the adapter's items through setItems.
        getViewModel().getLiveData().observe(this, goodsAdapter::setItems);
        getViewModel().getWorkResultLive().observe(this, workResult -> {
            if (workResult == null) return;
            // The point value is reloaded and the reward amount shown in a dialog only when
            // is_done equals 1. Any other value is ignored.
            if (workResult.is_done() == 1) {
                getViewModel().loadPointValue();
                new AddPointsDialog(getSelf(), workResult.getReward_num()).show();
            }
        });
        getViewModel().getFirstOpenInfoLive().observe(this, commonRequestResult -> {
            if (commonRequestResult == null) return;
            // Likewise, only a result code of 1 refreshes the points and shows the returned
            // content in a dialog.
            if (commonRequestResult.getCode() == 1) {
                getViewModel().loadPointValue();
                new ContentDialog(getSelf(), commonRequestResult.getContent()).show();
            }
        });
    }

    @Override
    public PointGiftHomeBinding createContentBinding() {
        return PointGiftHomeBinding.inflate(getLayoutInflater());
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public boolean isImmersiveEnabled() {
        return immersiveEnabled;
    }

    // Skips the loading state and shows the content directly.
    @Override
    public void showLoading() {
        super.showContent();
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public int getContentBackgroundColorRes() {
        return contentBackgroundColorRes;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this stopped activity, for example from the record or
        // detail screen, so a total changed there is refreshed here.
        getViewModel().loadPointValue();
    }

    public static final class Navigator {
        public Navigator() {
        }

        public void start(Context context, int pointNumber) {
            Intent intent = new Intent(context, PointGiftHomeActivity.class);
            // The point total travels as an int under KEY_PAGE_DATA. getPageData reads it back
            // under the same key, with a default of 0.
            intent.putExtra("KEY_PAGE_DATA", pointNumber);
            context.startActivity(intent);
        }

        public int getPageData(Intent intent) {
            return intent.getIntExtra("KEY_PAGE_DATA", 0);
        }
    }

    /**
     * A single stateless helper, used both by callers to launch this screen and by handleIntent to
     * read the extra.
     */
    public static final Navigator navigator = new Navigator();
}
