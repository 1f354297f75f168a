package crypto

/** The tool link's cipher, under the name that the light bank's session takes it by. */
typealias DataCipher = Cipher
