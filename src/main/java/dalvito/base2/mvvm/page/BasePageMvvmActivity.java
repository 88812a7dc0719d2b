/*
 * An abstract base activity for a paged screen built on a fixed title-bar binding. The subclass's
 * content binding sits inside a pull-to-refresh layout, with optional header and footer views and
 * placeholders for loading, empty and error states. observeData subscribes to the view model's
 * page caches, and each emission shows one of the four areas while hiding the others; a state
 * LiveData ends the refresh. Placeholder views are inflated from ViewStubs the first time they are
 * shown, and each setter then runs its bind hook. Retry taps on the empty and error views call
 * initData again.
 */
package dalvito.base2.mvvm.page;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;
import androidx.viewbinding.ViewBinding;

import base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.BaseTitleBarBinding;

import dalvito.base.mvvm.page.BasePageViewModel;
import dalvito.base2.mvvm.BaseMvvmActivity;

import com.scwang.smart.refresh.header.ClassicsHeader;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * CV is the subclass's own content layout, while the activity's binding is always
 * BaseTitleBarBinding.
 */
public abstract class BasePageMvvmActivity<CV extends ViewBinding, VM extends BasePageViewModel<?>>
        extends BaseMvvmActivity<BaseTitleBarBinding, VM> {

    public CV contentBinding;

    /**
     * These stay null until a placeholder is inflated or set; the show methods check them before
     * toggling visibility.
     */
    public View loadingView;
    public View emptyView;
    public View errorView;

    /**
     * Always true here, so subclasses turn refresh off by overriding isRefreshEnabled.
     */
    public final boolean refreshEnabled;

    public BasePageMvvmActivity() {
        refreshEnabled = true;
    }

    /**
     *  内容加载布局
     * @return ViewBinding
     */
    public abstract CV createContentBinding();

    @Override
    public BaseTitleBarBinding createBinding() {
        return BaseTitleBarBinding.inflate(getLayoutInflater());
    }

    public ClassicsHeader createRefreshHeader() {
        return new ClassicsHeader(this);
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public Object getInitParam() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public View getFooterView() {
        return null;
    }

    public final CV getContentBinding() {
        CV contentBinding = this.contentBinding;
        if (contentBinding != null) {
            return contentBinding;
        }
        // This throws when the binding is read before initViews has set it, so the return below is
        // not reached.
        Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
        return null;
    }

    public final void setContentBinding(CV contentBinding) {
        this.contentBinding = contentBinding;
    }

    @Override
    public void initViews() {
        // The content binding is created first so that getContentBinding succeeds at the end of
        // this method.
        setContentBinding(createContentBinding());
        super.initViews();
        View headerView = getHeaderView();
        if (headerView != null) {
            // The header goes into topContainer, the footer into bottomContainer, and the content
            // root into contentContainer.
            getBinding().topContainer.addView(headerView);
        }
        View footerView = getFooterView();
        if (footerView != null) {
            getBinding().bottomContainer.addView(footerView);
        }
        getBinding().contentContainer.addView(getContentBinding().getRoot());
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;
        // Enabling is always applied, but the header and listener are installed only when refresh
        // is on.
        smartRefreshLayout.setEnableRefresh(isRefreshEnabled());
        if (isRefreshEnabled()) {
            // header
            smartRefreshLayout.setRefreshHeader(createRefreshHeader());
            // 刷新事件
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        }
    }

    @Override
    public void initData() {
        // The view model receives getInitParam (null by default) before the base initData runs;
        // the reload methods call this again, so each retry resends it.
        getViewModel().updateData(getInitParam());
        super.initData();
    }

    @Override
    public void observeData() {
        super.observeData();
        BasePageViewModel.PageCaches caches = getViewModel().getCaches();
        // Each placeholder cache is observed only when a stub or a preset view exists, so a screen
        // without that placeholder ignores those emissions; the content cache is always observed.
        if (getLoadingViewStub() != null || getLoadingView() != null) {
            caches.getLoadingCache().observe(this, new FunctionObserver(value -> {
                showLoading();
                return Unit.INSTANCE;
            }));
        }
        if (getEmptyViewStub() != null || getEmptyView() != null) {
            caches.getEmptyCache().observe(this, new FunctionObserver(value -> {
                showEmpty();
                return Unit.INSTANCE;
            }));
        }
        if (getErrorViewStub() != null || getErrorView() != null) {
            caches.getErrorCache().observe(this, new FunctionObserver(value -> {
                showError();
                return Unit.INSTANCE;
            }));
        }
        caches.getContentCache().observe(this, new FunctionObserver(value -> {
            showContent();
            return Unit.INSTANCE;
        }));
        caches.getStateLiveData().observe(this, new FunctionObserver(refresh -> {
            // The emitted value is cast to Boolean for finishRefresh, so anything else throws
            // ClassCastException.
            getBinding().refreshLayout.finishRefresh((Boolean) refresh);
            return Unit.INSTANCE;
        }));
    }

    /**
     * 刷新页面
     */
    public void refreshData() {
        getViewModel().refreshData();
    }

    public void onLoadingViewReady(View loadingView) {}

    /**
     * 绑定Empty
     * @param emptyView View
     */
    public void bindEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        View btnRetry = emptyView.findViewById(R.id.btnRefresh);
        // The retry button is hidden, so in practice a tap on vgContent triggers the reload; both
        // handlers end in initData.
        btnRetry.setVisibility(View.GONE);
        btnRetry.setOnClickListener(view -> onEmptyRetryClick());
        View vgContent = emptyView.findViewById(R.id.vgContent);
        vgContent.setOnClickListener(view -> onEmptyContentClick());
    }

    private void onEmptyContentClick() {
        reloadFromEmpty();
    }

    private void onEmptyRetryClick() {
        reloadFromEmpty();
    }

    public void reloadFromEmpty() {
        initData();
    }

    /**
     * 加载错误，重新加载
     */
    private void onErrorRetryClick() {
        reloadFromError();
    }

    public void reloadFromError() {
        initData();
    }

    /**
     * 错误页内容区域点击，重新加载
     */
    private void onErrorContentClick() {
        reloadFromError();
    }

    public void bindErrorView(View errorView) {
        if (errorView == null) {
            return;
        }
        View btnRefresh = errorView.findViewById(R.id.btnRefresh);
        btnRefresh.setVisibility(View.GONE);
        btnRefresh.setOnClickListener(view -> onErrorRetryClick());
        View vgContent = errorView.findViewById(R.id.vgContent);
        vgContent.setOnClickListener(view -> onErrorContentClick());
    }

    public void showEmpty() {
        View view = getEmptyView();
        if (view == null) {
            ViewStubProxy emptyViewStub = getEmptyViewStub();
            // A ViewStub inflates only once, so an already inflated stub is left alone.
            if (emptyViewStub != null && !emptyViewStub.isInflated()) {
                ViewStub stub = emptyViewStub.getViewStub();
                view = stub != null ? stub.inflate() : null;
            }
        }
        // The setter runs on every call, so bindEmptyView attaches its listeners again each time
        // the empty state is shown.
        setEmptyView(view);
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        // Hiding the refresh layout hides the content, so the placeholder takes its place.
        getRefreshLayout().setVisibility(View.GONE);
    }

    public void showError() {
        View view = getErrorView();
        if (view == null) {
            ViewStubProxy errorViewStub = getErrorViewStub();
            if (errorViewStub != null && !errorViewStub.isInflated()) {
                ViewStub stub = errorViewStub.getViewStub();
                view = stub != null ? stub.inflate() : null;
            }
        }
        setErrorView(view);
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        getRefreshLayout().setVisibility(View.GONE);
    }

    public void showLoading() {
        View view = getLoadingView();
        if (view == null) {
            ViewStubProxy loadingViewStub = getLoadingViewStub();
            if (loadingViewStub != null && !loadingViewStub.isInflated()) {
                ViewStub stub = loadingViewStub.getViewStub();
                view = stub != null ? stub.inflate() : null;
            }
        }
        // onLoadingViewReady is called on every show, and gets null when no view could be found or
        // inflated.
        setLoadingView(view);
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        getRefreshLayout().setVisibility(View.GONE);
    }

    /**
     * 展示content页面
     */
    public void showContent() {
        // Nothing is inflated here; placeholders are only hidden and the refresh layout is shown
        // again.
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
        getRefreshLayout().setVisibility(View.VISIBLE);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        onLoadingViewReady(loadingView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        bindEmptyView(emptyView);
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        bindErrorView(errorView);
    }

    public final View getRefreshLayout() {
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
        return refreshLayout;
    }

    /**
     * The stubs come from the binding's placeholderView, and observeData uses their presence to
     * decide what to observe.
     */
    public ViewStubProxy getLoadingViewStub() {
        return getBinding().placeholderView.getLoadingViewStub();
    }

    public ViewStubProxy getEmptyViewStub() {
        return getBinding().placeholderView.getEmptyViewStub();
    }

    public ViewStubProxy getErrorViewStub() {
        return getBinding().placeholderView.getErrorViewStub();
    }
}
