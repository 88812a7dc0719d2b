/*
 * View binding for a header layout holding a single text view. inflate builds the view tree and
 * calls bind, which looks up the text view by id and wraps it together with the root. A missing
 * view stops binding with a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class PointGiftHeadPaymentBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatTextView tvShopName;

  public PointGiftHeadPaymentBinding(LinearLayoutCompat rootView, AppCompatTextView tvShopName) {
    this.root = rootView;
    this.tvShopName = tvShopName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static PointGiftHeadPaymentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static PointGiftHeadPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added with addView only when requested; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_head_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PointGiftHeadPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        // Leaves the labeled block while id still holds the failed id, which the code below turns
        // into a resource name.
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new PointGiftHeadPaymentBinding((LinearLayoutCompat) rootView, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
