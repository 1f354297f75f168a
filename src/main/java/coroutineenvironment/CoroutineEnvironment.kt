package coroutineenvironment

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context that a screen's coroutines run in: the main thread. */
class CoroutineEnvironment(val context: CoroutineContext) {
    companion object {
        fun current() = CoroutineEnvironment(Dispatchers.Main.immediate)
    }
}
