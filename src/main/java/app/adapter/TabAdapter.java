/*
 * Each row holds one AppTabView and receives the TabItem for its position. The row layout is the
 * resource passed in, or the yellow variant chosen through the mask constructor.
 */
package app.adapter;

import com.calvetec.app.view.AppTabView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import app.base.QuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabAdapter extends QuickAdapter {

    public TabAdapter(int resId) {
        super(resId, null, 2, null);
    }

    // Default-argument form: bit 0 of the mask selects the yellow tab layout.
    public TabAdapter(int resId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.item_tab_view_yellow : resId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindTab(holder, (AppTabView.TabItem) item);
    }

    public void bindTab(BaseViewHolder holder, AppTabView.TabItem item) {
        ((AppTabView) holder.getView(R.id.tabView)).setData(item);
    }
}
