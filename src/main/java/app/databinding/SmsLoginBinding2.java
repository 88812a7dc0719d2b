/*
 * Declares the typed views of an SMS code login layout, and its view model, for a data-binding
 * subclass. Two views are exposed twice: tvDownNumber is the same object as tvSendCode, and
 * tvNotSms is the same object as tvLogin. Updates through either name therefore reach one view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.login.SmsLoginViewModel;

public abstract class SmsLoginBinding2 extends ViewDataBinding {
    public final AppCompatEditText etCode;
    public final AppCompatImageButton btnClear;
    public final RecyclerView rvList;
    public final AppCompatTextView tvSendCode;
    public final AppCompatTextView tvLogin;
    public final TextView tvTips;
    // The code screen reads the countdown and help views under their layout ids.
    public final AppCompatTextView tvDownNumber;
    public final AppCompatTextView tvNotSms;

    /**
     * Public and mutable, and null until assigned; setViewModel is left to the subclass.
     */
    public SmsLoginViewModel viewModel;

    public SmsLoginBinding2(Object obj, View v, int i, AppCompatEditText etCode, AppCompatImageButton btnClear,
            RecyclerView rvList, AppCompatTextView tvSendCode, AppCompatTextView tvLogin, TextView tvTips) {
        super(obj, v, i);
        this.etCode = etCode;
        this.btnClear = btnClear;
        this.rvList = rvList;
        this.tvSendCode = tvSendCode;
        this.tvLogin = tvLogin;
        this.tvTips = tvTips;
        this.tvDownNumber = tvSendCode;
        this.tvNotSms = tvLogin;
    }

    public abstract void setViewModel(SmsLoginViewModel item);
}
