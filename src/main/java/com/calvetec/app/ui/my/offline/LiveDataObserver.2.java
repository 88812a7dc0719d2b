package com.calvetec.app.ui.my.offline;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function, so two
 * wrappers of the same lambda count as one observer.
 */
public final class LiveDataObserver<T> implements Observer<T>, FunctionAdapter {

  private final Function1<T, ?> function;

  public LiveDataObserver(Function1<T, ?> function) {
    this.function = function;
  }

  @Override
  public final void onChanged(T value) {
    function.invoke(value);
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final boolean equals(Object other) {
    // Equal only to another FunctionAdapter wrapping an equal function; a plain Observer never
    // matches.
    if (!(other instanceof Observer)) return false;
    if (other instanceof FunctionAdapter) {
      return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Kept consistent with equals by hashing the same delegate.
    return getFunctionDelegate().hashCode();
  }
}
