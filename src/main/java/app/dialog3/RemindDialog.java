/*
 * A Dialog using the Dialog style of the chat UI core, with views that come from
 * RemindDialogBinding in onCreate. The constructor only stores the texts, gravity and buttons;
 * onCreate sizes the window and fills the views from them. The Kotlin default-argument constructor
 * turns its mask into nulls or a centred gravity before delegating, so both constructors produce
 * the same fields.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.RemindDialogBinding;

import com.tencent.qcloud.tuicore.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reminder dialog with an optional title, a content text and up to two buttons (tv1 left, tv2
 * right). A null title or button is hidden. Each button runs its block with this dialog; the
 * block dismisses the dialog when it should close.
 */
public final class RemindDialog extends Dialog {
    public final String title;
    public final String content;
    /**
     * Gravity flags for tvContent, such as Gravity.CENTER when the default is used.
     */
    public final int gravity;
    public final DialogButton leftButton;
    public final DialogButton rightButton;
    public RemindDialogBinding binding;

    /**
     * Pairs a button label with the block its click runs; both are stored as given.
     */
    public static final class DialogButton {
        public final String text;
        public final Function1 block;

        public DialogButton(String text, Function1 block) {
            this.text = text;
            this.block = block;
        }
    }

    public RemindDialog(Context context, String title, String content, int gravity, DialogButton leftButton, DialogButton rightButton) {
        super(context, R.style.Dialog);
        this.title = title;
        this.content = content;
        this.gravity = gravity;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    // Default-argument form: bit 2 drops the title, 8 centres the content, 16 and 32 drop the
    // left and right buttons.
    public RemindDialog(Context context, String title, String content, int gravity, DialogButton leftButton, DialogButton rightButton, int mask, DefaultConstructorMarker marker) {
        // Content has no default, so bit 4 is never read. Mask 48 (16 + 32), for example, gives a
        // dialog with neither button.
        this(context, (mask & 2) != 0 ? null : title, content, (mask & 8) != 0 ? Gravity.CENTER : gravity,
                (mask & 16) != 0 ? null : leftButton, (mask & 32) != 0 ? null : rightButton);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = RemindDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window takes 80% of the screen width, for example 864 of 1080 pixels; the cast
            // truncates.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
            window.setAttributes(attributes);
        }
        binding.tvTitle.setText(title);
        // An empty title is hidden like a null one; a button's text is not checked the same way.
        binding.tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(content);
        binding.tvContent.setGravity(gravity);
        bindButton(binding.tv1, leftButton);
        bindButton(binding.tv2, rightButton);
    }

    private void bindButton(AppCompatTextView view, DialogButton button) {
        if (button == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(button.text);
        view.setOnClickListener(v -> button.block.invoke(this));
    }
}
