package priority

/** The lock code that a command is sent under, under the name that the alert providers import. */
typealias CommandPriority = device.connection.LockCode
