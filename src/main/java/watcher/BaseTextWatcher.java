/*
 * Empty TextWatcher that also holds one EditText, set through setEditText or the public field;
 * subclasses override only the callbacks they use and can read the field from them.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Base of the row watchers that write edited values into their item; all callbacks are empty.
 */
public class BaseTextWatcher implements TextWatcher {

    /** The field this watcher is currently attached to; set when the field gains focus. */
    public EditText editText;

    /**
     * Final, so no subclass can change how the field is recorded.
     */
    public final void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
