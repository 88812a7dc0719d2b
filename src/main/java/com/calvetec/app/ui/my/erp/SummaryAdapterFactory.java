/*
 * Singleton no-argument function that returns a new SummaryAdapter on each invoke; the activity
 * passes it to lazy, so one adapter is built per activity.
 */
package com.calvetec.app.ui.my.erp;

import summary.SummaryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SummaryAdapterFactory extends Lambda<SummaryAdapter> implements Function0<SummaryAdapter> {
    public static final SummaryAdapterFactory INSTANCE = new SummaryAdapterFactory();

    public SummaryAdapterFactory() {
        super(0);
    }

    @Override
    public final SummaryAdapter invoke() {
        return new SummaryAdapter();
    }
}
