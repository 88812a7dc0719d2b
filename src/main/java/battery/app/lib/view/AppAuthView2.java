package battery.app.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.AppAuthView2Binding;

import display.DensityUtil;

import rg.m_2;

import yg.t_2;

public final class AppAuthView2 extends FrameLayout {
    public final AppAuthView2Binding binding;

    public AppAuthView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_2.f(context, "context");
        AppAuthView2Binding binding = AppAuthView2Binding.inflate(LayoutInflater.from(context), this, true);
        m_2.e(binding, "inflate(...)");
        this.binding = binding;
    }

    /**
     * Breaks the name only when it has two or more spaces, and only at the first one. "Ann Lee
     * Chan" becomes "Ann\nLee Chan", while "Ann Lee" is unchanged.
     */
    public final void bindWithLineBreak(int type, int authLevel, int authCode, String name) {
        m_2.f(name, "name");
        int count = 0;
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) == ' ') {
                count++;
            }
        }
        // More than one space: break the line at the first space
        if (count > 1) {
            int spaceIndex = t_2.I(name, " ", 0, false, 6, null);
            // A negative index means no space was found, and the name is kept as it is.
            if (spaceIndex > -1) {
                String substring = name.substring(0, spaceIndex);
                m_2.e(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String substring2 = name.substring(spaceIndex + 1);
                m_2.e(substring2, "this as java.lang.String).substring(startIndex)");
                name = substring + "\n" + substring2;
            }
        }
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        m_2.e(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        m_2.e(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        m_2.e(appCompatTextView2, "tvName");
        // authCode goes in as channelLevel, so it is shown as the level text.
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
    }

    public final void bindWithMaxWidth(int type, int authLevel, int authCode, String name) {
        m_2.f(name, "name");
        // Caps the name at 200 dp, which is 600 px at density 3. The cap stays on the view, and
        // bindWithLineBreak does not reset it.
        this.binding.tvName.setMaxWidth(DensityUtil.dpToPx(200));
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        m_2.e(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        m_2.e(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        m_2.e(appCompatTextView2, "tvName");
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
    }

    public final void bindWhiteName(int type, int authLevel, int authCode, String name) {
        m_2.f(name, "name");
        this.binding.tvName.setMaxWidth(DensityUtil.dpToPx(200));
        AppAuthView2Binding appAuthViewBinding = this.binding;
        AppAuthView.Companion companion = AppAuthView.Companion;
        AppCompatTextView appCompatTextView = appAuthViewBinding.tvLevel;
        m_2.e(appCompatTextView, "tvLevel");
        AppCompatImageView appCompatImageView = appAuthViewBinding.ivLevel;
        m_2.e(appCompatImageView, "ivLevel");
        AppCompatTextView appCompatTextView2 = appAuthViewBinding.tvName;
        m_2.e(appCompatTextView2, "tvName");
        companion.bind(appCompatTextView, appCompatImageView, appCompatTextView2, type, authLevel, authCode, name);
        // White is set after bind because bind overwrites the name color.
        this.binding.tvName.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
