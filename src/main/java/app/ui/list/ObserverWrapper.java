/*
 * Forwards each LiveData onChanged value to the wrapped Function1 and ignores what the function
 * returns.
 */
package app.ui.list;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function act as a LiveData observer; wrappers of the same function are equal.
public final class ObserverWrapper implements Observer, FunctionAdapter {
	public final Function1 function;

	public ObserverWrapper(Function1 function) {
		this.function = function;
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final boolean equals(Object other) {
		// This also matches any other Observer that is a FunctionAdapter over the same function.
		if (other instanceof Observer && (other instanceof FunctionAdapter)) {
			return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The wrapped function must be non-null, or hashCode throws.
		return getFunctionDelegate().hashCode();
	}

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}
}
