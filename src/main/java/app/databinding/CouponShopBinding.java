/*
 * Holds the banner image, the container frame and the help view of the new_activity_coupon_shop
 * layout, whose root is a LinearLayoutCompat. inflate builds that layout and passes its root to
 * bind, which looks up the three children in order and throws, naming the first one absent. The
 * imported R supplies only ivBanner; vgContainer, viewHelp and the layout are spelled with a fully
 * qualified, different resource class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.qcloud.tuicore.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class CouponShopBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    public final QMUIRadiusImageView2 bannerImage;
    public final FrameLayout container;
    public final ImageVerticalTextView helpView;

    public CouponShopBinding(@NonNull LinearLayoutCompat rootView,
                     QMUIRadiusImageView2 bannerImage,
                     FrameLayout container,
                     ImageVerticalTextView helpView) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.container = container;
        this.helpView = helpView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_activity_coupon_shop, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponShopBinding bind(@NonNull View rootView) {
        // Tracks the id being checked; with ivBanner and vgContainer found but viewHelp absent,
        // the thrown message names viewHelp.
        int id;
        missingId: {
            id = R.id.ivBanner;
            QMUIRadiusImageView2 bannerImage = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
            if (bannerImage == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.vgContainer;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    com.taldefen.batteryhappy.R.id.vgContainer);
            if (container == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.viewHelp;
            ImageVerticalTextView helpView = (ImageVerticalTextView) ViewBindings.findChildViewById(rootView,
                    com.taldefen.batteryhappy.R.id.viewHelp);
            if (helpView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayoutCompat.
            return new CouponShopBinding((LinearLayoutCompat) rootView, bannerImage, container,
                    helpView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
