/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for the page activity's cache
 * subscriptions. Equality and hashing delegate to the wrapped function, so wrappers sharing a
 * function compare equal.
 */
package dalvito.base.mvvm.page;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PageFunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public PageFunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        // Any Observer that is also a FunctionAdapter can match, including FunctionObserver, when
        // both delegates are equal.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object p) {
        // Passes each emitted value straight through; the result is ignored.
        function.invoke(p);
    }
}
