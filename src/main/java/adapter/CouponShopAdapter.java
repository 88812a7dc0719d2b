/*
 * Shows coupon shops in a single-layout list. The static bindShop does the view filling, so any
 * layout passed through it must contain the ivImage, tvShopName, tvSummary and ivStatus ids.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import app.media.ImageLoader;

import com.calvetec.lib.cache.CouponShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

/**
 * One row per coupon shop: front photo, name, promotion summary and, for authenticated shops,
 * the status badge.
 */
public final class CouponShopAdapter extends BaseQuickAdapter<CouponShopBean, BaseViewHolder> {

    public CouponShopAdapter() {
        super(R.layout.new_item_coupon_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponShopBean item) {
        bindShop(holder, item);
    }

    /**
     * Fills the shop views; the grid adapter uses it for its shop cells too.
     */
    public static void bindShop(BaseViewHolder holder, CouponShopBean item) {
        ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivImage), item.getShopFrontPhoto(), null, 0, 6, null);
        holder.setText(R.id.tvShopName, item.getName());
        holder.setText(R.id.tvSummary, item.getSummary());
        // Visibility is set in both cases because recycled rows keep the previous shop's badge
        // state. GONE also frees the badge's space for shops that are not authenticated.
        holder.getView(R.id.ivStatus).setVisibility(item.isAuth() ? View.VISIBLE : View.GONE);
    }
}
