/*
 * Compound view showing a title, a shop avatar and name, one image and a QR bitmap, while counting
 * image loads for a listener. setContent and setImage each add one to totalCount before starting
 * their load. Each load callback, whether it succeeds or fails, adds one to loadedCount and passes
 * both counts to the listener. Counters accumulate until reset zeroes them.
 */
package dorvezo.app.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.raphets.roundimageview.RoundImageView;

import app.media.ImageLoader;
import image.LoadCallback;

import app.res.DrawableResources;

import app.binding.ShareImgSingleBinding;

public final class ShareImgSingleView extends FrameLayout {
    public final ShareImgSingleBinding binding;
    /**
     * Raised once per finished load, failed or not; only reset lowers it.
     */
    public int loadedCount;
    public OnCountChangeListener listener;
    /**
     * Number of loads expected, raised before each load is started.
     */
    public int totalCount;
    public interface OnCountChangeListener {
        void onChanged(int loaded, int total);
    }

    public ShareImgSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShareImgSingleBinding inflate = ShareImgSingleBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    public final void reset() {
        this.totalCount = 0;
        this.loadedCount = 0;
    }

    /**
     * Adds one expected load, the avatar; the title and name are plain text.
     */
    public final void setContent(String title, String avatar, String name) {
        this.totalCount++;
        this.binding.name.setText(title);
        QMUIRadiusImageView qMUIRadiusImageView = this.binding.shopAvatar;
        // the last two arguments are the default-parameter mask and marker
        ImageLoader.loadImage(qMUIRadiusImageView, avatar, null,
            DrawableResources.app_ic_default_avatar_web, 0, 0,
            new LoadCallback() {

                @Override
                public void onFailure() {
                    loadedCount++;
                    notifyListener();
                }

                @Override
                public void onSuccess() {
                    loadedCount++;
                    notifyListener();
                }
            },
            26, null);
        this.binding.shopName.setText(name);
    }

    /**
     * Example: after reset, setContent then setImage give a total of 2, and the two finished loads
     * report (1, 2) and then (2, 2).
     */
    public final void setImage(String url) {
        this.totalCount++;
        RoundImageView roundImageView = this.binding.image;
        ImageLoader.loadImage(roundImageView, url, null, 0, 0, 0,
            new LoadCallback() {

                @Override
                public void onFailure() {
                    loadedCount++;
                    notifyListener();
                }

                @Override
                public void onSuccess() {
                    loadedCount++;
                    notifyListener();
                }
            },
            30, null);
    }

    public final void notifyListener() {
        // With no listener set, counters still change but nothing is reported.
        OnCountChangeListener onCountChangeListener = this.listener;
        if (onCountChangeListener != null) {
            onCountChangeListener.onChanged(this.loadedCount,
                this.totalCount);
        }
    }

    public final OnCountChangeListener getListener() {
        return this.listener;
    }

    public final void setListener(OnCountChangeListener onCountChangeListener) {
        this.listener = onCountChangeListener;
    }

    /**
     * The QR bitmap is set directly and does not add to either counter.
     */
    public final void setQRCode(Bitmap bitmap) {
        this.binding.qrCode.setImageBitmap(bitmap);
    }
}
