package tasks

import execution.Execution

/** A piece of work for a view model to start: [Execution.Builder] over [work]. */
fun <T : Any> task(work: suspend () -> T): Execution.Builder<T> = Execution.Builder(work)
