/*
 * Grid adapter whose items carry their own type through MultiItemEntity. The constructor maps each
 * type to a layout, and convert fills only shop items, using CouponShopAdapter.bindShop.
 */
package adapter;

import com.calvetec.lib.cache.CouponShopBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

/**
 * Two-column coupon shop grid: item type 0 is a shop cell (CouponShopBean), type 1 the scan tile
 * (ScanShopItem), which has no data to bind.
 */
public final class CouponShopGridAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CouponShopGridAdapter() {
        super();
        addItemType(0, R.layout.new_item_coupon_shop_grid);
        addItemType(1, R.layout.new_item_coupon_shop_scan);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Any other item, such as the scan tile, is shown exactly as its layout was inflated.
        if (item instanceof CouponShopBean) {
            CouponShopAdapter.bindShop(holder, (CouponShopBean) item);
        }
    }
}
