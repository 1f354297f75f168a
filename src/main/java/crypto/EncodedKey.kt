package crypto

/** A key read from its encoded form ([decoding.KeyDecoder]). */
interface EncodedKey
