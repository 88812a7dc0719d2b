package com.taldefen.batteryhappy.ui;

import kotlin.jvm.functions.Function1;

/**
 * Takes the exchange-rate string from the dialog and returns whatever
 * CommonViewModel.saveDollarWardcode decides for it.
 */
public class StringCheckCallback implements Function1 {
    private final AddPhysicalStoreActivity activity;

    public StringCheckCallback(AddPhysicalStoreActivity activity) {
        this.activity = activity;
    }

    public Boolean checkAvailable(String input) {
        return activity.commonViewModel.saveDollarWardcode(input);
    }

    @Override
    public Object invoke(Object input) {
        return checkAvailable((String) input);
    }
}
