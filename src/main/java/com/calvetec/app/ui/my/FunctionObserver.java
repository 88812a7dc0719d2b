package com.calvetec.app.ui.my;

import androidx.lifecycle.Observer;

import cg.b_2;

import qg.l_2;

import rg.h_2;
import rg.m_2;

/**
 * Lets a function observe LiveData; two observers are equal when they wrap the same function.
 */
public final class FunctionObserver implements Observer, h_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final b_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object any) {
        // Equality is by wrapped function, so observing with a fresh wrapper around the same
        // function matches an existing observer.
        if (any instanceof Observer && (any instanceof h_2)) {
            return m_2.a(a(), ((h_2) any).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function so that equal wrappers also hash alike.
        return a().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
