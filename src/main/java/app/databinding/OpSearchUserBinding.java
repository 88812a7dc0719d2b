/*
 * Abstract data-binding base for a user search screen. It holds a search box, a result list and
 * three labels, plus a view model and a listener that subclasses set through the abstract setters.
 * Each of the five views is stored under two field names, and both names refer to the same widget.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.operate.ui.OpSearchUserFragment;
import com.calvetec.app.operate.ui.OpSearchUserViewModel;

public abstract class OpSearchUserBinding extends ViewDataBinding {
  public OpSearchUserViewModel mViewModel;

  /**
   * Null until a subclass's setListener stores it.
   */
  public OpSearchUserFragment.SearchActionHandler mListener;

  public final AppCompatEditText etSearch;

  public final RecyclerView rvUsers;

  public final AppCompatTextView tvFirst;

  public final AppCompatTextView tvSecond;

  public final AppCompatTextView tvThird;

  /** The same views under the names the fragment reads: phone box, results, area code and name, empty text. */
  public final AppCompatEditText etPhone;

  public final RecyclerView rvData;

  public final AppCompatTextView tvPhoneArea;

  public final AppCompatTextView tvCountry;

  public final AppCompatTextView tvEmpty;

  /**
   * Only five views are passed in; the five second-name fields below are filled from the same
   * arguments rather than from separate views.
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
    // Because etPhone and etSearch are one object, text set or read through either name is the
    // same text.
    this.etPhone = etSearch;
    this.rvData = rvUsers;
    this.tvPhoneArea = tvFirst;
    this.tvCountry = tvSecond;
    this.tvEmpty = tvThird;
  }

  public abstract void setViewModel(OpSearchUserViewModel viewModel);

  public abstract void setListener(OpSearchUserFragment.SearchActionHandler listener);
}
