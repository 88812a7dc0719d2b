/*
 * A small goods message card that inflates its layout into itself, shows a product image and name
 * through bindGoods, and offers a send action and a close icon. Each click setter wraps a Kotlin
 * callback that runs on every tap and replaces the control's earlier listener. The visibility
 * setters use INVISIBLE rather than GONE, so hiding either control keeps its space and the card's
 * layout does not shift.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.media.ImageLoader;

import app.binding.GoodsMessageViewBinding;

public final class AppGoodsMessageView extends FrameLayout {

    public final GoodsMessageViewBinding binding;

    public AppGoodsMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        GoodsMessageViewBinding inflate = GoodsMessageViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    /**
     * The callback runs on each tap of the send control, whether or not setActionVisible has
     * hidden it before.
     */
    public final void setActionClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.tvSend.setOnClickListener(view -> setActionClickListener$lambda$2(block, view));
    }

    public static final void setActionClickListener$lambda$2(Function0 block, View view) {
        block.invoke();
    }

    public final void setActionVisible(boolean visible) {
        if (visible) {
            this.binding.tvSend.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvSend.setVisibility(View.INVISIBLE);
        }
    }

    public final void setCloseClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.ivClose.setOnClickListener(view -> setCloseClickListener$lambda$1(block, view));
    }

    public static final void setCloseClickListener$lambda$1(Function0 block, View view) {
        block.invoke();
    }

    public final void setCloseVisible(boolean visible) {
        if (visible) {
            this.binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the image into the rounded image view and sets the name; calling again rebinds the
     * card to another product.
     */
    public final void bindGoods(String imgUrl, String name) {
        QMUIRadiusImageView qMUIRadiusImageView = this.binding.ivGoods;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "ivGoods");
        ImageLoader.loadImage$default(qMUIRadiusImageView, imgUrl, null, 0, 6, null);
        this.binding.tvGoodsName.setText(name);
    }
}
