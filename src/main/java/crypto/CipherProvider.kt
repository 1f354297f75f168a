package crypto

import javax.inject.Provider

/** Gives a new [Cipher] on each call. */
class CipherProvider : Provider<Cipher> {
    override fun get() = Cipher()

    companion object {
        @JvmField
        val instance = CipherProvider()
    }
}
