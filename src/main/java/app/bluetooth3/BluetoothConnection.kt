/*
 * Wraps one GATT connection: its connection state comes from gattFlows.mutableConnectionState,
 * either as a snapshot or through two flow adapters. Command creation, interceptor chains and
 * channel resolution go straight to the injected factories. RSSI is polled by requesting a read
 * and waiting for the next reading on gattFlows.rssiUpdates. Disconnect runs on the executor
 * dispatcher inside coroutineScope.
 */
package app.bluetooth3

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import coroutine.ToolCoroutineScope
import device.connection.*
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import time.DayOfWeekUtil
import kotlin.reflect.KClass

class BluetoothConnection(
    override val connectionId: Int,
    override val isAutoReconnect: Boolean,
    val coroutineScope: ToolCoroutineScope,
    val gatt: BluetoothGatt,
    val gattFlows: GattFlows,
    val executor: CoroutineDispatcher,
    val commands: BluetoothCharacteristicChannelFactory,
    val commandsFactory: BluetoothCommandsFactory,
    val interceptors: BluetoothInteractionQueueFactory
) : Connection,
  GattConnectionFactory<GattCharacteristicId>,
  InteractionQueue.Factory<GattCharacteristicId>,
  CharacteristicChannel.Factory<GattCharacteristicId> {
    override fun pollForRssiValue(): Flow<Int> {
        return flow {
            // The loop runs until the collector cancels. If no reading arrives within
            // RSSI_TIMEOUT_MS, nothing is emitted and the read is requested again at once,
            // skipping the delay.
            while (true) {
                gatt.readRemoteRssi()

                val rssiValue = withTimeoutOrNull(RSSI_TIMEOUT_MS) {
                    // The flow held in rssiUpdates is read again on each pass, and only its next
                    // value is taken.
                    gattFlows.rssiUpdates.value.first()
                }
                rssiValue?.let {
                    emit(it.rssi)
                    DayOfWeekUtil.delay(RSSI_TIMEOUT_MS)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val RSSI_TIMEOUT_MS = 200L
    }

    override fun <T : Any> create(
        tClass: KClass<T>,
        id: GattCharacteristicId,
        args: List<Any?>
    ): T {
        return commandsFactory.create(tClass, id, args)
    }

    /**
     * Each access builds a new adapter that maps every upstream update, so updates that differ but
     * share the same state can each emit the same Boolean.
     */
    override val connectedFlow: ConnectedStateFlow
        get() = ConnectedStateFlow(gattFlows.mutableConnectionState)

    override fun createInterceptorChain(
        id: GattCharacteristicId,
        additionalInterceptors: List<InteractionQueue>
    ): InteractionQueue {
        return interceptors.createInterceptorChain(id, additionalInterceptors)
    }

    override fun resolveTarget(id: GattCharacteristicId): BluetoothCharacteristicChannel {
        return commands.resolveTarget(id)
    }

    /**
     * Reads the current value synchronously, so there is no suspension and no stream.
     */
    override val connected: Boolean
        get() = gattFlows.connectionState.value.state == ConnectionState.CONNECTED

    val stateFlow: ConnectionStateFlow
        get() = ConnectionStateFlow(gattFlows.mutableConnectionState)

    @SuppressLint("InlinedApi")
    override fun disconnect() {
        // Returns before the disconnect happens. The GATT call runs later on executor, and does
        // not run if coroutineScope is already cancelled.
        coroutineScope.launch {
            withContext(executor) {
                gatt.disconnect()
            }
        }
    }
}
