/*
 * Hides how an ExecutorCoroutineDispatcher is obtained, so callers only call create().
 */
package device.connection

import kotlinx.coroutines.ExecutorCoroutineDispatcher

interface DispatcherFactory {
    fun create(): ExecutorCoroutineDispatcher
}
