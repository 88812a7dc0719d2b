/*
 * Full-screen video player screen. Companion.start packs a URL and a resume position into the
 * intent. handleIntent formats that URL, stores it in the view model, and builds an ExoPlayer that
 * seeks to the position and plays. The player lives in the PlayerView, so pause, resume and
 * destroy all reach it through getBinding().playerView.getPlayer(). The back icon closes the
 * screen, and the save button and a long press on the player queue a download of the same URL
 * through a lazily built Downloader.
 */
package battery.app.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.ui.PlayerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.calvetec.lib.cache.EnvCache;

import app.binding.VideoActivityBinding;

import dalvito.base2.mvvm.BaseMvvmActivity;

import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;

import java.io.File;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import tips.ToastUtil;

import app.util.Downloader;

public final class VideoActivity extends BaseMvvmActivity<VideoActivityBinding, VideoViewModel> implements Player.Listener {

    public static final Companion Companion = new Companion(null);

    public final int statusBarColor = android.R.color.black;
    public final int navigationBarColor = android.R.color.black;

    public boolean fullScreen;

    /**
     * Built on the first getDownloadManager call through ManagerInitializer, then reused for every
     * later download.
     */
    public final Lazy downloadManagerLazy = LazyKt.lazy(ManagerInitializer.INSTANCE);

    @Override
    public VideoActivityBinding createBinding() {
        VideoActivityBinding binding = VideoActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public VideoViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoViewModel.class);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // 3 is Player.STATE_READY, so the controls are hidden once the media can play.
        if (playbackState == 3) {
            getBinding().playerView.hideController();
        }
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getBinding().backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoActivity.onBackClick(VideoActivity.this, view);
            }
        });
        getBinding().saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoActivity.onDownloadClick(VideoActivity.this, view);
            }
        });
        getBinding().playerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return VideoActivity.onDownloadLongClick(VideoActivity.this, view);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            player.release();
        }
        // Detaching the released player keeps the view from holding it after the screen is gone.
        getBinding().playerView.setPlayer(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            // Playback stops while the screen is not in front; onResume plays again.
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            player.play();
        }
        // Resuming restarts playback and hides the controls again.
        getBinding().playerView.hideController();
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        String pageUrl = intent.getStringExtra("KEY_PAGE_DATA");
        // A missing position extra defaults to 0, so playback starts from the beginning.
        long playPosition = intent.getLongExtra("KEY_PAGE_DATA_2", 0L);
        // The view model holds the formatted URL, and downloadVideo later reads the same value.
        getViewModel().setVideoId(EnvCache.INSTANCE.formatUrl(pageUrl));

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(getViewModel().getVideoId()));
        Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");
        PlayerView playerView = getBinding().playerView;

        // The new player is attached to the view first; the seek, prepare and play below reach it
        // through the view, and the null check covers a view left without a player.
        Player newPlayer = new ExoPlayer.Builder(this).build();
        newPlayer.setPlayWhenReady(false);
        newPlayer.setMediaItem(mediaItem);
        newPlayer.addListener(this);

        playerView.setPlayer(newPlayer);
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            player.seekTo(playPosition);
            player.prepare();
            player.play();
        }

        getViewModel().loadVideo(1);
    }


    public static final void onBackClick(VideoActivity videoActivity, View view) {
        Intrinsics.checkNotNullParameter(videoActivity, "videoActivity");
        videoActivity.finish();
    }

    public final Downloader getDownloadManager() {
        return (Downloader) downloadManagerLazy.getValue();
    }

    public static final void onDownloadClick(VideoActivity videoActivity, View view) {
        Intrinsics.checkNotNullParameter(videoActivity, "videoActivity");
        videoActivity.downloadVideo();
    }

    public static final boolean onDownloadLongClick(VideoActivity videoActivity, View view) {
        Intrinsics.checkNotNullParameter(videoActivity, "videoActivity");
        // The long press and the save button share downloadVideo; returning true marks the long
        // press as handled.
        videoActivity.downloadVideo();
        return true;
    }

    public final void downloadVideo() {
        String url = getViewModel().getVideoId();
        // Without a URL there is nothing to download and no toast.
        if (url == null) {
            return;
        }
        // The file name is the URL's last path segment, e.g. a/b/clip.mp4 gives clip.mp4.
        getDownloadManager().enqueueDownload(url, new File(url).getName());
        ToastUtil toastUtil = ToastUtil.INSTANCE;
        String msg = "The video take some times to download, pls check your phone gallery after some minute.";
        ToastUtil.show$default(toastUtil, null, msg, 0, false, 0, 29, null);
        getViewModel().loadVideo(2);
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * These extra keys must match the ones handleIntent reads.
         */
        public final void start(Context context, String url, long lastPlayPosition) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("KEY_PAGE_DATA", url);
            intent.putExtra("KEY_PAGE_DATA_2", lastPlayPosition);
            context.startActivity(intent);

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
