/*
 * Binds one cart model row with its picture, name, remark, a count with minus and plus buttons, a
 * delete button and a hand hint. Count changes and removals are not applied to the item here; they
 * are passed to ShopActionListener, so the shown number changes only when the list is bound again.
 * The buttons send nothing at count 1 for minus or at 99999 for plus, and a typed count is capped
 * only from above. The hint view gets a ModelAttachListener that plays the adapter's shared scale
 * animation when the view is attached.
 */
package com.calvetec.app.ui.goods;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.AppBaseAdapter;
import app.guide.AnimationFactory;
import app.dialog.EditCountDialog;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.OnlineCartBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ModelAdapter extends AppBaseAdapter {

    public final ShopAdapter.ShopActionListener callback;
    /**
     * One animation object is created per adapter and shared by every row's attach listener.
     */
    public final ScaleAnimation animation;
    /**
     * Upper count limit, checked by the plus button, its icon and typed input.
     */
    public final int maxCount;

    public ModelAdapter(ShopAdapter.ShopActionListener callback) {
        super(R.layout.goods_item_cart_shop_goods_model, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.maxCount = 99999;
        this.animation = AnimationFactory.instance.createScaleAnimation();
    }

    public void bindModel(BaseViewHolder holder, OnlineCartBean.Shop.Goods.Model item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadImage$default((ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivPicture), item.getImg(), null, 0, 6, null);
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(item.getName());


        TextView tvRemark = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvRemark);
        // The label is always set, even to "Remark: null". The view is INVISIBLE, keeping its
        // space, when the remark is null or empty.
        tvRemark.setText("Remark: " + item.getRemark());
        CharSequence remark = item.getRemark();
        tvRemark.setVisibility(remark == null || remark.length() == 0 ? View.INVISIBLE : View.VISIBLE);


        holder.getView(R.id.ivDelete).setOnClickListener(view -> onDeleteClick(this, item, view));
        ImageView imageView = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        // The grey icon shows at a count of 1 or less, matching onSubClick, which refuses to
        // reduce below 1.
        imageView.setImageResource(item.getNum() > 1 ? R.drawable.ic_sub_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        imageView.setOnClickListener(view -> onSubClick(item, this, view));
        ImageView imageView2 = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        // The grey icon shows once the count reaches maxCount, matching onAddClick's check.
        imageView2.setImageResource(item.getNum() < this.maxCount ? R.drawable.ic_add_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        imageView2.setOnClickListener(view -> onAddClick(item, this, view));
        TextView textView = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount);
        textView.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(item.getNum())));
        textView.setOnClickListener(view -> onCountClick(textView, item, this, view));
        View ivHandRemove = holder.getView(R.id.ivHandRemove);
        ivHandRemove.setVisibility(item.isShowHandRemove() ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the listener from an earlier bind is found through the view tag
        // and removed before one is added for the current item. Without this, old listeners would
        // pile up and animate for items the row no longer shows.
        Object tag = ivHandRemove.getTag();
        View.OnAttachStateChangeListener oldListener = (tag == null || !(tag instanceof View.OnAttachStateChangeListener)) ? null : (View.OnAttachStateChangeListener) tag;
        if (oldListener != null) {
            ivHandRemove.removeOnAttachStateChangeListener(oldListener);
        }
        ModelAttachListener listener = new ModelAttachListener(item, ivHandRemove, this);
        ivHandRemove.addOnAttachStateChangeListener(listener);
        ivHandRemove.setTag(listener);
    }

    public static final void onDeleteClick(ModelAdapter adapter, OnlineCartBean.Shop.Goods.Model item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.callback.onRemove(item);
    }

    public static final void onSubClick(OnlineCartBean.Shop.Goods.Model item, ModelAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // For example, a count of 1 sends nothing, and a count of 3 sends onReduce(item, 1).
        if (item.getNum() > 1) {
            adapter.callback.onReduce(item, 1);
        }
    }

    public static final void onAddClick(OnlineCartBean.Shop.Goods.Model item, ModelAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // For example, a count of 99998 sends onIncrease(item, 1), and a count of 99999 sends
        // nothing.
        if (item.getNum() < adapter.maxCount) {
            adapter.callback.onIncrease(item, 1);
        }
    }

    public static final void onCountClick(TextView countView, OnlineCartBean.Shop.Goods.Model item, ModelAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(countView, "countView");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The dialog opens pre-filled with the item's current count; its listener receives the
        // entered text.
        EditCountDialog dialog = new EditCountDialog(countView.getContext(), item.getNum());
        dialog.setListener(text -> onCountEntered(adapter, item, text));
        dialog.show();
    }

    public static final void onCountEntered(ModelAdapter adapter, OnlineCartBean.Shop.Goods.Model item, String text) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        //修改成自己的数量
        int num = NumberFormatter.toIntDefault(NumberFormatter.instance, text, 0, 2, null);
        int max = adapter.maxCount;
        int count = num > max ? max : num;
        adapter.callback.onCountInput(item, count);
    }

    /**
     * Static accessor so ModelAttachListener can reach the shared animation.
     */
    public static final ScaleAnimation getAnimation(ModelAdapter modelAdapter) {
        return modelAdapter.animation;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Items given to this adapter must be Goods.Model; any other type fails the cast.
        bindModel(holder, (OnlineCartBean.Shop.Goods.Model) o);
    }
}
