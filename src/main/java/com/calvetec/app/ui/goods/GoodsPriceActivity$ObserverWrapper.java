package com.calvetec.app.ui.goods;

import androidx.lifecycle.Observer;

import cg.b_2;

import qg.l_2;

import rg.h_2;
import rg.m_2;

// Adapts a function to a LiveData observer, comparing by the wrapped function.
public final class GoodsPriceActivity$ObserverWrapper implements Observer, h_2 {
    /**
     * This function is what equals and hashCode compare, so two wrappers around the same function
     * count as the same observer.
     */
    public final l_2 function;

    public GoodsPriceActivity$ObserverWrapper(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final b_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another function-backed Observer whose function is equal to this one.
        if ((obj instanceof Observer) && (obj instanceof h_2)) {
            return m_2.a(a(), ((h_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
