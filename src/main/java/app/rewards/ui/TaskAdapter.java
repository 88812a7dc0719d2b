/*
 * Adapter for point tasks. Each row shows an icon, a title, a description, a reward amount and an
 * action button whose text and background depend on whether the task is finished.
 */
package app.rewards.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.TaskItem;
import com.tencent.qcloud.tuicore.R;

import org.jetbrains.annotations.NotNull;

import app.media.ImageLoader;

import app.databinding.PointGiftTaskItemBinding;

import app.base3.BaseListAdapter;
import app.util.NumberFormatter;

public final class TaskAdapter extends BaseListAdapter<PointGiftTaskItemBinding, TaskItem> {
    @Override
    @NotNull
    public PointGiftTaskItemBinding createViewHolder(@NotNull ViewGroup parent) {
        PointGiftTaskItemBinding binding = PointGiftTaskItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding;
    }

    @Override
    public void bind(@NotNull PointGiftTaskItemBinding binding, @NotNull TaskItem data, int index) {
        ImageLoader.loadImage$default(binding.ivIcon, data.getImg(), null, 0, 2, null);
        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getContent());
        // The reward text is always set but hidden with GONE when reward_num is zero or negative,
        // so it takes no layout space.
        binding.tvReward.setText("+" + NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getReward_num())));
        binding.tvReward.setVisibility(data.getReward_num() > 0 ? View.VISIBLE : View.GONE);
        // A finished task shows the fixed "Done" label on the long_8 background; any other task
        // shows its own btn_text on the long_2 background.
        if (data.isSuccess()) {
            binding.tvGo.setText("Done");
            binding.tvGo.setBackgroundResource(R.drawable.app_lib_button_long_8_background);
        } else {
            binding.tvGo.setText(data.getBtn_text());
            binding.tvGo.setBackgroundResource(R.drawable.app_lib_button_long_2_background);
        }
    }
}
