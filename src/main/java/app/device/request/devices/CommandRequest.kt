package app.device.request.devices

import device.connection.CommandType
import device.connection.LockCode
import device.connection.PayloadBuilder
import device.packet.Payload
import result.Result

/**
 * A command that a tool is sent through its connection's queue (`InteractionQueue.queue`): the [payload] that is
 * sent, at the [lockCode]'s priority, and the [extractor] that reads the value from the tool's answer. The answer's
 * first byte is the tool's status ([ACCEPTED] when it took the command), the value's bytes follow.
 */
open class CommandRequest<out T>(
    val commandType: CommandType,
    val payload: Payload,
    val lockCode: LockCode,
    val extractor: PayloadBuilder<T>,
) {
    /** How many times the command is sent while the tool doesn't answer. */
    open val attempts: Int get() = 1

    /** The command's outcome from the tool's [answer], null when none came. */
    fun result(answer: List<Byte>?): Result<T> = when {
        answer == null -> Result.Timeout
        answer.firstOrNull() != ACCEPTED -> Result.Error
        else -> Result.Success(extractor.decoder(answer.drop(1)))
    }

    override fun toString() = "$commandType"

    companion object {
        const val ACCEPTED: Byte = 0
    }
}

/** A command that reads a value. */
class ReadRequest<out T>(commandType: CommandType, payload: Payload, lockCode: LockCode, builder: PayloadBuilder<T>) :
    CommandRequest<T>(commandType, payload, lockCode, builder)

/** A write that is sent again, up to [retryCount] times in all, while the tool doesn't answer. */
class RetryingWriteRequest<out T>(
    commandType: CommandType,
    payload: Payload,
    lockCode: LockCode,
    private val retryCount: Int,
    extractor: PayloadBuilder<T>,
) : CommandRequest<T>(commandType, payload, lockCode, extractor) {
    override val attempts get() = retryCount.coerceAtLeast(1)
}
