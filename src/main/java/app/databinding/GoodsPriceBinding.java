/*
 * Gives typed access to the views of a goods-price editing screen. inflate creates the layout
 * without attaching it, adds it to a parent if asked, and hands it to bind. bind finds sixteen
 * required children one by one and passes them, with the root, into the constructor. The root is
 * stored twice, as root and as rootLayout. A missing child stops bind with a NullPointerException
 * that names that child's resource, and only the first absent child in lookup order is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.view.PriceIntervalView;
import com.taldefen.batteryhappy.R;

import dalvito.base.view.PriceEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatEditText etClass;

    @NonNull
    public final AppCompatEditText etModelName;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etQty;

    @NonNull
    public final PriceEditText etRetail;

    @NonNull
    public final PriceEditText etWholesale;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivHand;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView tvCost;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final LinearLayoutCompat vgAdd;

    @NonNull
    public final LinearLayoutCompat vgModel;

    @NonNull
    public final LinearLayoutCompat vgPlatformTitle;

    @NonNull
    public final LinearLayoutCompat vgTin;

    @NonNull
    public final PriceIntervalView viewPriceInterval;

    public GoodsPriceBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText etClass,
            @NonNull AppCompatEditText etModelName, @NonNull AppCompatEditText etName,
            @NonNull AppCompatEditText etQty, @NonNull PriceEditText etRetail,
            @NonNull PriceEditText etWholesale, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivHand, @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView rv, @NonNull AppCompatTextView tvCost,
            @NonNull AppCompatTextView tvSave, @NonNull LinearLayoutCompat vgAdd,
            @NonNull LinearLayoutCompat vgModel, @NonNull LinearLayoutCompat vgPlatformTitle,
            @NonNull LinearLayoutCompat vgTin, @NonNull PriceIntervalView viewPriceInterval) {
        // bind passes the same root object for rootView and rootLayout, so on that path either
        // field reaches the root view.
        this.root = rootView;
        this.etClass = etClass;
        this.etModelName = etModelName;
        this.etName = etName;
        this.etQty = etQty;
        this.etRetail = etRetail;
        this.etWholesale = etWholesale;
        this.ivAdd = ivAdd;
        this.ivHand = ivHand;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.tvCost = tvCost;
        this.tvSave = tvSave;
        this.vgAdd = vgAdd;
        this.vgModel = vgModel;
        this.vgPlatformTitle = vgPlatformTitle;
        this.vgTin = vgTin;
        this.viewPriceInterval = viewPriceInterval;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root field, which is the view ViewBinding callers attach, for example with
        // setContentView.
        return root;
    }

    @NonNull
    public static GoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. attachToParent is honoured by a separate
        // addView, which needs a non-null parent when it is true.
        View root = inflater.inflate(R.layout.goods_activity_goods_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsPriceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.etClass;
            // Lookups run in declaration order, from etClass first to viewPriceInterval last. That
            // order decides which view is reported when several are absent.
            AppCompatEditText etClass = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etClass == null) {
                break missingId;
            }

            id = R.id.etModelName;
            AppCompatEditText etModelName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etModelName == null) {
                break missingId;
            }

            id = R.id.etName;
            AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etQty;
            AppCompatEditText etQty = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.etRetail;
            // etRetail and etWholesale must be PriceEditText in the layout. A view of another type
            // under these ids makes the cast throw ClassCastException instead of the missing-view
            // error.
            PriceEditText etRetail = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
            if (etRetail == null) {
                break missingId;
            }

            id = R.id.etWholesale;
            PriceEditText etWholesale = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
            if (etWholesale == null) {
                break missingId;
            }

            // ivAdd, ivHand, rv and tvSave take their ids from the tuicore R class, while the
            // others use the app R class. Each lookup simply uses the int that its constant holds.
            id = com.tencent.qcloud.tuicore.R.id.ivAdd;
            AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.ivHand;
            AppCompatImageView ivHand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            // rootLayout is the root itself, not a child, so it needs no lookup and never triggers
            // the missing-view error. A root that is not a LinearLayoutCompat throws
            // ClassCastException here.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            id = com.tencent.qcloud.tuicore.R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvCost;
            AppCompatTextView tvCost = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvSave;
            AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.vgAdd;
            LinearLayoutCompat vgAdd = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (vgAdd == null) {
                break missingId;
            }

            id = R.id.vgModel;
            LinearLayoutCompat vgModel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (vgModel == null) {
                break missingId;
            }

            id = R.id.vgPlatformTitle;
            LinearLayoutCompat vgPlatformTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (vgPlatformTitle == null) {
                break missingId;
            }

            id = R.id.vgTin;
            LinearLayoutCompat vgTin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (vgTin == null) {
                break missingId;
            }

            id = R.id.viewPriceInterval;
            // viewPriceInterval is the last check, so reaching the return means all sixteen
            // lookups succeeded.
            PriceIntervalView viewPriceInterval = (PriceIntervalView) ViewBindings.findChildViewById(rootView, id);
            if (viewPriceInterval == null) {
                break missingId;
            }

            // This root cast repeats the one made for rootLayout, so both arguments are the same
            // object.
            return new GoodsPriceBinding((LinearLayoutCompat) rootView, etClass, etModelName, etName,
                    etQty, etRetail, etWholesale, ivAdd, ivHand, rootLayout, rv, tvCost, tvSave,
                    vgAdd, vgModel, vgPlatformTitle, vgTin, viewPriceInterval);
        }
        // This line is reached only through a break, so id still holds the failed lookup, for
        // example R.id.tvCost if tvCost alone is absent. getResourceName turns that id into the
        // package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
