/*
 * Binds the transfer station layout, whose root is a LinearLayoutCompat, and keeps no child
 * references. inflate hands the tree to bind, which only checks for a null root and casts it. Any
 * LinearLayoutCompat root is accepted, whatever its children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.taldefen.batteryhappy.R;

public final class TransferStationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  public TransferStationBinding(@NonNull LinearLayoutCompat rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TransferStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zero_buy_activity_transfer_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStationBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is the parameter name. A root of
    // another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransferStationBinding((LinearLayoutCompat) rootView);
  }
}
