package logging

import android.util.Log

/**
 * The app's log: callers ask whether a priority (android.util.Log's levels) is logged before they
 * build the message, then write it with an optional throwable. A null tag logs under the app's tag.
 */
object Logger2 {
    private const val DEFAULT_TAG = "MyMilwaukee"

    /** The logs planted besides the platform's (Timber's trees); none is. */
    @JvmField
    val loggers = ArrayList<Logger3>()

    @JvmStatic
    fun isLoggable(priority: Int, tag: String?): Boolean = Log.isLoggable(tag ?: DEFAULT_TAG, priority)

    @JvmStatic
    @JvmOverloads
    fun log(priority: Int, message: String, throwable: Throwable?, tag: String? = null) {
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, tag ?: DEFAULT_TAG, text)
    }

    /** Logs [message] at info level. */
    fun i(message: () -> String) = log(Log.INFO, message(), null)

    /** A log under its own tag, which a call's null tag stands for. */
    operator fun invoke(tag: String) = Tagged(tag)

    open class Tagged(private val tag: String) : Logger3() {
        fun isLoggable(priority: Int, tag: String?): Boolean = Logger2.isLoggable(priority, tag ?: this.tag)

        override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) = Logger2.log(priority, message.orEmpty(), throwable, tag ?: this.tag)
    }
}

/** [Logger2], under the name that the kickback controls import. */
typealias AppLogger = Logger2
