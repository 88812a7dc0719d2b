/*
 * Shows a new-order prompt at 90% screen width with one button. Tapping the button forwards to
 * OrderListener.onOrder when a listener is set. The dialog never closes itself, so dismissing is
 * up to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.R;

public class MakeOrderDialog extends Dialog  {


    public OrderListener listener;
    public Context context;

    public MakeOrderDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldefen.batteryhappy.R.layout.make_new_order_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(layoutParams);

        View button1 = findViewById(R.id.tv_button_1);

        button1.setOnClickListener(this::onOrderClick);
    }

    /**
     * Does nothing when no listener is set, and it does not dismiss the dialog.
     */
    private void onOrderClick(View view) {
        if (listener != null) {
            listener.onOrder();
        }
    }


    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    public interface OrderListener {
        void onOrder();
    }


}
