package util

import uf.UrlListFormatter

/** The list as the JSON text sent in a request parameter. */
fun List<*>.formatToListText(): String = UrlListFormatter.format(this)
