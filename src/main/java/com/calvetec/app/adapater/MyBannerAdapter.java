/*
 * Binds shop banner items into a Banner carousel and gives each page one of four behaviours: an
 * activity countdown, an inline video, a tap-to-preview image, or a tap that reports the item's
 * route data. onBindView first hides both overlay layouts, loads the image and cancels any
 * leftover timer, then picks the mode from the item's flags. The player views and buttons of video
 * pages are gathered into shared sets, so that playback end, onPause and onDestroy can release
 * them together. Running countdown timers are tracked so that onDestroy can cancel them. The
 * player listener and BannerPageListener switch the banner's auto-loop off and on around video
 * playback.
 */
package com.calvetec.app.adapater;

import app.adapter.CountdownViewHolder;
import kotlin.collections.CollectionsKt;
import app.binding.BannerItemBinding;
import app.helpers.RouteHelper;
import app.util.CountdownHelper;
import app.util.NumberFormatter;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.base3.DefaultLifecycleObserver;

import battery.app.lib.ui.VideoActivity;
import battery.app.lib.ui.VideoViewModel;

import com.calvetec.app.ui.PreviewImageActivity;
import com.calvetec.lib.cache.EnvCache;
import com.calvetec.lib.network.bean.ShopBannerBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.media.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also acts as a lifecycle observer, so pausing or destroying the owner stops video and timers;
 * those hooks run only when it is registered with a lifecycle.
 */
public final class MyBannerAdapter extends BannerAdapter<ShopBannerBean, CountdownViewHolder> implements DefaultLifecycleObserver {
    /**
     * Optional. When it is set, startInlinePlayback passes it the video URL and asks it to load.
     * It stays null until setVideoViewModel is called.
     */
    public VideoViewModel videoViewModel;
    /**
     * Assigned through setBanner, which also hooks a page listener. The player listener reads it
     * to stop auto-looping and skips that step when it is null.
     */
    public Banner banner;
    /**
     * Index of the selected page. BannerPageListener.onPageSelected updates it and getCurrentData
     * reads it.
     */
    public int position;
    /**
     * Views of every video page bound so far. Each set holds a view only once, so rebinding the
     * same holder adds nothing new.
     */
    public final Set<PlayerView> playerViews = new LinkedHashSet();
    public final Set<View> playButtons = new LinkedHashSet();
    public final Set<View> fullButtons = new LinkedHashSet();
    /**
     * Running countdown timers, so onDestroy can cancel any that are still ticking. An entry is
     * removed when a holder's timer is cancelled on rebind or recycle.
     */
    private final Set<CountDownTimer> countdownTimers = new LinkedHashSet();
    /**
     * Shared by every inline player. While a video is loading, buffering or ready, the banner
     * stops advancing on its own.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
            Banner currentBanner = MyBannerAdapter.this.getBanner();
            if (currentBanner != null) {
                currentBanner.isAutoLoop(false);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            // 2 = buffering, 3 = ready, 4 = ended
            switch (state) {
                case 2:
                    Banner bufferingBanner = MyBannerAdapter.this.getBanner();
                    if (bufferingBanner != null) {
                        bufferingBanner.isAutoLoop(false);
                    }
                    break;
                case 3:
                    Banner readyBanner = MyBannerAdapter.this.getBanner();
                    if (readyBanner != null) {
                        readyBanner.isAutoLoop(false);
                    }

                    // Once a player is ready, the controller overlay is hidden on every tracked
                    // player view, not only on the view whose player became ready.
                    Iterator iterator = MyBannerAdapter.this.playerViews.iterator();
                    while (iterator.hasNext()) {
                        PlayerView playerView = (PlayerView) iterator.next();
                        playerView.hideController();
                    }
                    break;
                // When playback ends, all players are released and each video page goes back to
                // its play button. Auto-loop stays off until the next scroll event turns it back
                // on through BannerPageListener.
                case 4:
                    PlayerHelper.instance.releaseViews(MyBannerAdapter.this.playerViews, MyBannerAdapter.this.playButtons, MyBannerAdapter.this.fullButtons);
            }
        }
    };

    /**
     * data must be non-null. The click handlers cast its elements to ShopBannerBean.
     */
    public MyBannerAdapter(List data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Leaving the screen releases every player, so on return the pages show play buttons
        // instead of resuming playback.
        DefaultLifecycleObserver.DefaultHooks.onPause(this, owner);
        this.releaseAllPlayers();
    }

