package com.calvetec.app.ui.my;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper class that lets a Kotlin function be used as a LiveData observer.
 * Implements Observer to allow use as a LiveData observer,
 * and FunctionAdapter to expose the wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * The callback function to be invoked when LiveData changes.
     */
    public final Function1 function;

    /**
     * Constructs a FunctionObserver with a given callback function.
     *
     * @param function The callback function to be invoked on data change.
     */
    public FunctionObserver(Function1 function) {
        // A null function is rejected at construction rather than failing on the first change.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Invoked when the LiveData value changes.
     *
     * @param t The updated value of the LiveData.
     */
    @Override
    public void onChanged(Object t) {
        // The value is passed through as is, null included; the callback's return value is
        // ignored.
        function.invoke(t);
    }

    /**
     * Returns the underlying callback function.
     *
     * @return The function being wrapped by this observer.
     */
    @Override
    public Function getFunctionDelegate() {
        return function;
    }

    /**
     * Compares this object with another for equality.
     *
     * @param obj Another object to compare with this one.
     * @return True if both wrapped callback functions are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Two wrappers around the same function compare equal, so either one matches an observer
        // registered with the other.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    /**
     * Returns the hash code of the wrapped callback function.
     *
     * @return Hash code of the callback function.
     */
    @Override
    public int hashCode() {
        // Hashes the wrapped function, consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
