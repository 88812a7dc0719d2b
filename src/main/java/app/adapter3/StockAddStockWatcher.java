/*
 * Parses text typed into the stock-entry count field as an int and stores it as the stock of the
 * product last set through setItem.
 */
package app.adapter3;

import com.calvetec.lib.network.bean.ProductModelBean;

import app.helpers.ColorResolver;

import org.jetbrains.annotations.Nullable;

import watcher.BaseTextWatcher;

public final class StockAddStockWatcher extends BaseTextWatcher {
    @Nullable
    public ProductModelBean item;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Base handling runs first on every change; input is dropped while no item is set.
        super.onTextChanged(s, start, before, count);
        if (this.item == null) return;
        this.item.setStock(ColorResolver.parseInt$default(ColorResolver.instance, s, 0, 2, null));
    }

    public final void setItem(@Nullable ProductModelBean item) {
        this.item = item;
    }
}
