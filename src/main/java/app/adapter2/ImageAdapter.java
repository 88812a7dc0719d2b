/*
 * Shows each string item as an image. The string is appended to ApiConstants.IMAGE_BASE_URL, and
 * Glide loads the result into the row's RoundImageView.
 */
package app.adapter2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;

import org.raphets.roundimageview.RoundImageView;

import xd.ApiConstants;

public class ImageAdapter extends RecyclerAdapter<String> {

    public ImageAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void bindImage(BaseAdapterHelper helper, String image, int position) {
        RoundImageView imageView = helper.getView(R.id.iv_image);
        // Glide is given the application context rather than the adapter's, so the load is not
        // tied to an activity's lifecycle.
        Glide.with(MyApplication.getAppContext()).load(ApiConstants.IMAGE_BASE_URL + image).into(imageView);
    }

    @Override
    public void convert(BaseAdapterHelper helper, String item, int position) {
        bindImage(helper, item, position);
    }
}
