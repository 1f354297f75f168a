package channel

import ingestion.LogEntry

/** Listens to the logs that the analytics' channel sends. */
abstract class LogEventListener {
    abstract fun onEvent(event: LogEntry)
}
