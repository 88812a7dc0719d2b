/*
 * Banner adapter over image strings. Each page loads its string into the holder's image view with
 * a placeholder drawable. Tapping a page opens an image preview of the whole list, starting at the
 * tapped page.
 */
package app.adapter;

import android.content.Context;

import com.taldefen.batteryhappy.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.helpers.RouteHelper;

import java.util.ArrayList;
import java.util.List;

import app.media.ImageLoader;

public final class ImageBannerAdapter extends BannerImageAdapter<String> {

    public ImageBannerAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String item, int position, int size) {
        bindImage(holder, item, position, size);
    }

    public void bindImage(BannerImageHolder holder, String item, int position, int size) {
        ImageLoader.loadImage$default(holder.imageView, item, null, R.drawable.app_place_bg, 2, null);
        holder.imageView.setOnClickListener(view -> {
            // The list is rebuilt from mDatas at click time, so the preview follows the adapter's
            // current data; position indexes into it, e.g. tapping page 2 of three opens the third
            // URL.
            ArrayList images = new ArrayList();
            for (String img : mDatas) {
                images.add(ImageLoader.getUrl$default(img, null, 2, null));
            }
            RouteHelper helper = RouteHelper.INSTANCE;
            Context context = view.getContext();
            helper.previewImages(context, position, images);
        });
    }
}
