package app.enums;

import rg.m_2;

public abstract class EnumEntriesKt {
    /**
     * The array is kept as given rather than copied.
     */
    public static final EnumEntries asEnumEntries(Enum[] entries) {
        m_2.f(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
