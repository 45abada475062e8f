/*
 * Converts between org.json trees and plain Kotlin maps and lists in both directions. Each
 * function recurses into nested objects and arrays, so one call converts a whole tree. On the
 * reading side, JSONObject.NULL becomes null and BigDecimal becomes Double.
 */
package jsonutil

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any?> {
    return this.keys().asSequence().associateWith {
        // Nested values recurse, so {"a":{"b":[1]}} becomes mapOf("a" to mapOf("b" to listOf(1))).
        when(val value = this.get(it)){
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            is BigDecimal -> value.toDouble()
            JSONObject.NULL -> null
            else -> value
        }
    }
}

fun JSONObject.toNestedMap(): Map<String, Map<String, Any?>>{
    // Any top-level value that is not a JSON object, such as a string or number, becomes an empty
    // map instead of failing.
    return this.keys().asSequence().associateWith { (this.get(it) as? JSONObject)?.toMap() ?: emptyMap()}
}

fun JSONArray.toList(): List<Any?> {
    val list = mutableListOf<Any?>()
    for(i in 0 until length()){
        val value = get(i)
        list.add(when(value){
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            is BigDecimal -> value.toDouble()
            JSONObject.NULL -> null
            else -> value
        })
    }
    return list
}

/**
 * A null list yields null rather than an empty array; nested maps and lists convert recursively,
 * and other elements are put unchanged.
 */
fun List<*>?.toJsonArray(): JSONArray?{
    this ?: return null
    return JSONArray().apply {
        this@toJsonArray.forEach {
            this.put(when(it){
                is Map<*, *> -> {
                    it.toJsonObject()
                }
                is List<*> -> {
                    it.toJsonArray()
                }
                else -> it
            })
        }
    }
}

fun Map<*, *>?.toJsonObject(): JSONObject?{
    this ?: return null
    return JSONObject().apply {
        this@toJsonObject.entries.forEach {
            // entries whose key is not a String are skipped
            val key = it.key as? String ?: return@forEach
            this.put(key, when(val value = it.value){
                is Map<*,*> -> value.toJsonObject()
                is List<*> -> value.toJsonArray()
                else -> value
            })
        }
    }
}
