package app.enums;

import app.arrays.b_2;
import app.arrays.k_2;

import java.io.Serializable;

import rg.m_2;

/**
 * Read-only list view over an enum's constants, indexed by ordinal.
 */
public final class EnumEntriesList extends b_2 implements EnumEntries, Serializable {
    public final Enum[] entries;

    @Override
    public final boolean contains(Object element) {
        return element instanceof Enum ? this.containsElement((Enum) element) : false;
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof Enum ? this.indexOfElement((Enum) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof Enum ? this.lastIndexOfElement((Enum) element) : -1;
    }

    @Override
    public int a() {
        return this.entries.length;
    }

    @Override
    public Enum get(int index) {
        // Checks the index against the array length before reading the entry.
        b_2.b.a(index, this.entries.length);
        return this.entries[index];
    }

    public boolean containsElement(Enum element) {
        m_2.f(element, "element");
        // Looks up by ordinal in constant time, and an enum of another type with a matching
        // ordinal fails the identity check.
        Enum found = (Enum) k_2.o(this.entries, element.ordinal());
        return found == element;
    }

    public int indexOfElement(Enum element) {
        m_2.f(element, "element");
        int ordinal = element.ordinal();
        Object found = k_2.o(this.entries, ordinal);
        // The index is the ordinal only when the same constant sits at that slot; otherwise the
        // result is -1.
        return found != element ? -1 : ordinal;
    }

    public int lastIndexOfElement(Enum element) {
        m_2.f(element, "element");
        // Enum constants are unique in the array, so the first and last index are the same.
        return this.indexOf(element);
    }

    public EnumEntriesList(Enum[] entries) {
        super();
        m_2.f(entries, "entries");
        this.entries = entries;
    }
}
