/*
 * Hosts the agent's coupon order screen: a tab bar over a ViewPager with a waiting page and a
 * confirmed page, plus two badges driven by the view model. initBinding builds parallel title and
 * fragment lists and adds one tab per title. It then attaches OrderPagerAdapter, links the tabs to
 * the pager and selects the page index passed in the launch Intent. The count stream sets the left
 * badge and the status stream sets the right one.
 */
package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import app.databinding.TabPagerBinding2;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapter.OrderPagerAdapter;

/**
 * Two tabs, waiting and confirmed orders, each with a badge. The fragments are built once in the
 * constructor; onRestart refreshes the instances the fragment manager holds, which the pager shows.
 */
public final class AgentCouponOrderManagerActivity extends BaseMvvmActivity<TabPagerBinding2, AgentCouponOrderManagerViewModel> {
   public final int layoutId = R.layout.new_activity_agent_coupon_order_manager;
   /**
    * Created in the activity constructor, before onCreate, and handed to the pager adapter in
    * initBinding.
    */
   public final WaitingOrderFragment waitingFragment;
   public final ConfirmedOrderFragment confirmedFragment;
   public static final AgentCouponOrderManagerActivity.Companion factory = new AgentCouponOrderManagerActivity.Companion((DefaultConstructorMarker)null);

   public AgentCouponOrderManagerActivity() {
      WaitingOrderFragment.Companion waitingFactory = WaitingOrderFragment.Companion;
      this.waitingFragment = waitingFactory.newInstance();
      ConfirmedOrderFragment.Companion confirmedFactory = ConfirmedOrderFragment.Companion;
      this.confirmedFragment = confirmedFactory.newInstance();
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public AgentCouponOrderManagerViewModel createViewModel() {
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderManagerViewModel.class);
   }

   @Override
   public void initBinding() {
      super.initBinding();
      // titles and fragments are filled in step, so index i names page i.
      ArrayList titles = new ArrayList<>();
      List fragments = new ArrayList<>();
      titles.add("Order Waiting");
      fragments.add(this.waitingFragment);
      titles.add("Order Confirmed");
      fragments.add(this.confirmedFragment);
      // A running index kept alongside the iterator; the negative check only trips on int
      // overflow.
      int index = 0;
      Iterator iterator = titles.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         String title = (String)item;
         // Each tab is added empty and then fetched by index to set its text.
         this.getBinding().tabLayout.addTab(this.getBinding().tabLayout.newTab());
         XTabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(index);
         if (tab != null) {
            tab.setText(title);
         }

         index = nextIndex;
      }

      ViewPager viewPager = this.getBinding().viewPager;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      viewPager.setAdapter(new OrderPagerAdapter(titles, fragments, fragmentManager));
      // A limit of 2, the page count, keeps both order pages alive when the user switches tabs.
      this.getBinding().viewPager.setOffscreenPageLimit(fragments.size());
      this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
      viewPager = this.getBinding().viewPager;
      AgentCouponOrderManagerActivity.Companion companion = factory;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      // KEY_DEFAULT_INDEX, default 0, picks the first page shown; for example,
      // startWithDefault(context, 1) opens Order Confirmed. ViewPager clamps an out-of-range index
      // to the nearest page.
      int defaultIndex = companion.getDefaultIndex(intent);
      viewPager.setCurrentItem(defaultIndex);
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Fragment types other than the two order pages are skipped; the waiting and confirmed pages
      // each have their own reload method.
      for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
         if (fragment instanceof WaitingOrderFragment) {
            ((WaitingOrderFragment)fragment).refreshList();
         } else if (fragment instanceof ConfirmedOrderFragment) {
            ((ConfirmedOrderFragment)fragment).reloadList();
         }
      }
   }

   @Override
   public void initObservers() {
      super.initObservers();
      LiveData status = this.getViewModel().getStatus();
      // Status drives the right badge and count drives the left badge.
      status.observe(this, new OrderManagerObserver(new StatusObserver()));
      LiveData count = this.getViewModel().getCount();
      count.observe(this, new OrderManagerObserver(new CountObserver()));
   }

   @Override
   public void setBindingViewModel(AgentCouponOrderManagerViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
   }

   public static final class Companion {
      /**
       * Starts the screen with the page index stored under KEY_DEFAULT_INDEX.
       */
      public final void startWithDefault(Context context, int defaultIndex) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, AgentCouponOrderManagerActivity.class);
         intent.putExtra("KEY_DEFAULT_INDEX", defaultIndex);
         context.startActivity(intent);
      }

      /**
       * Kotlin default-argument bridge: when bit 2 of mask is set, defaultIndex is replaced by 0.
       */
      public static void startWithDefault$default(AgentCouponOrderManagerActivity.Companion companion, Context context, int defaultIndex, int mask, Object marker) {
         companion.startWithDefault(context, (mask & 2) != 0 ? 0 : defaultIndex);
      }

      /**
       * Returns 0 when the extra is absent.
       */
      public final int getDefaultIndex(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getIntExtra("KEY_DEFAULT_INDEX", 0);
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public final class StatusObserver extends Lambda implements Function1 {
      public final void onStatus(Integer status) {
         TabPagerBinding2 binding = AgentCouponOrderManagerActivity.this.getBinding();
         UnreadCountTextView badge = binding.unreadBadgeRight;
         Intrinsics.checkNotNull(badge);
         // A null status fails here; zero or a negative number hides the badge.
         Intrinsics.checkNotNull(status);
         badge.setVisibility(status.intValue() > 0 ? View.VISIBLE : View.GONE);
         badge.setText(String.valueOf(status));
      }

      @Override
      public Object invoke(Object value) {
         this.onStatus((Integer)value);
         return Unit.INSTANCE;
      }

      public StatusObserver() {
         super(1);
      }
   }

   public final class CountObserver extends Lambda implements Function1 {
      /**
       * Left badge: a count of 3 shows "3", while 0 or below hides the badge; a null count fails
       * the checkNotNull.
       */
      public final void onCount(Integer count) {
         TabPagerBinding2 binding = AgentCouponOrderManagerActivity.this.getBinding();
         UnreadCountTextView badge = binding.unreadBadgeLeft;
         Intrinsics.checkNotNull(badge);
         Intrinsics.checkNotNull(count);
         badge.setVisibility(count.intValue() > 0 ? View.VISIBLE : View.GONE);
         badge.setText(String.valueOf(count));
      }

      @Override
      public Object invoke(Object value) {
         this.onCount((Integer)value);
         return Unit.INSTANCE;
      }

      public CountObserver() {
         super(1);
      }
   }

   /**
    * Wraps a Function1 as a LiveData Observer, comparing and hashing by the wrapped function.
    */
   public static final class OrderManagerObserver implements Observer, FunctionAdapter {
      public final Function1 function;

      public OrderManagerObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         boolean same;
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            same = false;
         }

         return same;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }
}
