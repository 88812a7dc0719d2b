/*
 * Builds a page whose content frame shares the screen with loading, empty and error placeholders,
 * which are inflated from stubs only when first needed, and switches among these four states from
 * LiveData in the page view model. createView inflates the subclass content layout into its own
 * binding and adds it to the base page binding, along with optional top and bottom views.
 * initObserver ties each view model cache to one of the show methods and ties the refresh state to
 * the pull-to-refresh layout, while initRefreshLayout sends a pull to the view model. Empty and
 * error placeholders get retry clicks that rerun initData, which passes getViewModelParam to the
 * view model before the base data load.
 */
package dalvito.base.mvvm.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import databinding.BaseTitleBarBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dalvito.base.mvvm.MvvmFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ze.R;

/**
 * 带加载、空、错误、内容四种状态的页面 Fragment
 */
public abstract class BasePageMvvmFragment<CV extends ViewDataBinding, VM extends BasePageViewModel<?>> extends MvvmFragment<BaseTitleBarBinding, VM> {

    /**
     * Binding of the subclass content layout, set in createView; it is read through
     * getContentBinding, which throws while it is still null.
     */
    public ViewDataBinding contentBinding;

    /**
     * Placeholder views are null until a show method inflates their stub or a subclass sets one,
     * and createView clears them again.
     */
    public View loadingView;

    public View emptyView;

    public View errorView;

    public final int layoutId = R.layout.base_page;

    /**
     * The constructor sets this to true and the field is final, so subclasses turn pull-to-refresh
     * off by overriding isRefreshEnabled.
     */
    public final boolean refreshEnabled;

    public BasePageMvvmFragment() {
        super();
        refreshEnabled = true;
    }

    /**
     * 获取默认的空管路View
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 获取目前展示的异常类View
     */
    public View getErrorView() {
        return errorView;
    }

    /**
     * 获取默认的占位View
     */
    public View getLoadingView() {
        return loadingView;
    }

