package dt

import org.bouncycastle.crypto.PBEParametersGenerator

/** Bouncy Castle's PKCS #12 password encoding, under the name the keys use. */
object y_2 {
    @JvmStatic
    fun a(password: CharArray): ByteArray = PBEParametersGenerator.PKCS12PasswordToBytes(password)
}
