/*
 * Renders a list of ProductBean groups, each row holding the group name, a nested list of the
 * group's items and the group's totals. Each row's nested RecyclerView gets an
 * OfflineProductAdapter, built once with the shared GroupListener. On every bind that adapter
 * receives the group, the checkable flag and the group's data list.
 */
package com.calvetec.app.ui.my.offline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

public final class ProductGroupAdapter extends BaseQuickAdapter {
  public final GroupListener listener;

  /**
   * Read on every bind and passed to the nested adapter as its price-next flag, so a change shows
   * only on rows that are bound again.
   */
  public boolean checkable = true;

  public ProductGroupAdapter(GroupListener listener) {
    super(R.layout.item_check_print_group, null);
    this.listener = listener;
  }


  public void convertGroup(BaseViewHolder holder, ProductBean item) {
    TextView tvGroupName;
    tvGroupName = (TextView) holder.getView(R.id.tvGroupName);
    tvGroupName.setText(item.getName());
    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

    // A recycled row keeps its nested adapter, so one is created only when the view has none;
    // later binds just refresh its contents.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(new OfflineProductAdapter(listener));
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

      // Change animations are turned off and the animator is then removed, so the nested list
      // redraws without item animations.
      if (itemAnimator instanceof SimpleItemAnimator) {
        ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
      }
    }

    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter instanceof OfflineProductAdapter) {
      OfflineProductAdapter productAdapter = (OfflineProductAdapter)adapter;
      productAdapter.setProduct(item);
      productAdapter.setShowPriceNext(checkable);
      productAdapter.setList(item.getData());
    }

    // The divider shows on every row but the last: with 3 groups, positions 0 and 1 show it and
    // position 2 hides it.
    holder.getView(com.tencent.qcloud.tuicore.R.id.viewLine)
        .setVisibility(holder.getAdapterPosition() != getItemCount()-1 ? View.VISIBLE : View.GONE);

    NumberFormatter formatter = NumberFormatter.INSTANCE;
    TextView tvPrice = (TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
    tvPrice.setText("amount: " + formatter.formatString(item.getTotalPrice()));

    TextView tvCount = (TextView)holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount);
    tvCount.setText("quantity: " + formatter.formatNumber(Integer.valueOf(item.getTotalCount())));
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
      convertGroup(baseViewHolder, (ProductBean) o);
  }

  /**
   * Callbacks are handed unchanged to every nested OfflineProductAdapter, so one listener serves
   * all groups.
   */
  public interface GroupListener {
    void onItemCheck(ProductBean product, ProductModelBean model, int position);

    void onModelCheck(ProductModelBean model, int position);

    void onSelectionChanged();
  }
}
