package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that the app's scopes run on.
 */
class DispatcherProvider(
    val main: CoroutineDispatcher,
    val mainImmediate: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val unconfined: CoroutineDispatcher,
) : dispatchers.DispatcherProvider {
    override fun defaultDispatcher() = default
}
