/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, and each onChanged passes the value
 * on while discarding the result. equals and hashCode go through the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package dalvito.base2.mvvm.page;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to an object that is both an Observer and a FunctionAdapter with an equal
        // delegate.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Objects.equals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
