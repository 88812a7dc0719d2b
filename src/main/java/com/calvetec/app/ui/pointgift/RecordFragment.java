/*
 * Fills a list page from RecordViewModel. The base fragment gets its view model and adapter from
 * the two factory methods, and initObserver passes every list the view model publishes into
 * RecordAdapter, so rows change only through that observer.
 */
package com.calvetec.app.ui.pointgift;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.rewards.ui.RecordAdapter;
import dalvito.base.mvvm.page.list.BaseListPageFragment;

/**
 * Point history list of the record screen: one row per RecordItem, loaded by RecordViewModel.
 */
public final class RecordFragment extends BaseListPageFragment<RecordViewModel, RecordAdapter> {
    public static final Factory Companion = new Factory();

    public static final class Factory {
        public RecordFragment newInstance() {
            return new RecordFragment();
        }
    }

    @Override
    public RecordViewModel createViewModel() {
        // NewInstanceFactory builds RecordViewModel with its no-argument constructor. The provider
        // is keyed to this fragment, so the same instance is returned while the fragment lives,
        // including across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RecordViewModel.class);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecordAdapter();
    }

    /**
     * Left empty because the rows arrive only through the observer set up in initObserver.
     */
    @Override
    public void bindViewModel(RecordViewModel viewModel) {
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each load replaces the rows of the adapter.
        getViewModel().getLiveData().observe(this, list -> ((RecordAdapter) getAdapter()).setItems((List) list));
    }
}
