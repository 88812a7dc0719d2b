/*
 * Hosts three tabs over a ViewPager: rewards, the shops the user follows and the user's fans.
 * initBinding inflates the layout, fills the parallel titles and fragments lists, adds one tab per
 * title, attaches the pager adapter, selects the start page from the launching intent and shows
 * the shop name in a header. The follower pages reload when selected and when the activity
 * restarts, and they report a count back through setFansCount. Any use of binding before
 * initBinding assigns it throws.
 */
package com.calvetec.app.ui.shop.fans;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;

import app.databinding.TabPagerBinding;

import dalvito.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.listener.OnPageChangeListener2;

import adapter.OrderPagerAdapter;

public final class FansActivity extends BaseActivity {
   public static final FansActivity.Companion Companion = new FansActivity.Companion(null);
   public final int layoutRes;
   public final int colorRes;
   public TabPagerBinding binding;
   /**
    * Pages in tab order; index i here matches title i built in initBinding and pager position i.
    */
   public final List fragments;

   public FansActivity() {
      super();
      this.layoutRes = R.layout.activity_fans;
      this.colorRes = android.R.color.white;
      this.fragments = (List)(new ArrayList());
   }

   @Override
   public int getLayoutId() {
      return this.layoutRes;
   }

   @Override
   public void initBinding() {
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, this.getLayoutId());
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
      this.binding = (TabPagerBinding) contentBinding;
      List titles = (List)(new ArrayList());
      // Start page; it stays 0 when the intent is missing or carries no key_default_index extra.
      int index = 0;
      titles.add("Reward");
      this.fragments.add(RewardFragment.Companion.newInstance());
      titles.add("I followed");
      // Position 0 with the count shown lists followed shops; the next page, position 1 without
      // the count, lists fans.
      this.fragments.add(FollowersFragment.Companion.newInstance(0, true));
      titles.add("My fans");
      this.fragments.add(FollowersFragment.Companion.newInstance(1, false));
      Iterator iterator = titles.iterator();
      int nextIndex = 0;

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int tabIndex = nextIndex++;
         // Guards against the counter wrapping past the int maximum; with three titles it only
         // takes 0, 1 and 2.
         if (tabIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         String title = (String)item;
         TabPagerBinding layoutBinding = this.binding;
         if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
         }

         XTabLayout tabLayout = layoutBinding.tabLayout;
         TabPagerBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         // Each pass appends one empty tab and then labels it by its index, so tabs line up with
         // the titles list.
         tabLayout.addTab(tabLayout.newTab());
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         XTabLayout.Tab tab = currentBinding.tabLayout.getTabAt(tabIndex);
         if (tab != null) {
            tab.setText(title);
         }
      }

      TabPagerBinding pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         pagerBinding = null;
      }

      ViewPager pager = pagerBinding.viewPager;
      List fragmentList = this.fragments;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      pager.setAdapter(new OrderPagerAdapter(titles, fragmentList, fragmentManager));
      Intent intent = this.getIntent();
      if (intent != null) {
         // For example, start(context, 2) puts 2 here and opens the My fans page.
         index = intent.getIntExtra("key_default_index", 0);
      }

      pager.setCurrentItem(index);
      // A limit equal to the page count, here 3, keeps every page alive, so swiping back does not
      // rebuild a page and its list.
      pager.setOffscreenPageLimit(this.fragments.size());
      pager.addOnPageChangeListener(new OnPageChangeListener2() {
         @Override
         public void onPageSelected(int position) {
            // Only follower pages reload when selected; the reward page at position 0 keeps its
            // data.
            Fragment fragment = (Fragment)FansActivity.this.getFragments().get(position);
            if (fragment instanceof FollowersFragment) {
               ((FollowersFragment)fragment).refresh();
            }

         }
      });
      TabPagerBinding tabBinding = this.binding;
      if (tabBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         tabBinding = null;
      }

      XTabLayout tabLayout = tabBinding.tabLayout;
      tabBinding = this.binding;
      if (tabBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         tabBinding = null;
      }

      // Links the tabs to the pager so a tab click moves the pager and a swipe moves the selected
      // tab.
      tabLayout.setupWithViewPager(tabBinding.viewPager);
      UserInfo userInfo = UserHelper.getrUser();
      // With no logged-in user the header keeps the text from the layout.
      if (userInfo != null) {
         TabPagerBinding shopBinding = this.binding;
         if (shopBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shopBinding = null;
         }

         shopBinding.secondText.setText(userInfo.getShop().getShopName() + ": ");
      }

   }

   @Override
   public int getStatusBarColor() {
      return this.colorRes;
   }

   public final List getFragments() {
      return this.fragments;
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Returning from another screen reloads both follower lists; the reward page is left as it
      // was.
      Iterator iterator = this.fragments.iterator();

      while(iterator.hasNext()) {
         Fragment f = (Fragment)iterator.next();
         if (f instanceof FollowersFragment) {
            ((FollowersFragment)f).refresh();
         }
      }

   }

   /**
    * Called by FollowersFragment when its count stream changes; throws if initBinding has not run.
    */
   public final void setFansCount(int count) {
      TabPagerBinding countBinding = this.binding;
      if (countBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         countBinding = null;
      }

      countBinding.firstText.setText(String.valueOf(count));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * defaultIndex picks the start tab: 0 rewards, 1 followed shops, 2 fans.
       */
      public final void start(Context context, int defaultIndex) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, FansActivity.class);
         intent.putExtra("key_default_index", defaultIndex);
         context.startActivity(intent);
      }
   }
}
