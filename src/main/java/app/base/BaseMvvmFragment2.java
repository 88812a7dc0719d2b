/*
 * Base fragment that pairs a view binding with a lifecycle-aware view model, and mirrors the view
 * model's loading state in the host activity's loading dialog. createContentView builds the view
 * model first, registers it as a lifecycle observer, and then builds the binding whose root
 * becomes the content. initData then starts observing, and onDestroy unregisters the view model.
 * Subclasses supply both objects through createBinding and createViewModel.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base2.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base2.BaseSheetFragment;

public abstract class BaseMvvmFragment2<V extends ViewBinding, VM extends BaseViewModel> extends BaseSheetFragment {
    public V binding;
    public VM viewModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = createViewModel();
        getLifecycle().addObserver(viewModel); // 生命周期感知
        binding = createBinding();

        return binding.getRoot();
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        // Runs after the base setup, and relies on viewModel having been set in createContentView.
        initObserver();
    }

    /**
     * Observes with the fragment as owner; true shows the dialog, false dismisses it, and nothing
     * happens while no activity is attached.
     */
    public void initObserver() {
        // 监听加载状态
        viewModel.getUiState().getLoading().observe(this, new FunctionObserver((Function1<Boolean, Unit>) isLoading -> {
                    BaseActivity activity = getActivity4(BaseMvvmFragment2.this);
                    if (activity != null) {
                        if (isLoading) {
                            activity.showLoadingDialog();
                        } else {
                            activity.dismissLoadingDialog();
                        }
                    }
                    return Unit.INSTANCE;
                })
        );
    }

    // Gives the loading observer access to the hosting activity
    public static final BaseActivity getActivity4(BaseMvvmFragment2<?, ?> fragment) {
        return fragment.getBaseActivity();
    }

    public abstract V createBinding();

    public abstract VM createViewModel();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is still null if createContentView never ran, and then there is nothing to
        // remove.
        if (viewModel != null) { // 生命周期感知
            getLifecycle().removeObserver(viewModel);
        }
    }

    public final void setBinding(V binding) {
        this.binding = binding;
    }

    public final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public final V getBinding() {
        return binding;
    }


    public final VM getViewModel() {
        return viewModel;
    }
}
