package result

/**
 * A tool command's outcome: the value that the tool answered, or why there is none. The tools
 * (`openlink.connected.refactor.tool`) tell its cases apart (`Gen1MxBackpackBlowerImpl`'s and
 * `NextGenDataLoggerTool`'s `when`s); `device.result.Result` and `app.result.Result` are this
 * class under the names that the connection, the command sets and the tools import.
 */
sealed class Result<out T> {
    /** The tool answered [value]. */
    data class Success<out T>(val value: T) : Result<T>()

    /** The tool's answer wasn't had: [Error], [Timeout] or [Disconnected]. */
    sealed class Failure : Result<Nothing>()

    /** The tool answered with an error. */
    object Error : Failure()

    /** The tool didn't answer in time. */
    object Timeout : Failure()

    /** The tool's connection was lost before it answered. */
    object Disconnected : Failure()

    /** The tool holds nothing that answers the question (a data log whose events don't have the items asked for). */
    object Unavailable : Result<Nothing>()

    /** The question was given up before it was answered. */
    object Cancelled : Result<Nothing>()

    /** This outcome as a [Success], or null for the others (`res.success()?.value`). */
    fun success(): Success<T>? = this as? Success<T>

    fun successOrNull(): Success<T>? = success()

    fun payload(): Success<T>? = success()
}
