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
    private final Function1<BaseDialog, Unit> callback;

    public DialogButton(String text, int backgroundRes, Function1<BaseDialog, Unit> callback) {
        this.text = text;
        this.backgroundRes = backgroundRes;
        this.callback = callback;
    }

    public String getText() {
        return text;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public Function1<BaseDialog, Unit> getCallback() {
        return callback;
    }
}
