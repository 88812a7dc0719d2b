package com.calvetec.app.ui.my.erp;

import androidx.lifecycle.Observer;

import qg.l_2;

import rg.h_2;
import rg.m_2;

/**
 * Wraps a one-argument function as a LiveData observer.
 */
public final class CallbackObserver implements Observer, h_2 {
    public final l_2 function;

    public CallbackObserver(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hashCode both follow the wrapped function. Two wrappers around the same
     * function are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof h_2)) {
            return m_2.a(a(), ((h_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    /**
     * Returns the wrapped function, which equals and hashCode compare.
     */
    @Override
    public final cg.b_2 a() {
        return this.function;
    }
}
