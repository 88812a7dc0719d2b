/*
 * Holds the text, background drawable resource and callback of one dialog button, all set once in
 * a constructor and never changed.
 */
package button;

import app.base3.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text, background drawable and click action of one dialog button.
 */
public final class DialogButton {

    private final String text;
    private final int backgroundRes;
    /**
     * Accepts functions over BaseDialog or any of its supertypes, so a handler written for a plain
     * Dialog also fits.
     */
    private final Function1<? super BaseDialog, Unit> callback;

    /**
     * No argument is checked; a null text or callback is stored as given.
     */
    public DialogButton(String text, int backgroundRes, Function1<? super BaseDialog, Unit> callback) {
        this.text = text;
        this.backgroundRes = backgroundRes;
        this.callback = callback;
    }

    /** With the default background, the long button drawable. */
    public DialogButton(String text, Function1<BaseDialog, Unit> callback) {
        this(text, com.taldefen.batteryhappy.R.drawable.app_lib_button_long_1_background, callback);
    }

    public String getText() {
        return text;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    @SuppressWarnings("unchecked")
    public Function1<BaseDialog, Unit> getCallback() {
        // A callback taking any Dialog also takes the BaseDialog it is invoked with.
        return (Function1<BaseDialog, Unit>) callback;
    }
}
