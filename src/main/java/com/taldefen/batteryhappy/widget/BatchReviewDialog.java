package com.taldefen.batteryhappy.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Abstract Dialog shown in the Context its subclass passes in.
 */
public abstract class BatchReviewDialog extends Dialog {
    protected BatchReviewDialog(Context context) {
        super(context);
    }
}
