package app.bluetooth3

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import device.connection.CharacteristicChannel
import device.connection.GattCharacteristicId
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One characteristic ([id]) of a tool's GATT link: a frame is written to it, and the tool's answer is the value that it
 * next notifies on it ([GattFlows.characteristicUpdates]); null when the link doesn't offer the characteristic, the
 * write isn't taken or no answer comes within [ANSWER_TIMEOUT_MS].
 */
class BluetoothCharacteristicChannel(
    private val gatt: BluetoothGatt,
    id: GattCharacteristicId,
    private val gattFlows: GattFlows,
) : CharacteristicChannel {
    private val uuid = UUID.fromString(id.uuid)

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override suspend fun exchange(frame: List<Byte>): List<Byte>? {
        val characteristic = gatt.services.firstNotNullOfOrNull { it.getCharacteristic(uuid) } ?: return null
        return coroutineScope {
            // Listens before the write, so that an answer that comes at once isn't missed.
            val answer = async(start = CoroutineStart.UNDISPATCHED) {
                withTimeoutOrNull(ANSWER_TIMEOUT_MS) { gattFlows.characteristicUpdates.first { it.uuid == uuid }.value }
            }
            characteristic.value = frame.toByteArray()
            if (gatt.writeCharacteristic(characteristic)) answer.await() else null.also { answer.cancel() }
        }
    }

    companion object {
        const val ANSWER_TIMEOUT_MS = 5_000L
    }
}

/** The characteristics of one tool's GATT link ([gatt]), one channel a characteristic. */
class BluetoothCharacteristicChannelFactory(private val gatt: BluetoothGatt, private val gattFlows: GattFlows) :
    CharacteristicChannel.Factory<GattCharacteristicId> {
    private val channels = mutableMapOf<GattCharacteristicId, BluetoothCharacteristicChannel>()

    override fun resolveTarget(id: GattCharacteristicId): BluetoothCharacteristicChannel =
        synchronized(channels) { channels.getOrPut(id) { BluetoothCharacteristicChannel(gatt, id, gattFlows) } }
}
