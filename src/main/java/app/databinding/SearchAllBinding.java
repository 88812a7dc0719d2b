/*
 * Abstract data-binding base for the search-all screen. It stores the app bar, container,
 * coordinator, title and subtitle views and the recycler views handed over by the generated
 * subclass, plus the SearchAllViewModel variable set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.search.SearchAllViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchAllBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;
  public final RecyclerView shopRecyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final CoordinatorLayout coordinator;

  /**
   * Stays null until a view model is assigned, so any code reading it must allow for null.
   */
  public SearchAllViewModel mViewModel;

  public SearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, RecyclerView recyclerView, RecyclerView recyclerView2,
      TextView subtitleView, TextView titleView, CoordinatorLayout coordinator) {
    // The fields are assigned only after super returns, so none of them can be used inside the
    // ViewDataBinding constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.shopRecyclerView = recyclerView2;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.coordinator = coordinator;
  }

  public abstract void setViewModel(SearchAllViewModel viewModel);
}
