package logging

/**
 * A log tree, as app.core.FilteredLogTree extends it and hands its entries on: [log] takes an entry,
 * [writeLog] writes one through it.
 */
abstract class Logger3 {
    abstract fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)

    fun writeLog(priority: Int, tag: String?, message: String?, throwable: Throwable?) = log(priority, tag, message, throwable)
}
