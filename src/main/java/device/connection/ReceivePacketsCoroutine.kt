/*
 * Handles one incoming packet for a task: it logs the bytes, lets the task process the packet,
 * then returns the predicate's verdict.
 */
package device.connection

import device.packet.Packet
import device.util.formatBytes

internal class ReceivePacketsCoroutine<T>(
    private val processor: InteractionProcessor,
    private val connection: PrioritizedTask<T>,
    private val predicate: (Packet) -> Boolean
) {
    /**
     * handle runs before the predicate, so the task also sees the packet that the predicate
     * accepts.
     */
    suspend operator fun invoke(packet: Packet): Boolean {
        InteractionProcessor.logInteraction(processor, connection, "interaction receive: ".plus(formatBytes(packet.bytes)))
        connection.handle(packet)
        return predicate(packet)
    }
}
