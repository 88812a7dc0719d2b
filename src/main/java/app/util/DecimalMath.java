/*
 * Performs decimal arithmetic on numeric strings with BigDecimal, reading null or empty operands
 * as 0. Any parse or arithmetic failure becomes a zero result instead of an exception. Division
 * and multiplication take a scale and rounding mode, and their Default companions fill those in
 * from a bitmask when the caller left them out.
 */
package app.util;

import java.math.BigDecimal;

public final class DecimalMath {

    public static final DecimalMath INSTANCE = new DecimalMath();

    public final String toValidNumber(String num) {
        // Only null or empty counts as missing. Whitespace or other non-numeric text passes
        // through, fails to parse in the callers, and so yields 0.
        boolean lenIsZero = num == null || num.length() == 0;

        if (lenIsZero) return "0";
        else {
            return num;
        }
    }

    public final BigDecimal add2(String num1, String num2) {
        BigDecimal bigDecimal;

        try {
            num1 = toValidNumber(num1);
            num2 = toValidNumber(num2);

            // The sum keeps the larger scale of the two operands, e.g. 1.5 + 2 gives 3.5.
            bigDecimal = new BigDecimal(num1).add(new BigDecimal(num2));
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        return bigDecimal;
    }

    public static BigDecimal divide2Default(DecimalMath decimalMath, String num1, String num2, int scale, int roundingMode,
                                            int defMask, Object ignored) {
        // Bit 4 defaults the scale to 2, and bit 8 defaults the mode to 1, the
        // BigDecimal.ROUND_DOWN constant, which truncates toward zero.
        if ((defMask & 4) != 0) {
            scale = 2;
        }

        if ((defMask & 8) != 0) {
            roundingMode = 1;
        }

        return decimalMath.divide2(num1, num2, scale, roundingMode);
    }


    public final BigDecimal divide2(String num1, String num2, int scale, int roundingMode) {
        BigDecimal bigDecimal;

        try {
            num1 = toValidNumber(num1);
            num2 = toValidNumber(num2);

            // Dividing by zero throws ArithmeticException, which is caught below, so a divisor of
            // "0" or an empty string returns 0. Example: 10 / 3 at scale 2 and mode 1 gives 3.33.
            bigDecimal = new BigDecimal(num1).divide(new BigDecimal(num2), scale, roundingMode);
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        return bigDecimal;
    }

    public static BigDecimal multiply2Default(DecimalMath decimalMath, String num1, String num2, int scale,
                                              int roundingMode, int defMask, Object ignored) {
        if ((defMask & 4) != 0) {
            scale = 2;
        }

        if ((defMask & 8) != 0) {
            roundingMode = 1;
        }

        return decimalMath.multiply2(num1, num2, scale, roundingMode);
    }


    public final BigDecimal multiply2(String num1, String num2, int scale, int roundingMode) {
        BigDecimal bigDecimal;

        try {
            num1 = toValidNumber(num1);
            num2 = toValidNumber(num2);

            // Rounding applies to the exact product, e.g. 1.005 * 3 = 3.015 becomes 3.01 at scale
            // 2 and mode 1.
            bigDecimal = (new BigDecimal(num1)).multiply(new BigDecimal(num2)).setScale(scale,
                    roundingMode);
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        return bigDecimal;
    }

    public final BigDecimal subtract2(String num1, String num2) {
        BigDecimal bigDecimal;

        try {
            num1 = toValidNumber(num1);
            num2 = toValidNumber(num2);

            // Example: "5" minus null gives 5, because null is read as 0.
            bigDecimal = new BigDecimal(num1).subtract(new BigDecimal(num2));
        } catch (Exception e) {
            bigDecimal = new BigDecimal("0");
        }

        return bigDecimal;
    }

}
