/*
 * Holds a two-way currency choice in selectedIndex and currencyCode, and either may be set before
 * or after the view exists. The setters store the value and, once onCreate has built the binding,
 * also push it to the views. onCreate then applies whatever was stored earlier. Option clicks go
 * through setSelectedIndex, and showSelection derives all three visibilities from the index, so
 * the check marks and the rate row never disagree.
 */
package b7;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.ExchangeRateDialogBinding;

import com.tencent.qcloud.tuicore.R.style;

import kotlin.jvm.functions.Function1;

/**
 * Picks the order currency: the first option is the shop's own currency, the second prices the
 * order through the exchange rate typed in below it. Confirming the second option hands the rate
 * to the submit listener, and the dialog closes only when the listener accepts it.
 */
public final class CurrencyDialog extends Dialog {
    public ExchangeRateDialogBinding binding;
    /**
     * 0 is the first option and 1 the second; any other value hides both check marks and removes
     * the rate row.
     */
    public int selectedIndex;
    public boolean cancelOutside = true;
    public String currencyCode;
    public Function1 onSubmitListener;

    public CurrencyDialog(Context context) {
        super(context, style.Dialog);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Before onCreate there is no binding; onCreate calls showSelection itself, so an index
        // stored earlier still shows.
        if (binding != null) {
            showSelection();
        }
    }

    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        setCanceledOnTouchOutside(cancelOutside);
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        if (binding != null) {
            binding.priceEditText.setText(currencyCode);
        }
    }

    public void setOnSubmitListener(Function1 onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExchangeRateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(cancelOutside);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 80% of the screen width, truncated; on a 1080 px wide display that is (int)
            // 864.0 = 864 px.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
            window.setAttributes(attributes);
        }
        binding.priceEditText.setText(currencyCode);
        binding.layoutFirst.setOnClickListener(v -> setSelectedIndex(0));
        binding.layoutSecond.setOnClickListener(v -> setSelectedIndex(1));
        binding.btnConfirm.setOnClickListener(v -> {
            if (selectedIndex == 1 && onSubmitListener != null) {
                // The listener returns an Object, and only Boolean.TRUE counts as acceptance, so
                // null, false or any other value keeps the dialog open.
                Object accepted = onSubmitListener.invoke(binding.priceEditText.getString());
                if (!Boolean.TRUE.equals(accepted)) {
                    return;
                }
            }
            // Reached for the first option, or when no listener is set, without asking anyone.
            dismiss();
        });
        showSelection();
    }

    private void showSelection() {
        binding.imageFirst.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imageSecond.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        // GONE rather than INVISIBLE, so the rate row takes no space while the first option is
        // chosen.
        binding.layoutThird.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.GONE);
    }
}
