/*
 * Base fragment that pairs a data binding with a view model tied to the fragment's lifecycle.
 * createContentView creates the model, registers it as a lifecycle observer, inflates getLayoutId
 * into the binding and passes the model to bindViewModel. onViewCreated then observes the model's
 * loading flag to show or dismiss the host activity's loading dialog, and onDestroy unregisters
 * the model. Both getters throw until createContentView has run.
 */
package dalvito.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import dalvito.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import core.AppDataBinding;

public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends AppDataBinding {
    public abstract VM createViewModel();

    public V binding;

    public VM viewModel;

    public final void setBinding(V binding) {
        this.binding = binding;
    }

    public final V getBinding() {
        // Reading before assignment throws Kotlin's uninitialized-property exception. The return
        // null after that call is never reached, because the call always throws.
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setViewModel(VM mModel) {
        this.viewModel = mModel;
    }

    public final VM getViewModel() {
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the field directly, not getViewModel, so destroying a fragment whose content view
        // was never created does not throw.
        if (viewModel != null) {
            getLifecycle().removeObserver(getViewModel());
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model must exist before it is registered as an observer and before bindViewModel
        // receives it.
        setViewModel(createViewModel());
        getLifecycle().addObserver(getViewModel());
        // attachToParent is false because the root is returned to the caller, which attaches it.
        V binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setBinding(binding);
        // The owner is set before bindViewModel, so LiveData bound in the layout follows this
        // fragment's lifecycle.
        getBinding().setLifecycleOwner(this);
        bindViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initObserver();
    }

    public void initObserver() {
        getViewModel().getUiState().getLoading().observe(this, new FunctionObserver(o -> {
            // If no BaseActivity is available the change is ignored. A null value would throw when
            // unboxed in the if-test.
            BaseActivity activity = getBaseActivity();
            if (activity != null) {
                if ((Boolean) o) {
                    activity.showLoadingDialog();
                } else {
                    activity.dismissLoadingDialog();
                }
            }
            return Unit.INSTANCE;
        }));
    }

    public abstract void bindViewModel(VM viewModel);
}
