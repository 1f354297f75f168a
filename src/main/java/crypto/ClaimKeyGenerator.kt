package crypto

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Makes the key that claims a tracking tag: the backend's claim key signs the tag's mpbid (HMAC-SHA256), given as
 * upper-case hex.
 */
class ClaimKeyGenerator {
    fun claimKey(claimKey: String, mpbidHex: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(claimKey.toByteArray(), "HmacSHA256"))
        return mac.doFinal(mpbidHex.toByteArray()).joinToString("") { "%02X".format(it) }
    }

    /** The [password] as a tool of [mpbidHex] takes it: signed the same way as a claim key. */
    fun encrypt(password: String, mpbidHex: String): String = claimKey(password, mpbidHex)
}

/** The claim key's maker, under the name that the scan's factory takes it by. */
typealias Cipher = ClaimKeyGenerator
