package watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Base of the row watchers that write edited values into their item; all callbacks are empty.
 */
public class BaseTextWatcher implements TextWatcher {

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
