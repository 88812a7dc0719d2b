/*
 * Fills each category row with the category name and an image that ImageLoader loads from the
 * category's file path, with ApiConstants.IMAGE_BASE_URL passed alongside. convert simply
 * delegates to bindCategory.
 */
package app.adapter2;

import android.content.Context;
import android.widget.ImageView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import xd.ApiConstants;
import app.media.ImageLoader;

public class CategoryAdapter extends RecyclerAdapter<ShopCategrayListBean.CategoryBean> {
    public CategoryAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void bindCategory(BaseAdapterHelper helper, ShopCategrayListBean.CategoryBean category, int position) {
        helper.setText(R.id.tv_name, category.category_name);
        // The view is cast to ImageView, so iv_image in the row layout must be an ImageView or
        // binding throws ClassCastException.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_image), category.file, ApiConstants.IMAGE_BASE_URL, 0);
    }

    @Override
    public void convert(BaseAdapterHelper helper, ShopCategrayListBean.CategoryBean item, int position) {
        bindCategory(helper, item, position);

    }
}
