/*
 * Runs a search screen with a text field, a suggestion list and two tab pages, one for all matches
 * and one for shops only. Typing stores the trimmed text as the suggestion adapter's keyword and
 * asks the view model for matching records; these fill and show the suggestion list, and an empty
 * keyword hides it. Picking a suggestion, pressing the search button or using the keyboard search
 * action hides the list and starts a full search. Each result the view model publishes goes to
 * both tab fragments. The keyword kept in searchAdapter is the state that the watcher writes and
 * reads.
 */
package com.calvetec.app.ui.search;

import app.adapter.SearchGoodsAdapter;

import adapter.OrderPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.lib.network.bean.SearchRootBean;
import com.taldefen.batteryhappy.R;

import kotlin.collections.CollectionsKt;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ClipboardHelper;

import watcher.TextWatcherAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.SearchBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;

public final class SearchActivity extends BaseMvvmActivity<SearchBinding, SearchViewModel> {
    public static final Companion Companion = new Companion(null);
    public final int layoutId;
    /**
     * Both page fragments are created once, together with the activity, and held here, so the
     * pager shows the same instances that the result callback updates.
     */
    public final SearchAllFragment searchAllFragment;
    public final SearchShopFragment searchShopFragment;
    public final SearchGoodsAdapter searchAdapter;
    /**
     * Shared between initClickListener, which attaches it, and onSuggestionClick, which detaches
     * it around a text change made in code.
     */
    public final TextWatcherAdapter textWatcher;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }

    public SearchActivity() {
        layoutId = R.layout.activity_search;
        searchAllFragment = SearchAllFragment.Companion.create();
        searchShopFragment = SearchShopFragment.Companion.newInstance();
        searchAdapter = new SearchGoodsAdapter();
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                super.onTextChanged(s, start, before, count);
                // Example: typing "  tea " stores the keyword "tea", shows the view bound as
                // backButton and calls searchRecords("tea"). Text made only of spaces trims to
                // empty, which hides both the suggestion list and that view without sending a
                // request.
                SearchActivity.accessSearchAdapter(SearchActivity.this).setKeyword(StringsKt.trim(s.toString()).toString());
                CharSequence keyword = SearchActivity.accessSearchAdapter(SearchActivity.this).getKeyword();
                // The keyword is read back from the adapter rather than reused from the text, so
                // the branch tests exactly what was stored.
                if (keyword == null || keyword.length() == 0) {
                    View filterView = SearchActivity.accessBinding(SearchActivity.this).resultList;
                    Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
                    filterView.setVisibility(View.GONE);
                    View clearView = SearchActivity.accessBinding(SearchActivity.this).backButton;
                    Intrinsics.checkNotNullExpressionValue(clearView, "ivClear");
                    clearView.setVisibility(View.GONE);
                } else {
                    View clearView = SearchActivity.accessBinding(SearchActivity.this).backButton;
                    Intrinsics.checkNotNullExpressionValue(clearView, "ivClear");
                    clearView.setVisibility(View.VISIBLE);
                    SearchViewModel searchViewModel = SearchActivity.accessViewModel(SearchActivity.this);
                    String currentKeyword = SearchActivity.accessSearchAdapter(SearchActivity.this).getKeyword();
                    searchViewModel.searchRecords(currentKeyword == null ? "" : currentKeyword);
                }
            }
        };
    }

    public static final boolean onEditorAction(SearchActivity searchActivity, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(searchActivity, "searchActivity");
        // The IME search action, as setImeOptions in initClickListener asks for; other actions are
        // left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is checked untrimmed, so spaces alone still start a search with those
            // spaces, and only a truly empty field is ignored. Both cases return true, which
            // consumes the action.
            String valueOf = String.valueOf(searchActivity.getBinding().searchInput.getText());
            if (valueOf.length() == 0) {
                return true;
            }
            View filterView = searchActivity.getBinding().resultList;
            Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
            filterView.setVisibility(View.GONE);
            searchActivity.getViewModel().searchShops(valueOf);
            return true;
        }
        return false;
    }

    public static final void onSuggestionClick(SearchActivity searchActivity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(searchActivity, "searchActivity");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Items that are not strings are ignored, so only text suggestions start a search.
        Object item = adapter.getItem(position);
        if (!(item instanceof String)) {
            return;
        }
        TextView textView = searchActivity.getBinding().searchInput;
        // The watcher is removed while the suggestion is written in, so setText neither changes
        // the stored keyword nor requests new records that could reopen the list hidden below. It
        // is added back at once so that later typing still reaches it.
        textView.removeTextChangedListener(searchActivity.textWatcher);
        textView.setText((CharSequence) item);
        textView.addTextChangedListener(searchActivity.textWatcher);
        View filterView = searchActivity.getBinding().resultList;
        Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
        filterView.setVisibility(View.GONE);
        // Suggestions go to searchUsers, whereas the search button and the keyboard action call
        // searchShops.
        searchActivity.getViewModel().searchUsers((String) item);
    }

    /**
     * Follows the same rule as the keyboard search action: empty text does nothing, and any other
     * text, spaces included, hides the suggestions and calls searchShops.
     */
    public static final void onSearchClick(SearchActivity searchActivity, View view) {
        Intrinsics.checkNotNullParameter(searchActivity, "searchActivity");
        String valueOf = String.valueOf(searchActivity.getBinding().searchInput.getText());
        if (valueOf.length() == 0) {
            return;
        }
        View filterView = searchActivity.getBinding().resultList;
        Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
        filterView.setVisibility(View.GONE);
        searchActivity.getViewModel().searchShops(valueOf);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData records = getViewModel().getRecords();
        // Shows the keyword suggestions, or hides the list when there are none
        final class RecordsCallback extends Lambda implements Function1 {
            public RecordsCallback() {
                super(1);
            }

            public final void onRecords(List list) {
                // A null or empty list hides the suggestions and leaves the adapter holding its
                // previous items.
                if (list == null || list.isEmpty()) {
                    View filterView = SearchActivity.accessBinding(SearchActivity.this).resultList;
                    Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
                    filterView.setVisibility(View.GONE);
                    return;
                }
                SearchActivity.accessSearchAdapter(SearchActivity.this).setList(list);
                View filterView = SearchActivity.accessBinding(SearchActivity.this).resultList;
                Intrinsics.checkNotNullExpressionValue(filterView, "rvFilter");
                filterView.setVisibility(View.VISIBLE);
            }

            @Override
            public Object invoke(Object value) {
                onRecords((List) value);
                return Unit.INSTANCE;
            }
        }
        // Both observers use this activity as lifecycle owner, so their callbacks stop when it is
        // destroyed.
        records.observe(this, new SearchFunctionObserver(new RecordsCallback()));
        LiveData result = getViewModel().getResult();
        // Passes the search result on to both tab pages
        final class ResultCallback extends Lambda implements Function1 {
            public ResultCallback() {
                super(1);
            }

            public final void onResult(SearchRootBean bean) {
                SearchAllFragment allFragment = SearchActivity.accessAllFragment(SearchActivity.this);
                // A null result throws here, before either fragment is updated.
                Intrinsics.checkNotNull(bean);
                allFragment.showResult(bean);
                // The shop page gets the same bean the all page just received.
                SearchActivity.accessShopFragment(SearchActivity.this).showSearchResult(bean);
            }

            @Override
            public Object invoke(Object value) {
                onResult((SearchRootBean) value);
                return Unit.INSTANCE;
            }
        }
        result.observe(this, new SearchFunctionObserver(new ResultCallback()));
    }

    @Override
    public SearchViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SearchViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        TextView textView = getBinding().searchInput;
        // Asking for the search IME action makes the keyboard send IME_ACTION_SEARCH, the only
        // action onEditorAction handles.
        textView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView editorView, int actionId, KeyEvent keyEvent) {
                return SearchActivity.onEditorAction(SearchActivity.this, editorView, actionId, keyEvent);
            }
        });
        this.searchAdapter.setOnItemClickListener((adapter, view, position) -> SearchActivity.onSuggestionClick(SearchActivity.this, adapter, view, position));
        // The view bound as backButton clears the text, and the one bound as clearButton runs
        // onSearchClick.
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchActivity.onClearClick(SearchActivity.this, view);
            }
        });
        getBinding().clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchActivity.onSearchClick(SearchActivity.this, view);
            }
        });
        // Attached once here; onSuggestionClick detaches and reattaches this same instance.
        getBinding().searchInput.addTextChangedListener(this.textWatcher);
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // Titles and fragments are built as parallel lists, so the title at index n labels the
        // fragment at index n. A new page must be added to both lists in the same order.
        ArrayList arrayList = new ArrayList();
        List fragmentList = new ArrayList();
        arrayList.add("All Concerned");
        fragmentList.add(this.searchAllFragment);
        arrayList.add("Shops Only");
        fragmentList.add(this.searchShopFragment);
        Iterator it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The index only goes negative after wrapping past Integer.MAX_VALUE, which two titles
            // cannot reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String title = (String) next;
            XTabLayout xTabLayout = getBinding().tabLayout;
            xTabLayout.addTab(xTabLayout.newTab());
            // Each tab is looked up by the position just added, and a null tab is skipped rather
            // than causing a failure.
            XTabLayout.Tab tab = getBinding().tabLayout.getTabAt(index);
            if (tab != null) {
                tab.setText(title);
            }
            index = nextIndex;
        }
        ViewPager viewPager = getBinding().viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The pager adapter receives both lists plus the support fragment manager that hosts the
        // page fragments.
        viewPager.setAdapter(new OrderPagerAdapter(arrayList, fragmentList, supportFragmentManager));
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        RecyclerView recyclerView = getBinding().resultList;
        // The suggestion list gets a vertical linear layout and the adapter whose keyword the
        // watcher updates.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.searchAdapter);
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        AppCompatEditText appCompatEditText = getBinding().searchInput;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etContent");
        // Opens the keyboard on the search field while the screen is set up.
        clipboardHelper.showKeyboard(appCompatEditText);
    }

    /**
     * Static bridges that the watcher, callbacks and listeners use to reach this activity's
     * adapter, fragments, binding and view model.
     */
    public static final SearchGoodsAdapter accessSearchAdapter(SearchActivity activity) {
        return activity.searchAdapter;
    }

    public static final SearchAllFragment accessAllFragment(SearchActivity activity) {
        return activity.searchAllFragment;
    }

    public static final SearchBinding accessBinding(SearchActivity activity) {
        return activity.getBinding();
    }

    public static final SearchShopFragment accessShopFragment(SearchActivity activity) {
        return activity.searchShopFragment;
    }

    public static final SearchViewModel accessViewModel(SearchActivity activity) {
        return activity.getViewModel();
    }

    public static final void onClearClick(SearchActivity searchActivity, View view) {
        Intrinsics.checkNotNullParameter(searchActivity, "searchActivity");
        // Clearing the text triggers the watcher with an empty string, which hides the suggestion
        // list and this clear view itself.
        searchActivity.getBinding().searchInput.setText((CharSequence) null);
    }

    @Override
    public void setBindingViewModel(SearchViewModel searchViewModel) {
        Intrinsics.checkNotNullParameter(searchViewModel, "viewModel");
        // Binds the view model to the layout so that the layout's expressions can read it.
        getBinding().setViewModel(searchViewModel);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
