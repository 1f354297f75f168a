/*
 * Stand-in for the performance traces of Firebase, a service that isn't had here: a trace keeps its
 * metrics and times itself, and what it measured goes to the app's log when it stops.
 */
package tracing

import android.util.Log
import logging.Logger2

class TraceProvider {
    fun createTrace() = Trace()

    class Trace {
        private val metrics = mutableMapOf<String, Int>()
        private var started = 0L

        fun start() {
            started = System.currentTimeMillis()
        }

        fun putMetric(name: String, value: Int) {
            metrics[name] = value
        }

        fun stop() = Logger2.log(Log.INFO, "bulk sync trace: ${System.currentTimeMillis() - started} ms, $metrics", null)
    }
}
