package ui.page;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/*
 * Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
 */
public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {

    public final Function1<? super T, Unit> function;

    public FunctionObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also an FunctionAdapter can be equal to this one, not just a FunctionObserver,
        // so equality rests only on the wrapped function.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same wrapped function.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T p1) {
        this.function.invoke(p1);
    }
}
