/*
 * An order card showing a customer avatar, title, name and phone, a product image and name, and a
 * quantity line, plus a button, a close icon, a divider and a next marker that callers can show or
 * hide. setOrderInfo fills the card's texts and images in one call and requires all its arguments
 * to be non-null. The listener setters wrap Kotlin callbacks, and setClickListeners binds one
 * callback to both the customer and order groups, so a tap on either runs it. Every visibility
 * setter uses GONE, so hidden parts give up their space.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.util.NumberFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.media.ImageLoader;

import app.res.DrawableResources;

import app.binding.OrderPriceSendBinding;

public final class AppOrderPriceSendView extends FrameLayout {

    public final OrderPriceSendBinding binding;

    public AppOrderPriceSendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        OrderPriceSendBinding inflate = OrderPriceSendBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    public final void setButtonClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.button.setOnClickListener(view -> setButtonClickListener$lambda$2(block, view));
    }

    public static final void setButtonClickListener$lambda$2(Function0 block, View view) {
        block.invoke();
    }

    public final void setButtonVisible(boolean visible) {
        View view = this.binding.button;
        Intrinsics.checkNotNullExpressionValue(view, "tvButton");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both groups share one block, so inside it there is no way to tell which group was tapped;
     * calling again replaces both listeners.
     */
    public final void setClickListeners(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.customerGroup.setOnClickListener(view -> setClickListeners$lambda$0(block, view));
        this.binding.orderGroup.setOnClickListener(view -> setClickListeners$lambda$1(block, view));
    }

    public static final void setClickListeners$lambda$0(Function0 block, View view) {
        block.invoke();
    }

    public static final void setClickListeners$lambda$1(Function0 block, View view) {
        block.invoke();
    }

    public final void setCloseClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.close.setOnClickListener(view -> setCloseClickListener$lambda$3(block, view));
    }

    public static final void setCloseClickListener$lambda$3(Function0 block, View view) {
        block.invoke();
    }

    public final void setCloseVisible(boolean visible) {
        View view = this.binding.close;
        Intrinsics.checkNotNullExpressionValue(view, "ivClose");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setLineVisible(boolean visible) {
        View view = this.binding.line;
        Intrinsics.checkNotNullExpressionValue(view, "viewLine");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setNextVisible(boolean visible) {
        View view = this.binding.next;
        Intrinsics.checkNotNullExpressionValue(view, "viewNext");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of the nine arguments is checked first, so a null in any of them fails before any view
     * changes.
     */
    public final void setOrderInfo(String avatar, String title, String name, String phone, String goodsImg, String goodsName, String totalPrice, String currency, String count) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(goodsImg, "goodsImg");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(count, "count");
        QMUIRadiusImageView qMUIRadiusImageView = this.binding.avatar;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "ivAvatar");
        // The avatar gets the app's default avatar drawable as a fallback, unlike the goods image
        // below, which passes 0.
        ImageLoader.loadImage$default(qMUIRadiusImageView, avatar, null, DrawableResources.app_ic_default_avatar_web, 2, null);
        this.binding.title.setText(title);
        this.binding.name.setText(name);
        this.binding.phone.setText(phone);
        QMUIRadiusImageView qMUIRadiusImageView2 = this.binding.goods;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "ivGoods");
        ImageLoader.loadImage$default(qMUIRadiusImageView2, goodsImg, null, 0, 6, null);
        this.binding.goodsName.setText(goodsName);
        // The count is formatted by NumberFormatter and suffixed with a fixed English " pcs", not
        // a string resource.
        this.binding.num.setText(NumberFormatter.INSTANCE.formatString(count) + " pcs");
    }
}
