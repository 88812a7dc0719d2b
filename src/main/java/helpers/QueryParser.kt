/*
 * getParam reads the text after the first '?', or the whole text when there is none. It returns
 * the decoded value of the first matching key, else "".
 */
package helpers

/**
 * Reads the query parameters of a scanned link or query string ("...?a=1&b=2").
 */
class QueryParser(private val text: String) {

    fun getParam(name: String): String {
        val query = text.substringAfter('?', text)
        for (pair in query.split('&')) {
            val key = pair.substringBefore('=')
            if (key == name) {
                return java.net.URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }
        }
        return ""
    }
}
