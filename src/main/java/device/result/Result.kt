package device.result

/** The outcome of a queued tool command (`PrioritizedTask.getResult`, the interceptors' answer): `result.Result`. */
typealias Result<T> = result.Result<T>
