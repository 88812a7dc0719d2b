/*
 * Abstract base for the sales summary binding. A subclass passes the fixed views into the
 * constructor, which stores them and then looks up a second set of views by id under the root.
 * That second set lets screens built on different summary layouts share this binding; a view whose
 * id is absent from the inflated layout is left null. The view model is held in mViewModel and set
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.SalesSummaryViewModel;
import com.google.android.material.appbar.AppBarLayout;

import dorvezo.app.lib.view.TitleBarView;

public abstract class SalesSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvOrderCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvProfit;
  
  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final LinearLayoutCompat layoutLeft;
  
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayoutCompat layoutRight;

  // Views of the summary layouts (activity_sals_summary, activity_cash_income) under the names the screens use.
  public final TextView tvStaffTitle;
  public final View vgStaff;
  public final TextView tvFifth;
  public final RecyclerView rvThird;
  public final RecyclerView rvFirst;
  public final RecyclerView rvSecond;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final TextView tvNote;
  public final TextView tvCurrency;
  public final RecyclerView rvTabs;
  public final RecyclerView rvStores;
  public final RecyclerView rvSummary;
  public final TextView tvTotalPrice;
  public final TextView tvDateRange;
  public final TextView tvStaffName;

  /**
   * No code in this class assigns it, so it stays null unless a subclass's setViewModel stores the
   * model.
   */
  public SalesSummaryViewModel mViewModel;

  /**
   * Constructor order differs from field order: tvDate comes before tvOrderCount, and cl,
   * layoutLeft and layoutRight come after tvTotal. A subclass must match this order.
   */
  public SalesSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView rvDetails, RecyclerView rvProducts,
      RecyclerView rvSales, TitleBarView titleBar, AppCompatTextView tvAmount, AppCompatTextView tvCost, TextView tvDate,
      AppCompatTextView tvOrderCount, AppCompatTextView tvProfit, AppCompatTextView tvTotal, ConstraintLayout cl, LinearLayoutCompat layoutLeft, LinearLayoutCompat layoutRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvDetails = rvDetails;
    this.rvProducts = rvProducts;
    this.rvSales = rvSales;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvOrderCount = tvOrderCount;
    this.tvProfit = tvProfit;
    this.cl = cl;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvTotal = tvTotal;
    // These lookups run after super, on the root passed in. findViewById returns null when the id
    // is absent, and these fields carry no @NonNull, so callers must check them for null.
    this.tvStaffTitle = _root.findViewById(com.taldefen.batteryhappy.R.id.tvStaffTitle);
    this.vgStaff = _root.findViewById(com.taldefen.batteryhappy.R.id.vgStaff);
    // tvFifth and tvCurrency both look up tvUnit, so they hold the same view. The same holds for
    // rvThird and rvTabs (rvType), rvFirst and rvStores (rvFilter), rvSecond and rvSummary
    // (rvProfit), tvFirst and tvTotalPrice (tvBalance), tvSecond and tvDateRange (tvDate), and
    // tvNote and tvStaffName (tvStaffName).
    this.tvFifth = _root.findViewById(com.taldefen.batteryhappy.R.id.tvUnit);
    this.rvThird = _root.findViewById(com.taldefen.batteryhappy.R.id.rvType);
    this.rvFirst = _root.findViewById(com.taldefen.batteryhappy.R.id.rvFilter);
    this.rvSecond = _root.findViewById(com.taldefen.batteryhappy.R.id.rvProfit);
    this.tvFirst = _root.findViewById(com.taldefen.batteryhappy.R.id.tvBalance);
    this.tvSecond = _root.findViewById(com.taldefen.batteryhappy.R.id.tvDate);
    this.tvNote = _root.findViewById(com.taldefen.batteryhappy.R.id.tvStaffName);
    this.tvCurrency = _root.findViewById(com.taldefen.batteryhappy.R.id.tvUnit);
    this.rvTabs = _root.findViewById(com.taldefen.batteryhappy.R.id.rvType);
    this.rvStores = _root.findViewById(com.taldefen.batteryhappy.R.id.rvFilter);
    this.rvSummary = _root.findViewById(com.taldefen.batteryhappy.R.id.rvProfit);
    this.tvTotalPrice = _root.findViewById(com.taldefen.batteryhappy.R.id.tvBalance);
    this.tvDateRange = _root.findViewById(com.taldefen.batteryhappy.R.id.tvDate);
    this.tvStaffName = _root.findViewById(com.taldefen.batteryhappy.R.id.tvStaffName);
  }

  public abstract void setViewModel(@Nullable SalesSummaryViewModel viewModel);
}
