/*
 * Builds its body once in createView from the values the constructor stored, binding them into the
 * remind dialog layout. The single action sends this dialog to its block. The block's return value
 * is ignored.
 */
package shopinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.base3.BaseDialog;
import app.binding.RemindDialogBinding;

import kotlin.jvm.functions.Function1;

/**
 * Shows a scanned shop: its name as the title, the details text below and one action button; the
 * second button and the status icon of the layout stay hidden. A null or empty text hides its view.
 */
public final class ShopInfoDialog extends BaseDialog {
    public final String shopName;
    public final String content;
    public final Action action;
    /**
     * Null until createView runs, and replaced each time it runs.
     */
    public RemindDialogBinding binding;

    /**
     * The button text and the block run on tap with this dialog; the button does not dismiss the
     * dialog itself, so the block closes it when it should.
     */
    public static final class Action {
        public final String text;
        /**
         * A raw Function1 that receives the dialog as its only argument, so a block written for
         * another argument type fails when it is invoked.
         */
        public final Function1 block;

        public Action(String text, Function1 block) {
            this.text = text;
            this.block = block;
        }
    }

    public ShopInfoDialog(Context context, String shopName, String content, Action action) {
        super(context);
        this.shopName = shopName;
        this.content = content;
        this.action = action;
    }

    @Override
    public View createView() {
        binding = RemindDialogBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(shopName);
        // The text is set before the visibility check, so a hidden title still holds whatever was
        // passed.
        binding.tvTitle.setVisibility(shopName == null || shopName.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(content);
        binding.tvContent.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
        binding.ivStatus.setVisibility(View.GONE);
        // With no action, the button text is null and the button is hidden further down. The click
        // listener is still attached, and it checks action again before calling anything.
        binding.tv1.setText(action != null ? action.text : null);
        binding.tv1.setOnClickListener(v -> {
            if (action != null) {
                // The cast only fixes the argument type. The block gets this dialog as the Dialog
                // it is.
                action.block.invoke((Dialog) this);
            }
        });
        binding.tv1.setVisibility(action != null ? View.VISIBLE : View.GONE);
        binding.tv2.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
