/*
 * Abstract data-binding base for a search screen: it keeps nine views, among them the input, the
 * result list, the pager and the tabs, in final fields, and leaves the binding of a
 * SearchViewModel to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.search.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    public final AppCompatEditText searchInput;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView backButton;
    public final RecyclerView resultList;
    public final AppCompatTextView emptyText;
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final ViewPager viewPager;
    public final XTabLayout tabLayout;
    /**
     * Not set by this constructor and not final, so it stays null until something assigns it.
     */
    public SearchViewModel viewModel;
    /**
     * Stores each view as given, with no null checks; the component, root and local field count go
     * straight to ViewDataBinding.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText searchInput,AppCompatImageView clearButton,AppCompatImageView backButton,RecyclerView resultList,AppCompatTextView emptyText,ConstraintLayout headerLayout,View divider,ViewPager viewPager,XTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    /**
     * Each concrete binding decides whether setting the model marks anything dirty or requests a
     * rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
