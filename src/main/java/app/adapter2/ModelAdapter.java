/*
 * Binds one goods model row: its name, its wholesale price text, and a currency label looked up
 * from the currency field.
 */
package app.adapter2;

import android.content.Context;

import com.corelibs.utils.UserHelper;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;

public class ModelAdapter extends RecyclerAdapter<MyGoodsListBean.ModelArrBean> {
    /**
     * Passed to UserHelper.getCurrency on every bind; GoodsWithModelsAdapter sets it to the goods
     * id before adding items, and otherwise it stays 0.
     */
    public int currency = 0;

    public ModelAdapter(Context context, int photoLayout) {
        super(context, photoLayout);
    }

    @Override
    public void convert(BaseAdapterHelper helper, MyGoodsListBean.ModelArrBean data, int position) {
        helper.setText(R.id.tv_model, data.getName());
        helper.setText(R.id.tv_count, data.getWholesale_price());
        helper.setText(com.tencent.qcloud.tuicore.R.id.tv_kes, UserHelper.getCurrency(currency));

    }
}
