/*
 * Binds a screen of three buttons, for sign-in, sign-out and registration, inside a
 * LinearLayoutCompat root. inflate creates the tree unattached, and bind checks each button ID in
 * turn. The first missing one, in the order login, logout, register, is named in the thrown
 * NullPointerException. Only a complete set of buttons produces a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class TestRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnGoogleLogin;

  @NonNull
  public final AppCompatButton btnGoogleLogout;

  @NonNull
  public final AppCompatButton btnRegister;

  public TestRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnGoogleLogin, @NonNull AppCompatButton btnGoogleLogout,
      @NonNull AppCompatButton btnRegister) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnGoogleLogout = btnGoogleLogout;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added below only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.test_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // After a break, id is the ID whose view was absent, since it is set before each lookup.
    missingId: {
      id = R.id.btnGoogleLogin;
      AppCompatButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogout;
      AppCompatButton btnGoogleLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogout == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new TestRegisterBinding((LinearLayoutCompat) rootView, btnGoogleLogin, btnGoogleLogout,
          btnRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
