package device.connection

/** What a queued tool command does (`PrioritizedTask.getState`); no command in the build names one yet. */
interface CommandType
