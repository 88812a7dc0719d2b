/*
 * Shows product groups. Each row holds the group name and a nested vertical list of that group's
 * models, shown through a ProductModelAdapter. The nested adapter is created once per row view and
 * reused when that row is rebound; only its list is replaced. A click on any model is passed to
 * the listener given at construction as a click on the enclosing group row.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import density.DensityUtil;

public final class GroupAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    public final OnItemClickListener listener;
    public boolean expanded;

    public void bindGroup(BaseViewHolder holder, ProductBean item) {
        holder.getView(R.id.vgPriceInterval).setVisibility(View.GONE);
        TextView tvGroupName = (TextView) holder.getView(R.id.tvGroupName);
        tvGroupName.setText(item.getName());

        ViewGroup.LayoutParams layoutParams = tvGroupName.getLayoutParams();
        // Margins are applied only when the name sits in a LinearLayoutCompat; 15dp is converted
        // to pixels for the screen density.
        if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
            int dp15 = DensityUtil.dp2px(15);
            ((LinearLayoutCompat.LayoutParams) layoutParams).setMarginStart(dp15);
            ((LinearLayoutCompat.LayoutParams) layoutParams).setMarginEnd(dp15);
            tvGroupName.setLayoutParams(layoutParams);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);

        // A fresh LinearLayoutManager is set on every bind, even when the nested adapter is kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        // The child adapter is built only when the nested list has none, giving one per row view.
        // The lambda reads the holder's adapter position at click time, so it stays correct after
        // the row is rebound to another group.
        if (currentAdapter == null) {
            BaseQuickAdapter<ProductModelBean, BaseViewHolder> childAdapter = new ProductModelAdapter();
            // A click on any model reports the whole group row
            childAdapter.setOnItemClickListener((adapter, view, position) -> GroupAdapter.onChildClick(this, holder, adapter, view, position));
            recyclerView.setAdapter(childAdapter);
        }

        // The adapter is read back rather than reusing childAdapter, so the reused case also gets
        // its list replaced. The instanceof check skips any other adapter type.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ProductModelAdapter) {
            ((ProductModelAdapter) adapter).setList(item.getData());
        }
    }

    /**
     * The child's adapter, view and position are ignored. The listener receives this GroupAdapter,
     * the group row's item view and the group's current position.
     */
    public static final void onChildClick(GroupAdapter groupAdapter, BaseViewHolder holder, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        groupAdapter.listener.onItemClick(groupAdapter, holder.itemView, holder.getAdapterPosition());
    }

    @Override
    public void convert(BaseViewHolder holder, ProductBean item) {
        bindGroup(holder, item);
    }

    public GroupAdapter(OnItemClickListener listener) {
        super(R.layout.item_check_print_group);
        this.listener = listener;
        // New adapters start with expanded set to true.
        this.expanded = true;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
