/*
 * Draws an order's progress as timeline nodes, each with a line on either side, a dot, a date
 * label and a status text. The item list is untyped, and every element is cast to
 * OrderDetailBean.OrderInfoBean.TimeBean when bound, so any other element type throws
 * ClassCastException. onCreateViewHolder inflates one TimeViewHolder per view, which looks up its
 * child views once. onBindViewHolder then passes that holder to bindTime. A null list counts as
 * empty.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.taldefen.batteryhappy.MyApplication;
import com.taldefen.batteryhappy.R;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, and the adapter itself sends no change notifications when it
     * changes.
     */
    private final List items;

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        // 左侧线
        public TextView leftLine;
        // 右侧线
        public TextView rightLine;
        // 节点名称
        public TextView nodeName;
        // 节点图像
        public ImageView nodeImage;
        // 节点状态描述
        public TextView statusText;



        public TimeViewHolder(View itemView) {
            super(itemView);
            leftLine = (TextView) itemView.findViewById(R.id.left_line);
            rightLine = (TextView) itemView.findViewById(R.id.right_line);
            nodeName = (TextView) itemView.findViewById(R.id.nodeName);
            // The node image id comes from the network library's R class, while the other ids come
            // from the app's.
            nodeImage = (ImageView) itemView.findViewById(com.calvetec.lib.network.R.id.image);
            statusText = (TextView) itemView.findViewById(R.id.status);
        }

    }


    public TimeLineAdapter(List items) {
        this.items = items;
    }

    public void bindTime(TimeViewHolder timeViewHolder, int position) {
        OrderDetailBean.OrderInfoBean.TimeBean timeBean = (OrderDetailBean.OrderInfoBean.TimeBean) items.get(position);
        // The first node hides its left line and the last its right line; one item hides both.
        // Every other node shows both lines.
        if(position==0) {
            // INVISIBLE rather than GONE keeps the line's space, so end nodes stay aligned with
            // the middle ones.
            timeViewHolder.leftLine.setVisibility(View.INVISIBLE);
        } else {
            timeViewHolder.leftLine.setVisibility(View.VISIBLE);
        }
        if(position==items.size()-1) {
            timeViewHolder.rightLine.setVisibility(View.INVISIBLE);
        } else {
            timeViewHolder.rightLine.setVisibility(View.VISIBLE);
        }
        // open 1 colours the dot and both lines red, and open 0 grey. Any other value leaves the
        // colours from the view's previous use.
        if (timeBean.open == 1) {
            timeViewHolder.nodeImage.setBackgroundResource(R.drawable.oval_point_red_white);
            timeViewHolder.leftLine.setBackgroundResource(com.tencent.qcloud.tuicore.R.color.red);
            timeViewHolder.rightLine.setBackgroundResource(com.tencent.qcloud.tuicore.R.color.red);


        } else if (timeBean.open == 0) {
            timeViewHolder.nodeImage.setBackgroundResource(R.drawable.oval_point_gray);
            timeViewHolder.leftLine.setBackgroundResource(R.color.colordddddd);
            timeViewHolder.rightLine.setBackgroundResource(R.color.colordddddd);

        }
        timeViewHolder.nodeName.setText(timeBean.date);
//未读 已读 处理中 已完成
        switch (timeBean.status) {
            // A status outside 1 to 4 sets no text, so the row keeps the status text from its
            // previous binding.
            case 1:
                // Each label is read from the application context's resources every time a row is
                // bound.
                timeViewHolder.statusText.setText(MyApplication.getAppContext().getResources().getString(R.string.unread));
                break;
            case 2:
                timeViewHolder.statusText.setText(MyApplication.getAppContext().getResources().getString(R.string.viewed));
                break;
            case 3:
                timeViewHolder.statusText.setText(MyApplication.getAppContext().getResources().getString(R.string.on_process));
                break;
            case 4:
                timeViewHolder.statusText.setText(MyApplication.getAppContext().getResources().getString(R.string.done));
                break;
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.time_item, viewGroup, false);
        return new TimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so bindTime is never called on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTime((TimeViewHolder) viewHolder, position);
    }
}
