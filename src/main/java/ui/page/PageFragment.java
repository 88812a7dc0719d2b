package ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

import databinding.BaseTitleBarBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.R;

import dalvito.base.mvvm.page.BasePageViewModel;

import androidx.viewbinding.ViewBinding;

import app.base.BaseMvvmFragment;

import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Base page that shows a content binding inside a {@link SmartRefreshLayout} and switches
 * between loading, empty, error and content states.
 */
public abstract class PageFragment<CV extends ViewBinding, VM extends BasePageViewModel<?>> extends BaseMvvmFragment<BaseTitleBarBinding, VM> {
    // the refresh header to use
    public ClassicsHeader createRefreshHeader() {
        // Built against getActivity(), so this must only be called while the fragment is attached;
        // initView calls it only when refresh is enabled.
        return new ClassicsHeader(getActivity());
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Setting a view also binds its click handlers, so each show call re-binds the same listeners;
     * a null view is stored and binding is skipped.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        bindEmptyViewEvents(emptyView);
    }

    public View getErrorView() {
        return errorView;
    }

    /**
     * As with the empty view, a null is stored and event binding is skipped.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
        bindErrorViewEvents(errorView);
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * The loading view gets no click binding, only the onLoadingViewBound hook.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        onLoadingViewBound(loadingView);
    }

    /**
     * The view holding the content binding
     *
     * @return the content view
     */
    public final View getContentView() {
        return getBinding().contentContainer;
    }

