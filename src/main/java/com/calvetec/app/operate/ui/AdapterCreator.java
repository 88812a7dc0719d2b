/*
 * Zero-argument function that builds a new SearchUserAdapter each time it is invoked;
 * OpSearchUserFragment passes the shared INSTANCE to LazyKt.lazy, so the adapter is created on
 * first access.
 */
package com.calvetec.app.operate.ui;

import app.search.user.SearchUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterCreator extends Lambda implements Function0 {

    public static final AdapterCreator INSTANCE = new AdapterCreator();

    public AdapterCreator() {
        super(0);
    }

    @Override
    public final SearchUserAdapter invoke() {
        return new SearchUserAdapter();
    }
}
