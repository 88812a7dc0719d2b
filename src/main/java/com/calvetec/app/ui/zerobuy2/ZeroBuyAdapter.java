/*
 * Binds each goods group row: a description, a heading, and a two-column grid of the group's
 * goods. Gift mode changes the heading and turns on stock display in the inner grid. Taps on goods
 * go to the callback given at construction. The inner adapter is created once per row view and
 * reused on later binds, so a rebind only updates its flags and items.
 */
package com.calvetec.app.ui.zerobuy2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binder.ItemBinder;

import com.calvetec.lib.network.bean.ZeroBuyBean;

import app.databinding.ZeroBuyGroupItemBinding;

public final class ZeroBuyAdapter extends ItemBinder<ZeroBuyBean, ZeroBuyGroupItemBinding> {
   public final ZeroBuyAdapter.OnGoodsClickListener callback;
   public boolean giftMode;

   public ZeroBuyAdapter(ZeroBuyAdapter.OnGoodsClickListener callback) {
      super();
      this.callback = callback;
   }

   @Override
   public ZeroBuyGroupItemBinding createBinding(ViewGroup parent) {
      ZeroBuyGroupItemBinding binding = ZeroBuyGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return binding;
   }

   @Override
   public void bindData(ZeroBuyGroupItemBinding binding, ZeroBuyBean data, int position) {
      binding.tvFirst.setText(data.getContent());
      // Heading text depends on giftMode at bind time, so a mode change shows up only after the
      // rows are bound again.
      binding.tvSecond.setText(this.giftMode ? "Gift Goods in your shop:" : "Get these Goods for Free");
      RecyclerView rvGoods = binding.rvGoods;
      rvGoods.setLayoutManager(new GridLayoutManager(rvGoods.getContext(), 2));
      // Creating the inner adapter only when missing keeps one adapter per recycled row view;
      // later binds replace its items instead.
      if (rvGoods.getAdapter() == null) {
         rvGoods.setAdapter(new ZeroBuyGoodsAdapter(this.callback));
      }

      RecyclerView.Adapter adapter = rvGoods.getAdapter();
      if (adapter instanceof ZeroBuyGoodsAdapter) {
         ZeroBuyGoodsAdapter goodsAdapter = (ZeroBuyGoodsAdapter)adapter;
         goodsAdapter.setStockVisible(this.giftMode);
         goodsAdapter.setItems(data.getGoods());
      }

   }

   /**
    * Only stores the flag; the caller must trigger a re-bind for visible rows to change.
    */
   public final void setGiftMode(boolean giftMode) {
      this.giftMode = giftMode;
   }

   public interface OnGoodsClickListener {
      void onGoodsClick(ZeroBuyBean.Goods goods);
   }
}
