/*
 * Holds direct references to the views of a registration screen. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind finds each
 * required child by id and either builds the binding or throws. The root is cast to
 * LinearLayoutCompat, so the layout's top element must be that type, and every field is final,
 * tying one binding to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etInviteCode;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivSwitchCode;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final LinearLayout vgCountry;

  @NonNull
  public final LinearLayout vgInviteCode;

  @NonNull
  public final LinearLayoutCompat vgSwitchCode;

  /**
   * bind calls this only after every lookup has succeeded, so on that path no argument is null; a
   * direct call stores whatever it is given.
   */
  public LoginRegisterBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText etCity,
      @NonNull AppCompatEditText etInviteCode, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivSwitchCode,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvCountryCode,
      @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNext, @NonNull LinearLayout vgCountry,
      @NonNull LinearLayout vgInviteCode, @NonNull LinearLayoutCompat vgSwitchCode) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etInviteCode = etInviteCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivSwitchCode = ivSwitchCode;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvNext = tvNext;
    this.vgCountry = vgCountry;
    this.vgInviteCode = vgInviteCode;
    this.vgSwitchCode = vgSwitchCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root that was passed to the constructor, typed as LinearLayoutCompat rather
    // than View.
    return rootView;
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout params are not resolved against a container, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params and the call returns the layout root rather than the parent; when attaching is
    // wanted, addView does it afterwards and bind still gets the root.
    View root = inflater.inflate(R.layout.login_activity_register_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each break skips the return and jumps to the error path with id still holding the resource
    // being searched. For example, if etCity and etInviteCode are found but etPhoneNumber is not,
    // id equals R.id.etPhoneNumber when the message is built.
    missingId: {
      id = R.id.etCity;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      AppCompatEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // ivBack's id comes from a library R class rather than the app's, but it is searched under
      // the same root in the same way.
      id = com.tencent.qcloud.tuicore.R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwitchCode;
      AppCompatImageView ivSwitchCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCode == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vgCountry;
      LinearLayout vgCountry = ViewBindings.findChildViewById(rootView, id);
      if (vgCountry == null) {
        break missingId;
      }

      id = R.id.vgInviteCode;
      LinearLayout vgInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (vgInviteCode == null) {
        break missingId;
      }

      id = R.id.vgSwitchCode;
      LinearLayoutCompat vgSwitchCode = ViewBindings.findChildViewById(rootView, id);
      if (vgSwitchCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; if the root is not a LinearLayoutCompat,
      // the cast throws ClassCastException rather than the missing-view error.
      return new LoginRegisterBinding((LinearLayoutCompat) rootView, etCity, etInviteCode,
          etPhoneNumber, ivBack, ivSwitchCode, tvCountry, tvCountryCode, tvHelp, tvLogin, tvNext,
          vgCountry, vgInviteCode, vgSwitchCode);
    }
    // getResourceName turns the int id into a package:type/name string, so the message names the
    // view; the method throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
