package device.connection

/** The priority that a tool's command is queued at; tasks order by it (`PrioritizedTask.compareTo`). */
enum class LockCode { LOW, HIGH, RETRY }
