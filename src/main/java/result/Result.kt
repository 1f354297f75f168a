package result

/**
 * A tool command's outcome: the value that the tool answered, or why there is none. The tools
 * (`openlink.connected.refactor.tool`) tell these four cases apart (`Gen1MxBackpackBlowerImpl`'s
 * `when`); `device.result.Result` and `app.result.Result` are this class under the names that the
 * connection and the command sets import.
 */
sealed class Result<out T> {
    /** The tool answered [value]. */
    data class Success<out T>(val value: T) : Result<T>()

    /** The tool answered with an error. */
    object Error : Result<Nothing>()

    /** The tool didn't answer in time. */
    object Timeout : Result<Nothing>()

    /** The tool's connection was lost before it answered. */
    object Disconnected : Result<Nothing>()

    /** This outcome as a [Success], or null for the others (`res.success()?.value`). */
    fun success(): Success<T>? = this as? Success<T>

    fun successOrNull(): Success<T>? = success()
}
