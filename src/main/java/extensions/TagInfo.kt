package extensions

import kotlinx.coroutines.Job

/** A dialog's tag, from its config's class and the job that it shows, made when first read. */
fun tagInfoFor(config: Any, job: Job): Lazy<String> = lazy { "${config::class.java.name}:${System.identityHashCode(job)}" }
