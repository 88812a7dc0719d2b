/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each value it
 * receives to that function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function count as the same observer in any collection that relies on equals.
 */
package dalvito.base.mvvm;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        // An Observer of another class that is also a FunctionAdapter, such as
        // PageFunctionObserver, compares equal when its delegate equals this one.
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
        // The function's return value is discarded.
        function.invoke(p);
    }
}
