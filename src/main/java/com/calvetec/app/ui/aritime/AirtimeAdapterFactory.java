/*
 * Builds a new AirtimeRecordAdapter each time it is invoked. The activity hands the shared
 * INSTANCE to a lazy holder, so this runs once per activity.
 */
package com.calvetec.app.ui.aritime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import recordlist.AirtimeRecordAdapter;

public final class AirtimeAdapterFactory extends Lambda implements Function0 {
    public static final AirtimeAdapterFactory INSTANCE = new AirtimeAdapterFactory();

    public AirtimeAdapterFactory() {
        super(0);
    }

    @Override
    public final AirtimeRecordAdapter invoke() {
        return new AirtimeRecordAdapter();
    }
}
