/*
 * Lists goods, each with a nested list of its models and their wholesale prices, and forwards
 * delete and edit taps to a GoodsActionListener. Each bind builds a fresh ModelAdapter for the
 * row's nested RecyclerView, passes the goods id to it through its currency field, and fills it
 * with the models whose price parses above zero.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import app.helpers.ColorResolver;
import callback.GoodsActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsWithModelsAdapter extends RecyclerAdapter<MyGoodsListBean> {
    public final GoodsActionListener listener;

    /**
     * Keyed by the goods bean itself, so lookups depend on that bean's equals and hashCode; a list
     * found here is shown as it is, without filtering it again.
     */
    public Map<MyGoodsListBean, List<MyGoodsListBean.ModelArrBean>> modelCache = new HashMap<>();

    public GoodsWithModelsAdapter(Context context, int adapterLayout, GoodsActionListener listener) {
        super(context, adapterLayout);
        this.listener = listener;
    }

    @Override
    public void convert(BaseAdapterHelper helper, final MyGoodsListBean data, final int position) {
        helper.setText(R.id.tv_name, data.getGoods_name());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter on every bind means the nested list keeps no state between rebinds of a
        // recycled row.
        ModelAdapter adapter = new ModelAdapter(context, R.layout.item_my_physical_store_list_item);
        adapter.currency = data.getId();
        recyclerView.setAdapter(adapter);

        List<MyGoodsListBean.ModelArrBean> cacheList = modelCache.get(data);
        if (cacheList == null) {
            // only models with a positive wholesale price are listed
            cacheList = new ArrayList<>();
            for (MyGoodsListBean.ModelArrBean bean : data.getModel_arr()) {
                if (ColorResolver.instance.parsePrice(bean.getWholesale_price()) > 0) {
                    cacheList.add(bean);
                }
            }
        }
        // replaceAll runs after setAdapter, so the nested list is filled with this row's models
        // before it is drawn.
        adapter.replaceAll(cacheList);

        // The edit icon is always shown here, whatever the goods' platform value.
        helper.getView(R.id.iv_edit).setVisibility(View.VISIBLE);

        helper.setOnClickListener(R.id.iv_delete, view -> onDeleteClick(position, data, view));
        helper.setOnClickListener(R.id.iv_edit, view -> onEditClick(position, data, view));
    }

    /**
     * With a null listener, delete and edit taps do nothing.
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
