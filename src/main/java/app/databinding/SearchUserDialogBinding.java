/*
 * Base binding for a search user dialog layout: an overlay, a title, a search input, a
 * SearchUserView and a container. searchView and searchUserView are both set to the same view, so
 * either field can be used. The inflate methods create the layout through a binding component with
 * no parent, so the returned root is unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.SearchUserView;
import com.taldefen.batteryhappy.R;

public abstract class SearchUserDialogBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final View overlay;

  public final AppCompatEditText searchInput;

  public final SearchUserView searchView;
  public final SearchUserView searchUserView;

  public final AppCompatTextView titleText;

  public SearchUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, AppCompatTextView titleText, AppCompatEditText searchInput,
      SearchUserView searchView, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.searchView = searchView;
    this.searchUserView = searchView;
    this.container = container;
  }

  public static SearchUserDialogBinding inflate(LayoutInflater inflater) {
    // Falls back to the app-wide default binding component.
    return SearchUserDialogBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SearchUserDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout id ties this binding to the search user dialog layout; the returned binding's
    // concrete type depends on that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_user_dialog, null, false, component);
  }
}
