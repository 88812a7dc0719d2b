/*
 * One page of the fans screen, listing shops for a position chosen at creation. The position is
 * handed to the view model as its parameter, and showFollow sets whether the adapter shows the
 * fans count. initObserver wires three streams from FollowersViewModel: the list replaces the
 * adapter items, a FollowRequest redraws one row, and an integer count goes to the FansActivity
 * header. Row taps open the shop home page, a child tap sends a FollowRequest with the row's
 * position to the view model, and refresh lets the host reload the list.
 */
package com.calvetec.app.ui.shop.fans;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import adapter.BaseBindingAdapter;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.network.bean.ShopBean;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.list.BaseListPageFragment;

import app.fans.FansAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import databinding.CouponOrderShopBinding;

import app.helpers.ColorResolver;

public final class FollowersFragment extends BaseListPageFragment<FollowersViewModel, FansAdapter> {
   public static final FollowersFragment.Companion Companion = new FollowersFragment.Companion(null);
   /**
    * Page kind handed to the view model; FansActivity uses 0 for followed shops and 1 for fans.
    */
   public int position;
   public boolean showFollow = true;

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void setShowFollow(boolean showFollow) {
      this.showFollow = showFollow;
   }

   @Override
   public void initObserver() {
      super.initObserver();
      LiveData liveData = this.getViewModel().getLiveData();
      Function1 function = new Function1() {
		  public final void update(List list) {
             getAdapterOf(FollowersFragment.this).setItems(list);
          }

          @Override
          public Object invoke(Object p1) {
             this.update((List)p1);
             return Unit.INSTANCE;
          }
       };
      // Observers are bound to this fragment's lifecycle, so they only fire while it is active and
      // are removed when it is destroyed.
      liveData.observe(this, new LiveDataFunctionObserver(function));
      liveData = this.getViewModel().getFollowers();
      function = new Function1() {
          @Override
          public Object invoke(Object p1) {
             this.notifyItem((FollowersViewModel.FollowRequest)p1);
             return Unit.INSTANCE;
          }
          
		  public final void notifyItem(FollowersViewModel.FollowRequest it) {
             // The request carries the adapter position of the tapped row, so only that row is
             // redrawn rather than the whole list.
             getAdapterOf(FollowersFragment.this).notifyItemChanged(it.getPosition());
          }
       };
      liveData.observe(this, new LiveDataFunctionObserver(function));
      liveData = this.getViewModel().getFollowed();
      function = new Function1() {
          @Override
          public Object invoke(Object p1) {
             this.updateFansCount((Integer)p1);
             return Unit.INSTANCE;
          }
          
		  public final void updateFansCount(Integer it) {
             BaseActivity activity = getActivityOf(FollowersFragment.this);
             // Other hosts ignore the count; a null count throws at the checkNotNull.
             if (activity instanceof FansActivity) {
                Intrinsics.checkNotNull(it);
                ((FansActivity)activity).setFansCount(it);
             }

          }
       };
      liveData.observe(this, new LiveDataFunctionObserver(function));
   }

   @Override
   public FansAdapter createAdapter() {
      return new FansAdapter();
   }

   @Override
   public void initRefreshLayout(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.initRefreshLayout(view);
      ((FansAdapter)this.getAdapter()).setShowFansCount(this.showFollow);
      ((FansAdapter)this.getAdapter()).setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {
		 public void onShopClick(ShopBean data) {
		    Intrinsics.checkNotNullParameter(data, "data");
		    // After detach there is no activity and the tap opens nothing.
		    BaseActivity activity = getActivityOf(FollowersFragment.this);
		    if (activity != null) {
		       ShopHomeActivity.Companion.start(activity,
		             String.valueOf(data.getId()), true, false);
		    }

		 }

		 @Override
		 public void onItemClick(Object item) {
		    this.onShopClick((ShopBean)item);
		 }
	  });
      ((FansAdapter)this.getAdapter()).setOnItemChildClickListener(new BaseBindingAdapter.OnItemChildClickListener() {
		 @Override
		 public void onItemChildClick(View view, Object item, int position) {
		    this.onFollowClick(view, (ShopBean)item, position);
		 }

		 public void onFollowClick(View view, ShopBean data, int position) {
		    Intrinsics.checkNotNullParameter(view, "view");
		    Intrinsics.checkNotNullParameter(data, "data");
		    // The row position travels with the shop, so a FollowRequest emitted on getFollowers
		    // can name the row to redraw.
		    getViewModelOf(FollowersFragment.this).follow(new FollowersViewModel.FollowRequest(position, data));
		 }
	  });
   }

   @Override
   public void onViewCreated(View page) {
      Intrinsics.checkNotNullParameter(page, "view");
      super.onViewCreated(page);
      // Paints the list container with the platform white color.
      this.getContentBinding().listContainer.setBackgroundColor(ColorResolver.color(android.R.color.white));
   }

   /**
    * Static accessors the anonymous listeners and observers use to reach this fragment's adapter,
    * activity and view model.
    */
   public static final FansAdapter getAdapterOf(FollowersFragment fragment) {
      return (FansAdapter)fragment.getAdapter();
   }

   public static final BaseActivity getActivityOf(FollowersFragment fragment) {
      return fragment.getBaseActivity();
   }

   public static final FollowersViewModel getViewModelOf(FollowersFragment fragment) {
      return fragment.getViewModel();
   }

   public final void refresh() {
      this.getViewModel().refreshData();
   }

   @Override
   public void bindViewModel(FollowersViewModel viewModel) {
      // No layout variables are bound; data reaches the view only through the observers in
      // initObserver.
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
   }

   @Override
   public FollowersViewModel createViewModel() {
      ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
      ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
      return viewModelProvider.get(FollowersViewModel.class);
   }

   @Override
   public Object getViewModelParam() {
      // Boxed to an Integer for the base class, for example 1 on the fans page.
      return this.position;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * For example, newInstance(0, true) gives the followed-shops page with the count shown, as
       * FansActivity builds it.
       */
      public final FollowersFragment newInstance(int position, boolean showFollow) {
         FollowersFragment fragment = new FollowersFragment();
         fragment.setPosition(position);
         fragment.setShowFollow(showFollow);
         return fragment;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
