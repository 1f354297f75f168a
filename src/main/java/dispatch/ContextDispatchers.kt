package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** The dispatchers of a coroutine context: [main], the one that it runs on (the main thread's when it names none). */
class ContextDispatchers(private val context: CoroutineContext) {
    val main: CoroutineDispatcher
        get() = context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Main.immediate
}

val CoroutineContext.dispatchers get() = ContextDispatchers(this)
