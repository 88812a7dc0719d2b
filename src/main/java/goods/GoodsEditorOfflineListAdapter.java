/*
 * A BaseQuickAdapter subclass. The constructor fixes the row layout and registers the two button
 * ids for child clicks, and convert fills each recycled row from its MyGoodsListBean.
 */
package goods;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;

import app.media.ImageLoader;

/**
 * Goods of the offline shop editor: one row per MyGoodsListBean with its name and picture. Taps
 * on the row's delete and edit buttons (ivDelete, ivEdit) go to the item child click listener.
 */
public final class GoodsEditorOfflineListAdapter extends BaseQuickAdapter<MyGoodsListBean, BaseViewHolder> {

    public GoodsEditorOfflineListAdapter() {
        super(R.layout.item_my_online_list);
        // Only ids registered here report taps to the child click listener; without this, the edit
        // and delete buttons would do nothing.
        addChildClickViewIds(R.id.ivDelete, R.id.ivEdit);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGoodsListBean item) {
        holder.setText(R.id.tv_name, item.getGoods_name());
        // The row layout is shared with the online list: this list's edit and delete (ivEdit, ivDelete) take the place of that list's.
        holder.setGone(R.id.iv_edit, true).setGone(R.id.iv_delete, true).setGone(R.id.ivEdit, false).setGone(R.id.ivDelete, false);
        // The picture path comes from getProduct and is resolved against IMAGE_BASE_URL instead of
        // the general API base url.
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_image), item.getProduct(), xd.ApiConstants.IMAGE_BASE_URL, 0);
    }
}
