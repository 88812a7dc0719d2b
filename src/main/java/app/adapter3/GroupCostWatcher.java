/*
 * Writes text typed into a focused cost field back, as a parsed double, to the product it was last
 * pointed at.
 */
package app.adapter3;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.corelibs.utils.UserHelper;

import app.helpers.ColorResolver;

import org.jetbrains.annotations.Nullable;

import watcher.BaseTextWatcher;

public final class GroupCostWatcher extends BaseTextWatcher {
    @Nullable
    public ProductModelBean item;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The base watcher's own handling runs only when decimal entry is off.
        if (!UserHelper.enableDecimal()) {
            super.onTextChanged(s, start, before, count);
        }
        // Until setItem has been called, input is ignored.
        if (this.item == null) return;
        this.item.setCost(ColorResolver.instance.parseDouble(s));
    }


    public final void setItem(@Nullable ProductModelBean item) {
        this.item = item;
    }
}