    /**
     * Show empty view, when data is empty
     */
    public void showEmptyState() {
        // A view that was set directly wins over the stub. The stub is inflated at most once,
        // because a ViewStub cannot be inflated twice; if it is already inflated and the field is
        // null, the view stays null.
        View emptyView = this.getEmptyView();
        if (emptyView == null) {
            ViewStubProxy emptyViewStub = getEmptyViewStub();
            if (emptyViewStub != null && !emptyViewStub.isInflated()) {
                emptyViewStub = getEmptyViewStub();
                ViewStub stub = emptyViewStub != null ? emptyViewStub.getViewStub() : null;
                emptyView = stub != null ? stub.inflate() : null;
            }
        }
        // Content is always hidden here even when no empty view exists, which can leave the page
        // blank.
        setEmptyView(emptyView);
        if (getEmptyView() != null) getEmptyView().setVisibility(View.VISIBLE);
        if (getLoadingView() != null) getLoadingView().setVisibility(View.GONE);
        if (getErrorView() != null) getErrorView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Show error view, when error occurs
     */
    public void showErrorState() {
        // Same lazy inflation rule as the empty state: the field first, then a stub that is not
        // yet inflated.
        View errorView = this.getErrorView();
        if (errorView == null) {
            ViewStubProxy errorViewStub = getErrorViewStub();
            if (errorViewStub != null && !errorViewStub.isInflated()) {
                errorViewStub = getErrorViewStub();
                ViewStub stub = errorViewStub != null ? errorViewStub.getViewStub() : null;
                errorView = stub != null ? stub.inflate() : null;
            }
        }
        setErrorView(errorView);
        if (getErrorView() != null) getErrorView().setVisibility(View.VISIBLE);
        if (getLoadingView() != null) getLoadingView().setVisibility(View.GONE);
        if (getEmptyView() != null) getEmptyView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
    }

    public void showLoadingState() {
        // Same lazy inflation rule as the empty state, applied to the loading view.
        View loadingView = this.getLoadingView();
        if (loadingView == null) {
            ViewStubProxy loadingViewStub = getLoadingViewStub();
            if (loadingViewStub != null && !loadingViewStub.isInflated()) {
                loadingViewStub = getLoadingViewStub();
                ViewStub stub = loadingViewStub != null ? loadingViewStub.getViewStub() : null;
                loadingView = stub != null ? stub.inflate() : null;
            }
        }
        setLoadingView(loadingView);
        if (getLoadingView() != null) getLoadingView().setVisibility(View.VISIBLE);
        if (getEmptyView() != null) getEmptyView().setVisibility(View.GONE);
        if (getErrorView() != null) getErrorView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Show data view
     */
    public void showContentState() {
        // Only hides state views that already exist, so it never inflates a stub.
        if (getLoadingView() != null) getLoadingView().setVisibility(View.GONE);
        if (getEmptyView() != null) getEmptyView().setVisibility(View.GONE);
        if (getErrorView() != null) getErrorView().setVisibility(View.GONE);
        getContentView().setVisibility(View.VISIBLE);
    }

    public void onLoadingViewBound(View loadingView) {
        // subclasses override this to handle view events.
    }

    /**
     * Holds the binding from createContentBinding; it is null until createView runs.
     */
    public ViewBinding contentBinding;

    /**
     * The content binding of this page, created by [createContentBinding].
     *
     * @return the content binding
     */
    public final CV getContentBinding() {
        return (CV) contentBinding;
    }

    /**
     * the state views, inflated on demand
     */
    public View loadingView;
    public View emptyView;
    public View errorView;

    /**
     * Subclasses override this method to create the content binding
     *
     * @return the binding shown in the content view
     */
    public abstract CV createContentBinding();
    public View createTopView() { return null; }
    public View createBottomView() { return null; }

    /**
     * Inflates the page layout
     *
     * @return the binding of the page layout
     */
    @Override
    public BaseTitleBarBinding createBinding() {
        return BaseTitleBarBinding.inflate(getLayoutInflater());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // State views belong to the previous view hierarchy, so they are dropped here.
        loadingView = null;
        emptyView = null;
        errorView = null;
        // The content binding must exist before super.createView, since its root is attached to
        // contentView further down.
        setContentBinding(createContentBinding());

        View inflatedView = super.createView(inflater, container, savedInstanceState);

        // add top view
        View topView = createTopView();
        // Optional views are added only when a subclass returns one; a null return adds nothing.
        if (topView != null) getBinding().topContainer.addView(topView);

        // add bottom view
        View bottomView = createBottomView();
        if (bottomView != null) getBinding().bottomContainer.addView(bottomView);

        // init contentView
        getBinding().contentContainer.addView(getContentBinding().getRoot());

        return inflatedView;
    }

    /**
     * Arguments passed to the viewModel before data is loaded
     *
     * @return null, subclasses can override this
     */
    public Object getViewModelArgs() {
        return null;
    }

    /**
     * Arguments reach the ViewModel before super.reload starts the load, so the load already sees
     * them. reload and retry come back through here, so the arguments are set again each time.
     */
    @Override
    public void initData() {
        // updateData to ViewModel
        getViewModel().updateData(getViewModelArgs());
        super.reload();
    }

    /**
     * init observers
     */
    @Override
    public void initObserver() {
        super.initObserver();
        // A state observer is registered only if that state has a stub or a view at registration
        // time. A view set later, with no stub, never receives its state events.
        final BasePageViewModel.PageCaches caches = getViewModel().getCaches();

        // show loading view
        if (getLoadingViewStub() != null || getLoadingView() != null) {
            caches.getLoadingCache().observe(this, new FunctionObserver<>(new Function1<Void, Unit>() {
                @Override
                public Unit invoke(Void notUsed) {
                    showLoadingState();
                    return Unit.INSTANCE;
                }
            }));
        }
        // show empty view
        if (getEmptyViewStub() != null || getEmptyView() != null) {
            caches.getEmptyCache().observe(this, new FunctionObserver<>(new Function1<Void, Unit>() {
                @Override
                public Unit invoke(Void notUsed) {
                    showEmptyState();
                    return Unit.INSTANCE;
                }
            }));
        }
        // show error view
        if (getErrorViewStub() != null || getErrorView() != null) {
            caches.getErrorCache().observe(this, new FunctionObserver<>(new Function1<Void, Unit>() {
                @Override
                public Unit invoke(Void notUsed) {
                    showErrorState();
                    return Unit.INSTANCE;
                }
            }));
        }
        // show content view
        caches.getContentCache().observe(this, new FunctionObserver<>(new Function1<Void, Unit>() {
            @Override
            public Unit invoke(Void notUsed) {
                showContentState();
                return Unit.INSTANCE;
            }
        }));
        // pass the refresh state to the refresh layout
        caches.getStateLiveData().observe(this, new FunctionObserver<>(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean refreshEnabled) {
                // The Boolean is passed on unchanged; a null value would fail when it is unboxed.
                getBinding().refreshLayout.finishRefresh(refreshEnabled);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // init SmartRefreshLayout
        SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;

        // enable refresh and add listener
        smartRefreshLayout.setEnableRefresh(isRefreshEnabled());

        if (isRefreshEnabled()) {

            // refreshHeader
            smartRefreshLayout.setRefreshHeader(createRefreshHeader());
            // add onRefreshListener
            smartRefreshLayout.setOnRefreshListener(it -> refreshData());

        }

    }

    /**
     * Refreshes the data when the page is pulled to refresh
     *
     * @see BasePageViewModel#refreshData()
     */
    public void refreshData() {
        getViewModel().refreshData();
    }

    /**
     * reload when the empty view is clicked
     */
    public void reload() {
        initData();
    }

    /**
     * retry when the error view is clicked
     */
    public void retry() {
        initData();
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Bind EmptyView click
     */
    public void bindEmptyViewEvents(View emptyView) {
        if (emptyView == null) return;
        // Both state layouts must contain btnRefresh and vgContent, or findViewById returns null
        // and these calls throw. The button is hidden, so clicking the content area is the visible
        // way to reload.
        View btnRefresh = emptyView.findViewById(R.id.btnRefresh);
        btnRefresh.setVisibility(View.GONE);
        btnRefresh.setOnClickListener(v -> reload());
        View vgContent = emptyView.findViewById(R.id.vgContent);
        vgContent.setOnClickListener(v -> reload());
    }

    /**
     * Bind ErrorView click
     */
    public void bindErrorViewEvents(View errorView) {
        // Same id requirement as the empty view; both clicks go to retry.
        if (errorView == null) return;
        View btnRefresh = errorView.findViewById(R.id.btnRefresh);
        btnRefresh.setVisibility(View.GONE);
        btnRefresh.setOnClickListener(v -> retry());
        View vgContent = errorView.findViewById(R.id.vgContent);
        vgContent.setOnClickListener(v -> retry());
    }

    public ViewStubProxy getEmptyViewStub() {
        return getBinding().placeholderView.getEmptyViewStub();
    }

    public ViewStubProxy getErrorViewStub() {
        return getBinding().placeholderView.getErrorViewStub();
    }

    public ViewStubProxy getLoadingViewStub() {
        return getBinding().placeholderView.getLoadingViewStub();
    }

    public final void setContentBinding(ViewBinding contentBinding) {
        this.contentBinding = contentBinding;
    }

    // whether refresh of this page is enabled, subclasses override isRefreshEnabled() to change
    public final boolean refreshEnabled = true;
}
