/*
 * Builds one PeerToPeerCommandsProvider per tool connection, resolving certificates, identity key
 * and connection handler factory from ServiceProviders on each create call.
 */
package peertopeer

import commands.CommandsProvider
import device.connection.ToolConnection

/**
 * A factory class to create instances of type [PeerToPeerCommandsProvider]
 */

internal class SessionHandlerFactory(
    private val providers: ServiceProviders
) : PeerToPeerCommandsProvider.HandlerFactory {

    override fun create(
        toolConnection: ToolConnection
    ): CommandsProvider {
        // resolve the service providers
        val certificates = providers.certificatesProvider.get()
        // These get calls run on every create, so each returned commands provider receives
        // whatever the providers yield at that moment.
        val identityKey = providers.identityKeyProvider.get()
        val connectionHandlerFactory = providers.connectionHandlerProvider.get()
        // Handed on as the provider itself, not a resolved instance, unlike the three values
        // above.
        val sessionKeyPairProvider = providers.sessionKeyPairProvider
        // create the commands provider
        return PeerToPeerCommandsProvider(
            certificates = certificates,
            identityKey = identityKey,
            sessionKeyPairProvider = sessionKeyPairProvider,
            connectionHandlerFactory = connectionHandlerFactory,
            toolConnection = toolConnection
        )
    }
}
