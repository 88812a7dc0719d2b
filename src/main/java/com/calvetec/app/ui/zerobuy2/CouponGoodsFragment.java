/*
 * Shows groups of free or gift goods in a paged list that lives inside the coupon home screen. Its
 * own view model supplies the groups, and a CouponViewModel taken from the host activity supplies
 * gift mode and refresh signals. Because that shared model is scoped to the activity, it is the
 * same instance the home fragment uses, so both screens react to the same events. Tapping a goods
 * item opens a full-screen preview of its image.
 */
package com.calvetec.app.ui.zerobuy2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ZeroBuyBean;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import dalvito.base.BaseActivity;

import app.media.ImageLoader;

import java.util.List;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.helpers.RouteHelper;

public final class CouponGoodsFragment extends BaseListPageFragment<CouponGoodsViewModel, ZeroBuyAdapter> {
   public static final CouponGoodsFragment.Companion Companion = new CouponGoodsFragment.Companion(null);
   /**
    * Activity-scoped model set in initView; stays null when no activity is attached, and then the
    * shared observers are skipped.
    */
   public CouponViewModel activityViewModel;
   public boolean selectable;

   @Override
   public CouponGoodsViewModel createViewModel() {
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponGoodsViewModel.class);
   }

   @Override
   public void setupRecyclerView(RecyclerView rvList) {
      super.setupRecyclerView(rvList);
      rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(200), 0, 0, 0, 29, null));
   }

   @Override
   public void bindEmptyClickListeners(View view) {
      super.bindEmptyClickListeners(view);
      if (view == null) {
         return;
      }

      ((TextView)view.findViewById(R.id.tvContent)).setText("No QR available");
      View btnRefresh = view.findViewById(R.id.btnRefresh);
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
   public ZeroBuyAdapter createAdapter() {
      // Each goods tap previews one image at index 0. It does nothing when the fragment has no
      // activity or the goods has no image.
      return new ZeroBuyAdapter(new ZeroBuyAdapter.OnGoodsClickListener() {
         @Override
         public void onGoodsClick(ZeroBuyBean.Goods data) {
            BaseActivity activity = CouponGoodsFragment.this.getBaseActivity();
            if (activity == null) {
               return;
            }

            String goodsImg = data.getGoods_img();
            if (goodsImg == null) {
               return;
            }

            // The image path is turned into a loadable URL before it is wrapped in a single-item
            // list.
            RouteHelper.INSTANCE.previewImages(activity, 0, kotlin.collections.CollectionsKt.listOf(ImageLoader.getUrl$default(goodsImg, null, 2, null)));
         }
      });
   }

   @Override
   public void onPageResume() {
      super.onPageResume();
      this.setResumed(true);
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }

   @Override
   public void onPagePause() {
      super.onPagePause();
      this.setResumed(false);
   }

   /**
    * The gift-mode and refresh observers are registered only if activityViewModel is already set,
    * so initView must run before this for them to work.
    */
   @Override
   public void initObserver() {
      super.initObserver();
      LiveData listData = this.getViewModel().getLiveData();
      GoodsListChanged goodsListChanged = new GoodsListChanged();
      listData.observe(this, new GoodsFunctionObserver(goodsListChanged));
      CouponViewModel viewModel = this.activityViewModel;
      if (viewModel != null) {
         // Seller state decides gift mode: true switches the goods rows to gift wording and shows
         // stock.
         LiveData hasGift = viewModel.getSeller();
         if (hasGift != null) {
            GiftModeChanged giftModeChanged = new GiftModeChanged();
            hasGift.observe(this, new GoodsFunctionObserver(giftModeChanged));
         }
      }

      CouponViewModel sharedViewModel = this.activityViewModel;
      if (sharedViewModel != null) {
         // Any success emission, whatever its value, reloads the goods list.
         LiveData goodsRefresh = sharedViewModel.getSuccess();
         if (goodsRefresh != null) {
            RefreshRequested refreshRequested = new RefreshRequested();
            goodsRefresh.observe(this, new GoodsFunctionObserver(refreshRequested));
         }
      }

   }

   /**
    * Called by the home fragment on a page refresh, so the goods list reloads together with the
    * coupons.
    */
   public final void reload() {
      this.getViewModel().refreshData();
   }

   public final void setResumed(boolean resumed) {
   }

   @Override
   public void initView(View view) {
      super.initView(view);
      BaseActivity activity = this.getBaseActivity();
      // Taking the model from the activity rather than the fragment is what links this fragment to
      // CouponHomeFragment's shared state.
      this.activityViewModel = activity != null
            ? new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class)
            : null;
   }

   final class GoodsListChanged extends Lambda implements Function1 {
      GoodsListChanged() {
         super(1);
      }

      public final void update(List list) {
         // Replaces all groups with the emitted list.
         CouponGoodsFragment.this.getListAdapter().setItems(list);
      }

      @Override
      public Object invoke(Object o) {
         update((List)o);
         return Unit.INSTANCE;
      }
   }

   final class GiftModeChanged extends Lambda implements Function1 {
      GiftModeChanged() {
         super(1);
      }

      public final void update(Boolean hasGift) {
         ZeroBuyAdapter adapter = CouponGoodsFragment.this.getListAdapter();
         // The flag is only read when rows bind, so the full re-bind after this is needed for
         // visible rows to switch their text and stock display.
         adapter.setGiftMode(hasGift);
         CouponGoodsFragment.this.getListAdapter().notifyDataSetChanged();
      }

      @Override
      public Object invoke(Object o) {
         update((Boolean)o);
         return Unit.INSTANCE;
      }
   }

   final class RefreshRequested extends Lambda implements Function1 {
      RefreshRequested() {
         super(1);
      }

      public final void update(Boolean value) {
         CouponGoodsFragment.this.getViewModel().refreshData();
      }

      @Override
      public Object invoke(Object o) {
         update((Boolean)o);
         return Unit.INSTANCE;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final CouponGoodsFragment newInstance() {
         return new CouponGoodsFragment();
      }
   }
}
