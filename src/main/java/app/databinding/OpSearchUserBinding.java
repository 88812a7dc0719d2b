package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.operate.ui.OpSearchUserFragment;
import com.calvetec.app.operate.ui.OpSearchUserViewModel;

/**
 * Search screen views; the concrete subclass binds the model and the action handler.
 */
public abstract class OpSearchUserBinding extends ViewDataBinding {
  public OpSearchUserViewModel mViewModel;

  public OpSearchUserFragment.SearchActionHandler mListener;

  public final AppCompatEditText etSearch;

  public final RecyclerView rvUsers;

  public final AppCompatTextView tvFirst;

  public final AppCompatTextView tvSecond;

  public final AppCompatTextView tvThird;

  /**
   * Argument order must match the order the generated subclass passes views.
   */
  public OpSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, RecyclerView rvUsers, AppCompatTextView tvFirst,
      AppCompatTextView tvSecond, AppCompatTextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvUsers = rvUsers;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Implementations should store the model and request a rebind.
   */
  public abstract void setViewModel(OpSearchUserViewModel viewModel);

  /**
   * The handler may be null; how clicks treat that is decided by the subclass.
   */
  public abstract void setListener(OpSearchUserFragment.SearchActionHandler listener);
}
