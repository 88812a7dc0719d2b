/*
 * Base activity for pages built on the base_page layout. The layout holds optional top and bottom
 * views, a refresh layout wrapping a separately inflated content binding, and placeholder stubs
 * for loading, empty and error states. initBinding assembles these containers, and
 * observeViewModel subscribes to the view model's page caches so that each emission switches which
 * of the four states is visible. The refresh state ends the pull-to-refresh animation. Placeholder
 * views are inflated from their ViewStubs the first time their state is shown, and retry taps
 * rerun initData, which hands getInitParam to the view model.
 */
package dalvito.base.mvvm.page;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import databinding.BaseTitleBarBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;

import dalvito.base.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

import core.R;

public abstract class BasePageMvvmActivity<CV extends ViewDataBinding, VM extends BasePageViewModel<?>>
        extends BaseMvvmActivity<BaseTitleBarBinding, VM> {

    public CV contentBinding;
    public View loadingView;
    public View emptyView;
    public View errorView;
    /**
     * Returned by getLayoutId, so the superclass inflates base_page as the title-bar binding type.
     */
    public final int layoutId = R.layout.base_page;
    /**
     * Always true, set in the constructor. Subclasses change refresh behaviour by overriding
     * isRefreshEnabled.
     */
    public final boolean refreshEnabled;

    public BasePageMvvmActivity() {
        refreshEnabled = true;
    }

    public abstract int getContentLayoutId();

    public Object getInitParam() {
        return null;
    }

    public final CV getContentBinding() {
        if (contentBinding != null) {
            return contentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
        return null;
    }

    public final void setContentBinding(CV contentBinding) {
        this.contentBinding = contentBinding;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public ViewStubProxy getLoadingStub() {
        return getBinding().placeholderView.getLoadingViewStub();
    }

    public void onLoadingViewCreated(View view) {

    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // Runs on every call, so the callback fires each time the loading state is shown,
        // including when the view is null.
        onLoadingViewCreated(loadingView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public ViewStubProxy getEmptyStub() {
        return getBinding().placeholderView.getEmptyViewStub();
    }

    public void onEmptyRetry() {
        //空布局重试逻辑，如果没写就走初始化数据逻辑
        initData();
    }

    /**
     * Expects both btnRefresh and vgContent in the empty layout; if either is missing,
     * findViewById returns null and this line throws.
     */
    public void bindEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        emptyView.findViewById(R.id.btnRefresh).setOnClickListener(v -> onEmptyRetry());
        emptyView.findViewById(R.id.vgContent).setOnClickListener(v -> onEmptyRetry());
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // showEmptyView calls this every time, so the same listeners are reassigned on each show.
        bindEmptyView(emptyView);
    }

    public View getErrorView() {
        return errorView;
    }

    public ViewStubProxy getErrorStub() {
        return getBinding().placeholderView.getErrorViewStub();
    }

    public void onErrorRetry() {
        //错误布局重试逻辑，如果没写就走初始化数据逻辑
        initData();
    }

    public void bindErrorView(View errorView) {
        if (errorView == null) {
            return;
        }
        errorView.findViewById(R.id.btnRefresh).setOnClickListener(v -> onErrorRetry());
        errorView.findViewById(R.id.vgContent).setOnClickListener(v -> onErrorRetry());
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        bindErrorView(errorView);
    }

    public View createTopView() {
        return null;
    }

    public View createBottomView() {
        return null;
    }

    public final View getRefreshLayout() {
        return getBinding().refreshLayout;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public ClassicsHeader createRefreshHeader() {
        return new ClassicsHeader(this);
    }


    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
        // Applied before the check, so a false value also switches pulling off.
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        if (isRefreshEnabled()) {
            refreshLayout.setRefreshHeader(createRefreshHeader());
            refreshLayout.setOnRefreshListener(refresh -> {
                refreshData();
            });
        }
    }

    @Override
    public void initData() {
        ((BasePageViewModel) getViewModel()).updateData(getInitParam());
        super.initData();
    }

    public void refreshData() {
        getViewModel().refreshData();
    }

    @Override
    public void initBinding() {
        // The content is inflated without a parent and attached to contentContainer as the last
        // step of this method.
        setContentBinding(DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), null, false));
        super.initBinding();
        View topView = createTopView();
        if (topView != null) {
            getBinding().topContainer.addView(topView);
        }
        View bottomView = createBottomView();
        if (bottomView != null) {
            getBinding().bottomContainer.addView(bottomView);
        }
        getBinding().contentContainer.addView(getContentBinding().getRoot());
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        BasePageViewModel.PageCaches caches = getViewModel().getCaches();
        //loading
        if (getLoadingStub() != null || getLoadingView() != null) {
            caches.getLoadingCache().observe(this, new PageFunctionObserver(o -> {
                showLoadingView();
                return Unit.INSTANCE;
            }));
        }
        //empty
        if (getEmptyStub() != null || getEmptyView() != null) {
            caches.getEmptyCache().observe(this, new PageFunctionObserver(o -> {
                showEmptyView();
                return Unit.INSTANCE;
            }));
        }
        //error
        if (getErrorStub() != null || getErrorView() != null) {
            caches.getErrorCache().observe(this, new PageFunctionObserver(o -> {
                showErrorView();
                return Unit.INSTANCE;
            }));
        }
        //content
        caches.getContentCache().observe(this, new PageFunctionObserver(o -> {
            showContent();
            return Unit.INSTANCE;
        }));
        //刷新状态
        caches.getStateLiveData().observe(this, new PageFunctionObserver(o -> {
            // The Boolean value tells finishRefresh whether the refresh succeeded.
            getBinding().refreshLayout.finishRefresh((Boolean) o);
            return Unit.INSTANCE;
        }));
    }

    public void showLoadingView() {
        //视图未创建且stub未inflate时才去inflate
        View loadingView = getLoadingView();
        // The stub is inflated at most once. After that the view is kept through setLoadingView.
        // If the stub is already inflated but the field is null, nothing is made visible.
        if (loadingView == null) {
            ViewStubProxy stubProxy = getLoadingStub();
            if (stubProxy != null && !stubProxy.isInflated()) {
                ViewStub viewStub = stubProxy.getViewStub();
                if (viewStub != null) {
                    loadingView = viewStub.inflate();
                }
            }
        }
        setLoadingView(loadingView);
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
        // The refresh layout holds the content, so hiding it hides the content behind the
        // placeholder.
        View contentView = getRefreshLayout();
        contentView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        //视图未创建且stub未inflate时才去inflate
        View emptyView = getEmptyView();
        // Uses the same one-time inflation rule as showLoadingView, applied to the empty stub.
        if (emptyView == null) {
            ViewStubProxy stubProxy = getEmptyStub();
            if (stubProxy != null && !stubProxy.isInflated()) {
                ViewStub viewStub = stubProxy.getViewStub();
                if (viewStub != null) {
                    emptyView = viewStub.inflate();
                }
            }
        }
        setEmptyView(emptyView);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        View contentView = getRefreshLayout();
        contentView.setVisibility(View.GONE);
    }

    public void showErrorView() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        View errorView = getErrorView();
        // Uses the same one-time inflation rule, applied to the error stub.
        if (errorView == null) {
            ViewStubProxy stubProxy = getErrorStub();
            if (stubProxy != null && !stubProxy.isInflated()) {
                ViewStub viewStub = stubProxy.getViewStub();
                if (viewStub != null) {
                    errorView = viewStub.inflate();
                }
            }
        }
        setErrorView(errorView);
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        View contentView = getRefreshLayout();
        contentView.setVisibility(View.GONE);
    }

    /**
     * Never inflates a stub; it only hides placeholders that already exist.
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
        View contentView = getRefreshLayout();
        contentView.setVisibility(View.VISIBLE);
    }
}
