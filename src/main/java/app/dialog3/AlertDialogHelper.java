/*
 * Shows a dialog with a title, an optional message line and one button, sized to 80% of the screen
 * width. The constructor and setters only store values in fields, and onCreate reads those fields
 * once to build the view, so the setters must be called before then. A button tap runs the
 * listener, then the optional action, then dismisses the dialog. Factory builds instances, and its
 * mask-based helper fills in a default background, listener and button text.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.qcloud.tuicore.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.CommonPromptDialogBinding;

public final class AlertDialogHelper extends Dialog {
    /**
     * Shared Factory instance, built through the marker constructor with a null marker.
     */
    public static final Factory Companion = new Factory(null);
    public final CharSequence title;
    public final int buttonBackground;
    public final Listener clickListener;
    public final String buttonText;
    /**
     * A null or empty message hides the prompt text view in onCreate.
     */
    public String message;
    public boolean showButton;
    /**
     * Boxed so that null means "keep the layout's own title gravity".
     */
    public Integer gravity;
    public CommonPromptDialogBinding binding;
    /**
     * Run when the message text is tapped; null means a tap on it does nothing.
     */
    public Function0 messageCallback;
    public boolean showProgress;
    public String actionText;
    public Function0 action;

    public interface Listener {
        void onClick();
    }

    public AlertDialogHelper(Context context,
                             CharSequence title,
                             int buttonBackground,
                             Listener clickListener,
                             String btnText) {
        super(context, R.style.Dialog);
        this.title = title;
        this.buttonBackground = buttonBackground;
        this.clickListener = clickListener;
        this.buttonText = btnText;
        // The button is visible unless setShowButton(false) is called before onCreate.
        this.showButton = true;
    }

    public final void setMessage(String message, Function0 callBack) {
        this.message = message;
        this.messageCallback = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonPromptDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set dialog width to 80% of screen width
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: on a screen 1080 px wide the dialog is 864 px; the cast drops any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }

        // A non-null actionText from setButton wins over the constructor's button text.
        binding.button.setText(actionText != null ? actionText : buttonText);
        // A progress indicator heads the dialog while work is running.
        if (showProgress) {
            // Index 0 puts the progress bar ahead of every existing child of rootView.
            binding.rootView.addView(new android.widget.ProgressBar(getContext()), 0);
        }
        // Fixed order: listener first, then action, then dismiss, even when either callback is
        // null.
        binding.button.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
            if (action != null) {
                action.invoke();
            }
            dismiss();
        });

        binding.titleText.setText(title);

        binding.button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        binding.button.setBackgroundResource(buttonBackground);

        if (gravity != null) {
            // Gravity applies to the title only, not to the message text.
            binding.titleText.setGravity(gravity);
        }

        binding.promptText.setText(message);
        binding.promptText.setVisibility(message != null && !message.isEmpty() ? View.VISIBLE : View.GONE);
        binding.promptText.setOnClickListener(v -> {
            if (messageCallback != null) {
                messageCallback.invoke();
            }
        });
    }

    public final void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * A non-null text replaces the button text; the action runs on a tap after the listener.
     * Only takes effect if called before onCreate runs.
     */
    public final void setButton(String text, Function0 action) {
        this.actionText = text;
        this.action = action;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mask bit 4 swaps in the red gradient background, bit 8 clears the listener and bit 0x10
         * sets the text to "OK". Example: mask 0x1C applies all three defaults, and mask 0 passes
         * every argument through unchanged.
         */
        public static /* synthetic */ AlertDialogHelper createDefault(Factory factory, Context context,
                                                                     CharSequence title,
                                                                     int buttonBackground,
                                                                     Listener clickListener,
                                                                     String btnText,
                                                                     int mask,
                                                                     Object ignore) {
            if ((mask & 4) != 0) {
                buttonBackground = R.drawable.gradient_red_bg18_shap;
            }
            if ((mask & 8) != 0) {
                clickListener = null;
            }
            if ((mask & 0x10) != 0) {
                btnText = "OK";
            }
            return factory.create(context, title, buttonBackground, clickListener, btnText);
        }

        public final AlertDialogHelper create(Context context,
                                              CharSequence title,
                                              int buttonBackground,
                                              Listener clickListener,
                                              String btnText) {
            // Null context, title or button text makes the check throw, while a null clickListener
            // is allowed.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(btnText, "btnText");
            return new AlertDialogHelper(context, title, buttonBackground, clickListener, btnText);
        }
    }
}
