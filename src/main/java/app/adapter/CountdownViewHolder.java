/*
 * Row holder for a banner item binding that also carries one mutable CountDownTimer slot, so the
 * code binding the row can attach a timer to the recycled view and later read or replace it.
 */
package app.adapter;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerItemBinding;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {

    public CountDownTimer timer;
    public final BannerItemBinding binding;

    public CountdownViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final BannerItemBinding getBinding() {
        return binding;
    }

    public final CountDownTimer getTimer() {
        return timer;
    }

    public final void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }
}