    @Override
    public void onViewDetachedFromWindow(CountdownViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        PlayerHelper.instance.resetPlayer(holder.getBinding().videoLayout.playerView, holder.getBinding().videoLayout.ivPlay, holder.getBinding().videoLayout.vgFull);
    }

    @Override
    public void onViewRecycled(CountdownViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        CountDownTimer timer = holder.getTimer();
        if (timer != null) {
            timer.cancel();
            this.countdownTimers.remove(timer);
        }
        holder.setTimer(null);
        PlayerHelper.instance.resetPlayer(holder.getBinding().videoLayout.playerView, holder.getBinding().videoLayout.ivPlay, holder.getBinding().videoLayout.vgFull);
    }

    public final Banner getBanner() {
        return this.banner;
    }

    /**
     * Every call with a non-null banner registers a new BannerPageListener on that banner.
     */
    public final void setBanner(Banner banner) {
        if ((this.banner = banner) != null) {
            banner.addOnPageChangeListener(new BannerPageListener(banner, this));
        }

    }

    /**
     * Create, start, resume and stop only forward to the default hooks; pause and destroy also
     * release resources.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.DefaultHooks.onCreate(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.DefaultHooks.onStart(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.DefaultHooks.onResume(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.DefaultHooks.onStop(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.DefaultHooks.onDestroy(this, owner);
        this.releaseAllPlayers();
        for (CountDownTimer countdownTimer : this.countdownTimers) {
            countdownTimer.cancel();
        }
        this.countdownTimers.clear();
    }

    @Override
    public CountdownViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CountdownViewHolder(binding);
    }

    @Override
    public void onBindView(CountdownViewHolder holder, final ShopBannerBean data, int position, int size) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Both overlay layouts are hidden first, because the holder may have shown either one for
        // an earlier item.
        View root = holder.getBinding().activityLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(View.GONE);

        root = holder.getBinding().videoLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(View.GONE);

        AppCompatImageView bannerView = holder.getBinding().bannerIcon;
        Intrinsics.checkNotNullExpressionValue(bannerView, "ivBanner");
        // The banner image is loaded in every mode, with app_place_bg as the placeholder.
        ImageLoader.loadImage$default(bannerView, data.getImg(), null, R.drawable.app_place_bg, 2, null);

        // A timer from an earlier bind is cancelled and removed from tracking, so two timers never
        // write into the same views.
        CountDownTimer timer = holder.getTimer();
        if (timer != null) {
            timer.cancel();
            this.countdownTimers.remove(timer);
        }

        holder.setTimer(null);

        // Flags are checked in order: the activity countdown wins over video, and video wins over
        // preview image. Items with none of these flags report their route data when tapped.
        if (data.isShowActivityComing()) {
            root = holder.getBinding().activityLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(View.VISIBLE);
            this.bindActivityState(holder, data, position, size);
        } else if (data.isVideo()) {
            root = holder.getBinding().videoLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(View.VISIBLE);
            this.bindVideoState(holder, data, position, size);
        } else if (data.isPreviewImg()) {
            bannerView = holder.getBinding().bannerIcon;
            // The preview click passes the adapter and this page's position, so the preview can
            // open at the matching image.
            final MyBannerAdapter adapter = this;
            bannerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyBannerAdapter.onPreviewImageClick(adapter, position, view);
                }
            });
        } else {
            bannerView = holder.getBinding().bannerIcon;
            bannerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyBannerAdapter.onBannerClick(data, view);
                }
            });
        }

    }

    public final void setVideoViewModel(VideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Chooses one of four phases by comparing the current time with activityStartTime, the
     * quick-buy start and activityEndTime. Before the start it counts down to the start (status
     * 1). Before quick-buy it shows in-progress with no countdown. Before the end it counts down
     * to the end (status 2). Otherwise it shows ended with zeros.
     */
    public final void bindActivityState(final CountdownViewHolder holder, ShopBannerBean data, int position, int size) {
        holder.getBinding().bannerIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyBannerAdapter.onActivityBannerClick(data, view);
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        NumberFormatter intrinsics = NumberFormatter.instance;
        Map paramMap = data.getParamMap();
        // A missing key or a null param map gives the default of 0.
        long activityStartTime = NumberFormatter.toLongDefault(intrinsics, paramMap != null ? paramMap.get("activityStartTime") : null, 0L, 2, null);

        paramMap = data.getParamMap();
        long activityEndTime = NumberFormatter.toLongDefault(intrinsics, paramMap != null ? paramMap.get("activityEndTime") : null, 0L, 2, null);

        // the last three days before the end, in milliseconds
        long quickBuyTime = 259200000L;
        // Example: an end of 1,000,000,000 ms gives a quick-buy start of 740,800,000 ms.
        long quickBuyStartTime = activityEndTime - quickBuyTime;

        // An activity shorter than three days has no in-progress phase. The clamp makes the second
        // branch unreachable, so the countdown to the end begins as soon as the activity starts.
        if (quickBuyStartTime < activityStartTime) {
            quickBuyStartTime = activityStartTime;
        }

        // Shared with CountDownListener so that its onFinish knows which phase was counting. It
        // stays 0 when no timer starts.
        Ref.IntRef targetTime = new Ref.IntRef();
        long countDown;
        // Example: a start of 10,000, an end of 500,000,000 and a current time of 5,000 give the
        // coming phase with a 5,000 ms countdown.
        if (currentTimeMillis < activityStartTime) {
            holder.getBinding().activityLayout.ivActivityStatus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_lyg_activity_coming);
            View view = holder.getBinding().activityLayout.ivActivityStatus;
            Intrinsics.checkNotNullExpressionValue(view, "ivActivityStatus");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.tvGo;
            Intrinsics.checkNotNullExpressionValue(view, "tvGo");
            view.setVisibility(View.GONE);
            countDown = activityStartTime - currentTimeMillis;
            targetTime.element = 1;
        } else if (currentTimeMillis < quickBuyStartTime) {
            holder.getBinding().activityLayout.ivActivityStatus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_lyg_activity_jinxingzhong);
            View view = holder.getBinding().activityLayout.ivActivityStatus;
            Intrinsics.checkNotNullExpressionValue(view, "ivActivityStatus");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.GONE);
            view = holder.getBinding().activityLayout.tvGo;
            Intrinsics.checkNotNullExpressionValue(view, "tvGo");
            view.setVisibility(View.VISIBLE);
            // -1 means no countdown; this phase hides the countdown views.
            countDown = -1L;
        } else if (currentTimeMillis < activityEndTime) {
            holder.getBinding().activityLayout.ivActivityStatus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_lyg_activity_ready_end);
            View view = holder.getBinding().activityLayout.ivActivityStatus;
            Intrinsics.checkNotNullExpressionValue(view, "ivActivityStatus");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.tvGo;
            Intrinsics.checkNotNullExpressionValue(view, "tvGo");
            view.setVisibility(View.GONE);
            countDown = activityEndTime - currentTimeMillis;
            targetTime.element = 2;
        } else {
            holder.getBinding().activityLayout.ivActivityStatus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_lyg_activity_end);
            View view = holder.getBinding().activityLayout.ivActivityStatus;
            Intrinsics.checkNotNullExpressionValue(view, "ivActivityStatus");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.VISIBLE);
            view = holder.getBinding().activityLayout.tvGo;
            Intrinsics.checkNotNullExpressionValue(view, "tvGo");
            view.setVisibility(View.GONE);
            holder.getBinding().activityLayout.tvDay.setText("00");
            holder.getBinding().activityLayout.tvHour.setText("00");
            holder.getBinding().activityLayout.tvMinute.setText("00");
            holder.getBinding().activityLayout.tvSecond.setText("00");
            countDown = -1L;
        }

        // Only a positive remaining time starts a timer, which ticks every 1000 ms. The started
        // timer is stored on the holder and tracked for onDestroy.
        if (countDown > 0L) {
            holder.setTimer(CountdownHelper.instance.createTimer(countDown, 1000L, new CountDownListener(holder, targetTime)).start());
            this.countdownTimers.add(holder.getTimer());
        }

    }

    /**
     * Shows the play button and hides the player. Tapping the image starts inline playback, and
     * the fullscreen button hands off to VideoActivity at the current position.
     */
    public final void bindVideoState(final CountdownViewHolder holder, final ShopBannerBean data, int position, int size) {
        // Adding a rebound holder's views again changes nothing, because each set holds a view
        // only once.
        this.playButtons.add(holder.getBinding().videoLayout.ivPlay);
        this.playerViews.add(holder.getBinding().videoLayout.playerView);
        this.fullButtons.add(holder.getBinding().videoLayout.vgFull);

        View view = holder.getBinding().videoLayout.ivPlay;
        Intrinsics.checkNotNullExpressionValue(view, "ivPlay");
        view.setVisibility(View.VISIBLE);
        view = holder.getBinding().videoLayout.playerView;
        Intrinsics.checkNotNullExpressionValue(view, "playerView");
        view.setVisibility(View.GONE);
        view = holder.getBinding().videoLayout.vgFull;
        Intrinsics.checkNotNullExpressionValue(view, "vgFull");
        view.setVisibility(View.GONE);

        holder.getBinding().bannerIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                MyBannerAdapter.startInlinePlayback(data, holder, MyBannerAdapter.this, clicked);
            }
        });
        holder.getBinding().videoLayout.vgFull.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                MyBannerAdapter.openFullScreenVideo(data, holder, clicked);
            }
        });
    }

    /**
     * Returns the item at the last selected page index. position is 0 before any page has been
     * selected.
     */
    public final ShopBannerBean getCurrentData() {
        Object item = this.getData(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "getData(...)");
        return (ShopBannerBean) item;
    }

    /**
     * Shares one teardown between onPause and onDestroy.
     */
    public final void releaseAllPlayers() {
        PlayerHelper.instance.releaseViews(this.playerViews, this.playButtons, this.fullButtons);
    }

    /**
     * Forwards the goods id, page id and param map to RouteHelper with the clicked view's context.
     */
    public static final void onBannerClick(final ShopBannerBean data, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        RouteHelper routeHelper = RouteHelper.instance;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        routeHelper.reportEventWithExtras(context, data.getGoodsId(), data.getPageId(), data.getParamMap());
    }

    /**
     * Does the same forwarding as onBannerClick, but is attached to activity pages.
     */
    public static final void onActivityBannerClick(final ShopBannerBean data, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        RouteHelper routeHelper = RouteHelper.instance;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        routeHelper.reportEventWithExtras(context, data.getGoodsId(), data.getPageId(), data.getParamMap());
    }

    /**
     * Builds the list of image URLs from preview items only. The tapped page's index in that list
     * is the number of preview items before it. Example: for items [preview, plain, preview] and
     * position 2, the list has two URLs and the start index is 1.
     */
    public static final void onPreviewImageClick(MyBannerAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        PreviewImageActivity.Navigator navigator = PreviewImageActivity.navigator;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Iterable data = adapter.mDatas;
        Intrinsics.checkNotNullExpressionValue(data, "mDatas");
        Collection result = new ArrayList();
        int index = 0;
        int previewIndex = 0;

        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ShopBannerBean) item).isPreviewImg()) {
                if (index < position) {
                    previewIndex++;
                }
                result.add(item);
            }
            index++;
        }

        data = (List) result;
        Collection data1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));

        Iterator imageIterator = data.iterator();
        while (imageIterator.hasNext()) {
            ShopBannerBean bean = (ShopBannerBean) imageIterator.next();
            String img = bean.getImg();
            // A missing image becomes an empty entry, so the URL indexes stay aligned with
            // previewIndex.
            data1.add(img != null ? img : "");
        }

        navigator.startPreview(context, (List) data1, previewIndex);
    }

    /**
     * Builds a player for the holder's view from the param map's path as formatted by EnvCache. It
     * attaches the shared listener, prepares and plays, then swaps the play button for the player
     * and the fullscreen button.
     */
    public static final void startInlinePlayback(final ShopBannerBean data, final CountdownViewHolder holder, final MyBannerAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Map paramMap = data.getParamMap();
        Object path = paramMap != null ? paramMap.get("path") : null;
        String url = EnvCache.INSTANCE.formatUrl(path != null ? path.toString() : null);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");

        PlayerView playerView = holder.getBinding().videoLayout.playerView;
        // Each tap builds a new player with the holder's context.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(holder.getBinding().getRoot().getContext());

        Player player = builder.build();
        // play() below turns playWhenReady on, so playback starts once preparation is done.
        player.setPlayWhenReady(false);
        player.setMediaItem(mediaItem);
        playerView.setPlayer(player);

        // Each step reads the player back from the view and is skipped if the view holds none.
        Player currentPlayer = holder.getBinding().videoLayout.playerView.getPlayer();
        if (currentPlayer != null) {
            currentPlayer.addListener(adapter.playerListener);
        }

        currentPlayer = holder.getBinding().videoLayout.playerView.getPlayer();
        if (currentPlayer != null) {
            currentPlayer.prepare();
        }

        currentPlayer = holder.getBinding().videoLayout.playerView.getPlayer();
        if (currentPlayer != null) {
            currentPlayer.play();
        }

        View view = holder.getBinding().videoLayout.ivPlay;
        Intrinsics.checkNotNullExpressionValue(view, "ivPlay");
        view.setVisibility(View.GONE);
        view = holder.getBinding().videoLayout.playerView;
        view.setVisibility(View.VISIBLE);
        view = holder.getBinding().videoLayout.vgFull;
        Intrinsics.checkNotNullExpressionValue(view, "vgFull");
        view.setVisibility(View.VISIBLE);

        // The view model gets the URL and a load request; both steps are skipped when none was
        // set.
        VideoViewModel videoViewModel = adapter.videoViewModel;
        if (videoViewModel != null) {
            videoViewModel.setVideoId(url);
        }
        VideoViewModel vmodel = adapter.videoViewModel;
        if (vmodel != null) {
            vmodel.loadVideo(1);
        }
    }

    /**
     * Passes the same formatted URL and the inline player's position to VideoActivity, starting at
     * 0 when no player is attached.
     */
    public static final void openFullScreenVideo(ShopBannerBean data, CountdownViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Map paramMap = data.getParamMap();
        Object path = paramMap != null ? paramMap.get("path") : null;
        String url = EnvCache.INSTANCE.formatUrl(path != null ? path.toString() : null);
        Player player = holder.getBinding().videoLayout.playerView.getPlayer();
        long position = player != null ? player.getCurrentPosition() : 0L;
        VideoActivity.Companion companion = VideoActivity.Companion;
        Context context = holder.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        companion.start(context, url, position);
    }

    /**
     * Stateless singleton that tears down player views.
     */
    public static final class PlayerHelper {
        public static final PlayerHelper instance = new PlayerHelper();

        /**
         * Releases and detaches every player in views, hides those views, shows every play button
         * and hides every fullscreen button. The sets are not cleared, so the views stay tracked
         * for later releases.
         */
        public final void releaseViews(Set views, Set playButtons, Set fullButtons) {
            Intrinsics.checkNotNullParameter(views, "views");
            Intrinsics.checkNotNullParameter(playButtons, "playButtons");
            Intrinsics.checkNotNullParameter(fullButtons, "fullButtons");
            Iterator iterator = views.iterator();

            Object obj;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                PlayerView view = (PlayerView) element;

                Player player = view.getPlayer();
                if (player != null) {
                    player.release();
                }
                view.setPlayer(null);
                view.setVisibility(View.GONE);
            }

            iterator = playButtons.iterator();
            while (iterator.hasNext()) {
                obj = iterator.next();
                View btn = (View) obj;
                btn.setVisibility(View.VISIBLE);
            }

            iterator = fullButtons.iterator();
            while (iterator.hasNext()) {
                obj = iterator.next();
                View v = (View) obj;
                v.setVisibility(View.GONE);
            }
        }

        /**
         * Does what releaseViews does, for a single holder. The player is released before
         * setPlayer(null), because after that call the view no longer holds it.
         */
        public final void resetPlayer(PlayerView view, View playButton, View fullButton) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(playButton, "playButton");
            Intrinsics.checkNotNullParameter(fullButton, "fullButton");

            Player player = view.getPlayer();
            if (player != null) {
                player.release();
            }
            view.setPlayer(null);
            view.setVisibility(View.GONE);
            fullButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }
}
