/*
 * Binds a layout rooted in a LinearLayoutCompat that has a name input, two radius images, three
 * hand images and one text view. inflate builds the view tree and passes its root to bind, which
 * looks up the seven children by id and returns a binding holding them, or throws naming the first
 * id that is missing. Each view is kept twice, under a descriptive field and an alias field that
 * refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final QMUIRadiusImageView leftImage;

  @NonNull
  public final QMUIRadiusImageView rightImage;

  @NonNull
  public final AppCompatImageView handImage1;

  @NonNull
  public final AppCompatImageView handImage2;

  @NonNull
  public final AppCompatImageView handImage3;

  @NonNull
  public final AppCompatTextView loginText;

  // The screen reads the views under their layout ids; tvLogin is the register button.
  public final AppCompatEditText etName;
  public final QMUIRadiusImageView iv1;
  public final QMUIRadiusImageView iv2;
  public final AppCompatImageView ivHand1;
  public final AppCompatImageView ivHand2;
  public final AppCompatImageView ivHand3;
  public final AppCompatTextView btnRegister;

  public RegisterActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText nameInput, @NonNull QMUIRadiusImageView leftImage,
      @NonNull QMUIRadiusImageView rightImage, @NonNull AppCompatImageView handImage1,
      @NonNull AppCompatImageView handImage2, @NonNull AppCompatImageView handImage3,
      @NonNull AppCompatTextView loginText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.handImage1 = handImage1;
    this.handImage2 = handImage2;
    this.handImage3 = handImage3;
    this.loginText = loginText;
    // Each alias gets the object just stored above, so e.g. btnRegister and loginText are one
    // view; setting a listener or text through either name affects the same widget.
    this.etName = nameInput;
    this.iv1 = leftImage;
    this.iv2 = rightImage;
    this.ivHand1 = handImage1;
    this.ivHand2 = handImage2;
    this.ivHand3 = handImage3;
    this.btnRegister = loginText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_activity_register_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Lookups stop at the first missing view with id still set to it; e.g. if etName, iv1 and iv2
    // are found but ivHand1 is not, the message names ivHand1 and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.etName;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv1;
      QMUIRadiusImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      QMUIRadiusImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.ivHand1;
      AppCompatImageView handImage1 = ViewBindings.findChildViewById(rootView, id);
      if (handImage1 == null) {
        break missingId;
      }

      id = R.id.ivHand2;
      AppCompatImageView handImage2 = ViewBindings.findChildViewById(rootView, id);
      if (handImage2 == null) {
        break missingId;
      }

      id = R.id.ivHand3;
      AppCompatImageView handImage3 = ViewBindings.findChildViewById(rootView, id);
      if (handImage3 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new RegisterActivityBinding((LinearLayoutCompat) rootView, nameInput, leftImage,
          rightImage, handImage1, handImage2, handImage3, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
