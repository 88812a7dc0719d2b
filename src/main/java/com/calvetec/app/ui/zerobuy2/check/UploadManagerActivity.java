/*
 * Hosts a two-page order list, waiting and confirmed, in a ViewPager linked to a tab strip, and
 * opens on the page index carried by the launching intent. The view model feeds three LiveData
 * streams: flag state moves the pager, while sub state and count state drive two badge counters.
 * Each stream reaches a small Lambda class wrapped in UploadChangeObserver and bound to this
 * activity's lifecycle. When the activity restarts, every list fragment the fragment manager holds
 * is told to refresh. The nested launcher writes the page extra, and getPageIndex reads it back.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.OrderPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import app.databinding.CheckOrderManagerBinding;

import dalvito.base2.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadManagerActivity extends BaseMvvmActivity<CheckOrderManagerBinding, ManagerViewModel> {

    /**
     * Shared entry point for starting this screen and for reading its intent extra.
     */
    public static final UploadManagerLauncher launcher = new UploadManagerLauncher(null);
    /**
     * Both fragments are created once per activity; onRestart refreshes the instances the fragment
     * manager holds, which the pager shows.
     */
    public final UploadPayOrderFragment waitingFragment = UploadPayOrderFragment.Companion.create();
    public final UploadPayOrderDoneFragment confirmedFragment = UploadPayOrderDoneFragment.Companion.create();

    @Override
    public void observeData() {
        super.observeData();
        // Receives each flag-state value and treats it as the pager position to show.
        final class PageIndexObserver extends Lambda implements Function1 {
            public PageIndexObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                selectPage((Integer) obj);
                return Unit.INSTANCE;
            }

            public final void selectPage(Integer index) {
                // A null index throws while being unboxed to int, and the catch then falls back to
                // the first page.
                try {
                    UploadManagerActivity.this.getBinding().pager.setCurrentItem(index);
                } catch (Exception e) {
                    UploadManagerActivity.this.getBinding().pager.setCurrentItem(0);
                }

            }
        }
        // Observing with the activity as owner stops updates once the activity is destroyed.
        getViewModel().getFlagState().observe(this, new UploadChangeObserver(new PageIndexObserver()));
    }

    @Override
    public ManagerViewModel createViewModel() {
        // NewInstanceFactory builds ManagerViewModel through its no-argument constructor, and the
        // provider returns the same instance for this activity's store.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ManagerViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // The two lists run in parallel: title i belongs to fragment i, so the order of the adds
        // below fixes which tab shows which fragment.
        ArrayList tabList = new ArrayList();
        List fragmentList = new ArrayList();
        tabList.add("Order Waiting");
        fragmentList.add(waitingFragment);
        tabList.add("Order Confirmed");
        fragmentList.add(confirmedFragment);

        // Kotlin's forEachIndexed pattern: the negative check can only trip on int overflow, which
        // two items never reach.
        int index = 0;
        for (Object obj : tabList) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            // Each tab is added and then fetched back by the same index to set its text. This
            // assumes the tab layout starts empty, since otherwise index would point at an older
            // tab.
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab());
            XTabLayout.Tab tab = getBinding().tabLayout.getTabAt(index);
            // getTabAt yields null for an index outside the tab range, and the title is then
            // skipped.
            if (tab != null) {
                tab.setText(str);
            }
            index = next;

        }
        ViewPager viewPager = getBinding().pager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        viewPager.setAdapter(new OrderPagerAdapter(tabList, fragmentList, supportFragmentManager));
        // The offscreen limit equals the page count (2), so neither list fragment is torn down
        // while the other is shown.
        getBinding().pager.setOffscreenPageLimit(fragmentList.size());
        // Linked only after the adapter is set, so the tab strip follows the pager's pages.
        getBinding().tabLayout.setupWithViewPager(getBinding().pager);
        ViewPager viewPager2 = getBinding().pager;
        UploadManagerLauncher uploadManagerLauncher = launcher;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The initial page comes from the intent, for example start(context, 1) opens on "Order
        // Confirmed"; with no extra it opens on page 0.
        viewPager2.setCurrentItem(uploadManagerLauncher.getPageIndex(intent));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Goes over the fragments the manager currently holds rather than the fields, and ignores
        // any other fragment type.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UploadPayOrderFragment) {
                ((UploadPayOrderFragment) fragment).refresh();
            } else if (fragment instanceof UploadPayOrderDoneFragment) {
                ((UploadPayOrderDoneFragment) fragment).refresh();
            }
        }
    }

    @Override
    public void initPostLayout() {
        super.initPostLayout();
        // Binds each sub-state value to the pending badge.
        final class UnpaidCountObserver extends Lambda implements Function1 {
            public UnpaidCountObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showUnpaidCount((Integer) obj);
                return Unit.INSTANCE;
            }

            public final void showUnpaidCount(Integer total) {
                UnreadCountTextView unreadCountTextView = UploadManagerActivity.this.getBinding().unreadCountPending;
                // A null count throws here instead of reaching the view.
                Intrinsics.checkNotNull(unreadCountTextView);
                Intrinsics.checkNotNull(total);
                // The badge is hidden for zero or negative counts; the text is still set either
                // way.
                unreadCountTextView.setVisibility(total.intValue() > 0 ? View.VISIBLE : View.GONE);
                // For example, a total of 3 shows the badge with "3", while 0 hides it but still
                // sets the text "0".
                unreadCountTextView.setText(String.valueOf(total));
            }
        }
        getViewModel().getSubState().observe(this, new UploadChangeObserver(new UnpaidCountObserver()));
        // Binds each count-state value to the second badge, with the same show or hide rule as the
        // pending badge.
        final class ShippedCountObserver extends Lambda implements Function1 {
            public ShippedCountObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showShippedCount((Integer) obj);
                return Unit.INSTANCE;
            }

            public final void showShippedCount(Integer total) {
                UnreadCountTextView unreadCountTextView = UploadManagerActivity.this.getBinding().unreadCountAll;
                Intrinsics.checkNotNull(unreadCountTextView);
                Intrinsics.checkNotNull(total);
                // Visible only for counts above zero.
                unreadCountTextView.setVisibility(total.intValue() > 0 ? View.VISIBLE : View.GONE);
                unreadCountTextView.setText(String.valueOf(total));
            }
        }
        getViewModel().getCountState().observe(this, new UploadChangeObserver(new ShippedCountObserver()));
    }

    @Override
    public CheckOrderManagerBinding createBinding() {
        // Inflated without a parent, so the base activity decides where the root view goes.
        CheckOrderManagerBinding binding = CheckOrderManagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Builds the intent that opens this activity and reads its page extra back; the extra key
     * string must match in start and getPageIndex.
     */
    public static final class UploadManagerLauncher {
        public UploadManagerLauncher() {
        }

        /**
         * The marker parameter is never read; this only delegates to the no-argument constructor.
         */
        public UploadManagerLauncher(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask means the page argument was omitted and defaults to 0.
        public static void start$default(UploadManagerLauncher uploadManagerLauncher, Context context, int i, int i2, Object obj) {
            // For example, a mask of 2 resets page to 0 whatever was passed; the trailing Object
            // is ignored.
            if ((i2 & 2) != 0) {
                i = 0;
            }
            uploadManagerLauncher.start(context, i);
        }

        public final void start(Context context, int page) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UploadManagerActivity.class);
            // Stored under the key that getPageIndex reads in initView.
            intent.putExtra("KEY_PAGE_DEFAULT_INDEX", page);
            context.startActivity(intent);
        }

        public final int getPageIndex(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // A missing extra yields 0, the "Order Waiting" page.
            return intent.getIntExtra("KEY_PAGE_DEFAULT_INDEX", 0);
        }
    }
}
