/*
 * Turns text into numbers with zero as the fallback; for example "12a" gives 0, and "3000000000"
 * gives 0 from parseInt because it does not fit in an Int.
 */
package parse

/**
 * Reads numbers out of the string fields of server beans; a null or unreadable text gives 0.
 */
object ParseUtil {
    fun parseLong(value: String?): Long = value?.toLongOrNull() ?: 0L

    fun parseInt(value: String?): Int = value?.toIntOrNull() ?: 0
}
