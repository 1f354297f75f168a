package logging

/**
 * The app's log under its own tag, which a call's null tag stands for (`Logger("Tag")`, `DefaultLogger("Tag")`); the
 * companion is the app's log itself ([Logger2]), as `Logger.isLoggable`/`Logger.log` call it.
 */
open class Logger(tag: String) : Logger2.Tagged(tag) {
    companion object {
        fun isLoggable(priority: Int, tag: String?): Boolean = Logger2.isLoggable(priority, tag)

        fun log(priority: Int, message: String, throwable: Throwable?, tag: String? = null) =
            Logger2.log(priority, message, throwable, tag)
    }
}

/** The app's log under its own tag, under the name that the moded tools' setups use. */
typealias DefaultLogger = Logger

/** A log under its own tag ([Logger2.Tagged]), under the name that the tool data factory keeps it by. */
typealias BaseLogger = Logger2.Tagged
