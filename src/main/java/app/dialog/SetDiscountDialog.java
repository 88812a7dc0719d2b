/*
 * Lets the user edit a price and a percentage, and previews the result as price times percentage
 * divided by 100, computed with MoneyOperation. onCreate fills both fields from the constructor
 * values and shows a first preview. It then installs input filters and text watchers that
 * recompute the preview whenever either field changes. Confirming requires both trimmed fields to
 * be non-empty; the dialog then dismisses and hands the two strings to OnDiscountConfirmListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.utils.LogUtils;
import com.corelibs.utils.MoneyOperation;
import com.tencent.qcloud.tuicore.R;

import app.helpers.ColorResolver;

/**
 * <p>
 * 设置折扣弹窗处理
 * </p>
 */
public class SetDiscountDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public OnDiscountConfirmListener listener;
    /**
     * Assigned in onCreate and read by onClick, the filters and the watchers, so none of them can
     * run before the dialog is created.
     */
    public EditText priceInput;
    public EditText percentInput;
    public String unit;
    public String price;
    public String percentage;

    public SetDiscountDialog(Context context, String unit, String price, String percentage) {
        super(context, R.style.Dialog);
        this.context = context;
        this.unit = unit;
        this.price = price;
        this.percentage = percentage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.taldefen.batteryhappy.R.id.tv_ok: {
                // An empty price or percentage keeps the dialog open with no feedback; the values
                // are passed on as trimmed strings, not parsed numbers.
                if (TextUtils.isEmpty(priceInput.getText().toString().trim())){
                    return ;
                }
                if (TextUtils.isEmpty(percentInput.getText().toString().trim())){
                    return ;
                }
                // Dismissing first still leaves the field texts readable for the listener call
                // that follows.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(priceInput.getText().toString().trim(),percentInput.getText().toString().trim());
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
        setContentView(com.taldefen.batteryhappy.R.layout.set_discount_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);
        priceInput = findViewById(R.id.et_price);
        percentInput = findViewById(com.taldefen.batteryhappy.R.id.et_percentage);
        TextView confirmTxt = findViewById(com.taldefen.batteryhappy.R.id.tv_ok);
        final TextView resultTxt = findViewById(com.taldefen.batteryhappy.R.id.tv_results);
        final TextView unitTxt = findViewById(R.id.tv_kes);
        // With no unit, the label from the layout stays.
        if (!TextUtils.isEmpty(unit)){
            unitTxt.setText(unit);
        }
        confirmTxt.setOnClickListener(this);
        priceInput.setText(price);
        percentInput.setText(percentage);
        // The watchers are added only after the fields are filled, so this block produces the
        // first preview. Example: price 200 and percentage 15 give 200 x 15 = 3000, then 3000 /
        // 100 = 30, shown as "200.0 X 15.0% = 30.0" followed by the unit. Parse or math errors are
        // logged, and the preview stays as it was.
        try {
            double price= ColorResolver.INSTANCE.parseDouble(this.price);
            double result= ColorResolver.INSTANCE.parseDouble(this.percentage);
            double result2= MoneyOperation.mul(price,result);
            double result3= MoneyOperation.div(result2,100.0);
            resultTxt.setText(price+" X "+result+"% = "+result3+unit);
        }catch (Exception e){
            LogUtils.e("计算发生错误");
        }
        // The filters go on after the initial setText calls, so the starting values are not
        // checked against them. setFilters replaces the whole filter array, so the five-character
        // cap for the percentage is listed here too, allowing for example "99.99" or "100.0".
        priceInput.setFilters(new InputFilter[]{new PriceInputFilter()});
        percentInput.setFilters(new InputFilter[]{new PercentInputFilter(), new InputFilter.LengthFilter(5)});
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString();
                // Clearing a field returns early, so the preview keeps the last computed result.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                try {
                    double priceNumber= ColorResolver.INSTANCE.parseDouble(price.trim());
                    double result= ColorResolver.INSTANCE.parseDouble(percentInput.getText().toString().trim());
                    double result2= MoneyOperation.mul(priceNumber,result);
                    double result3= MoneyOperation.div(result2,100.0);
                    resultTxt.setText(priceNumber+" X "+result+"% = "+result3+unit);
                }catch (Exception e){
                    LogUtils.e("计算发生错误");
                }
            }
        });
        percentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String percent = s.toString();
                if (TextUtils.isEmpty(percent)) {
                    return;
                }
                try {
                    double priceNumber= ColorResolver.INSTANCE.parseDouble(priceInput.getText().toString().trim());
                    double result= ColorResolver.INSTANCE.parseDouble(percent.trim());
                    double result2= MoneyOperation.mul(priceNumber,result);
                    double result3= MoneyOperation.div(result2,100.0);
                    resultTxt.setText(priceNumber+" X "+result+"% = "+result3+unit);
                }catch (Exception e){
                    LogUtils.e("计算发生错误");
                }
            }
        });

    }

    public void setListener(OnDiscountConfirmListener listener) {
        this.listener = listener;
    }

    //自定义输入过滤器
    public class PriceInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // When a lone "." is inserted at the very start, the field is rewritten to "0."
            // followed by the existing text, and the cursor is placed after "0.".
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                priceInput.setText("0" + source + dest);
                priceInput.setSelection(2);
            }

            if (dest.toString().indexOf(".") != -1) {//已包含小数点
                // posDot counts the point and the digits after it: for "12.34" it is 5 - 2 = 3, so
                // two decimals already exist.
                int posDot = dest.length() - dest.toString().indexOf(".");//小数点到末尾的长度
                if (posDot > 2) {//说明已经有两位小数了
                    // Edits within the last two characters or at the end are rejected by returning
                    // "". In "12.34", dstart 5 gives 0 and dstart 3 gives 2, both rejected. At
                    // dstart 2, before the point, the result is 3, so whole-number digits can
                    // still be added.
                    if (dest.length() - dstart < 3) {//在小数部分输入时不允许超过两位
                        return "";
                    }
                }
            }

            // Returning null keeps the typed text unchanged.
            return null;
        }
    }


    //自定义输入过滤器
    public class PercentInputFilter implements InputFilter {

        /**
         * Same rules as PriceInputFilter, applied to the percentage field.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                percentInput.setText("0" + source + dest);
                percentInput.setSelection(2);
            }

            if (dest.toString().indexOf(".") != -1) {//已包含小数点
                int posDot = dest.length() - dest.toString().indexOf(".");//小数点到末尾的长度
                if (posDot > 2) {//说明已经有两位小数了
                    if (dest.length() - dstart < 3) {//在小数部分输入时不允许超过两位
                        return "";
                    }
                }
            }

            return null;
        }
    }



    public interface OnDiscountConfirmListener {
        void onConfirm(String price,String percentage);
    }
}
