/*
 * Binds each goods group of a receipt: the group's name, a piece count summed from its goods, and
 * a nested list of goods lines built with LineAdapter. The price interval and price views of the
 * group layout are always hidden. A fresh vertical nested adapter is made on every bind, so a
 * reused row never keeps another group's lines.
 */
package s7;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import java.util.List;

/**
 * Goods of a printed receipt: one row per group with the group name, its piece count and its
 * goods lines (name and model, quantity times price).
 */
public final class OrderPrintAdapter extends BaseQuickAdapter<SellCartDetailBean.InfoBean.GroupBean, BaseViewHolder> {

    public OrderPrintAdapter() {
        super(R.layout.item_check_print_group, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SellCartDetailBean.InfoBean.GroupBean item) {
        holder.setText(R.id.tvGroupName, item.getName());
        holder.getView(R.id.vgPriceInterval).setVisibility(View.GONE);
        holder.getView(R.id.tvPrice).setVisibility(View.GONE);
        List<SellCartDetailBean.InfoBean.ListBean> goods = item.getGoods();
        int count = 0;
        if (goods != null) {
            for (SellCartDetailBean.InfoBean.ListBean line : goods) {
                // Quantities are truncated before summing, so "2" and "3.5" give 5 pcs.
                count += parseInt(line.getNum());
            }
        }
        holder.setText(R.id.tvCount, count + " pcs");
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        LineAdapter lines = new LineAdapter();
        lines.setList(goods);
        recyclerView.setAdapter(lines);
    }

    private static int parseInt(String value) {
        try {
            // Parsed as a double and then cast, so "2.9" counts as 2; null or unreadable text
            // counts as 0.
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One goods line of a group. */
    public static final class LineAdapter extends BaseQuickAdapter<SellCartDetailBean.InfoBean.ListBean, BaseViewHolder> {
        public LineAdapter() {
            super(R.layout.item_selected_order_item, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, SellCartDetailBean.InfoBean.ListBean item) {
            String model = item.getModel();
            // The goods name is used when present, otherwise the line's plain name.
            String name = item.getGoods_name() != null ? item.getGoods_name() : item.getName();
            TextView tvName = holder.getView(R.id.tvName);
            // A null or empty model leaves only the name; otherwise name and model are joined by a
            // space.
            tvName.setText(model == null || model.length() == 0 ? name : name + " " + model);
            holder.setText(R.id.tvNumber, item.getNum() + " x " + item.getPrice());
        }
    }
}
