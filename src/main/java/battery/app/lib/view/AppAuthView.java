/*
 * Shows a name next to a level badge: an icon plus a level number whose colors depend on type and,
 * for types 5 and 6, on authLevel. Companion.bind holds all the styling and works on any three
 * views, so AppAuthView and AppAuthView2 both reuse it with their own inflated layouts. bindLevel
 * only hands this view's three children to it.
 */
package battery.app.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.DrawableResources;

import app.binding.AppAuthViewBinding;

import app.media.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppAuthView extends FrameLayout {

    public static final Companion Companion = new Companion(null);

    public final AppAuthViewBinding binding;

    public AppAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attach true, so the layout becomes this frame's child.
        AppAuthViewBinding binding = AppAuthViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
    }

    public final void bindLevel(int type, int authLevel, int channelLevel, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        AppAuthViewBinding appAuthViewBinding = this.binding;
        Companion companion = Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvName");
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, channelLevel, name);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call first clears the icon and sets the level text color to 0, which is fully
         * transparent, so a recycled view keeps nothing from its previous binding. Only the
         * branches below that set an icon and color make the level visible again.
         */
        public final void bind(TextView tvLevel, ImageView ivLevel, TextView tvName, int type, int authLevel, int channelLevel, String name) {
            int color;
            Intrinsics.checkNotNullParameter(tvLevel, "tvLevel");
            Intrinsics.checkNotNullParameter(ivLevel, "ivLevel");
            Intrinsics.checkNotNullParameter(tvName, "tvName");
            Intrinsics.checkNotNullParameter(name, "name");
            ivLevel.setImageResource(0);
            tvLevel.setTextColor(0);
            // channelLevel is set as text even in cases where it later stays transparent or is
            // cleared.
            tvLevel.setText(String.valueOf(channelLevel));
            tvName.setText(name);
            // Types 3 and 7 get the highlight name color; every other type gets the dark default.
            if (type == 3 || type == 7) {
                color = Color.parseColor("#FF3600");
            } else {
                color = Color.parseColor("#1A1A1A");
            }
            tvName.setTextColor(color);
            // Example: type 6 with authLevel 8 loads the blue icon and blue level text, while type
            // 6 with authLevel 3 returns right after the reset, leaving no icon and an invisible
            // level.
            switch (type) {
                case 1:
                    ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_grey);
                    tvLevel.setTextColor(Color.parseColor("#707C9B"));
                    return;
                case 2:
                    ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_yellow);
                    tvLevel.setTextColor(Color.parseColor("#EC9400"));
                    return;
                case 3:
                    ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth);
                    // Types 3 and 7 show the icon without any level number.
                    tvLevel.setText((CharSequence) null);
                    return;
                case 4:
                // Type 4 and any unlisted type keep the cleared icon and the transparent level
                // text.
                default:
                    return;
                case 5:
                case 6:
                    // For types 5 and 6 the icon follows authLevel: 1 gives grey, 2 gives yellow,
                    // 8 gives blue, and anything else gives none.
                    if (authLevel == 1) {
                        ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_grey);
                        tvLevel.setTextColor(Color.parseColor("#707C9B"));
                        return;
                    } else if (authLevel == 2) {
                        ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_yellow);
                        tvLevel.setTextColor(Color.parseColor("#EC9400"));
                        return;
                    } else if (authLevel != 8) {
                        return;
                    } else {
                        ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_blue);
                        tvLevel.setTextColor(Color.parseColor("#2965D9"));
                        return;
                    }
                case 7:
                    ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth);
                    tvLevel.setText((CharSequence) null);
                    return;
                case 8:
                    ImageLoader.loadResource(ivLevel, DrawableResources.app_lib_ic_auth_blue);
                    tvLevel.setTextColor(Color.parseColor("#2965D9"));
                    return;
            }
        }


    }
}
