package device.result

/** The outcome of a queued tool command (`PrioritizedTask.getResult`, the interceptors' answer). */
interface Result<out T>
