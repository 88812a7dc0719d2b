/*
 * Builds its whole layout in code in onCreate rather than inflating a resource: header lines,
 * quantity and price inputs seeded from the constructor, and a button row. Every shown value is
 * fixed at construction, so the dialog shows the same receipt each time it is created. Only the
 * two inputs can change what Confirm reports; all other arguments to onConfirm are the
 * constructor's values.
 */
package ra;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R.style;

/**
 * Single-item sales receipt: shows the receipt number, seller, customer and goods, lets the user
 * adjust quantity and price, and reports the receipt on confirm. Cancel and close report and
 * close the dialog; confirm leaves closing to the listener.
 */
public final class SalesReceiptDialog extends Dialog {

    /**
     * Receives the dialog's outcome; onConfirm's arguments all arrive as text, in the order
     * customer, price, cost price, goods id, model, customer id, quantity, receipt number.
     */
    public interface Listener {
        void onConfirm(String customer, String price, String costPrice, String goodsId, String model,
                       String customerId, String num, String number);

        void onCancel();

        void onClose();
    }

    public final String customer;
    public final String price;
    public final String num;
    public final String goodsName;
    public final String sellerShop;
    public final String currency;
    public final String goodsId;
    /**
     * customerId and costPrice stay int here and become decimal text only when Confirm reports
     * them, so 250 is sent as "250".
     */
    public final int customerId;
    public final int costPrice;
    public final String number;
    public final String model;
    /**
     * Read when a button is tapped, not when the dialog is built, so setListener may be called
     * after the dialog is shown.
     */
    public Listener listener;

    public SalesReceiptDialog(Context context, String customer, String price, String num, String goodsName,
                              String sellerShop, String currency, String goodsId, int customerId, int costPrice,
                              String number, String model) {
        super(context, style.Dialog);
        this.customer = customer;
        this.price = price;
        this.num = num;
        this.goodsName = goodsName;
        this.sellerShop = sellerShop;
        this.currency = currency;
        this.goodsId = goodsId;
        this.customerId = customerId;
        this.costPrice = costPrice;
        this.number = number;
        this.model = model;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 density-independent pixels turned into pixels; at a density of 2.0 this is 32 pixels,
        // and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);

        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setGravity(Gravity.END);
        // Dismisses before calling onClose, so the listener runs with the dialog already closing.
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        root.addView(close);
        root.addView(line(context, number));
        root.addView(line(context, "Seller: " + sellerShop));
        root.addView(line(context, "Customer: " + customer));
        // A null model prints as nothing, leaving the goods name followed by a space.
        root.addView(line(context, goodsName + " " + (model == null ? "" : model)));

        root.addView(line(context, "Quantity"));
        EditText numEdit = new EditText(context);
        // Number input without the decimal flag, so only whole quantities can be typed.
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        numEdit.setText(num);
        root.addView(numEdit);

        root.addView(line(context, "Price, " + currency));
        EditText priceEdit = new EditText(context);
        // The decimal flag allows a fractional price such as 12.5, unlike the quantity field.
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceEdit.setText(price);
        root.addView(priceEdit);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("Confirm");
        // Reads both inputs at tap time, so the listener gets what the user typed rather than the
        // constructor values; a null model is sent as empty text.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(customer, priceEdit.getText().toString(), String.valueOf(costPrice), goodsId,
                        model == null ? "" : model, String.valueOf(customerId), numEdit.getText().toString(), number);
            }
        });
        // Equal weights over zero width split the row in half between the two buttons.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(cancel, weight);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 85 percent of the screen width in pixels, truncated; on a screen 1080
            // pixels wide that is 918 pixels.
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85d);
            window.setAttributes(attributes);
        }
    }

    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
