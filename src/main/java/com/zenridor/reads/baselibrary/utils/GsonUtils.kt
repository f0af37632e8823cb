/*
 * Parses a JSON array through the given array class into a List.
 */
package com.zenridor.reads.baselibrary.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    fun <T> jsonToList(json: String, clazz: Class<Array<T>>): List<T> = gson.fromJson(json, clazz).toList()
}
