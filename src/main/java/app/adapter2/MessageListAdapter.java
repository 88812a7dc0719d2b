/*
 * Lists messages with a title, a time and an unread marker, and reports delete taps through a
 * listener that can be set after construction.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MessageListBean;

/**
 * Description:
 * 消息列表界面
 */
public class MessageListAdapter extends RecyclerAdapter<MessageListBean> {
    public OnMessageDeleteListener listener;

    @Override
    public void convert(BaseAdapterHelper helper, MessageListBean data, final int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_time, data.getCreateTime());
        // The iv_read marker is shown only when isReal is 0.
        helper.setVisible(R.id.iv_read, data.getIsReal() == 0);
        helper.setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing; the position is the one captured
                // when the row was bound.
                if (listener != null) {
                    listener.onItemDelete(position, data);
                }
            }
        });
    }

    public MessageListAdapter(Context context, int item) {
        super(context, item);
    }

    /**
     * Replaces any earlier listener, and rows that are already bound use the new one, because the
     * click handler reads the field when tapped.
     */
    public void setListener(OnMessageDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnMessageDeleteListener {
        void onItemDelete(int position, MessageListBean bean);
    }
}
