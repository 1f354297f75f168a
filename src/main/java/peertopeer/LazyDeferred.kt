package peertopeer

import app.device.command.BaselineReadCommands
import device.connection.GattCharacteristicId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Wraps an incomplete deferred into a lazy deferred.
 * Only creates the underlying [BaselineReadCommands] on [await]/[join]
 */

class LazyDeferred(
    private val deferred: CompletableDeferred<BaselineReadCommands?>,
    private val mutex: Mutex,
    private val provider: PeerToPeerCommandsProvider
) : Deferred<BaselineReadCommands?> by deferred {

    override suspend fun join() {
        // The mutex lets only the first caller build the proxy; later callers find the deferred
        // completed. Other delegated members never trigger creation.
        mutex.withLock {
            if(!deferred.isCompleted) {
                // wait until the session job completes
                provider.sessionJob.join()
                // wait until the key exchange completes
                val sessionKey = provider.keyDeferred.await()
                // create the proxy
                val commands = sessionKey
                    ?.let { provider.gattConnectionFactory.create11(
                        BaselineReadCommands::class,
                        GattCharacteristicId.ENCRYPTION_COMMUNICATION,
                        listOf(provider.identityKey.encode(it)),
                    ) }
                // A null session key completes with null. If an awaited step throws, the deferred
                // stays incomplete and the next call retries.
                deferred.complete(commands)
            }
        }
        deferred.join()
    }

    override suspend fun await(): BaselineReadCommands? {
        mutex.withLock {
            if(!deferred.isCompleted) {
                // wait until the session job completes
                provider.sessionJob.join()
                // wait until the key exchange completes
                val sessionKey = provider.keyDeferred.await()
                // create the proxy
                val commands = sessionKey
                    ?.let {
                        provider.gattConnectionFactory.create11(
                            BaselineReadCommands::class,
                            GattCharacteristicId.ENCRYPTION_COMMUNICATION,
                            listOf(provider.identityKey.encode(it)),
                    )
                }
                deferred.complete(commands)
            }
        }
        // Awaited outside the lock, so returning the result never holds the mutex.
        return deferred.await()
    }
}
