/*
 * Fragment for searching users by phone number. The text field and the chosen phone area each put
 * the current keyword into the adapter and call searchUsers on the view model. The result LiveData
 * then either fills the RecyclerView or shows the empty view. initObserver listens to three
 * view-model sources: the selected area, the show-area-dialog event and the search results. The
 * area picker hands its pick to the view model through PhoneAreaSelectListener. Tapping a result
 * asks the host OpUserInfoActivity to swap in the detail fragment. The static helpers let inner
 * classes and lambdas reach the fragment's binding, view model, adapter and activity.
 */
package com.calvetec.app.operate.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.user.SearchUserAdapter;
import app.databinding.OpSearchUserBinding;
import app.helpers.PhoneAreaPicker;
import app.util.ClipboardHelper;

import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.MvvmFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpSearchUserFragment extends MvvmFragment<OpSearchUserBinding, OpSearchUserViewModel> {

    /**
     * OpUserInfoActivity.handleIntent uses this to create the fragment when the intent has no
     * usable user id.
     */
    public static final Companion factory = new Companion(null);
    public final int layoutId = R.layout.new_op_fragment_search_user;
    /**
     * The adapter is created by AdapterCreator on the first getAdapter call and reused after that.
     * initView attaches it, and the observers and listeners set its keyword and rows.
     */
    public final Lazy adapter = LazyKt.lazy(AdapterCreator.INSTANCE);

    public OpSearchUserFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindViewModel(OpSearchUserViewModel opSearchUserViewModel) {
        Intrinsics.checkNotNullParameter(opSearchUserViewModel, "viewModel");
        getBinding().setViewModel(opSearchUserViewModel);
        // The handler becomes the binding's listener, so layout expressions bound to it reach
        // onSearchClick.
        getBinding().setListener(new SearchActionHandler());
    }

    public final class SearchActionHandler {
        public final void onSearchClick() {
            // This only sets the refreshing flag on the view model. It does not call searchUsers
            // itself, unlike the text and area paths.
            viewModelOf(OpSearchUserFragment.this).setRefreshing(true);
        }
    }

    @Override
    public OpSearchUserViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor. Because the
        // provider is scoped to this fragment, it returns the same instance for as long as that
        // scope lives.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OpSearchUserViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData selectedAreaData = getViewModel().getSelectedAreaLiveData();
        final class PhoneAreaObserver extends Lambda implements Function1 {
            public final void onPhoneAreaChanged(PhoneAreaBean bean) {
                // A null area is ignored, and the labels, keyword and results keep their previous
                // state.
                if (bean == null) {
                    return;
                }
                OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).tvCountry.setText(bean.getCountryName());
                // The area is shown with a leading plus: an area value of 44 is displayed as +44.
                OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).tvPhoneArea.setText("+" + bean.getPhoneArea());
                // The keyword is pushed into the adapter before the search starts, so the adapter
                // holds the same keyword the new search uses.
                OpSearchUserFragment.adapterOf(OpSearchUserFragment.this).setKeyword(OpSearchUserFragment.viewModelOf(OpSearchUserFragment.this).getKeyword().get());
                OpSearchUserFragment.viewModelOf(OpSearchUserFragment.this).searchUsers();
            }

            public PhoneAreaObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                onPhoneAreaChanged((PhoneAreaBean) p0);
                return Unit.INSTANCE;
            }
        }
        PhoneAreaObserver areaObserver = new PhoneAreaObserver();
        // With this fragment as lifecycle owner, LiveData delivers values only while it is at
        // least started and removes the observer when it is destroyed.
        selectedAreaData.observe(this, new FunctionObserver(areaObserver));
        // The same local variable is reused for each source; from here it holds the dialog event,
        // and later the result list.
        selectedAreaData = getViewModel().getShowAreaDialogEvent();
        final class VoidObserver extends Lambda implements Function1 {
            public final void onVoidEvent(Void event) {
                // The picker needs a host activity. When none is returned, the event is dropped
                // and no dialog appears.
                BaseActivity activity = hostActivityOf(OpSearchUserFragment.this);
                if (activity != null) {
                    OpSearchUserFragment fragment = OpSearchUserFragment.this;
                    // The picker's selection goes to PhoneAreaSelectListener, which passes the
                    // chosen area to the view model's selectArea.
                    new PhoneAreaPicker().show(activity, viewModelOf(fragment).getPhoneAreas(), new PhoneAreaSelectListener(fragment));
                }
            }

            public VoidObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                onVoidEvent((Void) p0);
                return Unit.INSTANCE;
            }
        }
        VoidObserver voidObserver = new VoidObserver();
        selectedAreaData.observe(this, new FunctionObserver(voidObserver));
        selectedAreaData = getViewModel().getSearchResultLiveData();
        final class ListObserver extends Lambda implements Function1 {
            public final void onListChanged(List list) {
                // Null and empty results are handled alike: the list is hidden and the empty view
                // shown, and the adapter keeps whatever rows it already had.
                if (list == null || list.isEmpty()) {
                    RecyclerView rvData = OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).rvData;
                    Intrinsics.checkNotNullExpressionValue(rvData, "rvData");
                    rvData.setVisibility(View.GONE);
                    View tvEmpty = OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).tvEmpty;
                    Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // A non-empty result shows the list, hides the empty view and then replaces the
                // adapter rows with the new list.
                RecyclerView rvData = OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).rvData;
                Intrinsics.checkNotNullExpressionValue(rvData, "rvData");
                rvData.setVisibility(View.VISIBLE);
                View tvEmpty = OpSearchUserFragment.bindingOf(OpSearchUserFragment.this).tvEmpty;
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
                tvEmpty.setVisibility(View.GONE);
                OpSearchUserFragment.adapterOf(OpSearchUserFragment.this).setList(list);
            }

            public ListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                onListChanged((List) p0);
                return Unit.INSTANCE;
            }
        }
        ListObserver listObserver = new ListObserver();
        selectedAreaData.observe(this, new FunctionObserver(listObserver));
    }

    @Override
    public void initListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initListeners(view);
        // 搜索框文本变化监听
        getBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Every edit, including clearing the field, starts a new search. The keyword is
                // read from the view model, not from the Editable passed in.
                adapterOf(OpSearchUserFragment.this).setKeyword(viewModelOf(OpSearchUserFragment.this).getKeyword().get());
                viewModelOf(OpSearchUserFragment.this).searchUsers();
            }
        });
        // A tap opens the detail view only when the item is a SearchUserBean and the host is
        // OpUserInfoActivity; otherwise it does nothing. The numeric id is passed as text, so an
        // id of 42 becomes "42".
        getAdapter().setOnItemClickListener((adapter, view1, position) -> {
            Object item = adapter.getItem(position);
            if(!(item instanceof SearchUserBean)){
                return;
            }

            BaseActivity activity = hostActivityOf(OpSearchUserFragment.this);
            if(!(activity instanceof OpUserInfoActivity)){
                return;
            }
            SearchUserBean searchUserBean = (SearchUserBean) item;
            ((OpUserInfoActivity)activity).showUserDetailFragment(String.valueOf(searchUserBean.getId()));
        });
        // Asks ClipboardHelper to show the keyboard for the phone field once the listeners are
        // attached.
        ClipboardHelper.INSTANCE.showKeyboard(getBinding().etPhone);
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        RecyclerView rvData = getBinding().rvData;
        // A LinearLayoutManager with its default orientation lists results vertically, and the
        // same lazy adapter is attached.
        rvData.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvData.setAdapter(getAdapter());
    }

    public final SearchUserAdapter getAdapter() {
        // The cast is needed because the Lazy field is untyped; its value always comes from
        // AdapterCreator.
        return (SearchUserAdapter) this.adapter.getValue();
    }

    public static final SearchUserAdapter adapterOf(OpSearchUserFragment opSearchUserFragment) {
        return opSearchUserFragment.getAdapter();
    }

    public static final OpSearchUserBinding bindingOf(OpSearchUserFragment opSearchUserFragment) {
        return opSearchUserFragment.getBinding();
    }

    public static final BaseActivity hostActivityOf(OpSearchUserFragment opSearchUserFragment) {
        return opSearchUserFragment.getBaseActivity();
    }

    public static final OpSearchUserViewModel viewModelOf(OpSearchUserFragment opSearchUserFragment) {
        return opSearchUserFragment.getViewModel();
    }

    /**
     * Applies the same checks as the click listener: only SearchUserBean items with an
     * OpUserInfoActivity host open the detail fragment. The clicked view must be non-null but is
     * not read.
     */
    public static final void handleItemClick(OpSearchUserFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Object item = adapter.getItem(position);
        if(!(item instanceof SearchUserBean)){
            return;
        }

        BaseActivity activity = fragment.getBaseActivity();
        if(!(activity instanceof OpUserInfoActivity)){
            return;
        }
        SearchUserBean searchUserBean = (SearchUserBean) item;
        ((OpUserInfoActivity)activity).showUserDetailFragment(String.valueOf(searchUserBean.getId()));
    }

    public static final class Companion {
        /**
         * Each call returns a new fragment; nothing is cached.
         */
        public final OpSearchUserFragment getInstance() {
            return new OpSearchUserFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
