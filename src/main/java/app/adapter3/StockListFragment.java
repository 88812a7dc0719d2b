/*
 * Wires StockHomeFragmentViewModel to a ClassProductAdapter inside the list page base. The base
 * calls createViewModel and createAdapter, initObserver pushes every list the view model publishes
 * into the adapter, and search forwards the keyword and class id to the view model.
 */
package app.adapter3;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockHomeFragmentViewModel;

import java.util.List;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

/**
 * Stock list of the stock home screen: one row per class with its products, loaded by
 * StockHomeFragmentViewModel for the keyword and class passed to search.
 */
public final class StockListFragment extends BaseListPageFragment<StockHomeFragmentViewModel, ClassProductAdapter> {

    @Override
    public StockHomeFragmentViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor. Scoping it to
        // this fragment keeps one instance across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StockHomeFragmentViewModel.class);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ClassProductAdapter();
    }

    @Override
    public void bindViewModel(StockHomeFragmentViewModel viewModel) {
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each loaded page replaces the rows of the adapter.
        getViewModel().getLiveData().observe(this, list -> ((ClassProductAdapter) getAdapter()).setList((List) list));
    }

    public final void search(String keyword, String classId) {
        getViewModel().search(keyword, classId);
    }
}
