/*
 * Shows a list of expired coupons in a paged list screen. The base page class drives the flow: it
 * asks this class for a view model and a CouponAdapter, then calls the setup and observer hooks.
 * Each list the view model publishes replaces the adapter's contents through ListChanged. The
 * empty and error states keep their layouts but hide the refresh button, so the page offers no
 * manual retry.
 */
package com.calvetec.app.ui.zerobuy2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.lib.network.R;

import com.calvetec.app.ui.coupon.CouponAdapter;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import java.util.List;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CouponExpiredFragment extends BaseListPageFragment<CouponExpiredViewModel, CouponAdapter> {
   public static final CouponExpiredFragment.Companion Companion = new CouponExpiredFragment.Companion(null);

   /**
    * The view model is scoped to this fragment, not to the activity, so its data is not shared
    * with sibling coupon screens.
    */
   @Override
   public CouponExpiredViewModel createViewModel() {
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponExpiredViewModel.class);
   }

   @Override
   public void setupRecyclerView(RecyclerView rvList) {
      super.setupRecyclerView(rvList);
      // Runs after the base setup so the spacing decoration is added to the list the base class
      // has already configured.
      rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(200), 0, 0, 0, 29, null));
   }

   @Override
   public void bindEmptyClickListeners(View view) {
      super.bindEmptyClickListeners(view);
      // A null view means there is no empty layout to adjust.
      if (view == null) {
         return;
      }

      ((TextView)view.findViewById(R.id.tvContent)).setText("No QR available");
      View btnRefresh = view.findViewById(R.id.btnRefresh);
      // GONE, so the button takes no space.
      btnRefresh.setVisibility(View.GONE);
   }

   @Override
   public void bindErrorClickListeners(View view) {
      super.bindErrorClickListeners(view);
      if (view == null) {
         return;
      }

      View btnRefresh = view.findViewById(R.id.btnRefresh);
      btnRefresh.setVisibility(View.GONE);
   }

   @Override
   public CouponAdapter createAdapter() {
      return new CouponAdapter();
   }

   @Override
   public void initObserver() {
      super.initObserver();
      // Observed with the fragment as lifecycle owner, so updates stop when the fragment's
      // lifecycle is destroyed.
      LiveData listData = this.getViewModel().getLiveData();
      ListChanged listChanged = new ListChanged();
      listData.observe(this, new FunctionObserver(listChanged));
   }

   /**
    * Bridges LiveData updates to the adapter: every emitted list replaces the whole adapter list
    * rather than appending to it.
    */
   final class ListChanged extends Lambda implements Function1 {
      ListChanged() {
         super(1);
      }

      public final void update(List list) {
         CouponExpiredFragment.this.getListAdapter().setList(list);
      }

      @Override
      public Object invoke(Object o) {
         update((List)o);
         return Unit.INSTANCE;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds a fragment with no arguments; all state comes from the view model once the page
       * starts.
       */
      public final CouponExpiredFragment newInstance() {
         return new CouponExpiredFragment();
      }
   }
}
