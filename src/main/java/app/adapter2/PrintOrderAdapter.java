/*
 * Lists print orders with their creation time, customer, quantity and price-type label, and passes
 * delete taps with the row position and bean to a listener given at construction.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;

public class PrintOrderAdapter extends RecyclerAdapter<PrintOrderListBean> {
    public final OnPrintOrderDeleteListener listener;

    public PrintOrderAdapter(Context context, int adapterLayout, OnPrintOrderDeleteListener listener) {
        super(context, adapterLayout);
        this.listener = listener;
    }

    @Override
    public void convert(BaseAdapterHelper helper, final PrintOrderListBean data, final int position) {
        helper.setText(R.id.tv_time, data.getCreate_at());
        helper.setText(R.id.tv_name, data.getCustomer());
        // Concatenating with "" turns the numeric num into text, so 4 becomes "4".
        helper.setText(R.id.tv_price, data.getNum() + "");
        TextView tv_special = helper.getView(R.id.tv_special);
        // A special_offer of 0 shows the normal-price text in coclor0E96FF; any other value shows
        // the special-price text in color41a13c.
        if (data.getSpecial_offer() == 0) {
            tv_special.setTextColor(context.getResources().getColor(R.color.coclor0E96FF));
            tv_special.setText(context.getResources().getString(R.string.normal_price));
        } else {
            tv_special.setTextColor(context.getResources().getColor(R.color.color41a13c));
            tv_special.setText(context.getResources().getString(R.string.with_special_price));
        }
        helper.setOnClickListener(R.id.iv_delete, view -> onDeleteClick(position, data, view));
    }

    /**
     * Calls the listener with no null check, so a listener must be supplied at construction before
     * any delete is tapped.
     */
    private void onDeleteClick(int position, PrintOrderListBean data, View view) {
        listener.onItemDelete(position, data);
    }

    public interface OnPrintOrderDeleteListener {
        void onItemDelete(int position, PrintOrderListBean bean);
    }
}
