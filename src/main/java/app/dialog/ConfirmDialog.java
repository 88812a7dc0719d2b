/*
 * Shows a confirmation dialog in one of two modes, chosen by which constructor ran. In
 * sensitive-words mode it formats the given text into a string resource and forwards both button
 * taps to a ConfirmDialogListener. In title-and-message mode a ConfirmButton drives the single
 * right button. The views are set up in onCreate, so the fields must be filled before the dialog
 * is first shown. Neither mode dismisses the dialog; the listener or the button block has to.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>
 * 敏感词确认弹框
 * </p>
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    public final String wordsText;
    /**
     * Set through setListener; while it is null, taps in sensitive-words mode do nothing.
     */
    public ConfirmDialogListener listener;
    public String title;
    public String content;
    /**
     * Non-null only when the four-argument constructor is used; onCreate checks it to pick the
     * title-and-message mode.
     */
    public ConfirmButton confirmButton;

    public ConfirmDialog(Context context, String text) {
        super(context);
        this.context = context;
        wordsText = text;
    }

    /**
     * Title and message with one button: the title and content replace the sensitive-words text,
     * the button takes the right slot and the left one is hidden.
     */
    public ConfirmDialog(Context context, String title, String content, ConfirmButton confirmButton) {
        super(context);
        this.context = context;
        wordsText = null;
        this.title = title;
        this.content = content;
        this.confirmButton = confirmButton;
    }

    /**
     * The button text and the block run on tap with this dialog; the button does not dismiss the
     * dialog itself.
     */
    public static final class ConfirmButton {
        public final String text;
        public final Function1<? super Dialog, Unit> block;

        public ConfirmButton(String text, Function1<? super Dialog, Unit> block) {
            this.text = text;
            this.block = block;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button_1: {
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
                break;
            }
            case R.id.tv_button_2: {
                if (listener != null) {
                    listener.onRightButtonClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.sensitive_words_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window width is 95% of the screen width, truncated by the int cast: a
        // 1080-pixel-wide screen gives 1026.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);
        window.setAttributes(params);
        TextView titleTxt=  findViewById(R.id.tv_text);
        TextView contentTxt = findViewById(R.id.tv_content);
        TextView confirmTxt = findViewById(R.id.tv_button_2);
        final TextView cancelTxt = findViewById(R.id.tv_button_1);
        confirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // The content is always filled first with the formatted sensitive-words text; in
        // title-and-message mode it is overwritten just below.
        contentTxt.setText(String.format(context.getResources().getString(com.taldefen.batteryhappy.R.string.sebsitive_words),wordsText));
        if (confirmButton != null) {
            titleTxt.setText(title);
            // An empty or null title hides the title view instead of leaving a blank line.
            titleTxt.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
            contentTxt.setText(content);
            confirmTxt.setText(confirmButton.text);
            // Replacing the click listener means onRightButtonClick is not called in this mode;
            // the block receives this dialog so it can dismiss it.
            confirmTxt.setOnClickListener(v -> confirmButton.block.invoke(this));
            cancelTxt.setVisibility(View.GONE);
        }
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface ConfirmDialogListener {
        void onRightButtonClick();

        void onLeftButtonClick();
    }
}
