/*
 * Shows a one-button message dialog. The title and body text come from the constructor, and the
 * button's label and action come from a MessageButton. onCreate inflates the layout, sets the
 * window to 80% of the screen width, hides each text view whose string is null or empty, and sends
 * button taps through onButtonClick to the button's block. The dialog is passed to the block as
 * its argument and does not dismiss itself on a tap, so closing it is up to the block.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.ScanStoreDialogBinding;

import com.tencent.qcloud.tuicore.R;

import kotlin.jvm.functions.Function1;

public final class MessageDialog extends Dialog {
    /**
     * Must not be null, because onCreate reads its title and every tap invokes its block.
     */
    public final MessageButton btn;
    public final String content;
    public ScanStoreDialogBinding binding;
    public final String title;

    /**
     * Pairs a button label with the callback run on tap; the callback receives the owning dialog.
     */
    public static final class MessageButton {
        public final Function1 getBlock() {
            return this.block;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Function1 block;
        public final String title;

        public MessageButton(String str, Function1 function1) {
            this.title = str;
            this.block = function1;
        }
    }

    public MessageDialog(Context context, String str, String str2, MessageButton messageButton) {
        super(context, R.style.Dialog);
        this.title = str;
        this.content = str2;
        this.btn = messageButton;
    }

    public static final void onButtonClick(MessageDialog messageDialog, View view) {
        messageDialog.btn.getBlock().invoke(messageDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScanStoreDialogBinding scanStoreDialogBindingInflate = ScanStoreDialogBinding.inflate(getLayoutInflater());
        this.binding = scanStoreDialogBindingInflate;
        setContentView(scanStoreDialogBindingInflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // For example, a 1080-pixel-wide display gives 864 pixels; the cast drops any
            // fraction.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
            window.setAttributes(attributes);
        }
        AppCompatTextView appCompatTextView = this.binding.tvTitle;
        // A null or empty title is set to GONE so the view takes no space, instead of leaving a
        // blank line above the content.
        appCompatTextView.setVisibility(this.title != null && this.title.length() != 0 ? View.VISIBLE : View.GONE);
        appCompatTextView.setText(this.title);
        AppCompatTextView appCompatTextView2 = this.binding.tvContent;
        appCompatTextView2.setVisibility(this.content != null && this.content.length() != 0 ? View.VISIBLE : View.GONE);
        appCompatTextView2.setText(this.content);
        AppCompatTextView appCompatTextView3 = this.binding.btnConfirm;
        appCompatTextView3.setText(this.btn.getTitle());
        appCompatTextView3.setOnClickListener(view -> onButtonClick(this, view));
    }
}
