package logs

import onekey.openlink.connection.InteractionLogger
import java.util.LinkedList

/** Shows [entries] on the log screen, and [fileState] where one is given (a null keeps the shown one). */
@Suppress("FunctionName")
fun LogsReducer(
    entries: LinkedList<InteractionLogger.LogEntry>,
    fileState: LogFileState?,
): suspend LogState.() -> LogState = { copy(entries = entries, fileState = fileState ?: this.fileState) }
