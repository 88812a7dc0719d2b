/*
 * Binds a goods-publish message: title, summary, date, and at most three goods rows in a nested
 * RecyclerView driven by MyAdapter. Whether the bean has a ReturnItem decides most behaviour. With
 * one, rows hide their detail line, and both row taps and card taps open that return item. Without
 * one, rows show detail, a row tap opens the tapped goods, and a card tap does nothing. Long
 * presses go to the inherited onItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.cache.EnvCache;
import com.calvetec.lib.network.bean.ReturnItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsPublishMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;


import java.util.List;

import app.util.NumberFormatter;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

public class GoodsPublishMessageHolder extends MessageContentHolder {

    private View vgRoot;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvDate;
    private RecyclerView rvGoods;

    public GoodsPublishMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvSummary = itemView.findViewById(R.id.tvSummary);
        tvDate = itemView.findViewById(R.id.tvDate);
        rvGoods = itemView.findViewById(R.id.rvGoods);
    }

    private void performImage(GoodsPublishMessageBean msg, int position) {

        tvTitle.setText(msg.getTitle());
        tvSummary.setText(msg.getSummary());
        tvDate.setText(msg.getDate());

        rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
        // isShowDetail is true exactly when the message has no ReturnItem.
        MyAdapter adapter = new MyAdapter(msg.getReturnItem() == null);
        rvGoods.setAdapter(adapter);

        // at most three goods are shown
        List<GoodsPublishMessageBean.GoodsPublishGoodsItem> list;
        // For example, five items give subList(0, 3), which is indices 0 to 2. getItems() must not
        // be null here.
        if (msg.getItems().size() > 3) {
            list = msg.getItems().subList(0, 3);
        } else {
            list = msg.getItems();
        }

        adapter.setList(list);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is untyped, so the row object is checked before the cast, and other
                // objects are ignored.
                Object objectItem = adapter.getItem(position);
                if (!(objectItem instanceof GoodsPublishMessageBean.GoodsPublishGoodsItem)) {
                    return;
                }

                GoodsPublishMessageBean.GoodsPublishGoodsItem item = (GoodsPublishMessageBean.GoodsPublishGoodsItem) objectItem;

                OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                if (navigator != null) {
                    // A ReturnItem takes precedence over the tapped row: every row then opens the
                    // same return item.
                    if ( msg.getReturnItem() != null) {
                        navigator.openReturnItem(view.getContext(), msg.getReturnItem());
                    } else {
                        // The row's string shop id is converted with 0 given as the default to
                        // toInt.
                        navigator.openGoods(view.getContext(), NumberFormatter.INSTANCE.toInt(item.shopId, 0), item.goodsId);
                    }
                }
            }
        });

        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                ReturnItem returnItem = msg.getReturnItem();
                // Without a return item, or without a navigator, a card tap is ignored.
                if (navigator == null || returnItem == null) {
                    return;
                }

                navigator.openReturnItem(view.getContext(), returnItem);

            }
        });

        vgRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(view, position, msg);
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof GoodsPublishMessageBean)) {
            return;
        }
        GoodsPublishMessageBean messageBean = (GoodsPublishMessageBean) msg;
        performImage(messageBean, position);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_goods_publish;
    }


    /**
     * Raw BaseQuickAdapter: convert(Object) casts each element to GoodsPublishGoodsItem, so the
     * list given to it must hold only those items.
     */
    public static class MyAdapter extends BaseQuickAdapter {

        private boolean isShowDetail;
        public MyAdapter(boolean isShowDetail) {
            super(R.layout.message_adapter_goods_publish_item);
            this.isShowDetail = isShowDetail;
        }
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            convert(baseViewHolder, (GoodsPublishMessageBean.GoodsPublishGoodsItem) o);
        }

        public void convert(BaseViewHolder helper, GoodsPublishMessageBean.GoodsPublishGoodsItem item) {
            TextView tvModel = helper.getView(R.id.tvModel);
            TextView tvGoodsName = helper.getView(R.id.tvGoodsName);
            TextView tvGoodsDetail = helper.getView(R.id.tvGoodsDetail);
            ImageView imageView = helper.getView(R.id.ivGoods);
            ImageLoader.loadImage(imageView,  item.url,EnvCache.INSTANCE.getBaseUrl(), 0);
            tvModel.setText(item.model);
            tvGoodsName.setText(item.name);
            tvGoodsDetail.setText(item.goods_desc);
            // With detail, the name is held to one line and the description is shown. Without
            // detail, the description is hidden and the name may use two lines.
            if (isShowDetail) {
                tvGoodsName.setMaxLines(1);
                tvGoodsDetail.setVisibility(View.VISIBLE);
            } else {
                tvGoodsName.setMaxLines(2);
                tvGoodsDetail.setVisibility(View.GONE);
            }
        }
    }

}
