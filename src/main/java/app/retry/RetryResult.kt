package app.retry

/** What a retried command's run is handed (`PrioritizedTask.execute`). */
interface RetryResult
