/*
 * Binds one goods row of an order: image, names, remark, quantity, unit and total prices with
 * their former values, a hand icon with a pulse animation, a clickable price area and a nested
 * stock list. The owning category adapter sets the parent group, listener, currency and
 * interactive flag before items are bound. When interactive is false, the price marker, hand icon
 * and price click are all turned off. Rows are recycled, so each bind replaces the listeners and
 * nested data left by the previous item.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Collection;

import app.guide.AnimationFactory;
import base.DataBindingBase;
import app.binding.OrderItemClassGoodsBinding;
import app.media.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.util.NumberFormatter;

public final class OrderGoodsAdapter extends DataBindingBase<OrderItemClassGoodsBinding, OrderDetailBean.GoodsListBean.GoodsBean> {

    public OrderCategoryAdapter.OnGoodsClickListener listener;
    public String currency = "";
    public boolean interactive = true;
    /**
     * The category group that contains these goods; price clicks are ignored until it is set.
     */
    public OrderDetailBean.GoodsListBean goodsList;
    /**
     * One animation instance is created per adapter and started on every hand icon that attaches,
     * so all visible icons share it.
     */
    public final ScaleAnimation pulseAnimation = AnimationFactory.INSTANCE.createScaleAnimation();

    public void bindGoods(
            OrderItemClassGoodsBinding binding,
            final OrderDetailBean.GoodsListBean.GoodsBean data,
            int position
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        QMUIRadiusImageView ivGoods = binding.ivGoods;
        Intrinsics.checkNotNullExpressionValue(ivGoods, "ivGoods");
        ImageLoader.loadImage$default(ivGoods, data.img, null, 0, 6, null);
        binding.tvName.setText(data.specs_name);
        binding.tvModel.setText(data.goods_title);
        binding.tvRemark.setText(data.remark);

        // The quantity text ends with " pcs x " so it reads as a count times the unit price shown
        // next to it.
        binding.tvPcs.setText(NumberFormatter.instance.formatNumber(data.num) + " pcs x ");

        // The trailing ">" marks a price the user can tap, matching the click rule below;
        // otherwise the text ends in a space.
        binding.tvPrice.setText(
                NumberFormatter.instance.formatString(data.now_price_one) + " " + currency + " " + ((interactive && data.isHandPrice()) ? ">" : "")
        );
        binding.tvTotalPrice.setText(
                NumberFormatter.instance.formatString(data.now_price) + " " + currency
        );

        binding.tvPriceOrigin.setText(
                NumberFormatter.instance.formatString(data.old_price_one) + " " + currency
        );
        View vgPriceOrigin = binding.vgPriceOrigin;
        Intrinsics.checkNotNullExpressionValue(vgPriceOrigin, "vgPriceOrigin");
        // Former prices are shown only when they differ from the current ones; areEqual also
        // treats two nulls as equal, which hides the row.
        vgPriceOrigin.setVisibility(!Intrinsics.areEqual(data.old_price_one, data.now_price_one) ? View.VISIBLE : View.GONE);

        binding.tvTotalPriceOrigin.setText(
                NumberFormatter.instance.formatString(data.old_price) + " " + currency
        );
        View vgTotalPriceOrigin = binding.vgTotalPriceOrigin;
        Intrinsics.checkNotNullExpressionValue(vgTotalPriceOrigin, "vgTotalPriceOrigin");
        vgTotalPriceOrigin.setVisibility(!Intrinsics.areEqual(data.old_price, data.now_price) ? View.VISIBLE : View.GONE);

        final AppCompatImageView ivHand = binding.ivHand;

        // The icon is visible only while interactive is true and the goods asks for it.
        ivHand.setVisibility((interactive && data.isShowHand) ? View.VISIBLE : View.GONE);

        // The previous item's attach listener is kept in the tag and removed first, so a recycled
        // icon does not pile up listeners bound to old data.
        Object objTag = ivHand.getTag();
        if (null != objTag && objTag instanceof View.OnAttachStateChangeListener) {
            ivHand.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) objTag);
        }
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // interactive is read when the icon attaches, not when the row was bound.
                if (isInteractive() && data.isShowHand) {
                    ivHand.startAnimation(getPulseAnimation(OrderGoodsAdapter.this));
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
            }
        };

        ivHand.addOnAttachStateChangeListener(onAttachStateChangeListener);
        ivHand.setTag(onAttachStateChangeListener);

        // A click is forwarded only when interactive is true, the goods has a hand price, the
        // parent group is set and a listener exists; each check happens at click time.
        binding.viewPrice.setOnClickListener(v -> {
            if (interactive && data.isHandPrice()) {
                OrderDetailBean.GoodsListBean parent = this.goodsList;
                if (parent == null) {
                    return;
                }
                if (listener != null) {
                    Intrinsics.checkNotNull(v);
                    Number goods_id = data.goods_id;
                    Intrinsics.checkNotNullExpressionValue(goods_id, "goods_id");
                    listener.onGoodsClick(v, parent, goods_id.intValue());
                }
            }
        });

        RecyclerView rvStock = binding.rvStock;
        rvStock.setLayoutManager(new LinearLayoutManager(rvStock.getContext()));
        // The stock adapter is created once per row view, and later binds replace only its items.
        if (rvStock.getAdapter() == null) {
            rvStock.setAdapter(new StockAdapter());
        }
        RecyclerView.Adapter<?> adapterStocks = rvStock.getAdapter();
        if (adapterStocks instanceof StockAdapter) {
            StockAdapter stockAdapter = (StockAdapter) adapterStocks;
            stockAdapter.setItems(data.stocks);
        }
        Intrinsics.checkNotNull(rvStock);
        Collection collStocks = data.stocks;
        // A null or empty stock list hides the nested list.
        rvStock.setVisibility((collStocks == null || collStocks.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBind(OrderItemClassGoodsBinding binding, OrderDetailBean.GoodsListBean.GoodsBean data, int position) {
        bindGoods(binding, data, position);
    }

    @Override
    public OrderItemClassGoodsBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        OrderItemClassGoodsBinding binding = OrderItemClassGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return binding;
    }

    public final void setListener(OrderCategoryAdapter.OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public final void setCurrency(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currency = str;
    }

    public final void setGoodsList(OrderDetailBean.GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public final boolean isInteractive() {
        return this.interactive;
    }

    /**
     * Static accessor the attach listener uses to reach the shared animation.
     */
    public static final ScaleAnimation getPulseAnimation(OrderGoodsAdapter orderGoodsAdapter) {
        return orderGoodsAdapter.pulseAnimation;
    }
}
