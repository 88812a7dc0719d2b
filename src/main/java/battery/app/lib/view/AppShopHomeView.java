/*
 * A shop home header showing shop and staff texts, a follower count, a QR area, follow and
 * followed controls, and a contact entry. Two setters drive the same follow views:
 * applyFollowedState makes one of the follow text and followed group visible, while
 * applyFollowState(true) hides both and removes the contact entry. Order of calls matters, since
 * the later of the two decides what the follow controls show. Setters mostly return the view for
 * chaining, and each click setter replaces the earlier listener on its control.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ShopHomeViewBinding;

public final class AppShopHomeView extends FrameLayout {

    public final ShopHomeViewBinding binding;

    public AppShopHomeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ShopHomeViewBinding inflate = ShopHomeViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    /**
     * With hidden false only the contact entry becomes visible and the follow controls keep their
     * state; with hidden true the follow controls turn INVISIBLE, keeping their space, and the
     * contact entry turns GONE.
     */
    public final AppShopHomeView applyFollowState(boolean hidden) {
        if (!hidden) {
            View view = this.binding.vgContactMe;
            Intrinsics.checkNotNullExpressionValue(view, "vgContactMe");
            view.setVisibility(View.VISIBLE);
            return this;
        }
        View view2 = this.binding.tvFollow;
        Intrinsics.checkNotNullExpressionValue(view2, "tvFollow");
        view2.setVisibility(View.INVISIBLE);
        View view3 = this.binding.vgFollowed;
        Intrinsics.checkNotNullExpressionValue(view3, "vgFollowed");
        view3.setVisibility(View.INVISIBLE);
        View view4 = this.binding.vgContactMe;
        Intrinsics.checkNotNullExpressionValue(view4, "vgContactMe");
        view4.setVisibility(View.GONE);
        return this;
    }

    /**
     * Afterwards exactly one of the two controls is visible; the other is INVISIBLE, so the row
     * keeps its width.
     */
    public final AppShopHomeView applyFollowedState(boolean followed) {
        if (followed) {
            this.binding.vgFollowed.setVisibility(View.VISIBLE);
            this.binding.tvFollow.setVisibility(View.INVISIBLE);
        } else {
            this.binding.vgFollowed.setVisibility(View.INVISIBLE);
            this.binding.tvFollow.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Hands callers the QR image view so they can set its image themselves.
     */
    public final AppCompatImageView getQRImageView() {
        AppCompatImageView appCompatImageView = this.binding.ivQR;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivQR");
        return appCompatImageView;
    }

    /**
     * Both controls change together so taps behave the same whichever one is showing.
     */
    public final void setFollowEnabled(boolean enabled) {
        this.binding.tvFollow.setEnabled(enabled);
        this.binding.vgFollowed.setEnabled(enabled);
    }

    public final AppShopHomeView setContactClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.vgContactMe.setOnClickListener(view -> setContactClickListener$lambda$1(block, view));
        return this;
    }

    public static final void setContactClickListener$lambda$1(Function0 block, View view) {
        block.invoke();
    }

    public final AppShopHomeView setFansCount(String fansCount) {
        Intrinsics.checkNotNullParameter(fansCount, "fansCount");
        // The count arrives already formatted, e.g. "120" shows as "120 Followers".
        this.binding.tvFans.setText(fansCount + ' ' + "Followers");
        return this;
    }

    public final AppShopHomeView setFollowClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.tvFollow.setOnClickListener(view -> setFollowClickListener$lambda$3(block, view));
        return this;
    }

    public static final void setFollowClickListener$lambda$3(Function0 block, View view) {
        block.invoke();
    }

    public final AppShopHomeView setFollowedClickListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.binding.vgFollowed.setOnClickListener(view -> setFollowedClickListener$lambda$2(block, view));
        return this;
    }

    public static final void setFollowedClickListener$lambda$2(Function0 block, View view) {
        block.invoke();
    }

    public final void setQrCode(int first, int second, int third, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.binding.viewAuth2.bindWithMaxWidth(first, second, third, name);
    }

    public final AppShopHomeView setShopInfo(String shopName, String avatarUrl) {
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        this.binding.tvShopName.setText(shopName);
        this.binding.tvStaffName.setText(avatarUrl);
        return this;
    }
}
