package device.connection

import app.device.request.devices.CommandRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import device.packet.Payload
import result.Result
import transfer.FileTransferState

/** Where the app's command handlers queue their requests to a connected tool, each answered in its turn. */
interface InteractionQueue {
    suspend fun <T> queue(request: CommandRequest<T>): Result<T>

    /** Runs [batch] on this queue: its requests go one after the other, each once the tool answered the one before. */
    suspend fun <R> runBatch(batch: suspend Batch.() -> R): R = Batch(this).batch()

    /** The queues of one tool's link, by the id of the characteristic that each sends on. */
    interface Factory<T> {
        fun createInterceptorChain(id: T, additionalInterceptors: List<InteractionQueue>): InteractionQueue
    }

    /** The requests of one batch ([runBatch]) on [queue]. */
    class Batch(private val queue: InteractionQueue) {
        private val accepted = PayloadBuilder(0) { }

        /**
         * Writes a file's chunks ([commands]) to the tool in their order at [priority], for [commandSource]; gives the
         * outcome of the first chunk that the tool doesn't take, else success.
         */
        suspend fun sendFileChunks(
            commands: List<Payload>,
            priority: LockCode,
            commandSource: CommandSource,
            transferStateCallback: FileTransferState?,
        ): Result<Unit> {
            for (command in commands) {
                val outcome = queue.queue(CommandRequest(CommandType.WRITE_OTA_CHUNK, command, priority, accepted))
                if (outcome !is Result.Success) return outcome
            }
            return Result.Success(Unit)
        }
    }
}

/**
 * Sends the requests on [channel] one at a time, each as often as it may be sent until the tool answers; each exchange
 * goes into [log], where one is given, under [type] (the characteristic's name).
 */
class ChannelInteractionQueue(
    private val channel: CharacteristicChannel,
    private val log: onekey.openlink.connection.InteractionLogger? = null,
    private val type: String = "",
) : InteractionQueue {
    private val turn = Mutex()

    override suspend fun <T> queue(request: CommandRequest<T>): Result<T> = turn.withLock {
        val frame = request.payload.toByteList()
        val sentAt = System.currentTimeMillis()
        var answer: List<Byte>? = null
        for (attempt in 1..request.attempts) {
            answer = channel.exchange(frame)
            if (answer != null) break
        }
        request.result(answer).also { result ->
            log?.addEntry(onekey.openlink.connection.InteractionLogger.LogEntry(
                type, "${request.commandType}", units.toHex(frame), answer?.let { units.toHex(it) }, java.util.Date(sentAt),
                System.currentTimeMillis() - sentAt, result::class.simpleName,
            ))
        }
    }
}
