package com.calvetec.app.ui.my.erp;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** 包装类,保证 Observer 和 FunctionAdapter 具备可比性 */
public final class ObserverWrapper<T> implements Observer<T>, FunctionAdapter {
  /**
   * Callers always pass a Kotlin lambda; it is called on every LiveData change.
   */
  public final Function1 function;

  public ObserverWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final boolean equals(Object o) {
    boolean result;
    // Two observers count as equal when they wrap the same function, so adding the same lambda
    // again is treated as a duplicate.
    if (o instanceof Observer && o instanceof FunctionAdapter) {
      result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Consistent with equals: the hash comes only from the wrapped function.
    return this.getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(T t) {
    function.invoke(t);
  }
}
