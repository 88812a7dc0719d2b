package app.enums;

import java.util.List;

import sg.a_2;

/**
 * Enum constants exposed as a read-only List.
 */
public interface EnumEntries extends List, a_2 {
}
