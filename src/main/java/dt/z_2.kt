package dt

import org.bouncycastle.crypto.PasswordConverter

/** Bouncy Castle's PasswordConverter under the name the keys use. */
enum class z_2(private val converter: PasswordConverter) : f_2 {
    ASCII(PasswordConverter.ASCII),
    UTF8(PasswordConverter.UTF8),
    PKCS12(PasswordConverter.PKCS12);

    override fun a(): String = converter.type

    override fun c(password: CharArray): ByteArray = converter.convert(password)
}
