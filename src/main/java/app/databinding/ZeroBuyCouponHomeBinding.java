/*
 * Wraps a layout whose root is a LinearLayoutCompat, together with its eight required child views,
 * including an app bar, a tab layout and a view pager. inflate creates the tree unattached, adds
 * it to the parent itself when asked, then hands it to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The
 * constructor only stores references, so bind is where the views' presence is checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.lib.network.R;
import com.corelibs.views.NoScrollingViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import dorvezo.app.lib.view.ImageVerticalTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyCouponHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final QMUIRadiusImageView2 ivBanner;

    @NonNull
    public final AppCompatImageView ivHand;

    @NonNull
    public final AppCompatTextView tvGo;

    @NonNull
    public final FrameLayout vgTab;

    @NonNull
    public final ImageVerticalTextView viewHelp;

    @NonNull
    public final NoScrollingViewPager viewPager;

    @NonNull
    public final XTabLayout xTabLayout;

    /**
     * Bypasses the presence checks in bind, so each argument is kept as given.
     */
    public ZeroBuyCouponHomeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull QMUIRadiusImageView2 ivBanner,
            @NonNull AppCompatImageView ivHand, @NonNull AppCompatTextView tvGo,
            @NonNull FrameLayout vgTab, @NonNull ImageVerticalTextView viewHelp,
            @NonNull NoScrollingViewPager viewPager, @NonNull XTabLayout xTabLayout) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.ivBanner = ivBanner;
        this.ivHand = ivHand;
        this.tvGo = tvGo;
        this.vgTab = vgTab;
        this.viewHelp = viewHelp;
        this.viewPager = viewPager;
        this.xTabLayout = xTabLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // The same LinearLayoutCompat that bind received as the root view.
        return root;
    }

    @NonNull
    public static ZeroBuyCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZeroBuyCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root rather than the parent; attaching
        // happens on the next line instead.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_activity_coupon_home, parent, false);
        // parent must be non-null when attachToParent is true, or the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZeroBuyCouponHomeBinding bind(@NonNull View rootView) {
        // Looks up every child view; the id of the first missing one is reported.
        int id;
        // A null lookup breaks out with id still naming the failed view. For example, if vgTab is
        // missing, the four views before it were found, vgTab's name is reported, and viewHelp and
        // the later views are never looked up.
        missingId: {
            id = com.calvetec.lib.network.R.id.appBarLayout;
            // Each lookup searches the root's descendants and yields null when no view has the id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.ivBanner;
            QMUIRadiusImageView2 ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.ivHand;
            AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvGo;
            AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.vgTab;
            FrameLayout vgTab = ViewBindings.findChildViewById(rootView, id);
            if (vgTab == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.viewHelp;
            ImageVerticalTextView viewHelp = ViewBindings.findChildViewById(rootView, id);
            if (viewHelp == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.viewPager;
            NoScrollingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.xTabLayout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
            return new ZeroBuyCouponHomeBinding((LinearLayoutCompat) rootView, appBarLayout,
                    ivBanner, ivHand, tvGo, vgTab, viewHelp, viewPager, xTabLayout);
        }
        // Converts the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
