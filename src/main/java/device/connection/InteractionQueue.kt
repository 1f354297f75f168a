package device.connection

import app.device.request.devices.CommandRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Result

/** Where the app's command handlers queue their requests to a connected tool, each answered in its turn. */
interface InteractionQueue {
    suspend fun <T> queue(request: CommandRequest<T>): Result<T>
}

/** Sends the requests on [channel] one at a time, each as often as it may be sent until the tool answers. */
class ChannelInteractionQueue(private val channel: CharacteristicChannel) : InteractionQueue {
    private val turn = Mutex()

    override suspend fun <T> queue(request: CommandRequest<T>): Result<T> = turn.withLock {
        val frame = request.payload.toByteList()
        var answer: List<Byte>? = null
        for (attempt in 1..request.attempts) {
            answer = channel.exchange(frame)
            if (answer != null) break
        }
        request.result(answer)
    }
}
