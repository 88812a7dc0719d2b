/*
 * Creates an empty array of a given size with the same element class as a reference array, and
 * checks an end index against a size.
 */
package app.arrays

fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    val array = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
    return array
}

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
