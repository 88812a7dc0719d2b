/*
 * Runs an onboarding screen whose image URLs arrive in the launching intent. handleIntent feeds
 * one list to both a vertical image list and a paged banner, or goes straight to the main screen
 * when the list is missing or empty. initClickListener wires the list, builds the banner with an
 * empty adapter that handleIntent later fills, and makes the title text the exit button. That exit
 * goes through finishToMain, which has the view model record the guide as shown, then opens the
 * main screen and closes this one.
 */
package com.calvetec.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import kotlin.collections.CollectionsKt;

import app.databinding.BannerListBinding;

import dalvito.base.mvvm.BaseMvvmActivity;
import dalvito.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.MainThreadHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GuideActivity extends BaseMvvmActivity<BannerListBinding, GuideViewModel> {
    public final int layoutId = R.layout.new_activity_guide;
    public boolean immersive;
    public final int statusBarColorId = android.R.color.black;

    public GoodsAdapter goodsAdapter = new GoodsAdapter();

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return immersive;
    }

    @Override
    public int getNavigationBarColor() {
        return statusBarColorId;
    }

    public static final Companion Companion = new Companion(null);
    public BannerAdapter2 bannerAdapter;

    public final void finishToMain() {
        // The empty-list exit in handleIntent skips this step, so the guide is not recorded there.
        getViewModel().markGuideShown();
        // Only the context is passed; mask 6 makes the two null arguments take their declared
        // defaults.
        MainActivity.Launcher.start$default(
                MainActivity.launcher,
                getActivity(),
                null,
                null,
                6,
                null
        );
        finish();
    }

    /**
     * Banner pages are plain image URLs, each loaded into the holder's image view, so the page
     * count equals the list size set in handleIntent.
     */
    public final class BannerAdapter2 extends BannerImageAdapter<String> {
        public BannerAdapter2(List<String> datas) {
            super(datas);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            ImageLoader.loadImage$default(holder.imageView, data, null, R.drawable.new_bg_guide_1, 2, null);
        }
    }


    public final void setupBanner() {
        // Starts empty because the URLs are only known once the intent is handled; setDatas later
        // replaces this list.
        List<String> empty = CollectionsKt.emptyList();
        this.bannerAdapter = new BannerAdapter2(empty);
        getBinding().banner
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getActivity()));
        getBinding().banner.setAdapter(bannerAdapter);

        getBinding().banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position,
                    float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "onPageSelected - " + position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public GuideViewModel createViewModel() {
        // NewInstanceFactory builds GuideViewModel through its no-argument constructor, and the
        // provider keeps one instance for this activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GuideViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The vertical list shows the same URLs as the banner, one row per image.
        RecyclerView itemLabelListView = this.getBinding().listView;
        itemLabelListView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        itemLabelListView.setAdapter(goodsAdapter);

        setupBanner();

        // Title text acts as the start button that leaves the guide.
        this.getBinding().titleText.setOnClickListener(
                v -> onStartClick(GuideActivity.this, v)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears tasks pending on the shared main-thread handler once the screen is destroyed.
        MainThreadHandler.INSTANCE.cancelAll();
    }

    @Override
    public void setBindingViewModel(GuideViewModel viewModel) {}

    public static final void onStartClick(GuideActivity guideActivity, View it) {
        guideActivity.finishToMain();
    }

    public final class GoodsAdapter extends BaseQuickAdapter {
        @Override
        public void convert(BaseViewHolder holder, Object item) {
            // Bridges the raw adapter callback to the typed overload; every item must be a String,
            // or the cast throws ClassCastException.
            convert(holder, (String) item);
        }

        public void convert(BaseViewHolder holder, String item) {
            ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivGood), item, null, R.drawable.new_bg_guide_1, 2, null);
        }

        public GoodsAdapter() {
            // Starts with no data; handleIntent supplies the list through setList.
            super(R.layout.search_good_rv_item, null);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the list that Companion.start stored under KEY_DATA; it is null when the launcher
        // left it out.
        ArrayList<String> urls = Companion.getUrls(intent);

        // With nothing to show, the guide is skipped without being recorded as shown.
        if (urls == null || urls.isEmpty()) {
            MainActivity.Launcher.start$default(
                    MainActivity.launcher,
                    this,
                    null,
                    null,
                    6,
                    null
            );
            return;
        }

        goodsAdapter.setList(urls);
        this.getBinding().banner.setDatas(urls);
    }

    public static final class Companion {
        public Companion() {}
        public final void start(
                Context context,
                ArrayList<String> urls) {
            Intent intent = new Intent(context, GuideActivity.class);
            // This key must match the one getUrls reads.
            intent.putStringArrayListExtra("KEY_DATA", urls);
            context.startActivity(intent);
        }

        public final ArrayList<String> getUrls(Intent intent) {
            return intent.getStringArrayListExtra("KEY_DATA");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
