/*
 * Shows product model rows inside the nested list of a group. Each row has a name, a stock count,
 * a unit price, a total price and an optional hand hint. Prices are formatted as decimals or as
 * whole numbers depending on UserHelper.enableDecimal. The hint is driven by a HandAttachListener
 * stored in the hint view's tag. Each bind replaces the previous listener, and the listener starts
 * the adapter's single animation when the view is attached.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import app.helpers.ColorResolver;
import app.util.NumberFormatter;

import density.DensityUtil;

import app.guide.AnimationFactory;

public final class ProductModelAdapter extends BaseQuickAdapter<ProductModelBean, BaseViewHolder> {
    public final ScaleAnimation handAnimation;

    public ProductModelAdapter() {
        super(R.layout.new_order_product_model_item);
        handAnimation = AnimationFactory.INSTANCE.createHandAnimation();
    }

    public void convertModel(BaseViewHolder holder, ProductModelBean item) {
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvModelName)).setText(item.getName());
        ImageView ivMinus = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        ivMinus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        ImageView ivPlus = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        ivPlus.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);

        TextView tvNumber = (TextView) holder.getView(com.taldefen.batteryhappy.R.id.etNumber);
        tvNumber.setText(String.valueOf(item.getStock()));
        TextView tvPrice = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
        // The decimal setting is read on each bind, so rows keep their old format until they are
        // rebound.
        tvPrice.setText(UserHelper.enableDecimal() ? NumberFormatter.INSTANCE.formatDouble(ColorResolver.INSTANCE.toDouble(item.getPrice())) :
                NumberFormatter.INSTANCE.formatNumber(ColorResolver.INSTANCE.toInt(item.getPrice())));

        TextView tvTotalPrice  = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvTotalPrice);
        tvTotalPrice.setText(UserHelper.enableDecimal() ? NumberFormatter.INSTANCE.formatDouble(ColorResolver.INSTANCE.toDouble(item.getTotalPrice())) :
                NumberFormatter.INSTANCE.formatNumber(ColorResolver.INSTANCE.toInt(item.getTotalPrice())));

        View ivHand =  holder.getView(com.tencent.qcloud.tuicore.R.id.ivHand);
        // Visibility is set here, but nothing in bind starts the animation. Only the attach
        // listener does, so an already attached row that is rebound does not start it here.
        ivHand.setVisibility(item.isShowHand() ? View.VISIBLE : View.GONE);

        // The old listener is removed so a recycled view does not react to the previous item's
        // isShowHand.
        Object tag = ivHand.getTag();
        if(tag != null && tag instanceof View.OnAttachStateChangeListener) {
            ivHand.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tag);
        }

        // Restarts the hand animation each time the view is attached again
        HandAttachListener listener = new HandAttachListener(item, ivHand, this);

        ivHand.addOnAttachStateChangeListener(listener);
        ivHand.setTag(listener);

        holder.getView(com.taldefen.batteryhappy.R.id.ivDelete).setVisibility(View.GONE);

        View vgContent = holder.getView(com.calvetec.lib.network.R.id.vgContent);
        ViewGroup.LayoutParams params = vgContent.getLayoutParams();
        // The 10dp start margin applies only under a LinearLayoutCompat parent; the params are set
        // back in either case, which requests a new layout.
        if (params instanceof LinearLayoutCompat.LayoutParams) {
            int dp10 = DensityUtil.dp2px(10);
            ((LinearLayoutCompat.LayoutParams) params).setMarginStart(dp10);
        }
        vgContent.setLayoutParams(params);
    }

    /**
     * Static accessor that HandAttachListener uses to reach the adapter's animation.
     */
    public static ScaleAnimation getHandAnimation(ProductModelAdapter adapter) {
        return adapter.handAnimation;
    }

    @Override
    public void convert(BaseViewHolder holder, ProductModelBean item) {
        convertModel(holder, item);
    }
}
