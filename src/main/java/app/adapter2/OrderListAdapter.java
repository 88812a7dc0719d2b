/*
 * Lists orders in one of two layouts chosen by mode, with a shared count, a status label and a tap
 * that reports the order number. Mode 1 shows the shop image, an unread dot, the shop name and a
 * place line; any other mode hides the image and shows the category, the month and the receiving
 * shop. Mode is read on each bind, so a change shows only in rows bound afterwards.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyOrderBean;
import app.media.ImageLoader;
import xd.ApiConstants;

public class OrderListAdapter extends RecyclerAdapter<MyOrderBean.SendBean> {
    public OnOrderClickListener listener;
    /**
     * A value of 1 selects the shop layout and any other value the category layout; it is set
     * through setMode.
     */
    public int mode = 1;

    public OrderListAdapter(Context context, int item) {
        super(context, item);
    }

    @Override
    public void convert(BaseAdapterHelper helper, final MyOrderBean.SendBean data, final int position) {
        if (mode == 1) {
            helper.setVisible(R.id.rl_image, true);
            ImageLoader.loadAvatar((ImageView) helper.getView(R.id.iv_iamge), data.shopFrontPhoto, ApiConstants.DEFAULT_IMAGE);
            helper.setVisible(R.id.view_point, data.status == 1);
            helper.setText(com.tencent.qcloud.tuicore.R.id.tv_content, data.shop_name);
            // Joins month and countryId with a comma and then a space and the city, so month "M",
            // countryId 3 and city "C" give "M,3 C".
            helper.setText(R.id.tv_title, (data.month + "," + data.countryId) + " " + data.city);
            helper.setVisible(R.id.tv_count, true);
            helper.setVisible(R.id.tv_count2, false);
            helper.setVisible(R.id.tvSendToAuth, false);
        } else {
            helper.setVisible(R.id.rl_image, false);
            helper.setText(com.tencent.qcloud.tuicore.R.id.tv_content, data.category);
            helper.setText(R.id.tv_title, data.month);
            helper.setVisible(R.id.tv_count, false);
            helper.setVisible(R.id.tv_count2, true);
            helper.setVisible(R.id.tvSendToAuth, true);
            helper.setText(R.id.tvSendToAuth, "Order sent to " + data.receive_shop_name);
        }
        // Both count views get the same text, num followed by the pcs string; which one shows
        // depends on the mode.
        helper.setText(R.id.tv_count, data.num + context.getResources().getString(R.string.pcs));
        helper.setText(R.id.tv_count2, data.num + context.getResources().getString(R.string.pcs));

        TextView tv = helper.getView(R.id.tv_status);
        // Tapping the iv_delete view reports the order number, not the position, to the listener.
        helper.setOnClickListener(R.id.iv_delete, view -> onItemClick(data, view));
        // Statuses 1 to 4 map to unread, viewed, on process and done; any other value sets no text
        // here.
        switch (data.status) {
            case 1:
                tv.setText(context.getResources().getString(R.string.unread));
                break;
            case 2:
                tv.setText(context.getResources().getString(R.string.viewed));
                break;
            case 3:
                tv.setText(context.getResources().getString(R.string.on_process));
                break;
            case 4:
                tv.setText(context.getResources().getString(R.string.done));
                break;
        }
    }

    private void onItemClick(MyOrderBean.SendBean data, View view) {
        if (listener != null) {
            listener.onOrderClick(data.order_number);
        }
    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(String orderNumber);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
