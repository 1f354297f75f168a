package commands

/** The priority that a tool's command is queued at, under the name that the moded tools use. */
typealias CommandPriority = device.connection.LockCode
