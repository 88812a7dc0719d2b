/*
 * Shows up to three photo slots. Each slot is a camera placeholder when the bean's isUpload flag
 * is set and a loaded image otherwise. A tap on a row's delete button is reported, with that row's
 * position, to an optional OnPhotoDeleteListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ProductManyBean;

import xd.ApiConstants;
import app.media.ImageLoader;

public class PhotoAdapter extends RecyclerAdapter<ProductManyBean> {
    public OnPhotoDeleteListener listener;

    public PhotoAdapter(Context context, int layoutRes, OnPhotoDeleteListener listener) {
        super(context, layoutRes);
        this.listener = listener;
    }

    public void bindPhoto(BaseAdapterHelper helper, final ProductManyBean bean, final int position) {
        // The two layouts are toggled in opposite directions, so exactly one shows per row. No
        // image is loaded for the camera slot.
        helper.setVisible(R.id.rl_camera, bean.isUpload);
        helper.setVisible(R.id.rl_photo_one, !bean.isUpload);
        ImageView imageView = helper.getView(R.id.iv_imaage_one);
        if (!bean.isUpload) {
            ImageLoader.loadImage(imageView, bean.url, ApiConstants.IMAGE_BASE_URL, 0);
        }

        // The lambda captures the bind-time position, which the listener receives unchanged.
        helper.setOnClickListener(R.id.iv_delete, v -> onDeleteClick(position, v));
    }

    // Shows at most three items
    @Override
    public int getItemCount() {
        // For example, with five items in data only 3 rows are created, and the last two items are
        // never bound.
        return data.size() > 3 ? 3 : data.size();
    }

    private void onDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    @Override
    public void convert(BaseAdapterHelper helper, ProductManyBean item, int position) {
        bindPhoto(helper, item, position);
    }

    public interface OnPhotoDeleteListener {
        void onDelete(int position);
    }
}
