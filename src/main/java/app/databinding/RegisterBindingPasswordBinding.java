/*
 * Holds the views of a password entry layout: a password field and three texts under a
 * LinearLayoutCompat root. inflate passes the built tree to bind, which finds the four children in
 * order or throws naming the first missing id. Each view is exposed twice, under a descriptive
 * name and under a field named like its layout id, and both are set from the same constructor
 * argument.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class RegisterBindingPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView loginText;

  // The screen reads the views under their layout ids.
  public final AppCompatEditText etPassword;
  public final AppCompatTextView tvContent;
  public final AppCompatTextView tvHelp;
  public final AppCompatTextView tvLogin;

  public RegisterBindingPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText passwordEditText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView helpText, @NonNull AppCompatTextView loginText) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.contentText = contentText;
    this.helpText = helpText;
    this.loginText = loginText;
    // The id-named fields are aliases, not copies: etPassword and passwordEditText refer to one
    // EditText, so text or listeners set through either apply to the same view.
    this.etPassword = passwordEditText;
    this.tvContent = contentText;
    this.tvHelp = helpText;
    this.tvLogin = loginText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBindingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root element are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBindingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens once, through the addView below.
    View root = inflater.inflate(R.layout.login_activity_register_binding_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBindingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the labeled block as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.etPassword;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // tvContent is looked up with an id from another module's resource class, but the search is
      // still among rootView's descendants.
      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new RegisterBindingPasswordBinding((LinearLayoutCompat) rootView, passwordEditText,
          contentText, helpText, loginText);
    }
    // id holds the failed lookup's id. With etPassword and tvContent present but tvHelp missing,
    // the message names tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
