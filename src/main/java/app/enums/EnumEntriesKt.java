/*
 * Wraps an enum constant array in an EnumEntriesList, rejecting a null array; the array is stored
 * by reference rather than copied.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesKt {
    public static final EnumEntries asEnumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
