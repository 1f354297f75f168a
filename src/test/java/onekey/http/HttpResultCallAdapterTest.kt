/*
 * Points the app's Retrofit at a local JDK HttpServer that replays queued status and body pairs.
 * The test then checks that an API call returning Result turns error answers into Result.Error
 * with the message, the HTTP status and the API code.
 */
package onekey.http

import app.api.NotificationSettingsApi
import app.core.Result
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpResultCallAdapterTest {

    /** The status and body of the next answers, in order. */
    private val answers = ArrayDeque<Pair<Int, String>>()

    /**
     * Port 0 lets the system choose a free port. Every request, on any path, takes the next queued
     * answer, so the queue must hold one answer for each request the test makes.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = answers.removeFirst()
            val bytes = body.encodeToByteArray()
            // The body's byte count is sent as the response length before the body is written, and
            // use closes the stream, which ends the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val api = CoreApplication.instance.appComponent.run {
        // The base URL is written to shared preferences with commit, which stores it before the
        // next line creates the API through retrofit.b.
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, "http://localhost:${server.address.port}/").commit()
        retrofit.b(NotificationSettingsApi::class.java)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun errorAnswersCarryTheStatusTheMessageAndTheApiCode() = runBlocking {
        answers += 400 to """{"message":"No grace period left.","code":7005}"""
        answers += 503 to "Down for maintenance"

        // A JSON error body gives its message and its code, alongside the 400 status.
        assertEquals(Result.Error("No grace period left.", 400, 7005), api.getNotificationSettings())
        // A plain-text body gives its whole text as the message and a null code.
        assertEquals(Result.Error("Down for maintenance", 503, null), api.getNotificationSettings())
    }
}
