/*
 * Holds typed references to the eighteen child views of the zero-buy guide layout: two image
 * views, a RecyclerView, a NestedScrollView, thirteen text views, a LinearLayoutCompat and a plain
 * status view. bind looks up each child by id in a fixed order and stops at the first one absent,
 * turning its id into a resource name for a NullPointerException. Both inflate overloads create
 * the layout detached and finish in bind, attaching to the parent first only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;

/**
 * Unqualified R here is the imported library R, so ids such as R.id.ivBack and R.id.tvDay come
 * from it. Other ids and the layout are read from fully qualified R classes.
 */
public final class ZeroBuyActivityGuideBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The layout root. getRoot returns it, and bind requires it to be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivHand;

    public final RecyclerView rvGoods;

    public final NestedScrollView scrollView;

    public final AppCompatTextView tvActivityStatus;

    public final AppCompatTextView tvContact;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvDateContent;

    public final AppCompatTextView tvDay;

    public final AppCompatTextView tvGiftSummary;

    public final AppCompatTextView tvGiftTitle;

    public final AppCompatTextView tvGo;

    public final AppCompatTextView tvHour;

    public final AppCompatTextView tvMinute;

    public final AppCompatTextView tvPromptContent;

    public final AppCompatTextView tvSecond;

    public final LinearLayoutCompat vgCountDown;

    public final View viewStatus;

    /**
     * Takes views that are already found and checks none of them. Only bind guarantees they are
     * non-null.
     */
    public ZeroBuyActivityGuideBinding(ConstraintLayout root,
                                       AppCompatImageView ivBack,
                                       AppCompatImageView ivHand,
                                       RecyclerView rvGoods,
                                       NestedScrollView scrollView,
                                       AppCompatTextView tvActivityStatus,
                                       AppCompatTextView tvContact,
                                       AppCompatTextView tvContent,
                                       AppCompatTextView tvDateContent,
                                       AppCompatTextView tvDay,
                                       AppCompatTextView tvGiftSummary,
                                       AppCompatTextView tvGiftTitle,
                                       AppCompatTextView tvGo,
                                       AppCompatTextView tvHour,
                                       AppCompatTextView tvMinute,
                                       AppCompatTextView tvPromptContent,
                                       AppCompatTextView tvSecond,
                                       LinearLayoutCompat vgCountDown, View viewStatus) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivHand = ivHand;
        this.rvGoods = rvGoods;
        this.scrollView = scrollView;
        this.tvActivityStatus = tvActivityStatus;
        this.tvContact = tvContact;
        this.tvContent = tvContent;
        this.tvDateContent = tvDateContent;
        this.tvDay = tvDay;
        this.tvGiftSummary = tvGiftSummary;
        this.tvGiftTitle = tvGiftTitle;
        this.tvGo = tvGo;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvPromptContent = tvPromptContent;
        this.tvSecond = tvSecond;
        this.vgCountDown = vgCountDown;
        this.viewStatus = viewStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Must be given the layout's own root, not a parent, because every lookup searches below
     * rootView and the root itself is cast.
     */
    public static ZeroBuyActivityGuideBinding bind(View rootView) {
        // Updated before each lookup, so the throw below always names the view whose lookup just
        // failed.
        int id;
        // Break target: leaving this block early skips the return and falls through to the error
        // path.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHand;
            AppCompatImageView ivHand = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.rvGoods;
            RecyclerView rvGoods = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            // This id and tvContent's come from the network library's R, and the text ids from the
            // app's R. Each lookup needs the id value the layout actually uses.
            id = com.calvetec.lib.network.R.id.scrollView;
            NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvActivityStatus;
            AppCompatTextView tvActivityStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvActivityStatus == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvContact;
            AppCompatTextView tvContact = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = com.calvetec.lib.network.R.id.tvContent;
            AppCompatTextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvDateContent;
            AppCompatTextView tvDateContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDateContent == null) {
                break missingId;
            }

            // Back to the imported R, as also used for ivBack, ivHand, rvGoods, tvGo, tvHour,
            // tvMinute, tvSecond, vgCountDown and viewStatus.
            id = R.id.tvDay;
            AppCompatTextView tvDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvGiftSummary;
            AppCompatTextView tvGiftSummary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGiftSummary == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvGiftTitle;
            AppCompatTextView tvGiftTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTitle == null) {
                break missingId;
            }

            id = R.id.tvGo;
            AppCompatTextView tvGo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvHour;
            AppCompatTextView tvHour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            AppCompatTextView tvMinute = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvPromptContent;
            AppCompatTextView tvPromptContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPromptContent == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            AppCompatTextView tvSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.vgCountDown;
            LinearLayoutCompat vgCountDown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vgCountDown == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Swapping two text views
            // would still compile but would store each view in the wrong field.
            return new ZeroBuyActivityGuideBinding((ConstraintLayout) rootView, ivBack, ivHand,
                    rvGoods, scrollView, tvActivityStatus, tvContact, tvContent, tvDateContent,
                    tvDay, tvGiftSummary, tvGiftTitle, tvGo, tvHour, tvMinute, tvPromptContent,
                    tvSecond, vgCountDown, viewStatus);
        }
        // Example: a layout without tvSecond reaches this line with id equal to R.id.tvSecond, and
        // that id's full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent, so the root's layout_ attributes are not applied and the
     * caller attaches the view itself.
     */
    public static ZeroBuyActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZeroBuyActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The layout comes from the app's R, not the imported one. Inflating detached means the
        // returned view is the layout root rather than the parent.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_activity_guide_customer,
                parent, false);
        // Parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing child throws after the root
        // may already be in the parent.
        return bind(root);
    }
}
