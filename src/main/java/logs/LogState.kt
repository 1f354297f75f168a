package logs

import onekey.openlink.connection.InteractionLogger
import java.util.LinkedList

/** What the connection's log screen shows: the link's logged interactions ([entries]) and the tool's data-log file. */
data class LogState(val entries: LinkedList<InteractionLogger.LogEntry>, val fileState: LogFileState)

/** The tool's data-log file: none for a tool without a data log, not written yet, being written, or written. */
enum class LogFileState { NoneForTool, NoFileCreated, CreatingFile, FileExists }

/** The log screen's settings, as the connected tool's graph hands them on. */
class LogConfig
