/*
 * Builds a new QrScanHelper on each invoke. HomeFragment passes INSTANCE to LazyKt.lazy, so only
 * one helper is made, on first use.
 */
package com.calvetec.app;

import com.calvetec.app.util.QrScanHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ScanUtilFactory extends Lambda implements Function0 {
        public static final ScanUtilFactory INSTANCE = new ScanUtilFactory();

        public ScanUtilFactory() {
            super(0);
        }

        @Override
        public final QrScanHelper invoke() {
            return new QrScanHelper();
        }
    }
