/*
 * Binds one goods line of an order detail: title, image, count, spec name and remark, plus a
 * nested stock list shown only when the goods has stocks. The nested RecyclerView keeps its
 * StockNumAdapter across rebinds, and only that adapter's list is replaced.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import app.media.ImageLoader;
import xd.ApiConstants;

import org.raphets.roundimageview.RoundImageView;

public class GoodsDetailAdapter extends RecyclerAdapter<OrderDetailBean.GoodsListBean.GoodsBean> {
    public GoodsDetailAdapter(Context context, int photoLayout) {
        super(context, photoLayout);
    }

    @Override
    public void convert(BaseAdapterHelper helper, OrderDetailBean.GoodsListBean.GoodsBean data, int position) {
        helper.setText(R.id.tv_desc, data.goods_title);
        ImageLoader.loadImage((RoundImageView) helper.getView(R.id.iv_image), data.img, ApiConstants.DEFAULT_IMAGE, 0);
        // The count is the raw num followed by " pcs", so num 3 gives "3 pcs".
        helper.setText(R.id.tv_count, data.num + " pcs");
        helper.setText(R.id.tv_name, data.specs_name);
        helper.setText(R.id.tv_remark, data.remark);
        View vgStock = helper.getView(com.tencent.qcloud.tuicore.R.id.vgStock);
        // A null or empty stocks list hides the whole stock section, so a recycled row does not
        // keep showing another item's stocks.
        if (data.stocks == null || data.stocks.isEmpty()) {
            vgStock.setVisibility(View.GONE);
        } else {
            vgStock.setVisibility(View.VISIBLE);
            RecyclerView rv = helper.getView(com.tencent.qcloud.tuicore.R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // Reuses the adapter already attached to a recycled row; a new StockNumAdapter is
            // created only on the first bind of that view. The instanceof check skips setList when
            // some other adapter type is attached.
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter == null) {
                adapter = new StockNumAdapter();
                rv.setAdapter(adapter);
            }
            if (adapter instanceof StockNumAdapter) {
                ((StockNumAdapter) adapter).setList(data.stocks);
            }
        }

    }
}
