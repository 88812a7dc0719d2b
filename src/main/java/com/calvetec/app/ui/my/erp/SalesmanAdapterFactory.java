package com.calvetec.app.ui.my.erp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import profit.SalesmanAdapter;

/**
 * Lazy initializer for ProfitActivity's market list adapter.
 */
public final class SalesmanAdapterFactory extends Lambda<SalesmanAdapter> implements Function0<SalesmanAdapter> {
  public static final SalesmanAdapterFactory INSTANCE = new SalesmanAdapterFactory();

  public SalesmanAdapterFactory() {
    // The function takes no arguments.
    super(0);
  }

  @Override
  public final SalesmanAdapter invoke() {
    return new SalesmanAdapter();
  }
}
