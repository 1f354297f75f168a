package dt

/** Bouncy Castle's CharToByteConverter under the name the keys use: [a] names the encoding, [c] applies it. */
interface f_2 {
    fun a(): String

    fun c(password: CharArray): ByteArray
}
