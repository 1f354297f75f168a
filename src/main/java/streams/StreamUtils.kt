package streams

import java.io.EOFException
import java.io.InputStream

/** Reading of streams. */
object StreamUtils {
    /** Reads exactly [length] bytes into [buffer] at [offset], or throws [EOFException] where the stream ends first. */
    @JvmStatic
    fun readFully(input: InputStream, buffer: ByteArray, offset: Int, length: Int) {
        var read = 0
        while (read < length) {
            val n = input.read(buffer, offset + read, length - read)
            if (n < 0) throw EOFException("expected $length bytes, got $read")
            read += n
        }
    }
}
