package ingestion

/** A log that the analytics' channel sends to its listeners ([channel.LogEventListener]). */
open class LogEntry
