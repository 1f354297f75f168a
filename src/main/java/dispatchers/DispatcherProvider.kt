package dispatchers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that a coroutine context may carry, as Helpers reads them (under [Key]) and the place
 * edit's factory hands them on; the app's own are [coroutines.DispatcherProvider].
 */
interface DispatcherProvider : CoroutineContext.Element {
    fun defaultDispatcher(): CoroutineDispatcher

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<DispatcherProvider>
}
