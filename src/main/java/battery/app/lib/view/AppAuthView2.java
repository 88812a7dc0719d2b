/*
 * A second layout for the same name-and-level badge, with three ways to bind it. Each one prepares
 * the name or its view and then hands the styling to AppAuthView.Companion.bind. One inserts a
 * line break into names with several spaces, one caps the name width, and one also forces the name
 * text to white after binding.
 */
package battery.app.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.AppAuthView2Binding;

import density.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppAuthView2 extends FrameLayout {
    public final AppAuthView2Binding binding;

    public AppAuthView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attached as this frame's child on inflation.
        AppAuthView2Binding binding = AppAuthView2Binding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
    }

    public final void bindWithLineBreak(int type, int authLevel, int authCode, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        int count = 0;
        // Only the plain space character is counted; tabs and other whitespace are not.
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) == ' ') {
                count++;
            }
        }
        // More than one space: break the line at the first space
        if (count > 1) {
            // The search runs backward from the last index, so the break goes at the final space:
            // "a b c" has two spaces and becomes "a b" with "c" on the next line. A name with a
            // single space stays on one line.
            int spaceIndex = StringsKt.lastIndexOf(name, " ", StringsKt.getLastIndex(name), false);
            if (spaceIndex > -1) {
                String substring = name.substring(0, spaceIndex);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String substring2 = name.substring(spaceIndex + 1);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                name = substring + "\n" + substring2;
            }
        }
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvName");
        // authCode is passed as the number that bind shows as the level text.
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
    }

    public final void bindWithMaxWidth(int type, int authLevel, int authCode, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The 200 dp cap stays on tvName for later binds too, including bindWithLineBreak, which
        // sets no width of its own.
        this.binding.tvName.setMaxWidth(DensityUtil.dp2px(200));
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvName");
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
    }

    public final void bindWhiteName(int type, int authLevel, int authCode, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The same 200 dp cap as bindWithMaxWidth, applied before the name is set.
        this.binding.tvName.setMaxWidth(DensityUtil.dp2px(200));
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvName");
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
        // This must follow bind, which sets the name color from type and would otherwise replace
        // the white.
        this.binding.tvName.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
