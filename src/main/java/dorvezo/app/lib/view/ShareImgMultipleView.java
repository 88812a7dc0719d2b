/*
 * Compound view showing a shop avatar and name, a two-column grid of image URLs and a QR bitmap,
 * while counting image loads so a listener can follow progress. totalCount grows by one in
 * setShopInfo and by the list size in setImages. loadedCount grows on every finished load, success
 * or failure, from both the avatar callback and the adapter's onChange. After each increment,
 * notifyListener reports (loaded, total). Both counters keep accumulating across calls until reset
 * zeroes them, so they track only the current fill if reset is called first.
 */
package dorvezo.app.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import density.DensityUtil;

import app.media.ImageLoader;
import image.LoadCallback;

import app.res.DrawableResources;

import app.binding.ShareImgMultipleBinding;
import app.binding.ShareImgMultipleItemBinding;

import base.DataBindingBase;

public final class ShareImgMultipleView extends FrameLayout {
    /**
     * Shares loadedCount with the avatar path through its onChange callback.
     */
    public final ImageAdapter adapter;
    public final ShareImgMultipleBinding binding;
    /**
     * Raised once per finished load, failed or not; only reset lowers it.
     */
    public int loadedCount;
    public OnCountChangeListener listener;
    /**
     * Number of loads expected, raised before each load is started.
     */
    public int totalCount;

    /**
     * Binds each URL string to one grid item and calls onChange once for each finished load of a
     * bound item.
     */
    public final class ImageAdapter extends DataBindingBase<String, ShareImgMultipleItemBinding> {
        public final Function0<Unit> onChange;

        public ImageAdapter(Function0<Unit> onChange) {
            super();
            this.onChange = onChange;
        }

        @Override
        public void bindItem(
            ShareImgMultipleItemBinding binding,
            String data, int position
        ) {
            int i;
            // first column rounds the left corners, second column the right ones
            if (position != 0) {
                i = position != 1 ? 0 : DensityUtil.dp2px(10);
                // The position parameter is reused here as the first radius argument; its index
                // value is not needed after this point.
                position = 0;
            } else {
                position = DensityUtil.dp2px(10);
                i = 0;
            }
            // Both callbacks invoke onChange, so a failed load counts as finished just like a
            // successful one.
            AppCompatImageView appCompatImageView = binding.imageView;
            // the last two arguments are the default-parameter mask and marker
            ImageLoader.loadImage(appCompatImageView, data, null, 0, position, i,
                new LoadCallback() {
                    @Override
                    public void onFailure() {
                        onChange.invoke();
                    }

                    @Override
                    public void onSuccess() {
                        onChange.invoke();
                    }
                }, 6, null);
        }

        @Override
        public ShareImgMultipleItemBinding createViewHolder(ViewGroup parent) {
            // attachToParent is false because the RecyclerView attaches item views itself.
            ShareImgMultipleItemBinding inflate = ShareImgMultipleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return inflate;
        }
    }


    /**
     * Receives the loaded and expected counts after every finished load.
     */
    public interface OnCountChangeListener {
        void onChanged(int loaded, int total);
    }

    public ShareImgMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShareImgMultipleBinding inflate = ShareImgMultipleBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Increments the shared counter and reports it, so grid loads and the avatar load feed the
        // same total.
        this.adapter = new ImageAdapter(() -> {
            this.loadedCount++;
            notifyListener();
            // Function0 needs a return value, so the lambda returns Unit.
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = this.binding.imageList;
        // Two columns, so positions 0 and 1 form the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Zeroes both counters without notifying the listener and without clearing the shown images.
     */
    public final void reset() {
        this.totalCount = 0;
        this.loadedCount = 0;
    }

    public final void setShopInfo(String avatar, String name) {
        // Counted before the load starts, so the total is already raised if the callback fires
        // straight away.
        this.totalCount++;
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
        // The name is plain text and does not add to either counter.
        this.binding.shopName.setText(name);
    }

    public final void setImages(List<String> list) {
        // A null list adds nothing. Example: after reset, setShopInfo then four images give a
        // total of 5, and once all five loads finish the listener receives (5, 5).
        this.totalCount += list != null ? list.size() : 0;
        this.adapter.setData(list);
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
