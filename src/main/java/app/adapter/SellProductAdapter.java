/*
 * Binds ProductBean rows for selling: product image with a default goods drawable, name, minimum
 * amount followed by a currency string from UserHelper.getCurrency given the item's id, and a
 * formatted real-stock count. The count label and its separator line follow one visibility rule,
 * so they appear or disappear together.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.R;

import app.base.QuickAdapter;
import app.util.NumberFormatter;
import app.media.ImageLoader;

public final class SellProductAdapter extends QuickAdapter {

    public SellProductAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_data_order_item_sell, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindSellProduct(holder, (ProductBean) item);
    }

    public void bindSellProduct(BaseViewHolder holder, ProductBean item) {
        ImageLoader.loadImage$default((ImageView) holder.getView(R.id.ivGoods), item.getProduct(), null, R.drawable.app_lib_ic_default_goods, 2, null);
        ((TextView) holder.getView(R.id.tvName)).setText(item.getName());
        TextView numberView = holder.getView(com.taldefen.batteryhappy.R.id.tvNumber);
        StringBuilder builder = new StringBuilder();
        CharSequence minAmount = item.getMinAmount();
        boolean noMinAmount = true;
        // A null or empty minimum amount is shown as 0, so the label reads "0 " followed by the
        // currency.
        if (!(minAmount == null || minAmount.length() == 0)) {
            noMinAmount = false;
        }
        numberView.setText(builder.append(noMinAmount ? 0 : item.getMinAmount()).append(' ').append(UserHelper.getCurrency((int) item.getId())).toString());
        View countLine = holder.getView(com.taldefen.batteryhappy.R.id.tvCountLine);
        TextView textView = (TextView) holder.getView(R.id.tvCount);
        int realStockTotalCount = item.getRealStockTotalCount();
        textView.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(realStockTotalCount)) + "pcs");
        // The count shows when stock is positive or the item has been set; e.g. stock 0 with
        // haveSet false hides both views, while stock 0 with haveSet true still shows them.
        textView.setVisibility(realStockTotalCount > 0 || item.getHaveSet() ? View.VISIBLE : View.GONE);
        countLine.setVisibility(realStockTotalCount <= 0 && !item.getHaveSet() ? View.GONE : View.VISIBLE);
    }
}
