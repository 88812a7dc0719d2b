/*
 * Binds an order summary item rooted at a ConstraintLayout. bind resolves six required children in
 * order: ivNext, tvDate, tvDetail, tvPrice, tvShopName and vgSummary. It throws
 * NullPointerException with the resource name of the first one it cannot find. The constructor
 * then looks up btnPrint separately with findViewById. There is no inflate method here, so the
 * item layout is inflated by the caller and then passed to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

// OrderSummaryItemBinding：摘要条目的视图绑定；tvDate/tvDetail/tvPrice/tvShopName 为文本，vgSummary 为摘要容器。
public final class OrderSummaryItemBinding implements ViewBinding {

    /**
     * The same object as rootView_, because bind passes the one root view for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** 箭头图标。 */
    @NonNull
    public final AppCompatImageView ivNext;

    /** 日期。 */
    @NonNull
    public final AppCompatTextView tvDate;

    /** 详情。 */
    @NonNull
    public final AppCompatTextView tvDetail;

    /** 金额。 */
    @NonNull
    public final AppCompatTextView tvPrice;

    /** 店铺名称。 */
    @NonNull
    public final AppCompatTextView tvShopName;

    /** 摘要容器。 */
    @NonNull
    public final LinearLayoutCompat layoutSummary;

    /** 主容器，与根布局为同一视图。 */
    @NonNull
    public final ConstraintLayout rootView_;

    /**
     * Filled by findViewById in the constructor rather than by bind, so a layout without btnPrint
     * does not make bind throw.
     */
    @NonNull
    public final View btnPrint;

    public OrderSummaryItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivNext,
                                   @NonNull AppCompatTextView tvDate,
                                   @NonNull AppCompatTextView tvDetail,
                                   @NonNull AppCompatTextView tvPrice,
                                   @NonNull AppCompatTextView tvShopName,
                                   @NonNull LinearLayoutCompat layoutSummary,
                                   @NonNull ConstraintLayout rootView_) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.tvDate = tvDate;
        this.tvDetail = tvDetail;
        this.tvPrice = tvPrice;
        this.tvShopName = tvShopName;
        this.layoutSummary = layoutSummary;
        this.rootView_ = rootView_;
        // findViewById searches the root's whole subtree, including the root itself.
        this.btnPrint = rootView.findViewById(com.taldefen.batteryhappy.R.id.btnPrint);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryItemBinding bind(@NonNull View rootView) {
        // id keeps the id being searched, so the message after the block names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.ivNext;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // vgSummary is stored in the field layoutSummary.
            id = com.taldefen.batteryhappy.R.id.vgSummary;
            LinearLayoutCompat vgSummary = ViewBindings.findChildViewById(rootView, id);
            if (vgSummary == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as rootView_. The cast needs a
            // ConstraintLayout root.
            return new OrderSummaryItemBinding((ConstraintLayout) rootView, ivNext, tvDate,
                    tvDetail, tvPrice, tvShopName, vgSummary, (ConstraintLayout) rootView);
        }
        // For example, if tvPrice is absent, id still holds R.id.tvPrice when the block breaks, so
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