    /**
     * Setting the empty view also binds its retry clicks, so a view passed here must contain
     * btnRefresh and vgContent; null is stored without binding anything.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        bindEmptyClickListeners(emptyView);
    }

    /**
     * Like setEmptyView, but the clicks lead to onErrorRetry.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
        bindErrorClickListeners(errorView);
    }

    /**
     * Stores the view and passes it to the onLoadingViewSet hook instead of binding clicks.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        onLoadingViewSet(loadingView);
    }

    /**
     * Shows the empty placeholder and hides loading, error and content. The stub is inflated only
     * the first time; if there is no stub, or it was already inflated while the field is null, the
     * view stays null and only the hiding happens.
     */
    public void showEmpty() {
        View emptyView = getEmptyView();
        if (emptyView == null) {
            ViewStubProxy stub = getEmptyViewStub();
            if (stub != null) {
                boolean notInflated = !stub.isInflated();
                if (notInflated) {
                    stub = getEmptyViewStub();
                    if (stub != null) {
                        ViewStub stub2 = stub.getViewStub();
                        if (stub2 != null) {
                            emptyView = stub2.inflate();
                        }
                    }
                }
            }
        }
        // Runs on every call, even when the view already existed, so the retry listeners are set
        // again each time.
        setEmptyView(emptyView);

        View emptyView2 = getEmptyView();
        if (emptyView2 != null) {
            emptyView2.setVisibility(View.VISIBLE);
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        // Content is hidden in every state except content; getContentView needs the base binding,
        // so this must not run before the view is created.
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Same steps as showEmpty for the error placeholder: inflate its stub once if needed, show it,
     * then hide the other placeholders and the content.
     */
    public void showError() {
        View errorView = getErrorView();
        if (errorView == null) {
            ViewStubProxy stub = getErrorViewStub();
            if (stub != null) {
                boolean notInflated = !stub.isInflated();
                if (notInflated) {
                    stub = getErrorViewStub();
                    if (stub != null) {
                        ViewStub stub2 = stub.getViewStub();
                        if (stub2 != null) {
                            errorView = stub2.inflate();
                        }
                    }
                }
            }
        }
        setErrorView(errorView);

        View errorView2 = getErrorView();
        if (errorView2 != null) {
            errorView2.setVisibility(View.VISIBLE);
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Same steps as showEmpty for the loading placeholder; storing it runs onLoadingViewSet rather
     * than binding clicks.
     */
    public void showLoading() {
        View loadingView = getLoadingView();
        if (loadingView == null) {
            ViewStubProxy stub = getLoadingViewStub();
            if (stub != null) {
                boolean notInflated = !stub.isInflated();
                if (notInflated) {
                    stub = getLoadingViewStub();
                    if (stub != null) {
                        ViewStub stub2 = stub.getViewStub();
                        if (stub2 != null) {
                            loadingView = stub2.inflate();
                        }
                    }
                }
            }
        }
        setLoadingView(loadingView);

        View loadingView2 = getLoadingView();
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.VISIBLE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Hides each placeholder that exists and shows the content frame; nothing is inflated, so
     * placeholders that were never needed stay as stubs.
     */
    public void showContent() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        getContentView().setVisibility(View.VISIBLE);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The caches hold one LiveData per page state; each emission calls the matching show
        // method, and the emitted value itself is ignored.
        BasePageViewModel.PageCaches caches = ((BasePageViewModel) getViewModel()).getCaches();
        // A state is observed only when it has a stub or a view to show, so a layout without a
        // loading stub never reacts to the loading cache.
        if (getLoadingViewStub() != null || getLoadingView() != null) {
            LiveData loadingCache = caches.getLoadingCache();
            loadingCache.observe(this, new FunctionObserver(new Function1() {
                @Override
                public Object invoke(Object p0) {
                    showLoading();
                    return Unit.INSTANCE;
                }
            }));
        }

        if (getEmptyViewStub() != null || getEmptyView() != null) {
            LiveData emptyCache = caches.getEmptyCache();
            emptyCache.observe(this, new FunctionObserver(new Function1() {
                @Override
                public Object invoke(Object p0) {
                    showEmpty();
                    return Unit.INSTANCE;
                }
            }));
        }

        if (getErrorViewStub() != null || getErrorView() != null) {
            LiveData errorCache = caches.getErrorCache();
            errorCache.observe(this, new FunctionObserver(new Function1() {
                @Override
                public Object invoke(Object p0) {
                    showError();
                    return Unit.INSTANCE;
                }
            }));
        }

        // Content has no such check, because its frame is part of the base layout.
        LiveData contentCache = caches.getContentCache();
        contentCache.observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object p0) {
                showContent();
                return Unit.INSTANCE;
            }
        }));

        // Each boolean ends the running pull-to-refresh, true as success and false as failure; a
        // null value fails checkNotNull and throws.
        LiveData stateLiveData = caches.getStateLiveData();
        stateLiveData.observe(this, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object p0) {
                Boolean refresh = (Boolean) p0;
                SmartRefreshLayout smartView = bindingOf(BasePageMvvmFragment.this).refreshLayout;
                Intrinsics.checkNotNull(refresh);
                smartView.finishRefresh(refresh);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Pull-to-refresh is enabled from isRefreshEnabled; only when it is enabled are the header
     * created and a pull routed through onPullRefresh to the view model's refreshData.
     */
    @Override
    public void initRefreshLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initRefreshLayout(view);
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        if (isRefreshEnabled()) {
            refreshLayout.setRefreshHeader(createRefreshHeader());
            refreshLayout.setOnRefreshListener(it -> onPullRefresh(this, it));
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void refreshData() {
        ((BasePageViewModel) getViewModel()).refreshData();
    }

    /**
     * Both the refresh button and the vgContent area lead to onErrorRetry; the view must hold both
     * ids, since the findViewById results are used without a null check.
     */
    public void bindErrorClickListeners(View view) {
        if (view == null) {
            return;
        }
        view.findViewById(R.id.btnRefresh).setOnClickListener(it -> onErrorRefreshClick(this, it));
        view.findViewById(R.id.vgContent).setOnClickListener(it -> onErrorContentClick(this, it));
    }

    /**
     * Empty-state counterpart of bindErrorClickListeners, sending both targets to onEmptyRetry.
     */
    public void bindEmptyClickListeners(View view) {
        if (view == null) {
            return;
        }
        view.findViewById(R.id.btnRefresh).setOnClickListener(it -> onEmptyRefreshClick(this, it));
        view.findViewById(R.id.vgContent).setOnClickListener(it -> onEmptyContentClick(this, it));
    }

    /**
     * The static click targets take the fragment as a parameter; each one only checks it is
     * non-null and calls the matching retry hook, so both targets of a placeholder behave the
     * same.
     */
    public static final void onEmptyRefreshClick(BasePageMvvmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.onEmptyRetry();
    }

    public static final void onEmptyContentClick(BasePageMvvmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.onEmptyRetry();
    }

    public static final void onErrorRefreshClick(BasePageMvvmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.onErrorRetry();
    }

    public static final void onErrorContentClick(BasePageMvvmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.onErrorRetry();
    }

    /**
     * Casts the base binding to the title-bar binding that holds refreshLayout.
     */
    public static final BaseTitleBarBinding bindingOf(BasePageMvvmFragment fragment) {
        return (BaseTitleBarBinding) fragment.getBinding();
    }

    /**
     * The refresh layout argument is only checked; the reload goes through refreshData on the view
     * model, not through initData.
     */
    public static final void onPullRefresh(BasePageMvvmFragment fragment, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.refreshData();
    }

    /**
     * 错误点击重试，默认重新加载数据
     */
    public void onErrorRetry() {
        // Reruns initData, which sends getViewModelParam to updateData again before the base class
        // loads.
        initData();
    }

    /**
     * 空页面点击重试，默认重新加载数据
     */
    public void onEmptyRetry() {
        initData();
    }

    /**
     * Hook called from setLoadingView, including from showLoading; it may receive null and does
     * nothing here.
     */
    public void onLoadingViewSet(View loadingView) {
    }

    /**
     * 创建下拉刷新的刷新头
     */
    public com.scwang.smart.refresh.header.ClassicsHeader createRefreshHeader() {
        return new com.scwang.smart.refresh.header.ClassicsHeader(getActivity());
    }

    /**
     * Throws an uninitialized-property exception until createView has stored the binding; the cast
     * to CV is unchecked.
     */
    public final CV getContentBinding() {
        ViewDataBinding viewDataBinding = this.contentBinding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
        }
        return (CV) viewDataBinding;
    }

    public final void setContentBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.contentBinding = binding;
    }

    /**
     * The content frame of the base layout, which the show methods toggle.
     */
    public final View getContentView() {
        FrameLayout frameLayout = getBinding().contentContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "contentView");
        return frameLayout;
    }

