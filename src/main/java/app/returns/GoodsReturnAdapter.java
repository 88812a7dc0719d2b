/*
 * Binds each goods row of a return list: the title, the total count and a delete icon whose
 * visibility depends on one adapter-wide flag.
 */
package app.returns;

import android.view.View;

import com.calvetec.lib.network.bean.GoodsWrapper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.AppQuickAdapter;

public final class GoodsReturnAdapter extends AppQuickAdapter {
    /**
     * One flag for all rows; rows only pick up a change when they are bound again.
     */
    public boolean showDelete = true;

    public GoodsReturnAdapter() {
        super(R.layout.new_layout_return_goods_item, null, 2, null);
        // Registers the delete icon for child clicks so that the host can handle its taps.
        addChildClickViewIds(R.id.ivDelete);
    }

    public void bindGoods(BaseViewHolder holder, GoodsWrapper item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getView(R.id.ivDelete).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        ((android.widget.TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvGoodsName)).setText(item.getTitle());
        ((android.widget.TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount)).setText(String.valueOf(item.getTotalCount()));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every item must be a GoodsWrapper, or the cast throws.
        bindGoods(holder, (GoodsWrapper) item);
    }

    public final void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
