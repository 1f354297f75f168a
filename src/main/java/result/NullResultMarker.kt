package result

/** Stands for a retried step's null result (`app.bluetooth3.BackoffRetryResultContinuation`), which is never null itself. */
object NullResultMarker
