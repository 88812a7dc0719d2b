/*
 * Holds typed references to the views of one goods-model item row, each looked up once by id. bind
 * checks each required child in a fixed order and builds the holder only when all six are found.
 * Both inflate paths create the row from its layout and then pass it to bind. The first missing id
 * is turned into its resource name for the exception, so the order of the checks decides which
 * view is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldefen.batteryhappy.R;

public final class GoodsDetailModelItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView etNumber;

    public final AppCompatImageView ivAdd;

    public final AppCompatImageView ivSub;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvStock;

    public final LinearLayoutCompat vgCount;

    public GoodsDetailModelItemBinding(ConstraintLayout root,
                                       AppCompatTextView etNumber,
                                       AppCompatImageView ivAdd,
                                       AppCompatImageView ivSub,
                                       AppCompatTextView tvName,
                                       AppCompatTextView tvStock,
                                       LinearLayoutCompat vgCount) {
        this.root = root;
        this.etNumber = etNumber;
        this.ivAdd = ivAdd;
        this.ivSub = ivSub;
        this.tvName = tvName;
        this.tvStock = tvStock;
        this.vgCount = vgCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException instead of returning null when a child is missing. rootView must
     * itself be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static GoodsDetailModelItemBinding bind(View rootView) {
        // Updated before each lookup, so after a break the error names exactly the view that was
        // not found.
        int id;
        // Labeled block used as a jump target. Any failed lookup breaks out to the throw below and
        // skips the constructor call.
        missingId: {
            id = R.id.etNumber;
            AppCompatTextView etNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            // This id comes from a different R class than etNumber's. The lookup succeeds only if
            // the layout's view carries this exact id value.
            id = com.tencent.qcloud.tuicore.R.id.ivAdd;
            AppCompatImageView ivAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.ivSub;
            AppCompatImageView ivSub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSub == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvName;
            AppCompatTextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStock;
            AppCompatTextView tvStock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.vgCount;
            LinearLayoutCompat vgCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vgCount == null) {
                break missingId;
            }

            return new GoodsDetailModelItemBinding((ConstraintLayout) rootView, etNumber, ivAdd,
                    ivSub, tvName, tvStock, vgCount);
        }
        // Example: if tvStock is absent, id still holds R.id.tvStock, and its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GoodsDetailModelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates detached, so the returned view is the row root and not the parent.
        // Parent may be null only when attachToParent is false, because addView is called on it.
        View root = inflater.inflate(R.layout.new_goods_detail_model_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the row may already
        // sit in the parent.
        return bind(root);
    }
}
