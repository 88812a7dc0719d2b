/*
 * Sets the status bar colour and the light or dark icon style through members looked up by
 * reflection, so it degrades when the platform lacks them. The static block resolves two optional
 * Activity methods, the LayoutParams statusBarColor field and the light-status-bar flag once at
 * class load; any not found stays null or 0. setStatusBarColor prefers the int method, otherwise
 * derives dark or light from the colour's luminance and goes through the field or the boolean
 * method, falling back to the system UI flag.
 */
package app.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class StatusBarUtils2 {
    static {
        try {
            darkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            darkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignored) {
        }
        try {
            // Read from a static field, so the instance argument is null; if absent, the flag
            // stays 0 and setSystemUiLightStatus changes nothing.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    public static Method darkIconIntMethod;
    public static Method darkIconBoolMethod;
    public static Field statusBarColorField;
    public static int lightStatusBarFlag;

    public static void setWindowStatusBarColor(Window window, int color) {
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Without the reflected field nothing is written.
        if (null == StatusBarUtils2.statusBarColorField) {
            return;
        }
        try {
            int systemColor = StatusBarUtils2.statusBarColorField.getInt(localLayoutParams);
            // Only a different colour is written, and setAttributes is needed to apply the changed
            // parameters to the window.
            if (systemColor != color) {
                StatusBarUtils2.statusBarColorField.set(localLayoutParams, color);
                window.setAttributes(localLayoutParams);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    public static void setStatusBarColor(Activity activity, int color) {
        // When the int method exists it gets the colour itself, and no luminance test or window
        // change is made.
        if (null != StatusBarUtils2.darkIconIntMethod) {
            try {
                StatusBarUtils2.darkIconIntMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // 判断是否改变字体颜色
            boolean darkFont = StatusBarUtils2.isColorDark(color, StatusBarDarkThreshold);
            // With the field present, the icon style is set first and then the colour, and
            // setWindowColorAndLight always turns the light flag on whatever darkFont is.
            if (null != StatusBarUtils2.statusBarColorField) {
                setStatusBarDark(activity, darkFont, darkFont);
                setWindowColorAndLight(activity.getWindow(), color);
            } else {
                StatusBarUtils2.setDarkStatusBar(activity, darkFont);
            }
        }
    }

    public static void setStatusBarDark(Activity activity, boolean darkFont, boolean fallbackDark) {
        if (null != StatusBarUtils2.darkIconBoolMethod) {
            try {
                StatusBarUtils2.darkIconBoolMethod.invoke(activity, darkFont);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // The fallback runs only when fallbackDark is true; setStatusBarColor passes darkFont
            // here, so a light colour with no boolean method changes nothing at this step.
            if (fallbackDark) {
                StatusBarUtils2.setWindowLightStatus(activity.getWindow(), darkFont);
            }
        }
    }

    public static void setSystemUiLightStatus(View decorView, boolean isLight) {
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int flag;
        if (isLight) {
            flag = systemUiVisibility | StatusBarUtils2.lightStatusBarFlag;
        } else {
            flag = systemUiVisibility & ~StatusBarUtils2.lightStatusBarFlag;
        }
        // Compared before writing so an unchanged visibility is not set again.
        if (flag != systemUiVisibility) {
            decorView.setSystemUiVisibility(flag);
        }
    }

    public static void setWindowColorAndLight(Window window, int color) {
        try {
            StatusBarUtils2.setWindowStatusBarColor(window, color);
            // Always sets the light flag, whatever the colour.
            StatusBarUtils2.setSystemUiLightStatus(window.getDecorView(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWindowLightStatus(Window window, boolean isLight) {
        StatusBarUtils2.setSystemUiLightStatus(window.getDecorView(), isLight);
        // The light flag is set before the colour is made transparent.
        StatusBarUtils2.setWindowStatusBarColor(window, Color.TRANSPARENT);
    }

    /**
     * On the 0 to 255 scale of luminance(); values below 50 count as dark.
     */
    private static final int StatusBarDarkThreshold = 50;

    public static boolean isColorDark(int color, int threshold) {
        int luminance = StatusBarUtils2.luminance(color);
        return luminance < threshold;
    }

    public static void setDarkStatusBar(Activity activity, boolean darkFont) {
        StatusBarUtils2.setStatusBarDark(activity, darkFont, true);
    }

    /**
     * Alpha bits are ignored. The weights 38, 75 and 15 sum to 128, so the shift by 7 divides by
     * 128 and keeps results in 0 to 255: white gives 255, black 0, pure red 9690 >> 7 = 75, pure
     * blue 3825 >> 7 = 29, which is under the threshold.
     */
    public static int luminance(int mixColor) {
        // 获取颜色中红、绿和蓝的分量
        int redChannel = (mixColor >> 16) & 0xFF;
        int greenChannel = (mixColor >> 8) & 0xFF;
        int blueChannel = (mixColor) & 0xFF;

        // 将红、绿和蓝的分量转换为对应的视觉感受的亮度值
        // 黑色代表为0，白色为255作为区间划分。
        // 因为人眼对绿色的敏感度最高，对蓝色的敏感度最低
        return (blueChannel * 15 + greenChannel * 75 + redChannel * 38) >> 7;
    }
}
