/*
 * Abstract base for the shop search binding: it stores four views passed by a subclass as final
 * fields and leaves the viewModel field to be set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.search.SearchShopViewModel;

public abstract class SearchShopBindingBase extends ViewDataBinding {

    /**
     * Null after construction until a subclass's setViewModel fills it.
     */
    public SearchShopViewModel viewModel;


    /**
     * Views are taken by position, so subclasses must pass them in this order.
     */
    public SearchShopBindingBase(Object component, View view, int localFieldCount
        , android.widget.LinearLayout layoutRoot
        , androidx.recyclerview.widget.RecyclerView recyclerResults
        , android.widget.TextView tvEmpty
        , android.widget.TextView tvCount
        ) {
        super(component, view, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recyclerResults = recyclerResults;
        this.tvEmpty = tvEmpty;
        this.tvCount = tvCount;
    }

    public final android.widget.LinearLayout layoutRoot;
    public final androidx.recyclerview.widget.RecyclerView recyclerResults;
    public final android.widget.TextView tvEmpty;
    public final android.widget.TextView tvCount;

    public abstract void setViewModel(SearchShopViewModel Viewmodel);

}
