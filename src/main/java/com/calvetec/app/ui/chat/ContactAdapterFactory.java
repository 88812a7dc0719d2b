/*
 * Creates a fresh ContactAdapter on each call. AddContactActivity passes the shared INSTANCE to a
 * lazy holder, so one adapter is built per activity.
 */
package com.calvetec.app.ui.chat;

import contactlist.ContactAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactAdapterFactory extends Lambda implements Function0 {
    public static final ContactAdapterFactory INSTANCE = new ContactAdapterFactory();

    public ContactAdapterFactory() {
        super(0);
    }

    @Override
    public final ContactAdapter invoke() {
        return new ContactAdapter();
    }
}
