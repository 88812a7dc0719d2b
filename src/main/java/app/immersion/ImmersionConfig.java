/*
 * Holds the public, mutable settings for status bar, navigation bar, title bar and soft-keyboard
 * handling, each starting at the default given in its declaration. ImmersionLayoutListener reads
 * flagEnabled, fixedFlag, keyboardDarkFlag and keyboardListener from the host's config on every
 * layout pass, so a change is seen on the next pass. clone() makes a shallow copy.
 */
package app.immersion;

import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 沉浸栏参数配置
 */
public class ImmersionConfig implements Cloneable {
    /**
     * 状态栏颜色
     */
    public int statusBarColor = Color.BLACK;
    /**
     * 状态栏透明度
     */
    public float statusBarAlpha = 0.0f;
    /**
     * 导航栏颜色
     */
    public int navigationBarColor = Color.BLACK;
    /**
     * 导航栏透明度
     */
    public float navigationBarAlpha = 0.0f;
    /**
     * 是否全屏
     */
    public boolean fullScreen = false;
    /**
     * 是否支持软键盘模式
     */
    public boolean fitKeyboard = false;
    /**
     * 沉浸栏flag
     */
    public StatusBarFlag barFlag = StatusBarFlag.FLAG_SHOW_BAR;
    public boolean statusBarEnabled = false;
    public boolean navigationBarEnabled = false;
    public boolean fitNavigation = false;

    public boolean statusBarDark = false;
    /**
     * 标题栏透明度
     */
    public float titleAlpha = 0.0f;
    /**
     * 软键盘透明度
     */
    public float keyboardAlpha = 0.0f;
    public boolean keyboardDark = true;
    /**
     * 标题栏颜色
     */
    public int titleColor = Color.BLACK;

    /**
     * 标题栏颜色
     */
    public int titleBarColor = Color.BLACK;
    /**
     * Mutable map; a clone shares this same instance with the original, so entries put through
     * either one are seen by both.
     */
    public Map<String, Integer> viewMap = new HashMap<>();
    public float barSize = 0;
    public int barPadding = 0;
    /**
     * 软键盘view的颜色
     */
    public int keyboardColor = Color.BLACK;
    public float keyboardAlphaValue = 0.0f;
    /**
     * 为true时键盘高度计入导航栏高度
     */
    public boolean keyboardDarkFlag = false;

    /**
     * 为true时键盘高度计入状态栏和导航栏高度
     */
    public boolean fixedFlag = false;
    /**
     * 是否处理键盘布局变化
     */
    public boolean flagEnabled = false;

    public int titleSize = 18;
    public boolean fitStatusBar = true;
    public boolean fitNavigationBar = true;

    /**
     * 字体颜色
     */
    public boolean darkFont = true;
    /**
     * 软键盘是否隐藏底部导航栏，默认不隐藏
     */
    public boolean hideWhenKeyboard = false;
    public View statusBarView;
    public View navigationBarView;
    public int statusBarHeight = 0;
    /**
     * No initializer, so it starts at 0 like statusBarHeight.
     */
    public int barHeight;
    /**
     * When non-null, it is called after each changed keyboard measurement with whether the
     * keyboard counts as shown and its height; null means no callback.
     */
    public KeyboardListener keyboardListener;

    /**
     * 克隆实体
     */
    @Override
    public ImmersionConfig clone() {
        ImmersionConfig config;
        try {
            // Object.clone copies fields one by one, so viewMap, the two bar views and
            // keyboardListener stay shared with the original; because the class is Cloneable, the
            // exception, and with it the null result, does not arise here.
            config = (ImmersionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            config = null;
        }
        return config;
    }
}
