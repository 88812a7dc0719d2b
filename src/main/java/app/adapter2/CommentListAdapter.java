/*
 * Shows the comments of a message detail, each with its content and time, and passes delete taps
 * with the comment id and row position to a listener given at construction.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.bean.MyMessageDetaiBean;

public class CommentListAdapter extends RecyclerAdapter<MyMessageDetaiBean.CommentBean.DataBean> {
    public final OnCommentDeleteListener listener;

    public CommentListAdapter(Context context, int adapterLayout, OnCommentDeleteListener listener) {
        super(context, adapterLayout);
        this.listener = listener;
    }

    @Override
    public void convert(BaseAdapterHelper helper, final MyMessageDetaiBean.CommentBean.DataBean data, final int position) {
        helper.setText(R.id.tv_content, data.getContent());
        helper.setText(com.taldefen.batteryhappy.R.id.tv_time, data.getCreateTime());
        // An isShop of 0 shows the tv_shop_self label and hides the delete view; any other value
        // does the reverse, so each row shows exactly one of the two.
        helper.setVisible(com.taldefen.batteryhappy.R.id.tv_shop_self, data.getIsShop() == 0);
        helper.setVisible(com.taldefen.batteryhappy.R.id.tv_detele, data.getIsShop() != 0);
        helper.setOnClickListener(com.taldefen.batteryhappy.R.id.tv_detele, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing; the id lets the caller remove the
                // comment and the position lets it remove the row.
                if(listener != null) {
                    listener.delete(data.getId(), position);
                }
            }
        });

    }
    public interface OnCommentDeleteListener {
        void delete(int id, int position);
    }
}
