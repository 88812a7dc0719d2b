/*
 * Holds typed references to the views of a layout: an AppBarLayout, an icon, two RecyclerView
 * lists, several text views and nested layouts separated by a divider. Fifteen views arrive
 * through the constructor and are kept in final fields. vgFilter instead is found by id on the
 * root during construction. The view model is bound through the abstract setViewModel that
 * subclasses implement, and mViewModel is exposed as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.ProfitViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProfitBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSecondList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  public final View vgFilter;

  /**
   * The constructor leaves this null.
   */
  public ProfitViewModel mViewModel;

  /**
   * vgFilter has no parameter of its own. _root must therefore already hold the inflated view
   * tree, because it is searched during construction.
   */
  public ProfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView ivIcon, RecyclerView rvList,
      RecyclerView rvSecondList, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle,
      TextView tvEmpty, AppCompatTextView tvValue, AppCompatTextView tvLabel,
      AppCompatTextView tvAmount, ConstraintLayout topLayout, LinearLayoutCompat leftLayout,
      LinearLayoutCompat rightLayout, ConstraintLayout bottomLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    this.rvSecondList = rvSecondList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvEmpty = tvEmpty;
    this.tvValue = tvValue;
    this.tvLabel = tvLabel;
    this.tvAmount = tvAmount;
    this.topLayout = topLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    // findViewById checks _root itself and every view beneath it, using the id from the app's R
    // class.
    this.vgFilter = _root.findViewById(com.taldefen.batteryhappy.R.id.vgFilter);
  }

  public abstract void setViewModel(@Nullable ProfitViewModel viewModel);
}
