/*
 * Checks DecimalMath's string-based sums, differences and quotients for scale, rounding and the
 * zero results of bad input, after confirming that the app's string resources load.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taldefen.batteryhappy.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The money arithmetic that the cart and order prices rest on, run inside the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is still pending
public class DecimalMathTest {

    @Test
    public void cartArithmeticRunsWithTheAppResources() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails unless Robolectric merged in the app module's resources.
        assertEquals("BatteryHappy", app.getString(R.string.app_name));

        DecimalMath math = DecimalMath.INSTANCE;
        // BigDecimal.equals compares scale too, so the result must be 80.00, not 80.
        assertEquals(new BigDecimal("80.00"), math.subtract2("100.00", "20"));
        // an empty price counts as 0; a price that is no number gives 0
        assertEquals(new BigDecimal("5"), math.add2("", "5"));
        assertEquals(BigDecimal.ZERO, math.add2("abc", "5"));
        // the defaults: 2 places, rounded down
        assertEquals(new BigDecimal("3.33"), DecimalMath.divide2Default(math, "10", "3", 0, 0, 12, null));
        // 1.005 rounded down keeps 1.00, where half-up would give 1.01.
        assertEquals(new BigDecimal("1.00"), DecimalMath.multiply2Default(math, "1.005", "1", 0, 0, 12, null));
        // division by zero ends in 0
        assertEquals(BigDecimal.ZERO, math.divide2("10", "0", 2, BigDecimal.ROUND_DOWN));
    }
}
