/*
 * Physical-store goods editor page made of a category strip (classView), a search field and a
 * child list fragment placed in vgContainer. The view model holds the category list LiveData, the
 * selected category and the search text. The fragment observes the list to fill classView and
 * observes the category to filter again. A category tap marks that bean checked and passes it to
 * selectCategory, and a text edit stores the text. Category changes and text edits both end in
 * applyFilter, which hands the current category and text to the list fragment, while reloadList
 * and refreshData ask it to refresh.
 */
package com.calvetec.app.ui.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ClassSearchBindingBase;

import com.calvetec.lib.network.bean.ClassBean;
import com.taldefen.batteryhappy.R;

import dalvito.base.mvvm.page.BasePageMvvmFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsEditorOfflineFragment extends BasePageMvvmFragment<ClassSearchBindingBase, GoodsEditorOfflineViewModel> {
    public static final Factory Companion = new Factory(null);
    public final int layoutId7 = R.layout.new_fragment_goods_editor_offline;
    /**
     * Created once per fragment instance, so the list fragment put into vgContainer is the same
     * one that receives every refresh and filter call.
     */
    public final Lazy listFragmentLazy = LazyKt.lazy(ListFragmentFactory.INSTANCE);

    /**
     * Static helper the anonymous callbacks use to reach the content binding.
     */
    public static final ClassSearchBindingBase getBinding(GoodsEditorOfflineFragment fragment) {
        return fragment.getContentBinding();
    }

    public final GoodsEditorOfflineFragment2 getListFragment() {
        return (GoodsEditorOfflineFragment2) this.listFragmentLazy.getValue();
    }

    public final void reloadList() {
        getListFragment().refreshList();
    }

    /**
     * Both values are read back at call time; the category may be null before any has been chosen,
     * and the list fragment gets whatever is current.
     */
    public final void applyFilter() {
        getListFragment().applyFilter(getViewModel().getCategoryLive().getValue(), getViewModel().getSearchText());
    }

    @Override
    public GoodsEditorOfflineViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GoodsEditorOfflineViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData classListLive = getViewModel().getLiveData();

        // Each emitted category list replaces classView's data.
        final Function1<List, Unit> function1 = new Function1<List, Unit>() {
            //添加分类
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(List classBeans) {
                getBinding(GoodsEditorOfflineFragment.this).classView.setDataList(classBeans);
                return Unit.INSTANCE;
            }
        };
        classListLive.observe(this, new ObserverAdapter(function1));




        // The emitted category is ignored here, because applyFilter reads it back from the view
        // model, so any category change triggers a new filter.
        LiveData categoryLive = getViewModel().getCategoryLive();
        categoryLive.observe(this, new ObserverAdapter(new Function1<ClassBean, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(ClassBean classBean) {
                onSearchChanged(GoodsEditorOfflineFragment.this);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view);

        getBinding(this).classView.setOnItemClick(new Function1<ClassBean, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(ClassBean clickBean) {
                Intrinsics.checkNotNullParameter(clickBean, "clickBean");
                // Every bean equal to the tapped one is checked and all others are cleared, then
                // classView is redrawn to show the new state.
                Iterable dataList = getBinding(GoodsEditorOfflineFragment.this).classView.getDataList();
                if (dataList != null) {
                    for (ClassBean bean : (Iterable<ClassBean>) dataList) {
                        bean.setChecked(Intrinsics.areEqual(bean, clickBean));
                    }
                }
                getBinding(GoodsEditorOfflineFragment.this).classView.refresh();
                // The tapped bean is handed to the view model only after the strip has been
                // updated.
                getViewModelOf(GoodsEditorOfflineFragment.this).selectCategory(clickBean);
                return Unit.INSTANCE;
            }
        });
        // The list fragment goes into vgContainer through a child transaction each time the view
        // is created; replace swaps out any fragment already there.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.vgContainer, getListFragment())
                .commit();
        TextView searchInput = getBinding(this).searchInput;
        Intrinsics.checkNotNullExpressionValue(searchInput, "etSearch");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                GoodsEditorOfflineViewModel goodsEditorOfflineViewModel = getViewModelOf(GoodsEditorOfflineFragment.this);
                String text;
                // A null Editable becomes an empty string, so the view model never stores a null
                // search text.
                if (editable == null || (text = editable.toString()) == null) {
                    text = "";
                }
                goodsEditorOfflineViewModel.setSearchText(text);
                // The filter runs again after every text change, using the text just stored.
                onSearchChanged(GoodsEditorOfflineFragment.this);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    /**
     * Static accessor the anonymous callbacks use to reach the view model.
     */
    public static final GoodsEditorOfflineViewModel getViewModelOf(GoodsEditorOfflineFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void onSearchChanged(GoodsEditorOfflineFragment fragment) {
        fragment.applyFilter();
    }

    @Override
    public int getContentLayoutId() {
        return this.layoutId7;
    }

    /**
     * Runs the base refresh first, then asks the child list to refresh.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        getListFragment().refreshList();
    }

    /**
     * Companion-style factory; createFragment returns a fresh fragment with no arguments.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final GoodsEditorOfflineFragment createFragment() {
            return new GoodsEditorOfflineFragment();
        }
    }

    /**
     * Only checks the argument; all observation is set up in initObserver instead.
     */
    @Override
    public void bindViewModel(GoodsEditorOfflineViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }
}
