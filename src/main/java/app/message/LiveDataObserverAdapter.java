/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * it unchanged. Equality and hash code come from the wrapped function, so two adapters around the
 * same function are equal and hash alike.
 */
package app.message;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public LiveDataObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // Observer
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter compares by its delegate, not only instances
        // of this class.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
