/*
 * Extension functions on Moshi that parse JSON strings into objects, lists, maps and sets, and
 * serialize objects back into strings. The collection helpers build a parameterized Type from
 * their reified type arguments and pass it to the two Type-based fromJson functions at the end,
 * which do the parsing. Malformed JSON or mismatched data (JsonDataException or IOException) is
 * logged at level 5 and swallowed. The variants without a default then return null, and those with
 * a default return it. A null input string, accepted only by the Type-based paths, skips parsing
 * entirely and counts as a failure.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger2
import java.io.IOException
import java.lang.reflect.Type

/**
 * Looks up the adapter by the erased class of T, so any type arguments of T play no part; the
 * collection helpers below keep the element type. A literal JSON null also yields null here.
 */
inline fun <reified T : Any> Moshi.fromJson(jsonString: String): T? {
    try {
        return adapter(T::class.java).fromJson(jsonString)
    } catch (e: JsonDataException) {
        if (Logger2.isLoggable(5, null)) {
            Logger2.log(5, "", e)
        }
    } catch (e: IOException) {
        if (Logger2.isLoggable(5, null)) {
            Logger2.log(5, "", e)
        }
    }
    return null
}

/**
 * Builds List<T> as a runtime Type, for example List<String> when T is String, so Moshi chooses
 * its list adapter with the matching element adapter.
 */
inline fun <reified T : Any> Moshi.fromJsonToListOf(jsonString: String?): List<T>? {
    val type = Types.newParameterizedType(List::class.java, T::class.java)
    return fromJson<List<T>>(jsonString, type)
}

inline fun <reified K : Any, reified V : Any> Moshi.fromJsonToMapOf(jsonString: String?): Map<K, V>? {
    val type = Types.newParameterizedType(Map::class.java, K::class.java, V::class.java)
    return fromJson<Map<K, V>>(jsonString, type)
}

inline fun <reified T : Any> Moshi.fromJsonToSetOf(jsonString: String?): Set<T>? {
    val type = Types.newParameterizedType(Set::class.java, T::class.java)
    return fromJson<Set<T>>(jsonString, type)
}

/**
 * Unlike the parsers, this has no try, so serialization errors reach the caller.
 */
inline fun <reified T : Any> Moshi.toJson(value: T): String {
    return adapter(T::class.java).toJson(value)
}

/**
 * Each nesting level is indented by indentSize spaces; for example, indentSize = 4 gives a
 * four-space indent per level.
 */
inline fun <reified T : Any> Moshi.toJsonPretty(value: T, indentSize: Int = 2): String {
    return adapter(T::class.java).indent(" ".repeat(indentSize)).toJson(value)
}

inline fun <reified T : Any> Moshi.fromJsonToListOf(jsonString: String?, defaultValue: List<T>): List<T> {
    val type = Types.newParameterizedType(List::class.java, T::class.java)
    return fromJson<List<T>>(jsonString, type, defaultValue)
}

inline fun <reified K : Any, reified V : Any> Moshi.fromJsonToMapOf(
    jsonString: String?,
    defaultValue: Map<K, V>,
): Map<K, V> {
    val type = Types.newParameterizedType(Map::class.java, K::class.java, V::class.java)
    return fromJson<Map<K, V>>(jsonString, type, defaultValue)
}

inline fun <reified T : Any> Moshi.fromJsonToSetOf(jsonString: String?, defaultValue: Set<T>): Set<T> {
    val type = Types.newParameterizedType(Set::class.java, T::class.java)
    return fromJson<Set<T>>(jsonString, type, defaultValue)
}

/**
 * A parsed JSON null is replaced by defaultValue as well, so the default covers both a parse
 * failure and an explicit null.
 */
inline fun <reified T : Any> Moshi.fromJson(jsonString: String, defaultValue: T): T {
    try {
        return adapter(T::class.java).fromJson(jsonString) ?: defaultValue
    } catch (e: JsonDataException) {
        if (Logger2.isLoggable(5, null)) {
            Logger2.log(5, "", e)
        }
    } catch (e: IOException) {
        if (Logger2.isLoggable(5, null)) {
            Logger2.log(5, "", e)
        }
    }
    return defaultValue
}

/**
 * Core nullable parser: result stays null when jsonString is null, when parsing throws one of the
 * two caught exceptions, or when the JSON is the literal null. Exceptions of any other type
 * propagate.
 */
fun <T> Moshi.fromJson(jsonString: String?, type: Type): T? {
    var result: T? = null
    if (jsonString != null) {
        try {
            result = adapter<T>(type).fromJson(jsonString)
        } catch (e: JsonDataException) {
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "", e)
            }
        } catch (e: IOException) {
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "", e)
            }
        }
    }
    return result
}

/**
 * Same flow as the nullable version, but the final elvis turns every null outcome into
 * defaultValue, including a parsed JSON null.
 */
fun <T> Moshi.fromJson(jsonString: String?, type: Type, defaultValue: T): T {
    var result: T? = null
    if (jsonString != null) {
        try {
            result = adapter<T>(type).fromJson(jsonString)
        } catch (e: JsonDataException) {
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "", e)
            }
        } catch (e: IOException) {
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "", e)
            }
        }
    }
    return result ?: defaultValue
}
