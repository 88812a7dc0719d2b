/*
 * Declares an abstract PopupWindow subclass that adds no members or behavior of its own.
 */
package app.dialog;

import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
}
