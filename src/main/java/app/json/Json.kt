package app.json

import com.google.gson.Gson

/**
 * The value as JSON text (Gson), e.g. for logging or for passing a list in a Bundle that is read
 * back with Gson.
 */
fun Any?.format(): String = Gson().toJson(this)
