/*
 * Declares the views and variable setters of a data-bound cart screen: a back image, a recycler
 * list and a total text, plus a handler and a view model. Subclasses pass in the views they
 * already found and implement both setters, which are expected to fill mHandler and mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.tourist.CartActivity;
import com.calvetec.app.ui.tourist.CartViewModel;

public abstract class CartBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView tvTotal;
  // variables
  public CartActivity.CartEventHandler mHandler;
  public CartViewModel mViewModel;

  public CartBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack,
      RecyclerView recyclerView, AppCompatTextView tvTotal) {
    // The local field count sizes the library's table of observable slots that a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTotal = tvTotal;
  }

  public abstract void setHandler(@Nullable CartActivity.CartEventHandler handler);

  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
