package com.taldefen.batteryhappy.widget;

import android.app.Dialog;

/**
 * Abstract Dialog whose only constructor passes a null Context.
 */
public abstract class ShopScanTreeDialog extends Dialog {
    protected ShopScanTreeDialog() {
        super(null);
    }
}
