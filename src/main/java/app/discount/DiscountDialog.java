/*
 * Shows an order's customer, model, price and applicant in a dialog and, in mode 0, lets the user
 * type a lower price to request as a discount. The constructor only stores values. onCreate builds
 * the views and sets them up by mode, and onClick checks the typed text against the original price
 * string and reports the result through the DiscountListener given to setListener.
 * PriceInputFilter reads and rewrites priceInput directly to limit digits after the decimal point.
 * In any other mode the field shows the original price, and the second button calls
 * onSecondaryAction.
 */
package app.discount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.utils.InputMethodUtil;
import com.corelibs.utils.ToastMgr;

import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import app.resource.StyleRes;
import app.util.ClipboardHelper;
import app.util.NumberFormatter;

public class DiscountDialog extends Dialog implements View.OnClickListener {

    /**
     * Shown when the typed price is above the original, and hidden again when a lower price is
     * accepted.
     */
    public TextView promptView;

    public Context context;
    /**
     * Original price as text: used as the input hint, compared as a string for equality and parsed
     * by NumberFormatter for the upper bound.
     */
    public String price;
    public String itemCode;
    public int quantity;
    public String customerName;
    public String sellerName;
    // 折扣弹框模式:0为申请折扣,其他为只读
    public int dialogMode;
    public DiscountListener listener;
    public EditText priceInput;

    public String orderNumber;
    public String modelName;
    public String applyBy;
    public String currency;
    public String remark;

    /**
     * Views are looked up in onCreate, so priceInput and promptView stay null until the dialog is
     * first created.
     */
    public DiscountDialog(Context context, String customerName, String price, String orderNumber, String modelName, String applyBy, String currency, String itemCode, int quantity, int dialogMode, String remark, String sellerName) {
        super(context, StyleRes.Dialog);
        this.context = context;
        this.customerName = customerName;
        this.price = price;
        this.itemCode = itemCode;
        this.quantity = quantity;
        this.dialogMode = dialogMode;
        this.currency = currency;
        this.modelName = modelName;
        this.orderNumber = orderNumber;
        this.applyBy = applyBy;
        this.remark = remark;
        this.sellerName = sellerName;
    }

    @Override
    public void onClick(View v) {
        // The first button only notifies the listener and does not dismiss the dialog itself.
        if (v.getId() == IdRes.tv_button_1) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == IdRes.tv_button_2) {
            if (dialogMode == 0) {
                // This local shadows the field, so this.price below is always the original price.
                String price = priceInput.getText().toString().trim();
                // Only the literal text "0" is caught here, so input such as "0.5" goes on to the
                // later checks.
                if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0")) {
                    ToastMgr.show(context.getResources().getString(StringResourceIds.price_not_empty));
                    return;
                }
                if (context instanceof Activity) {
                    InputMethodUtil.hideInputMethod ( (Activity) context, priceInput );
                }
                // The comparison is on text. Original "100" typed as "100" closes with no
                // callback, while "100.0" fails this test, is not numerically greater, and is sent
                // to the listener.
                if (TextUtils.equals(price, this.price)) {
                    dismiss();
                    return;
                }
                // A price above the original keeps the dialog open and shows the prompt.
                if (NumberFormatter.instance.toDouble ( price ) > NumberFormatter.instance.toDouble ( this.price )) {
                    promptView.setVisibility(View.VISIBLE);
                    return;
                }
                promptView.setVisibility(View.GONE);
                if (listener != null) {
                    // The typed price goes in as the approved price and the original as the second
                    // price, with quantity turned to text. The dialog stays open and closing it is
                    // left to the listener.
                    listener.onDiscountConfirmed(customerName, price, this.price + "", itemCode, sellerName, quantity + "", orderNumber, remark);
                }
            } else {
                if (listener != null) {
                    listener.onSecondaryAction();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.apply_discount_dialog);
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 90% of the screen width, cut to an int; for example, 1080 px becomes 972.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(layoutParams);

        TextView customerNameTextView = (TextView) findViewById(IdRes.tv_customer_name);
        TextView modelNameTextView = (TextView) findViewById(IdRes.tv_model_name);
        TextView orderNumberTextView = (TextView) findViewById(IdRes.tv_customer_order);
        priceInput = (EditText) findViewById(IdRes.et_price);
        TextView currencyTextView = (TextView) findViewById(IdRes.tv_kes);
        TextView applyByTextView = (TextView) findViewById(IdRes.tv_username);
        TextView buttonLeftCancel = (TextView) findViewById(IdRes.tv_button_1);
        TextView buttonRightConfirm = (TextView) findViewById(IdRes.tv_button_2);
        promptView = (TextView) findViewById(IdRes.tvPrompt);

        buttonLeftCancel.setOnClickListener(this);
        buttonRightConfirm.setOnClickListener(this);

        // The original price shows as a hint only while the field has no focus, so it is cleared
        // before typing and put back on leaving.
        priceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    priceInput.setHint(null);
                    ClipboardHelper.INSTANCE.showKeyboard(priceInput);
                } else {
                    priceInput.setHint(price);
                }
            }
        });

        if (dialogMode == 0) {
            buttonLeftCancel.setVisibility(View.GONE);//只剩一个按钮
            buttonRightConfirm.setText(context.getResources().getString(StringResourceIds.apply_now)); // 模式0时, 第二个按钮显示 apply_now 文案
            // The field starts empty with the original price as hint, so any text the user types
            // is the proposed new price.
            priceInput.setFilters(new InputFilter[]{new PriceInputFilter()});
            priceInput.setHint(price);
            priceInput.setText(null);
        } else {
            priceInput.setText(price);
            // Outside mode 0 the field is prefilled and cannot take focus, so it acts only as a
            // display.
            priceInput.setFocusable(false);
        }

        customerNameTextView.setText("Customer:" + customerName);
        // Price and currency are joined with no space; for example, price "100" and currency "USD"
        // give ",price:100USD".
        modelNameTextView.setText(modelName + ",price:" + price + currency);
        orderNumberTextView.setText("Customer order: " + orderNumber);
        currencyTextView.setText(currency);
        applyByTextView.setText("Apply by : " + applyBy);
    }

    /**
     * Reads and rewrites priceInput directly, so it works only as the filter of this dialog's
     * field.
     */
    public class PriceInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing "." into an empty spot at the start rewrites the text as "0." followed by the
            // old text and puts the cursor after "0.".
            if (TextUtils.equals(source.toString(), ".") && dstart == 0 && dend == 0) {
                priceInput.setText("0" + source + dest);
                priceInput.setSelection(2);
            }
            // Once two digits follow the dot, inserts in the last two places are dropped. With
            // "12.34", typing at index 5 or 3 is rejected, while typing at index 0 is allowed.
            if (dest.toString().indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dstart < 3) {
                return "";
            }
            return null;
        }
    }

    public void setListener(DiscountListener listener) {
        this.listener = listener;
    }

    /**
     * Prices and quantity are passed as strings, exactly as built in onClick.
     */
    public interface DiscountListener {
        void onDiscountConfirmed(String customer_user_id,String approveDiscountPrice, String originalPrice, String infoId, String sellerName, String quantity, String orderNumber, String remark);

        void onSecondaryAction();

        void onCancel();
    }
}
