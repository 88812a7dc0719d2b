package ui.page;

import androidx.lifecycle.Observer;

import cg.b_2;
import cg.u_2;

import qg.l_2;

import rg.h_2;
import rg.m_2;

/*
 * Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
 */
public final class FunctionObserver<T> implements Observer<T>, h_2 {

    public final l_2<? super T, u_2> function;

    public FunctionObserver(l_2<? super T, u_2> function) {
        this.function = function;
    }

    @Override
    public final b_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also an h_2 can be equal to this one, not just a FunctionObserver,
        // so equality rests only on the wrapped function.
        if (!(other instanceof Observer) || !(other instanceof h_2)) {
            return false;
        }
        return m_2.a(this.a(), ((h_2) other).a());
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same wrapped function.
        return this.a().hashCode();
    }

    @Override
    public final void onChanged(T p1) {
        this.function.invoke(p1);
    }
}
