/*
 * Gives typed access to the views of an SMS-code login layout: a code entry field and four text
 * views. inflate builds the view tree and passes its root to bind. bind looks up every required
 * child and either returns a binding holding them all or throws, naming the first child that is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginRegisterSmsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText etSmsCode;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvDownNumber;

    @NonNull
    public final AppCompatTextView tvHelp;

    @NonNull
    public final AppCompatTextView tvLogin;

    public LoginRegisterSmsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etSmsCode, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvDownNumber, @NonNull AppCompatTextView tvHelp,
            @NonNull AppCompatTextView tvLogin) {
        this.rootView = rootView;
        this.etSmsCode = etSmsCode;
        this.tvContent = tvContent;
        this.tvDownNumber = tvDownNumber;
        this.tvHelp = tvHelp;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginRegisterSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout file are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginRegisterSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation rather than by the inflater, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.login_activity_register_binding_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginRegisterSmsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is updated before each one, so the exception names
        // the first missing view. For example, if tvHelp is absent, id holds R.id.tvHelp and the
        // message ends with its resource name in package:id/tvHelp form.
        missingId: {
            id = R.id.etSmsCode;
            AppCompatEditText etSmsCode = ViewBindings.findChildViewById(rootView, R.id.etSmsCode);
            if (etSmsCode == null) {
                break missingId;
            }

            // This id comes from another module's R class, so the layout must use that module's
            // tvContent id for the lookup to succeed.
            id = com.calvetec.lib.network.R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, com.calvetec.lib.network.R.id.tvContent);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDownNumber;
            AppCompatTextView tvDownNumber = ViewBindings.findChildViewById(rootView, R.id.tvDownNumber);
            if (tvDownNumber == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tvHelp);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tvLogin);
            if (tvLogin == null) {
                break missingId;
            }

            // The root must itself be a LinearLayoutCompat, or this cast throws
            // ClassCastException.
            return new LoginRegisterSmsBinding((LinearLayoutCompat) rootView, etSmsCode, tvContent,
                    tvDownNumber, tvHelp, tvLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
