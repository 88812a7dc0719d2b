/*
 * Binds shop category beans to list rows, marking the selected category by its text color and
 * background shape, and caps the list at nine rows however many categories the data holds.
 */
package app.adapter2;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

public class CategoryAdapter2 extends RecyclerAdapter<ShopCategrayListBean.CategoryBean> {
    public CategoryAdapter2(Context context, int adapterLayout) {
        super(context, adapterLayout);
    }

    @Override
    public void convert(BaseAdapterHelper helper, ShopCategrayListBean.CategoryBean data, int position) {
        helper.setText(R.id.tv_name, data.category_name).setTextColor(R.id.tv_name, data.isSelect ? context.getResources().getColor(R.color.colorFC621D) : context.getResources().getColor(R.color.color161616))
                .setBackgroundRes(R.id.tv_name, data.isSelect ? R.drawable.red_bg5_fc_shap : R.drawable.gray_bg5_f2_shap);
    }

    /**
     * Shows at most the first nine items: with 5 categories this returns 5, with 12 it returns 9,
     * so items past the ninth are never bound.
     */
    @Override
    public int getItemCount() {
        if (data.size() < 9) {
            return data.size();
        } else {
            return 9;
        }
    }
}
