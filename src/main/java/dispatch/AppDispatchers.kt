package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's coroutine dispatchers: [main] runs on the main thread, at once when already there. */
object AppDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main.immediate
}

fun appDispatchers() = AppDispatchers
