/*
 * Binds an order message into a chat row and lets the user open the order from it. The constructor
 * looks up the child views once. On each bind, layoutVariableViews checks the message type and
 * hands the message to performImage, which fills the picture, title, date, total count and a
 * nested list of goods names. Tapping the row or any goods row opens the seller order screen for
 * the user's own message (isSelf) and the buyer order screen otherwise. A long press is forwarded
 * to the inherited item listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.cache.EnvCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

import app.media.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageHolder extends MessageContentHolder {


    /**
     * Caches the child views of itemView so that each bind can set them without searching again.
     */
    public OrderMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);
        ivGoods = itemView.findViewById(R.id.ivGoods);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvCount = itemView.findViewById(R.id.tvCount);

        rvGoods = itemView.findViewById(R.id.rvGoods);
    }

    private View vgRoot;
    private ImageView ivGoods;
    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvCount;

    private RecyclerView rvGoods;


    private void performImage(OrderMessageBean msg, int position) {
        ImageLoader.loadImage(ivGoods, msg.getUrl(), EnvCache.INSTANCE.getBaseUrl(),0);

        tvTitle.setText(msg.getTitle());
        tvDate.setText(msg.getDate());
        // The count is joined as is, with no number formatting, so a count of 5 shows "in total: 5
        // pcs".
        tvCount.setText("in total: "+msg.getCount()+" pcs");

        // The navigator comes from a provider that can return null, and in that case the tap does
        // nothing. The listener is replaced on every bind, so a recycled row never opens the
        // previous message's order.
        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator nav=OrderNavigatorProvider.get();
                if(nav==null)return;
                // Own messages open the seller's view of the order, and all others open the
                // buyer's view.
                if(msg.isSelf()){
                    nav.openSellerOrder(v.getContext(), msg.getOrderId());
                }else{
                    nav.openBuyerOrder(v.getContext(), msg.getOrderId());
                }
            }
        });


        // A new layout manager and adapter are attached on every bind, so the list always reflects
        // the message now bound.
        rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
        MyAdapter adapter=new MyAdapter();
        rvGoods.setAdapter(adapter);
        // The list is capped at three names plus an ellipsis row. With 5 goods the list shows the
        // first three and then "...", which is four rows. With exactly 3 goods it shows all three
        // and no ellipsis.
        if(msg.getGoods().size()>3){
            // copy so the message's own goods list is left untouched
            List<String> list=new ArrayList<>(msg.getGoods().subList(0,3));
            list.add("...");
            adapter.setList(list);
        }else{
            // For three or fewer goods the message's own list is handed to the adapter without a
            // copy.
            adapter.setList(msg.getGoods());
        }
        // Item taps ignore the position and route exactly like a row tap, so every goods row opens
        // the same order, including the "..." row.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int pos) {
                OrderNavigator nav=OrderNavigatorProvider.get();
                if(nav==null)return;
                if(msg.isSelf()){
                    nav.openSellerOrder(view.getContext(), msg.getOrderId());
                }else{
                    nav.openBuyerOrder(view.getContext(), msg.getOrderId());
                }
            }
        });


        // Returning true consumes the long press even when no listener is set, so a long press
        // never also triggers the click.
        vgRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });

    }


    /**
     * Shows one row per string with layout message_adapter_order_item, writing the string into the
     * row's R.id.tv text view.
     */
    public static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.message_adapter_order_item);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String s) {
            TextView tv = baseViewHolder.getView(R.id.tv);
            tv.setText(s);
        }


    }


    /**
     * Messages of any other type are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof OrderMessageBean)) {
            return;
        }
        performImage((OrderMessageBean) msg, position);

    }

    /**
     * Names the layout resource used for this message type's content.
     */
    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_order;
    }

}
