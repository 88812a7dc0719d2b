/*
 * Wraps a Kotlin Function1 as a LiveData Observer and passes each new value straight to the
 * function. equals and hashCode go by the wrapped function, so two wrappers around one function
 * compare as equal.
 */
package com.calvetec.app.ui.goods;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        this.function.invoke(it);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must also be an Observer and a FunctionAdapter; a plain Observer is
        // never equal.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
