/*
 * Supplies the TabAdapter for LazyKt.lazy. INSTANCE is a single shared zero-argument Kotlin
 * function, and the lazy holder calls invoke only once, on first access.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<TabAdapter> implements Function0<TabAdapter> {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public final TabAdapter invoke() {
      // constructor with its default arguments
      return new TabAdapter(0, 1, null);
   }
}
