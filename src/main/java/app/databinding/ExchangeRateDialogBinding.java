/*
 * Holds the views of the new_exchange_rate_dialog layout, whose root is a LinearLayoutCompat: a
 * confirm text, a price input, two images, three texts and three row layouts. inflate builds that
 * layout and passes its root to bind, which resolves all ten children by id in the order of the
 * constructor's parameters and throws on the first one absent. Every field is final, so a binding
 * keeps the views it was built with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import dalvito.base.view.PriceEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ExchangeRateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    /**
     * Views named First, Second and Third match the numbered ids in bind: iv1 and iv2, tv1 to tv3,
     * and vg1 to vg3.
     */
    public final  AppCompatTextView btnConfirm;
    /**
     * Found under the id et.
     */
    public final PriceEditText priceEditText;
    public final AppCompatImageView imageFirst;
    public final  AppCompatImageView imageSecond;
    public final  AppCompatTextView textFirst;
    public final  AppCompatTextView textSecond;
    public final  AppCompatTextView textThird;
    public final LinearLayoutCompat layoutFirst;
    public final LinearLayoutCompat layoutSecond;
    public final LinearLayoutCompat layoutThird;

    public ExchangeRateDialogBinding(@NonNull LinearLayoutCompat rootView,
                     AppCompatTextView btnConfirm,
                     PriceEditText priceEditText,
                     AppCompatImageView imageFirst,
                     AppCompatImageView imageSecond,
                     AppCompatTextView textFirst,
                     AppCompatTextView textSecond,
                     AppCompatTextView textThird,
                     LinearLayoutCompat layoutFirst,
                     LinearLayoutCompat layoutSecond,
                     LinearLayoutCompat layoutThird) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.priceEditText = priceEditText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root takes no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeRateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that the optional addView below is the only place the view
        // joins parent; attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.new_exchange_rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeRateDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so when bind breaks out this is the absent
        // one; if iv1 and iv2 resolve but tv1 does not, the error names tv1.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et;
            PriceEditText priceEditText = (PriceEditText) ViewBindings.findChildViewById(rootView, R.id.et);
            if (priceEditText == null) {
                break missingId;
            }

            id = R.id.iv1;
            AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.iv2;
            AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv2);
            if (imageSecond == null) {
                break missingId;
            }

            // tv1 and tv2 are read from a different resource class than tv3 and the rest, so the
            // layout must carry these exact ids.
            id = com.tencent.qcloud.tuicore.R.id.tv1;
            AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.tv1);
            if (textFirst == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tv2;
            AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.tv2);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView textThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv3);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.vg1;
            LinearLayoutCompat layoutFirst = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.vg1);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.vg2;
            LinearLayoutCompat layoutSecond = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.vg2);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.vg3;
            LinearLayoutCompat layoutThird = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.vg3);
            if (layoutThird == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast assumes a
            // LinearLayoutCompat root.
            return new ExchangeRateDialogBinding((LinearLayoutCompat) rootView, btnConfirm, priceEditText,
                    imageFirst, imageSecond, textFirst, textSecond, textThird, layoutFirst,
                    layoutSecond, layoutThird);
        }
        // The int id is turned into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
