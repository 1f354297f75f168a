package crypto

import java.math.BigInteger

/** A public key: its [value] in the group of [parameters]. */
data class PublicValueKey(val value: BigInteger, val parameters: GroupParameters) : EncodedKey
