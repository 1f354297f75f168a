package datalog

/** One event of the data logger's log, as the debug screen's log file holds them: [zl.NextGenDataLoggerEvent]. */
typealias LogEvent = zl.NextGenDataLoggerEvent
