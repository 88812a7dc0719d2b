/*
 * Shows the stock home screen: a class strip, a header with a search field and an add entry, and a
 * StockListFragment that lists the stock. The view model holds the class list, the selected class
 * and the search keyword; class taps and text edits update it. A new selected-class value, a text
 * edit or a return to the screen each calls loadStockList. That method passes the current keyword
 * and selected class id to the fragment's search. The fragment is created lazily once, and the
 * same instance is both placed in the container and searched.
 */
package com.calvetec.app.ui.my.erp;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.calvetec.lib.network.bean.ClassBean;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import app.databinding.HeadStockViewBinding;
import app.databinding.ShopBaseBinding;

import dalvito.base.mvvm.page.BasePageMvvmActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapter3.StockListFragment;

public final class StockHomeActivity extends BasePageMvvmActivity<ShopBaseBinding, StockHomeViewModel> {
    public final int layoutId = R.layout.new_activity_stock_home;
    public final Lazy fragment$delegate = LazyKt.lazy(StockFragmentFactory.INSTANCE);

    public static final Launcher launcher = new Launcher(null);

    @Override
    public StockHomeViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StockHomeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each new class list replaces the data shown in the class strip.
        LiveData classList = getViewModel().getLiveData();
        final class ClassListObserver extends Lambda implements Function1 {
            public ClassListObserver() {
                super(1);
            }

            public final void setList(List list) {
                StockHomeActivity.access$getBinding(StockHomeActivity.this).classView.setDataList(list);
            }

            @Override
            public Object invoke(Object o) {
                setList((List) o);
                return Unit.INSTANCE;
            }
        }
        // Both observers use this activity as lifecycle owner. They receive values only while it
        // is started and are removed when it is destroyed.
        classList.observe(this, new CallbackObserver(new ClassListObserver()));

        LiveData<ClassBean> selectedClassObservable = getViewModel().getSelectedClassObservable();
        final class SelectedClassObserver extends Lambda implements Function1 {
            public SelectedClassObserver() {
                super(1);
            }

            public final void onSelected(ClassBean classBean) {
                StockHomeActivity.access$reloadStockList(StockHomeActivity.this);
            }

            @Override
            public Object invoke(Object o) {
                onSelected((ClassBean) o);
                return Unit.INSTANCE;
            }
        }
        // Each value posted for the selected class reloads the stock list. loadStockList reads the
        // selected class again rather than taking it from this callback.
        selectedClassObservable.observe(this, new CallbackObserver(new SelectedClassObserver()));
    }


    @Override
    public int getContentLayoutId() {
        return this.layoutId;
    }

    @Override
    public void setBindingViewModel(StockHomeViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public View createTopView() {
        HeadStockViewBinding inflate = HeadStockViewBinding.inflate(LayoutInflater.from(this), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TextView editText = inflate.etContent;
        Intrinsics.checkNotNullExpressionValue(editText, "etSearch");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                StockHomeViewModel viewModel = StockHomeActivity.access$getViewModel(StockHomeActivity.this);
                // A null Editable becomes an empty keyword, so the view model never receives null.
                String keyword = s != null ? s.toString() : null;
                if (keyword == null) {
                    keyword = "";
                }
                viewModel.setKeyword(keyword);
                // The list is searched again after each edit, so typing causes one search per
                // changed character.
                StockHomeActivity.access$reloadStockList(StockHomeActivity.this);
            }
        });
        View contentLayout = inflate.contentLayout;
        Intrinsics.checkNotNull(contentLayout);
        // Normal staff never see the add entry.
        contentLayout.setVisibility(UserHelper.isNormalStaff() ? View.GONE : View.VISIBLE);
        contentLayout.setOnClickListener(view -> onClick$lambda$0(StockHomeActivity.this, view));
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void onClick$lambda$0(StockHomeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Opens the add screen. Coming back from it passes through onRestart, which reloads the
        // list.
        StockAddActivity.Companion.start(activity.getActivity());
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // The title shows the user's currency in brackets, for example "(USD)" when the currency
        // string is USD.
        getContentBinding().titleView.setText("(" + UserHelper.getCurrency() + ")");
        final class ClassClickListener extends Lambda implements Function1 {
            public ClassClickListener() {
                super(1);
            }

            public final void onItemClick(ClassBean clickBean) {
                Intrinsics.checkNotNullParameter(clickBean, "clickBean");
                // Only entries equal to the tapped class end up checked, because each entry is
                // compared with equals. For classes A, B, C and a tap on B, A and C are cleared
                // and B is set.
                Iterable dataList = StockHomeActivity.access$getBinding(StockHomeActivity.this).classView.getDataList();
                if (dataList != null) {
                    for (Object obj : dataList) {
                        ((ClassBean) obj).setChecked(Intrinsics.areEqual(obj, clickBean));
                    }
                }
                // The check marks are redrawn first, and then the view model records the
                // selection.
                StockHomeActivity.access$getBinding(StockHomeActivity.this).classView.notifyDataChanged();
                StockHomeActivity.access$getViewModel(StockHomeActivity.this).selectClass(clickBean);
            }

            @Override
            public Object invoke(Object o) {
                onItemClick((ClassBean) o);
                return Unit.INSTANCE;
            }
        }
        getContentBinding().classView.setOnItemClick(new ClassClickListener());
        // Using replace rather than add leaves only this fragment in vgContainer, even if this
        // code runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, getFragment()).commit();
    }

    public static final ShopBaseBinding access$getBinding(StockHomeActivity activity) {
        return activity.getContentBinding();
    }

    public static final StockHomeViewModel access$getViewModel(StockHomeActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$reloadStockList(StockHomeActivity activity) {
        activity.loadStockList();
    }

    public final StockListFragment getFragment() {
        return (StockListFragment) this.fragment$delegate.getValue();
    }

    public final void loadStockList() {
        StockListFragment fragment = getFragment();
        String keyword = getViewModel().getKeyword();
        // With no class selected, the id passed is null. The keyword comes from the view model,
        // not from the text field.
        ClassBean selectedClass = getViewModel().getSelectedClassObservable().getValue();
        fragment.search(keyword, selectedClass != null ? selectedClass.getId() : null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this activity, for example from the add screen, reloads the list so that
        // changes made elsewhere can show.
        loadStockList();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The intent carries no extras; the screen builds its state from the view model and
            // the user data.
            context.startActivity(new Intent(context, StockHomeActivity.class));
        }
    }
}
