/*
 * Holds one shared map of results keyed by ResultKey, each value wrapped in a new ReadOnceValue
 * that starts unread, so a collector can take it once.
 */
package app.results

import logging.Logger2
import onekey.base.ui.navigation.results.ResultKey
import schedule.scheduleCache

/**
 * Share results data between screens.
 */
class Results {

    val resultMap = scheduleCache<ResultKey<*>, ReadOnceValue<*>>()

    fun <T> setResult(key: ResultKey<T>, result: T) {
        // Logging at level 4 happens only when that level is loggable.
        if (Logger2.isLoggable(4, null)) {
            Logger2.log(4, "setting result: $key : $result", null)
        }
        resultMap[key] = ReadOnceValue(result)
    }

    /** [setResult], under the name that the list click listener calls. */
    fun <T> send(key: ResultKey<T>, result: T) = setResult(key, result)

    /**
     * Lists every key and its wrapped value, one per line, between braces.
     */
    override fun toString(): String {
        return buildString {
            append("Results = {\n")
            for (resultKey in resultMap.map.keys) {
                appendLine("  $resultKey : ${resultMap.map[resultKey]}")
            }
            append("}\n")
        }
    }
}
