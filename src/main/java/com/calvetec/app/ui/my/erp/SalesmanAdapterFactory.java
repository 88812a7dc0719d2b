/*
 * Supplies the ProfitAdapter for LazyKt.lazy. INSTANCE is a single shared zero-argument Kotlin
 * function, and the lazy holder calls invoke only once, on first access.
 */
package com.calvetec.app.ui.my.erp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.adapter3.ProfitAdapter;

public final class SalesmanAdapterFactory extends Lambda<ProfitAdapter> implements Function0<ProfitAdapter> {
  public static final SalesmanAdapterFactory INSTANCE = new SalesmanAdapterFactory();

  public SalesmanAdapterFactory() {
    super(0);
  }

  @Override
  public final ProfitAdapter invoke() {
    return new ProfitAdapter();
  }
}
