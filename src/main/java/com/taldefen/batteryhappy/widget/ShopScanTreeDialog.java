package com.taldefen.batteryhappy.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Abstract Dialog shown in the Context its subclass passes in.
 */
public abstract class ShopScanTreeDialog extends Dialog {
    protected ShopScanTreeDialog(Context context) {
        super(context);
    }
}
