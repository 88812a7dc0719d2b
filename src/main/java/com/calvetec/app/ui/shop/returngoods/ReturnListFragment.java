/*
 * Lists return cases in a RecyclerView: the keyword set by the host goes into the view model when
 * the view model is created, each list the view model publishes fills the adapter, and a tap
 * routes the tapped case onward. The host must call setKeyword before the view model is created,
 * and refresh reloads only while the fragment is added.
 */
package com.calvetec.app.ui.shop.returngoods;


import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ReturnItem;

import java.util.List;

import app.helpers.RouteHelper;
import app.returns.ReturnListAdapter;
import dalvito.base.mvvm.page.list.BaseListPageFragment;

/**
 * The return cases of the manager screen; a keyword (a return id) narrows the list to that case,
 * and tapping a case opens the page for its progress step.
 */
public final class ReturnListFragment extends BaseListPageFragment<ReturnListViewModel, ReturnListAdapter> {
    public String keyword;

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public ReturnListViewModel createViewModel() {
        // The keyword is read only here, so a later setKeyword call does not reach a view model
        // that already exists.
        ReturnListViewModel model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnListViewModel.class);
        model.setKeyword(keyword);
        return model;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        ReturnListAdapter adapter = new ReturnListAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openItem(position));
        // A tap on a row and a tap on one of its child views open the same case.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> openItem(position));
        return adapter;
    }

    public final void openItem(int position) {
        ReturnItem item = (ReturnItem) ((ReturnListAdapter) getAdapter()).getItem(position);
        RouteHelper.ReturnRouter.instance.routeReturnManager(requireActivity(), item);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getLiveData().observe(this, list -> ((ReturnListAdapter) getAdapter()).setList((List) list));
    }

    public final void refresh() {
        // Before the view model exists there is nothing loaded to refresh.
        if (isAdded()) {
            getViewModel().onReload();
        }
    }
}
