/*
 * Lists the user's goods with a name, an image and an approval state, and forwards delete and edit
 * taps to a GoodsActionListener given at construction. Each row's click lambdas capture that row's
 * bean and position, so the listener receives the item as it was when the row was bound.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import callback.GoodsActionListener;

public class GoodsListAdapter extends RecyclerAdapter<MyGoodsListBean> {
    public final GoodsActionListener listener;

    public GoodsListAdapter(Context context, int adapterLayout, GoodsActionListener listener) {
        super(context, adapterLayout);
        this.listener = listener;
    }

    @Override
    public void convert(BaseAdapterHelper helper, final MyGoodsListBean data, final int position) {
        helper.setText(R.id.tv_name, data.getGoods_name());
        helper.setImageUrl(R.id.iv_image, data.getProduct());
        // Approval status 2 shows the online icon, color and text, 3 shows the not-approved set
        // and 1 the pending set; any other value sets none of them, so the row keeps whatever
        // those views last showed.
        if (data.getApproval_status() == 2) {
            helper.setImageResource(R.id.iv_status, R.mipmap.product_yes);
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color41a13c));
            helper.setText(R.id.tv_status, context.getResources().getString(R.string.online));
        } else if (data.getApproval_status() == 3) {
            helper.setImageResource(R.id.iv_status, R.mipmap.product_no);
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorF20300));
            helper.setText(R.id.tv_status, context.getResources().getString(R.string.not_approved));
        } else if (data.getApproval_status() == 1) {
            helper.setImageResource(R.id.iv_status, R.mipmap.pending);
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color528FF9));
            helper.setText(R.id.tv_status, context.getResources().getString(R.string.pending));
        }

        // The edit icon is visible only when is_platform equals the string "2".
        helper.setVisible(R.id.iv_edit, data.getIs_platform().equals("2"));

        helper.setOnClickListener(R.id.iv_delete, view -> onDeleteClick(position, data, view));
        helper.setOnClickListener(R.id.iv_edit, view -> onEditClick(position, data, view));
    }

    /**
     * A null listener makes both delete and edit taps do nothing.
     */
    private void onDeleteClick(int position, MyGoodsListBean data, View view) {
        if (listener != null) {
            listener.onDelete(position, data);
        }
    }

    private void onEditClick(int position, MyGoodsListBean data, View view) {
        if (listener != null) {
            listener.onEdit(position, data);
        }
    }
}
