/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to the
 * function and discarding its result.
 */
package app.base;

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
	public final Function<?> getFunctionDelegate() {
		return function;
	}

	/**
	 * Equal when the other object is an Observer wrapping an equal function, so two wrappers of
	 * one function match; hashCode follows the function to stay consistent.
	 */
	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
			return false;
		}
		return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}

	@Override
	public final void onChanged(Object t) {
		function.invoke(t);
	}
}
