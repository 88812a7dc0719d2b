/*
 * View binding over a coupon panel's views, built only from an existing view tree through bind; no
 * inflate method is offered. bind looks up twelve required children in a fixed order. When the
 * first one is missing it throws a NullPointerException naming that id's resource, so a layout
 * lacking any of them never yields a partial binding. The constructor stores each view under a
 * descriptive name, and nine of them also under a second, id-style name. Both names refer to the
 * same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;

public final class CouponViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayoutCompat; it is not looked up by id.
     */
    public final LinearLayoutCompat rootView;

    public final AppCompatImageView couponIcon;

    /**
     * Has no second-name alias; freeCouponIcon, codeLayout and freeCouponLayout are reachable only
     * under their descriptive names.
     */
    public final AppCompatImageView freeCouponIcon;

    public final QMUIRoundLinearLayout addMoreLayout;

    public final LinearLayoutCompat codeLayout;

    public final AppCompatTextView discountText;

    public final LinearLayoutCompat freeCouponLayout;

    public final AppCompatTextView needText;

    public final QMUIRoundLinearLayout noApplyLayout;

    public final AppCompatTextView offPriceText;

    public final AppCompatTextView pcsText;

    public final AppCompatTextView priceText;

    public final QMUIRoundLinearLayout scanLayout;

    /** The same views under the names the cart page reads. */
    public final QMUIRoundLinearLayout vgAddMore;
    public final QMUIRoundLinearLayout vgNoApply;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvOffPrice;
    public final AppCompatImageView ivCoupon;
    public final AppCompatTextView tvNeed;
    public final QMUIRoundLinearLayout vgScan;
    public final AppCompatTextView tvDiscount;
    /**
     * Refers to the pcsText view, the one found under id tvPcs, not to a view of its own.
     */
    public final AppCompatTextView tvTotalCount;

    /**
     * Parameters come in the order bind finds the views, which differs from the field declaration
     * order; the second-name fields are filled from these same arguments.
     */
    public CouponViewBinding(LinearLayoutCompat rootView, AppCompatImageView couponIcon,
            AppCompatImageView freeCouponIcon, AppCompatTextView discountText,
            AppCompatTextView needText, AppCompatTextView offPriceText, AppCompatTextView pcsText,
            AppCompatTextView priceText, QMUIRoundLinearLayout addMoreLayout,
            LinearLayoutCompat codeLayout, LinearLayoutCompat freeCouponLayout,
            QMUIRoundLinearLayout noApplyLayout, QMUIRoundLinearLayout scanLayout) {
        this.rootView = rootView;
        this.couponIcon = couponIcon;
        this.freeCouponIcon = freeCouponIcon;
        this.discountText = discountText;
        this.needText = needText;
        this.offPriceText = offPriceText;
        this.pcsText = pcsText;
        this.priceText = priceText;
        this.addMoreLayout = addMoreLayout;
        this.codeLayout = codeLayout;
        this.freeCouponLayout = freeCouponLayout;
        this.noApplyLayout = noApplyLayout;
        this.scanLayout = scanLayout;
        // The aliases copy references into final fields, so they never diverge; for example
        // vgAddMore == addMoreLayout holds for the binding's whole lifetime.
        this.vgAddMore = addMoreLayout;
        this.vgNoApply = noApplyLayout;
        this.tvPrice = priceText;
        this.tvOffPrice = offPriceText;
        this.ivCoupon = couponIcon;
        this.tvNeed = needText;
        this.vgScan = scanLayout;
        this.tvDiscount = discountText;
        this.tvTotalCount = pcsText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The caller must pass a LinearLayoutCompat whose tree holds all twelve ids. Ids are checked
     * one after another, so when both tvNeed and vgScan are absent the error names tvNeed.
     */
    public static CouponViewBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        // Every failed lookup breaks out of this labelled block with id left on the failing view;
        // only the full success path returns from inside it.
        missingId: {
            id = R.id.ivCoupon;
            AppCompatImageView couponIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.ivFreeCoupon;
            AppCompatImageView freeCouponIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (freeCouponIcon == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            AppCompatTextView discountText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tvNeed;
            AppCompatTextView needText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (needText == null) {
                break missingId;
            }

            id = R.id.tvOffPrice;
            AppCompatTextView offPriceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (offPriceText == null) {
                break missingId;
            }

            // tvPcs and tvPrice come from another package's R class; the lookup uses their int
            // values just as it does for the rest.
            id = com.tencent.qcloud.tuicore.R.id.tvPcs;
            AppCompatTextView pcsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pcsText == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvPrice;
            AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.vgAddMore;
            QMUIRoundLinearLayout addMoreLayout = (QMUIRoundLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addMoreLayout == null) {
                break missingId;
            }

            id = R.id.vgCode;
            LinearLayoutCompat codeLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.vgFreeCoupon;
            LinearLayoutCompat freeCouponLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (freeCouponLayout == null) {
                break missingId;
            }

            id = R.id.vgNoApply;
            QMUIRoundLinearLayout noApplyLayout = (QMUIRoundLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noApplyLayout == null) {
                break missingId;
            }

            id = R.id.vgScan;
            QMUIRoundLinearLayout scanLayout = (QMUIRoundLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanLayout == null) {
                break missingId;
            }

            // Reached only once all twelve lookups have returned non-null views.
            return new CouponViewBinding((LinearLayoutCompat) rootView, couponIcon, freeCouponIcon,
                    discountText, needText, offPriceText, pcsText, priceText, addMoreLayout,
                    codeLayout, freeCouponLayout, noApplyLayout, scanLayout);
        }
        // getResourceName turns the remembered id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
