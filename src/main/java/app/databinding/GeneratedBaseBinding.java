/*
 * Abstract binding for activity_sms_login. A concrete subclass passes the nine views it maps to
 * the constructor, which stores them and then finds four more views by id on the root. The
 * SmsLoginViewModel goes in through setViewModel, which each subclass implements. Every view field
 * is final, so the set of views is fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.login.SmsLoginViewModel;

/**
 * Base of the SMS login screen's binding (activity_sms_login): the views the binding maps, the
 * phone and login views the screen reads by their layout ids, and the bound view model.
 */
public abstract class GeneratedBaseBinding extends ViewDataBinding {
    public final AppCompatTextView btnSendCode;
    public final AppCompatEditText etCode;
    public final AppCompatImageButton btnClear;
    public final TextView tvCountryCode;
    public final AppCompatTextView tvCountdown;
    public final AppCompatTextView tvConfirmPhone;
    public final AppCompatTextView tvMainTitle;
    public final AppCompatTextView tvTitle;
    public final LinearLayoutCompat vgArea;
    public final TextView phoneEditText;
    public final Button loginButton;
    public final TextView phoneNumberEditText;
    public final TextView countryCodeEditText;

    /**
     * Stays null until setViewModel is called by a subclass.
     */
    public SmsLoginViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields the
     * subclass tracks.
     */
    public GeneratedBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppCompatTextView btnSendCode, AppCompatEditText etCode, AppCompatImageButton btnClear,
            TextView tvCountryCode, AppCompatTextView tvCountdown, AppCompatTextView tvConfirmPhone,
            AppCompatTextView tvMainTitle, AppCompatTextView tvTitle, LinearLayoutCompat vgArea) {
        super(bindingComponent, root, localFieldCount);
        this.btnSendCode = btnSendCode;
        this.etCode = etCode;
        this.btnClear = btnClear;
        this.tvCountryCode = tvCountryCode;
        this.tvCountdown = tvCountdown;
        this.tvConfirmPhone = tvConfirmPhone;
        this.tvMainTitle = tvMainTitle;
        this.tvTitle = tvTitle;
        this.vgArea = vgArea;
        // These four views are not handed in. findViewById returns null for an id the inflated
        // layout lacks, so each of them may be null and must be checked before use.
        this.phoneEditText = root.findViewById(com.taldefen.batteryhappy.R.id.phoneEditText);
        this.loginButton = root.findViewById(com.taldefen.batteryhappy.R.id.loginButton);
        this.phoneNumberEditText = root.findViewById(com.taldefen.batteryhappy.R.id.phoneNumberEditText);
        this.countryCodeEditText = root.findViewById(com.taldefen.batteryhappy.R.id.countryCodeEditText);
    }

    public abstract void setViewModel(SmsLoginViewModel viewModel);
}
