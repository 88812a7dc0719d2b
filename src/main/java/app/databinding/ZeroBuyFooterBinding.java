/*
 * Binds the zero_buy_check_pay_order_done_foot layout to a holder with its ConstraintLayout root
 * and submit text view. bind throws with the resource name when the submit view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyFooterBinding implements ViewBinding {
  public final ConstraintLayout mRoot;

  public final AppCompatTextView mSubmitView;

  public ZeroBuyFooterBinding(ConstraintLayout root,
      AppCompatTextView submit) {
    this.mRoot = root;
    this.mSubmitView = submit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return mRoot;
  }

  public static ZeroBuyFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZeroBuyFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked, so a null parent is allowed unless
    // attachToParent is true.
    View rootView = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_check_pay_order_done_foot, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static ZeroBuyFooterBinding bind(View rootView) {
    int id;
    missingId: {
      // The single lookup sets id first, so the error below names the tvSubmit resource when that
      // view is absent; the root is then cast to ConstraintLayout without a check.
      id = R.id.tvSubmit;
      AppCompatTextView submit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ZeroBuyFooterBinding((ConstraintLayout) rootView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
