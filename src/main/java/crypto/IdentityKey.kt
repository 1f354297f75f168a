package crypto

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import javax.inject.Provider

/** A session's key pair (java.security's), under the name that the peer-to-peer session takes it by. */
typealias SessionKeyPair = KeyPair

/** The app's identity key: [encode] signs a session's public key with it (ECDSA over SHA-256). */
class IdentityKey(private val keyPair: KeyPair) {
    fun encode(sessionKey: SessionKeyPair): ByteArray = Signature.getInstance("SHA256withECDSA").run {
        initSign(keyPair.private)
        update(sessionKey.public.encoded)
        sign()
    }
}

/** The app's one identity key, a P-256 key pair made on the first [get]. */
object IdentityKeyProvider : Provider<IdentityKey> {
    private val key by lazy {
        IdentityKey(KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair())
    }

    override fun get(): IdentityKey = key
}