    public abstract int getContentLayoutId();

    /**
     * The stubs come from the placeholder include in the base layout; the show methods inflate
     * them, and initObserver uses them to decide which states to observe.
     */
    public ViewStubProxy getEmptyViewStub() {
        return getBinding().placeholderView.getEmptyViewStub();
    }

    public ViewStubProxy getErrorViewStub() {
        return getBinding().placeholderView.getErrorViewStub();
    }

    public ViewStubProxy getLoadingViewStub() {
        return getBinding().placeholderView.getLoadingViewStub();
    }

    /**
     * Optional views that createView adds above and below the content; null adds nothing.
     */
    public View getTopView() {
        return null;
    }

    public View getBottomView() {
        return null;
    }

    /**
     * Passed to updateData on every initData, retries included; null by default.
     */
    public Object getViewModelParam() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Order matters here: old placeholder references are cleared, the content binding is inflated
     * without a parent and stored, then the base view is built. Only after that are the top,
     * bottom and content views added, because their containers come from the base binding.
     */
    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Placeholders from a previous view hierarchy are dropped; the new stubs inflate them again.
        this.loadingView = null;
        this.emptyView = null;
        this.errorView = null;
        // Inflated with no parent and not attached; its root is added to the content frame further
        // down.
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setContentBinding(inflate);
        View view = super.createView(inflater, container, savedInstanceState);
        View topViewLayout = getTopView();
        if (topViewLayout != null) {
            getBinding().topContainer.addView(topViewLayout);
        }
        View bottomViewLayout = getBottomView();
        if (bottomViewLayout != null) {
            getBinding().bottomContainer.addView(bottomViewLayout);
        }
        // The content goes into its own frame, separate from the top and bottom containers.
        getBinding().contentContainer.addView(getContentBinding().getRoot());
        return view;
    }

    /**
     * Asks the view model to update with getViewModelParam before the base class runs its own data
     * loading.
     */
    @Override
    public void initData() {
        ((BasePageViewModel) getViewModel()).updateData(getViewModelParam());
        super.initData();
    }
}
