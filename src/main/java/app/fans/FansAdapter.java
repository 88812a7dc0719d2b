/*
 * Binds ShopBean rows into a card showing avatar, shop name, follower count and follow state. A
 * tap on the card root goes to the item click listener with the shop. A tap on the follow button
 * goes to the child click listener with the button, shop and bound position. Both listeners are
 * read at tap time and may be null, and showFansCount applies to every row.
 */
package app.fans;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.lib.network.bean.ShopBean;
import com.taldefen.batteryhappy.R;

import adapter.BaseBindingAdapter;

import app.databinding.QmuiCardBinding;

import app.media.ImageLoader;

public final class FansAdapter extends BaseBindingAdapter {

    public boolean showFansCount;
    public final int layoutId = R.layout.rv_fans_item;

    public FansAdapter() {
        this.showFansCount = true;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        bindShop((QmuiCardBinding) binding, (ShopBean) item, position);
    }

    public void bindShop(QmuiCardBinding binding, ShopBean data, int position) {
        ImageLoader.loadImage$default(binding.ivAvatar, data.getShopFrontPhoto(), null, R.drawable.ic_default_avatar_web, 2, null);

        binding.tvCount.setText(data.getShopName());
        AppCompatTextView count = binding.tvName;
        // binding.tvCount receives the shop name and binding.tvName the follower text, e.g. 25
        // fans reads "25 Followers".
        count.setText(data.getGetFansCount() + " Followers");
        count.setVisibility(this.showFansCount ? View.VISIBLE : View.GONE);

        binding.layoutRoot.setOnClickListener(view -> {
            OnItemClickListener listener = getItemClickListener();
            if (listener != null) {
                listener.onItemClick(data);
            }
        });
        binding.btnFollow.setOnClickListener(view -> {
            OnItemChildClickListener listener = getItemChildClickListener();
            if (listener != null) {
                listener.onItemChildClick(view, data, position);
            }
        });
        View action = binding.btnFollow;
        // The follow button and the followed label use opposite conditions, so exactly one of them
        // is visible on each row.
        action.setVisibility(!data.isFollowed() ? View.VISIBLE : View.GONE);

        View followed = binding.tvFollowed;
        followed.setVisibility(!data.isFollowed() ? View.GONE : View.VISIBLE);
    }

    public final void setShowFansCount(boolean show) {
        this.showFansCount = show;
    }
}
