package peertopeer

import commands.CommandsProvider
import connection.ConnectionHandler
import crypto.IdentityKey
import crypto.SessionKeyPair
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import device.connection.ToolConnection
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.openlink.certificates.Certificates
import kotlin.reflect.KClass

/**
 * One tool's peer-to-peer session: [sessionJob], on the tool's scope, makes the session's key pair and completes
 * [keyDeferred] with it; the encrypted command sets are made on the tool's link ([gattConnectionFactory]) with that
 * key as the [identityKey] encodes it.
 */
class PeerToPeerCommandsProvider internal constructor(
    certificates: Certificates,
    val identityKey: IdentityKey,
    sessionKeyPairProvider: Provider<SessionKeyPair>,
    connectionHandlerFactory: ConnectionHandler.Factory,
    toolConnection: ToolConnection,
) : CommandsProvider {

    /** Makes a [CommandsProvider] for each tool link. */
    interface HandlerFactory {
        fun create(toolConnection: ToolConnection): CommandsProvider
    }

    val gattConnectionFactory: GattConnectionFactory<GattCharacteristicId> = toolConnection

    private val sessionKey = CompletableDeferred<SessionKeyPair?>()

    /** The session's key pair, once [sessionJob] has made it. */
    val keyDeferred: Deferred<SessionKeyPair?> get() = sessionKey

    val sessionJob: Job = toolConnection.coroutineScope.launch {
        sessionKey.complete(sessionKeyPairProvider.get())
    }
}

/** [GattConnectionFactory.create], in the form that [LazyDeferred] calls. */
internal fun <C : Any> GattConnectionFactory<GattCharacteristicId>.create11(
    target: KClass<C>,
    characteristicId: GattCharacteristicId,
    items: List<Any?>,
): C = create(target, characteristicId, items)
