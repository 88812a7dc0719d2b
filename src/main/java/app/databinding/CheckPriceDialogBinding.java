/*
 * Gives the check price dialog code typed access to its root LinearLayoutCompat, its two buttons
 * and its RecyclerView. Both inflate overloads build the view tree from the layout resource and
 * end in bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding all three or throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;

public final class CheckPriceDialogBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton btnIgnore;

  public final AppCompatButton btnSet;

  public final RecyclerView recyclerView;

  public CheckPriceDialogBinding(LinearLayoutCompat rootView,
      AppCompatButton btnIgnore, AppCompatButton btnSet,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnSet = btnSet;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CheckPriceDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false returns a root attached to nothing, so the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static CheckPriceDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters. The
    // view is added by hand below only when attachToParent is true, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.check_price_0_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckPriceDialogBinding bind(View rootView) {
    // id always holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnIgnore;
      AppCompatButton btnIgnore = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnSet;
      AppCompatButton btnSet = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CheckPriceDialogBinding((LinearLayoutCompat) rootView, btnIgnore, btnSet,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
