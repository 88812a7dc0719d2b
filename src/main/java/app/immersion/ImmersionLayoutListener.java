/*
 * Watches global layout passes of a window's decor view to detect the soft keyboard and pads the
 * content view so it stays above the keyboard. The constructor snapshots the content child's
 * padding and the bar heights; attach() sets the soft input mode and registers once,
 * removeListener() unregisters, and restorePadding() puts the snapshot back while still
 * registered. onGlobalLayout measures how far the visible frame falls short of the padding target,
 * skips unchanged values, adjusts bottom padding according to the host's config, and reports the
 * result to the config's keyboardListener.
 */
package app.immersion;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

public class ImmersionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public Window window;
    public Activity activity;
    /**
     * 根布局
     */
    public View decorView;
    /**
     * 内容布局的第一个子View
     */
    public View contentChild;

    /**
     * the target to set padding value use get height value
     */
    public View paddingTarget;
    /**
     * 活动配置
     */
    public ImmersionHost host;

    /**
     * 监听键盘中
     */
    public boolean listening;

    /**
     * 记录上一次键盘高度
     */
    public int lastKeyboardHeight;


    /**
     * 导航栏高度
     */
    public final int navigationBarHeight;
    /**
     * 状态栏高度
     */
    public final int statusBarHeight;

    public int paddingLeft = 0;

    public int paddingTop = 0;

    public int paddingRight = 0;

    public int paddingBottom = 0;

    public ImmersionLayoutListener(ImmersionHost host, Activity activity, Window window) {
        this.host = host;
        this.window = window;
        this.activity = activity;
        decorView = window.getDecorView();
        // The cast assumes the android.R.id.content container is a FrameLayout; its first child,
        // if there is one, is the view that gets padded.
        FrameLayout contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
        contentChild = contentView.getChildAt(0);
        // Original padding is captured before any keyboard padding is applied, so later passes add
        // to it and restorePadding can put it back.
        if (contentChild != null && contentChild != null) {
            paddingLeft = contentChild.getPaddingLeft();
            paddingTop = contentChild.getPaddingTop();
            paddingRight = contentChild.getPaddingRight();
            paddingBottom = contentChild.getPaddingBottom();
        }
        // Without a child, the content container itself is padded, and the host's padding values
        // are used instead of the snapshot.
        paddingTarget = contentChild != null ? contentChild : contentView;

        BarConfig barConfig = new BarConfig(activity);
        navigationBarHeight = barConfig.getNavigationBarHeight();
        statusBarHeight = barConfig.getStatusBarHeight();
    }

    /**
     * 移除键盘隐藏或者显示事件的监听
     */
    public void removeListener() {
        // The listening flag keeps add and remove paired, so repeated calls neither register twice
        // nor remove a listener that was never added.
        if (listening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listening = false;
        }
    }

    public void restorePadding() {
        // Acts only while registered; after removeListener the padding is left as it is.
        if (listening) {
            // 恢复原来的Padding值
            if (contentChild != null) {
                paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                paddingTarget.setPadding(
                        host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(),
                        host.getPaddingBottom()
                );
            }
        }
    }

    /**
     * 绑定键盘隐藏或者显示监听器
     */
    public void attach(int softInputMode) {
        // The soft input mode is applied on every call, but the listener is added only once.
        window.setSoftInputMode(softInputMode);
        if (!listening) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (null == host || host.getConfig() == null) {
            return;
        }
        ImmersionConfig immersionConfig = host.getConfig();
        // With flagEnabled off, layout passes leave the padding and the listener callback
        // untouched.
        if (!immersionConfig.flagEnabled) {
            return;
        }

        int height = ImmersionHost.getOffsetHeight(activity);
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // Gap between the target's height and the bottom of the visible frame; e.g. a target
        // height of 2000 and a visible bottom of 1200 give 800, while a frame reaching the
        // target's bottom gives 0.
        int bottom = paddingTarget.getHeight() - r.bottom;
        // 与上一次获取的高度相同则不处理
        if (bottom == lastKeyboardHeight) {
            return;
        }
        lastKeyboardHeight = bottom;

        // When checkContentView reports true, only the keyboard height is computed and no padding
        // is changed.
        boolean isPopup = ImmersionHost.checkContentView(window.getDecorView().findViewById(android.R.id.content));

        int keyboardHeight = 0;
        boolean isPopupKeyboard = true;
        if (!isPopup) {
            if (contentChild != null) {
                // Both additions can apply together: with fixedFlag and keyboardDarkFlag set, a
                // gap of 800 with bars of 60 and 120 becomes 800 + 60 + 120 + 120 = 1100.
                if (immersionConfig.fixedFlag) {
                    bottom = bottom + statusBarHeight + navigationBarHeight;
                }
                if (immersionConfig.keyboardDarkFlag) {
                    bottom = bottom + navigationBarHeight;
                }
                int targetPaddingBottom;
                // E.g. a gap of 800 over an offset of 100 with an original bottom padding of 20
                // gives padding 820; at or below the offset the bottom padding is set to 0 and the
                // keyboard is reported hidden.
                if (bottom > height) {
                    targetPaddingBottom = paddingBottom + bottom;
                } else {
                    targetPaddingBottom = 0;
                    isPopupKeyboard = false;
                }
                paddingTarget.setPadding(paddingLeft, paddingTop, paddingRight, targetPaddingBottom);
            } else {
                // 计算出键盘显示高度
                int targetPaddingBottom = host.getPaddingBottom();
                // Here the offset is taken off and then compared again: a raw gap of 800 with
                // offset 100 leaves 700, which exceeds 100, so the padding becomes 700 + 100 =
                // 800; otherwise the host's bottom padding stays.
                bottom = bottom - height;
                if (bottom > height) {
                    targetPaddingBottom = bottom + height;
                } else {
                    isPopupKeyboard = false;
                }

                paddingTarget.setPadding(
                        host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(),
                        targetPaddingBottom
                );
            }
        } else {
            // 计算出键盘显示高度
            bottom = bottom - height;
            // Same threshold as above, e.g. a raw gap of 150 with offset 100 leaves 50 and reports
            // hidden.
            if (bottom <= height) {
                isPopupKeyboard = false;
            }
        }

        // Negative values report a height of 0; in the child branch the reported height includes
        // any bar heights added above.
        if (bottom >= 0) {
            keyboardHeight = bottom;
        }
        if (immersionConfig.keyboardListener != null) {
            immersionConfig.keyboardListener.onKeyboardChange(isPopupKeyboard, keyboardHeight);
        }
    }
}
