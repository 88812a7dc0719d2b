/*
 * Binds a list of history entries to rows of one record layout, switching between the add block
 * and the voucher block for each entry. The list is held untyped and cast to RebateHistoryItem
 * when bound, and setItems redraws every row. Each bind also installs a click listener that
 * forwards the entry and its position to the item listener.
 */
package rebate.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.RebateHistoryItem;

import java.util.List;

import app.base3.BindingViewHolder;
import app.databinding.RebateCouponRecordItemBinding;
import app.media.ImageLoader;
import listener.ItemClickListener;

/**
 * Rebate history rows: points added show the add block, vouchers taken show the voucher block with
 * its QR image, marked when already used. A tap on a row goes to the item listener.
 */
public final class RebateHistoryAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    public List<?> items;
    public ItemClickListener<RebateHistoryItem> itemListener;

    public final void setItems(List<?> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public final void setItemListener(ItemClickListener<RebateHistoryItem> listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // No list yet means zero rows, so the adapter can be attached before setItems is called.
        return items != null ? items.size() : 0;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(RebateCouponRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        RebateHistoryItem item = (RebateHistoryItem) items.get(position);
        RebateCouponRecordItemBinding binding = (RebateCouponRecordItemBinding) holder.getBinding();
        boolean add = item.isAdd();
        // Both blocks get an explicit visibility on every bind because row views are reused, and
        // an add row must not keep a voucher block from an earlier entry.
        binding.vgAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        binding.vgSub.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            binding.tvValueAdd.setText(item.getVoucher());
            binding.tvContentAdd.setText(item.getTime());
        } else {
            boolean used = item.isUsed();
            binding.tvValueSub.setText(item.getVoucher());
            binding.tvDateSub.setText(item.getValid_date());
            // Both date views get the date; the used flag picks which one is shown, together with
            // the used mark.
            binding.tvDateSubUsed.setText(item.getValid_date());
            binding.tvDateSub.setVisibility(used ? View.GONE : View.VISIBLE);
            binding.tvDateSubUsed.setVisibility(used ? View.VISIBLE : View.GONE);
            binding.tvUsed.setVisibility(used ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage$default(binding.ivQRCode, item.getQr_img(), null, 0, 2, null);
        }
        // The position passed on is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onItemClick(view, item, position);
            }
        });
    }
}
