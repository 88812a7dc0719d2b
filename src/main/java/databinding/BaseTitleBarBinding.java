/*
 * Gives typed access to the page shell: the header and footer rows, the refresh layout, the
 * content frame inside it and the nested placeholder binding for state views. The static inflate
 * methods go through ViewDataBinding.inflateInternal, which creates the concrete binding that the
 * data-binding mapper has for base_page. That subclass finds the views and passes them to the
 * constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.R;

/**
 * Abstract data binding for the page shell (base_page): header and footer containers around a
 * refresh layout that holds the content container, with the loading, empty and error stubs.
 */
public abstract class BaseTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final LinearLayout topContainer;

    /**
     * A nested binding rather than a view; the loading, empty and error stubs are reached through
     * it.
     */
    @NonNull
    public final BasePlaceholderViewBinding placeholderView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentContainer, LinearLayout bottomContainer, LinearLayout topContainer,
            BasePlaceholderViewBinding placeholderView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.topContainer = topContainer;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the returned root to its
        // own window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_page, null, false, component);
    }
}
