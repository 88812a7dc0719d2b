/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for SearchActivity, which uses two
 * of them: one for keyword suggestions and one for search results. Each change calls the function
 * with the new value.
 */
package com.calvetec.app.ui.search;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public SearchFunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The constructor rejects a null function, so the delegate here is never null, and hashing
        // follows the wrapped function in step with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
