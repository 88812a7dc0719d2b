/*
 * Exposes an array of enum constants as a read-only list whose lookups use each constant's ordinal
 * as its index instead of scanning. The wrapped array is stored as given, so later changes to it
 * show through the list. The lookups assume the array holds the constants in ordinal order, as
 * values() returns them.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    @Override
    public final boolean contains(Object element) {
        // Arguments that are not enum constants, null included, are reported absent without
        // reaching the typed lookups.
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
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public Enum get(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to size minus one.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    public boolean containsElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull returns null when the ordinal is past the end, and the identity check rejects
        // a constant of another enum type whose ordinal happens to fit. Example: with three
        // entries, a constant of ordinal 5 finds null, so the result is false.
        Enum found = ArraysKt.getOrNull(this.entries, element.ordinal());
        return found == element;
    }

    public int indexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Object found = ArraysKt.getOrNull(this.entries, ordinal);
        return found != element ? -1 : ordinal;
    }

    public int lastIndexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // With entries in ordinal order, a constant can only sit at its own ordinal, so the last
        // index equals the first.
        return this.indexOf(element);
    }

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }
}
