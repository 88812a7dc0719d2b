/*
 * Holds the three ViewStubProxy handles of the placeholder layout, so a page inflates its loading,
 * empty or error view only when it needs one. A subclass built from the inflated layout passes the
 * proxies in, and the getters return the same final fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Abstract data binding for the page state holder (base_placeholder_view): the view stubs of the
 * loading, empty and error views.
 */
public abstract class BasePlaceholderViewBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy loadingViewStub;

    @NonNull
    public final ViewStubProxy emptyViewStub;

    @NonNull
    public final ViewStubProxy errorViewStub;

    /**
     * The stubs arrive in empty, error, loading order, which is not the field order, so a subclass
     * must pass them by position in exactly that order.
     */
    protected BasePlaceholderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewStubProxy emptyViewStub, ViewStubProxy errorViewStub, ViewStubProxy loadingViewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewStub = emptyViewStub;
        this.errorViewStub = errorViewStub;
        this.loadingViewStub = loadingViewStub;
    }

    public ViewStubProxy getLoadingViewStub() {
        return loadingViewStub;
    }

    public ViewStubProxy getEmptyViewStub() {
        return emptyViewStub;
    }

    public ViewStubProxy getErrorViewStub() {
        return errorViewStub;
    }
}
