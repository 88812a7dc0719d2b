/*
 * Binds each contact bean to one row of the shop search layout, loading the front photo into the
 * avatar view and setting the shop name as the nickname text.
 */
package contactlist;

import android.widget.ImageView;

import com.calvetec.lib.network.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import app.media.ImageLoader;

/**
 * The contacts (shops) one can chat with: each row shows the shop's front photo and name.
 */
public final class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    public ContactAdapter() {
        super(R.layout.search_shop_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactBean item) {
        // Only the view and the photo address are passed; the loader's other parameters keep their
        // defaults.
        ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivAvatar), item.getShopFrontPhoto(), null, 0, 6, null);
        holder.setText(R.id.tvNickname, item.getShopName());
    }
}
