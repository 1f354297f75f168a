package logging

/**
 * A log tree, as app.core.FilteredLogTree extends it and hands its entries on: [log] takes an entry,
 * [writeLog] writes one through it.
 */
abstract class Logger3 {
    abstract fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)

    fun writeLog(priority: Int, tag: String?, message: String?, throwable: Throwable?) = log(priority, tag, message, throwable)

    fun d(message: () -> String) = log(android.util.Log.DEBUG, null, message(), null)

    fun w(message: () -> String) = log(android.util.Log.WARN, null, message(), null)

    fun e(throwable: Throwable? = null, message: () -> String) = log(android.util.Log.ERROR, null, message(), throwable)
}
