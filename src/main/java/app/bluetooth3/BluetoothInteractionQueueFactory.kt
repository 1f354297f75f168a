package app.bluetooth3

import app.device.request.devices.CommandRequest
import device.connection.ChannelInteractionQueue
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import device.connection.InteractionQueue
import result.Result

/**
 * The queues of one tool's GATT link, one a characteristic, each on the characteristic's channel ([channels]).
 */
class BluetoothInteractionQueueFactory(private val channels: CharacteristicChannel.Factory<GattCharacteristicId>) :
    InteractionQueue.Factory<GattCharacteristicId> {
    private val queues = mutableMapOf<GattCharacteristicId, InteractionQueue>()

    /**
     * The queue of characteristic [id], with [additionalInterceptors] before it: each request goes to them in their
     * order, and the first that answers it with a success answers; else the characteristic's own queue does.
     */
    override fun createInterceptorChain(id: GattCharacteristicId, additionalInterceptors: List<InteractionQueue>): InteractionQueue {
        val queue = synchronized(queues) { queues.getOrPut(id) { ChannelInteractionQueue(channels.resolveTarget(id)) } }
        if (additionalInterceptors.isEmpty()) return queue
        return object : InteractionQueue {
            override suspend fun <T> queue(request: CommandRequest<T>): Result<T> {
                for (interceptor in additionalInterceptors) {
                    val outcome = interceptor.queue(request)
                    if (outcome is Result.Success) return outcome
                }
                return queue.queue(request)
            }
        }
    }
}
