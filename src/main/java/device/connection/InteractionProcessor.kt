package device.connection

import logging.Logger2

/** What runs a link's interactions, one task at a time; its log lines name the task that each is about. */
interface InteractionProcessor {
    companion object {
        /** Logs [message] at debug level, with [processor] and the state of [task] that it is about. */
        fun logInteraction(processor: InteractionProcessor, task: PrioritizedTask<*>, message: String) {
            if (Logger2.isLoggable(android.util.Log.DEBUG, null)) {
                Logger2.log(android.util.Log.DEBUG, "$processor ${task.getState()}: $message", null)
            }
        }
    }
}
