/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by invoking the function with
 * each new value. It also exposes that function as its delegate, so equality and hashing follow
 * the wrapped function rather than the wrapper instance.
 */
package dalvito.base2.mvvm.page.list;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * viewModel里的pageState 和使用它的地方进行绑定，在这个类里
 */

public final class ObserverWrapper<T> implements Observer<T>, FunctionAdapter {
    private final Function1 function;

    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }


    /**
     * Returning the wrapped function lets equals compare two adapters by what they delegate to.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    /**
     * 每一次更新
     */
    @Override
    public final void onChanged(T t) {
        // The function's return value is discarded; only its side effects matter.
        function.invoke(t);
    }


    /**
     * 相等，当observer是FunctionAdapter 且他俩相等 返回true
     */
    @Override
    public final boolean equals(Object other) {
        // Any other object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this one, even if it is not an ObserverWrapper.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the delegate's hash so that wrappers equal by delegate also hash the same.
        return this.getFunctionDelegate().hashCode();
    }
}
