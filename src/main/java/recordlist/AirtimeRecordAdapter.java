/*
 * Fills one row layout per record through BaseQuickAdapter, either as a reminder row or as a full
 * record row; updateRecords replaces the whole list through setList.
 */
package recordlist;

import android.view.View;

import com.calvetec.lib.network.bean.AirtimeRecordItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.TimeUtils;
import com.taldefen.batteryhappy.R;

import java.util.List;

/**
 * The airtime records: each row shows the record's date, type, content and amount, with a dot
 * while it is unread. An item of view type 1 (added after the records) shows only the reminder
 * text of the row layout.
 */
public final class AirtimeRecordAdapter extends BaseQuickAdapter<AirtimeRecordItem, BaseViewHolder> {

    public AirtimeRecordAdapter() {
        super(R.layout.airtime_adapter_item);
    }

    /** Replaces the shown records. */
    public final void updateRecords(List<AirtimeRecordItem> records) {
        setList(records);
    }

    @Override
    protected void convert(BaseViewHolder holder, AirtimeRecordItem item) {
        // The content block and the reminder text are set in both cases because rows are reused
        // between reminder and record items.
        boolean remind = item.getViewType() == 1;
        holder.getView(R.id.vgContent).setVisibility(remind ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tvRemind).setVisibility(remind ? View.VISIBLE : View.GONE);
        if (remind) {
            holder.getView(R.id.viewRead).setVisibility(View.GONE);
            return;
        }
        holder.setText(R.id.tvDate, TimeUtils.dateFormatYYMMDD(item.getCreate_time_str()));
        holder.setText(R.id.tvStatus, item.getMy_type_cn());
        holder.setText(R.id.tvContent, item.getContent());
        // Fee and currency are joined by a space; a null currency leaves the fee followed by a
        // space.
        holder.setText(R.id.tvAmount, item.getTelephoneFee() + " " + (item.getCurrency() == null ? "" : item.getCurrency()));
        // An is_read of 0 shows the unread dot; any other value hides it.
        holder.getView(R.id.viewRead).setVisibility(item.is_read() == 0 ? View.VISIBLE : View.GONE);
    }
}
