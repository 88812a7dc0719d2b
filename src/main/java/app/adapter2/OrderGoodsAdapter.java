/*
 * Shows an order's goods grouped by category: each row shows the group's category name and fills a
 * nested list with a GoodsDetailAdapter over that group's goods.
 */
package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;

public class OrderGoodsAdapter extends RecyclerAdapter<OrderDetailBean.GoodsListBean> {
    public OrderGoodsAdapter(Context context, int photoLayout) {
        super(context, photoLayout);
    }

    @Override
    public void convert(BaseAdapterHelper helper, OrderDetailBean.GoodsListBean data, int position) {
        helper.setText(R.id.tv_title, data.category_name);

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A fresh GoodsDetailAdapter is made and attached on every bind, and replaceAll loads only
        // this group's goods, so a recycled row never keeps another group's items.
        BaseRecyclerAdapter adapter = new GoodsDetailAdapter(context, R.layout.item_order_detail_item);
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(data.goods);

    }
}
