package wi

import execution.Execution
import tasks.task

/** The app's task builder ([task]), under the name that the multi-item add's save calls. */
object o_2 {
    /** A piece of work for a view model to start: [Execution.Builder] over [work]. */
    @JvmStatic
    fun <T : Any> a(work: suspend () -> T): Execution.Builder<T> = task(work)
}
