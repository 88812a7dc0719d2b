package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import app.databinding.NewChoiceDialogBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.tuicore.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Choice dialog with an optional title, content text, icon and up to two buttons. A button whose
 * config is null is hidden (GONE) rather than shown empty.
 */
public final class PromptDialog2 extends Dialog {
    public final ButtonConfig cancelButton;
    public final ButtonConfig confirmButton;
    public final boolean      showIcon;
    public final boolean      cancelable;
    public final float        widthRatio;
    public final String       title;
    public final String       content;
    public final int          gravity;
    public NewChoiceDialogBinding binding;

    /**
     * Holds the text, colour and background for one button, plus the block run on tap. textColor
     * is a colour value passed to setTextColor, and backgroundRes is a drawable resource id.
     */
    public static final class ButtonConfig {

        public final Function1 getBlock() {
            return this.block;
        }

        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        public final String getText() {
            return this.text;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        /**
         * text and block must not be null. The block receives the dialog as its only argument.
         */
        public ButtonConfig(String text, int textColor, int backgroundRes, Function1 block) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(block, "block");
            this.text = text;
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
            this.block = block;
        }

        public final String text;
        public final int textColor;
        public final int backgroundRes;

        public final Function1 block;
    }

    /**
     * Each set bit of i makes one parameter take its default: 2 gives title "Remind", 4 gives
     * content "", 8 gives gravity START, 64 gives showIcon false, 128 gives cancelable true and
     * 256 gives widthRatio 0.8. The two button configs have no default and are passed through,
     * null included.
     */
    public PromptDialog2(Context context, String title, String content, int gravity, ButtonConfig cancelButton, ButtonConfig confirmButton, boolean showIcon, boolean cancelable, float widthRatio, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? "Remind" : title, (i & 4) != 0 ? "" : content, (i & 8) != 0 ? GravityCompat.START : gravity, cancelButton, confirmButton, (i & 64) != 0 ? false : showIcon, (i & 128) != 0 ? true : cancelable, (i & 256) != 0 ? 0.8f : widthRatio);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewChoiceDialogBinding inflate = NewChoiceDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setCancelable(this.cancelable);
        Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is a share of the current screen width in pixels. With 1080 px and the default
            // 0.8 this gives 864. Height is left as the window had it.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * this.widthRatio);
            window.setAttributes(attributes);
        }
        NewChoiceDialogBinding newChoiceDialogBinding = this.binding;
        if (newChoiceDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newChoiceDialogBinding = null;
        }
        AppCompatTextView tvTitle = newChoiceDialogBinding.tvTitle;
        tvTitle.setText(this.title);
        Intrinsics.checkNotNull(tvTitle);
        // An empty title is INVISIBLE, not GONE, so it still takes up its space. A null button
        // below uses GONE and collapses.
        tvTitle.setVisibility(this.title.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        NewChoiceDialogBinding newChoiceDialogBinding2 = this.binding;
        if (newChoiceDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newChoiceDialogBinding2 = null;
        }
        TextView textView = newChoiceDialogBinding2.tvContent;
        textView.setText(this.content);
        textView.setGravity(this.gravity);
        // A null confirmButton hides tvOk. Otherwise the button is styled from its config and set
        // VISIBLE again.
        if (this.confirmButton == null) {
            NewChoiceDialogBinding newChoiceDialogBinding3 = this.binding;
            if (newChoiceDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding3 = null;
            }
            AppCompatTextView tvOk = newChoiceDialogBinding3.tvOk;
            Intrinsics.checkNotNullExpressionValue(tvOk, "tvOk");
            tvOk.setVisibility(View.GONE);
        } else {
            NewChoiceDialogBinding newChoiceDialogBinding4 = this.binding;
            if (newChoiceDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding4 = null;
            }
            final ButtonConfig buttonConfig = this.confirmButton;
            AppCompatTextView appCompatTextView = newChoiceDialogBinding4.tvOk;
            appCompatTextView.setText(buttonConfig.getText());
            appCompatTextView.setTextColor(buttonConfig.getTextColor());
            appCompatTextView.setBackgroundResource(buttonConfig.getBackgroundRes());
            appCompatTextView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    PromptDialog2.onConfirmClick(buttonConfig, PromptDialog2.this, view);
                }
            });
            NewChoiceDialogBinding newChoiceDialogBinding5 = this.binding;
            if (newChoiceDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding5 = null;
            }
            AppCompatTextView tvOk2 = newChoiceDialogBinding5.tvOk;
            Intrinsics.checkNotNullExpressionValue(tvOk2, "tvOk");
            tvOk2.setVisibility(View.VISIBLE);
        }
        if (this.cancelButton == null) {
            NewChoiceDialogBinding newChoiceDialogBinding6 = this.binding;
            if (newChoiceDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding6 = null;
            }
            QMUIRoundButton tvCancel = newChoiceDialogBinding6.tvCancel;
            Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
            tvCancel.setVisibility(View.GONE);
        } else {
            NewChoiceDialogBinding newChoiceDialogBinding7 = this.binding;
            if (newChoiceDialogBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding7 = null;
            }
            final ButtonConfig buttonConfig2 = this.cancelButton;
            QMUIRoundButton qMUIRoundButton = newChoiceDialogBinding7.tvCancel;
            qMUIRoundButton.setText(buttonConfig2.getText());
            qMUIRoundButton.setTextColor(buttonConfig2.getTextColor());
            qMUIRoundButton.setBackgroundResource(buttonConfig2.getBackgroundRes());
            qMUIRoundButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    PromptDialog2.onCancelClick(buttonConfig2, PromptDialog2.this, view);
                }
            });
            NewChoiceDialogBinding newChoiceDialogBinding8 = this.binding;
            if (newChoiceDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                newChoiceDialogBinding8 = null;
            }
            QMUIRoundButton tvCancel2 = newChoiceDialogBinding8.tvCancel;
            Intrinsics.checkNotNullExpressionValue(tvCancel2, "tvCancel");
            tvCancel2.setVisibility(View.VISIBLE);
        }
        NewChoiceDialogBinding newChoiceDialogBinding9 = this.binding;
        if (newChoiceDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            newChoiceDialogBinding9 = null;
        }
        AppCompatImageView ivStatus = newChoiceDialogBinding9.ivStatus;
        Intrinsics.checkNotNull(ivStatus);
        // showIcon only toggles visibility; the success image is set either way.
        ivStatus.setVisibility(this.showIcon ? View.VISIBLE : View.GONE);
        ivStatus.setImageResource(R.drawable.app_lib_ic_prompt_success);
    }

    /**
     * Main constructor. title and content must not be null, while either button config may be. The
     * dialog uses the R.style.Dialog theme.
     */
    public PromptDialog2(Context context, String title, String content, int i, ButtonConfig buttonConfig, ButtonConfig buttonConfig2, boolean z, boolean z2, float f) {
        super(context, R.style.Dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
        this.gravity = i;
        this.cancelButton = buttonConfig;
        this.confirmButton = buttonConfig2;
        this.showIcon = z;
        this.cancelable = z2;
        this.widthRatio = f;
    }

    /**
     * Only runs the block; the dialog does not dismiss itself. If the dialog should close, the
     * block must call dismiss on the dialog it receives.
     */
    public static final void onConfirmClick(ButtonConfig buttonConfig, PromptDialog2 promptDialog2, View view) {
        Intrinsics.checkNotNullParameter(promptDialog2, "promptDialog2");
        buttonConfig.getBlock().invoke(promptDialog2);
    }

    /**
     * Same as onConfirmClick, but runs the cancel button's block.
     */
    public static final void onCancelClick(ButtonConfig buttonConfig, PromptDialog2 promptDialog2, View view) {
        Intrinsics.checkNotNullParameter(promptDialog2, "promptDialog2");
        buttonConfig.getBlock().invoke(promptDialog2);
    }
}
