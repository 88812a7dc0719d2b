/*
 * List type carrying the Kotlin mapped-collection marker, adding no members of its own.
 */
package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries extends List, KMappedMarker {
}
