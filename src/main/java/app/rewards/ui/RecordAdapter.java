/*
 * Adapter for point-record rows. Each row shows an icon, a title, a detail line and a signed point
 * value colored by direction. Both colors are parsed once in the constructor and shared by every
 * bind.
 */
package app.rewards.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.RecordItem;

import org.jetbrains.annotations.NotNull;

import app.media.ImageLoader;

import app.databinding.PointgiftRecordItemBinding;

import app.base3.BaseListAdapter;
import app.util.NumberFormatter;

public final class RecordAdapter extends BaseListAdapter<PointgiftRecordItemBinding, RecordItem> {
    public final int incomeColor;
    public final int expenseColor;

    public RecordAdapter() {
        this.incomeColor = Color.parseColor("#FF3600");
        this.expenseColor = Color.parseColor("#666666");
    }

    @Override
    @NotNull
    public PointgiftRecordItemBinding createViewHolder(@NotNull ViewGroup parent) {
        PointgiftRecordItemBinding binding = PointgiftRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding;
    }

    @Override
    public void bind(@NotNull PointgiftRecordItemBinding binding, @NotNull RecordItem data, int index) {
        ImageLoader.loadImage$default(binding.icon, data.getImg(), null, 0, 2, null);
        binding.titleText.setText(data.getTitle());
        // The count prefix appears only for a positive redeem number, e.g. redeem_num 3 gives the
        // formatted count followed by " pcs | "; zero or less gives nothing.
        String numStr = data.getRedeem_num() > 0 ? NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getRedeem_num())) + " pcs | " : "";
        // A null or empty shop name drops the suffix.
        String shopStr = data.getSon_shop_name() != null && data.getSon_shop_name().length() != 0 ? "  from " + data.getSon_shop_name() : "";

        // For count 3, date D and shop S, the detail reads the formatted count, then " pcs | D
        // from S".
        binding.contentText.setText(numStr + data.getDate() + shopStr);
        // isAdd chooses both the sign here and the color below; the newline puts "points" on a
        // second line under the number.
        binding.valueText.setText((data.isAdd() ? "+" : "-") + NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getNum())) + "\npoints");
        binding.valueText.setTextColor(data.isAdd() ? incomeColor : expenseColor);
    }
}
