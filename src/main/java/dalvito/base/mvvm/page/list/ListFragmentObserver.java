/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, used for the list fragment's page
 * state: onChanged hands each value to the function and drops its result. equals and hashCode go
 * by the wrapped function, so wrappers of one function are equal.
 */
package dalvito.base.mvvm.page.list;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ListFragmentObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ListFragmentObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
