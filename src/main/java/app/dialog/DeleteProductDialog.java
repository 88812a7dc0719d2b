/*
 * Asks the user to confirm a deletion using two buttons at 80% screen width. Button 1 dismisses
 * the dialog and then calls onConfirm. Button 2 calls onCancel and leaves the dialog open, so the
 * listener has to close it if needed. With no listener set, button 1 only dismisses and button 2
 * does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.R;

public class DeleteProductDialog extends Dialog implements View.OnClickListener {

    public DeleteListener listener;
    public Context context;

    public DeleteProductDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button_1:
                // Dismisses before the callback, so onConfirm runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tv_button_2:
                // This branch does not dismiss the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.delete_product_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);

        // The button ids come from a different R class than the layout, so the layout must contain
        // views with those ids.
        View button1 = (TextView) findViewById(R.id.tv_button_1);
        View button2 = (TextView) findViewById(R.id.tv_button_2);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onCancel();

        void onConfirm();
    }


}
