/*
 * Adapts a Function1 to a LiveData Observer: onChanged hands each value to the function and drops
 * its result. Equality and hash come from the wrapped function, so two wrappers around the same
 * function compare equal and hash alike.
 */
package com.calvetec.app.ui.shop.fans;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionObserver implements Observer, FunctionAdapter {
	public final Function1 function;

	@Override
	public final Function getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object t) {
		this.function.invoke(t);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal;
		// Any Observer that is also a FunctionAdapter compares by its delegate function, not by
		// wrapper identity.
		if (other instanceof Observer && other instanceof FunctionAdapter) {
			equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
		} else {
			equal = false;
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}

	public LiveDataFunctionObserver(Function1 function) {
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}
}
