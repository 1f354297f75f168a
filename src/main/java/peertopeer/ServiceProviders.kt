/*
 * Groups the injected providers that a session handler factory resolves when it builds a
 * peer-to-peer commands provider.
 */
package peertopeer

import javax.inject.Provider
import connection.ConnectionHandler
import crypto.IdentityKey
import crypto.IdentityKeyProvider
import crypto.SessionKeyPair
import onekey.openlink.certificates.Certificates

internal class ServiceProviders(
    val sessionKeyPairProvider: Provider<SessionKeyPair>,
    val certificatesProvider: Provider<Certificates>,
    val connectionHandlerProvider: Provider<ConnectionHandler.Factory>
) {
    /**
     * Fixed to IdentityKeyProvider rather than passed in by the caller like the other three.
     */
    val identityKeyProvider: Provider<IdentityKey> = IdentityKeyProvider
}
