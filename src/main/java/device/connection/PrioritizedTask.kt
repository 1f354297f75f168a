/*
 * A unit of device work that can be run, fed incoming packets, given a deadline, cancelled and
 * read for its result. Tasks order themselves by priority.
 */
package device.connection

import app.retry.RetryResult
import device.packet.Packet
import device.result.Result

interface PrioritizedTask<T> : Interaction, Comparable<PrioritizedTask<*>> {
    fun execute(result: RetryResult): Any?

    fun isReady(): Boolean

    fun getState(): CommandType

    fun getPriority(): LockCode

    fun getResult(): Result<T>

    fun cancel()

    suspend fun handle(packet: Packet)

    /**
     * Ordering follows the natural order of LockCode, so a priority-based queue pulls the lower
     * LockCode first.
     */
    override operator fun compareTo(other: PrioritizedTask<*>): Int = this.getPriority().compareTo(other.getPriority())

    fun setDeadline(deadline: Long)

    fun isFinished(): Boolean

    fun getTimestamp(): Long
}
