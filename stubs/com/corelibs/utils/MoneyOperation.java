// Stand-in for the corelibs library (not served): exact decimal arithmetic for money amounts.
package com.corelibs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MoneyOperation {
    private static final int DIV_SCALE = 10;

    private MoneyOperation() {
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** v1 / v2, rounded half-up to 10 decimal places. */
    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP)
                .doubleValue();
    }
}
