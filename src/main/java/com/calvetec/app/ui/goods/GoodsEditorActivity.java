/*
 * Hosts a two-tab screen with a physical-store goods editor and an online-shop fragment, shown in
 * a ViewPager paired with a TabLayout. initBinding builds index-aligned title and fragment lists
 * and adds one custom tab view per title. It then wires TabPageListener, where a page swipe
 * selects the tab, and TabSelectListener, where a tab tap moves the page and toggles the label.
 * The editor fragment and a WorkTaskViewModel are created lazily. The editor list is reloaded on
 * onRestart, and the view model receives share results from onActivityResult.
 */
package com.calvetec.app.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GoodsEditorBinding;
import app.helpers.ShareHelper;
import adapter.OrderPagerAdapter;

import com.calvetec.app.ui.pointgift.WorkTaskViewModel;
import com.google.android.material.tabs.TabLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.MyOnlineShopFragment;

import dalvito.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 商品编辑页面
 * */
public final class GoodsEditorActivity extends BaseActivity {


    /**
     * Static entry point for starting this screen; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);
    public final int layoutId = R.layout.new_activity_goods_editor;

    @Override
    public int getLayoutId() {
        return layoutId;
    }
    /**
     * The same fragment instance becomes the first page and is the one onRestart reloads, so
     * reloadList acts on the page actually shown.
     */
    public final Lazy editorFragmentLazy = LazyKt.lazy(EditorFragmentFactory.INSTANCE);
    /**
     * Resolved on first use from this activity's ViewModelProvider, so every getTaskViewModel call
     * returns the one activity-scoped instance.
     */
    public final Lazy taskViewModelLazy = LazyKt.lazy(() -> {
        GoodsEditorActivity activity = this;
        return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(WorkTaskViewModel.class);
    });

    /**
     * Inflated against the TabLayout for layout params but not attached, because setCustomView on
     * the tab attaches it.
     */
    public final View createTabView(TabLayout parent, String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_item, parent, false);
        ((TextView) view.findViewById(R.id.tv_tab_text)).setText(title);
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override // dalvito.base.BaseActivity
    public void initBinding() {
        GoodsEditorBinding inflate = GoodsEditorBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setContentView(inflate.getRoot());
        final GoodsEditorBinding binding = inflate;
        // The two lists stay index-aligned: entry i of each describes page i, and tab i is built
        // from titles in the same order.
        final List titles = new ArrayList();
        final List fragments = new ArrayList();

        String string = getString(R.string.my_physical_store);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        titles.add(string);
        fragments.add(getEditorFragment());

        String string2 = getString(R.string.my_online_shop);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        titles.add(string2);
        fragments.add(new MyOnlineShopFragment());

        TabLayout tabLayout = binding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        // Tabs are added in title order, so a tab's position equals its page index, which both
        // listeners rely on.
        for (Object element : titles) {
            String tabTitle = (String) element;
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(tabLayout, tabTitle)));
        }
        // A page swipe selects the matching tab; TabSelectListener handles the reverse, and
        // together they keep tab and page in step.
        binding.viewPager.addOnPageChangeListener(new TabPageListener(tabLayout));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        binding.viewPager.setAdapter(new OrderPagerAdapter(titles, fragments, supportFragmentManager));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(binding));
        // The first tab was already selected when it was added, before TabSelectListener was
        // registered, so its label is marked selected directly here.
        binding.viewPager.setCurrentItem(0);
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tv_tab_text);
                if (textView != null) {
                    textView.setSelected(true);
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ShareHelper with the task view model. In the
        // Kotlin $default call, mask 16 selects the declared default for the fifth parameter.
        ShareHelper.handleShareResult$default(ShareHelper.instance, requestCode, resultCode, data, getTaskViewModel(), null, 16, null);
    }

    @Override // android.app.Activity
    public void onRestart() {
        super.onRestart();
        // Each time the activity returns from being stopped, the physical-store list is refreshed
        // through the lazily created editor fragment.
        getEditorFragment().reloadList();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Starts the activity with a plain explicit intent and no extra flags or data.
         */
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, GoodsEditorActivity.class));
        }
    }

    /**
     * Forces the lazy view model on first call; later calls return the same object.
     */
    public final WorkTaskViewModel getTaskViewModel() {
        return (WorkTaskViewModel) this.taskViewModelLazy.getValue();
    }

    /**
     * Forces creation of the editor fragment on first call; initBinding does this before onRestart
     * can run.
     */
    public final GoodsEditorOfflineFragment getEditorFragment() {
        return (GoodsEditorOfflineFragment) this.editorFragmentLazy.getValue();
    }


}
