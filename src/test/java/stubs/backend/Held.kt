package stubs.backend

import java.io.Closeable
import java.net.Socket
import java.net.URI

/**
 * Keeps the stand-in busy as a slow network would: it answers one request at a time, and this one's body (one byte)
 * comes only on close, so the app's requests wait their turn until then.
 */
fun BackendServer.held(): Closeable {
    val slow = Socket("localhost", URI(baseUrl).port)
    slow.getOutputStream().write("PUT / HTTP/1.1\r\nContent-Length: 1\r\n\r\n".toByteArray())
    return Closeable { slow.use { it.getOutputStream().write('x'.code) } }
}
