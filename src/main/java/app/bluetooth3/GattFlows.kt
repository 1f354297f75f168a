package app.bluetooth3

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import device.connection.ConnectionState
import device.connection.GattUpdates
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the phone's Bluetooth stack reports of one tool's GATT link, as flows: the connection's state
 * ([mutableConnectionState]), the signal strengths that the link reads ([rssiUpdates]) and the values that the tool
 * notifies on its characteristics ([characteristicUpdates]). It is the link's [BluetoothGattCallback].
 */
class GattFlows : BluetoothGattCallback() {
    val mutableConnectionState = MutableStateFlow(GattUpdates.ConnectionUpdate(ConnectionState.CONNECTING))
    val connectionState: StateFlow<GattUpdates.ConnectionUpdate> get() = mutableConnectionState

    private val rssi = MutableSharedFlow<GattUpdates.RssiUpdate>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val rssiUpdates: Lazy<Flow<GattUpdates.RssiUpdate>> = lazyOf(rssi)

    private val notifications =
        MutableSharedFlow<GattUpdates.CharacteristicUpdate>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val characteristicUpdates: Flow<GattUpdates.CharacteristicUpdate> = notifications

    /** The stack's states (`BluetoothProfile.STATE_DISCONNECTED` 0 to `STATE_DISCONNECTING` 3) in [ConnectionState]'s order. */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        mutableConnectionState.value =
            GattUpdates.ConnectionUpdate(ConnectionState.entries.getOrElse(newState) { ConnectionState.DISCONNECTED })
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) this.rssi.tryEmit(GattUpdates.RssiUpdate(rssi))
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        notifications.tryEmit(GattUpdates.CharacteristicUpdate(characteristic.uuid, value.toList()))
    }

    /** The form that the stack calls below API 33. */
    @Deprecated("Below API 33 only")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            notifications.tryEmit(GattUpdates.CharacteristicUpdate(characteristic.uuid, characteristic.value?.toList().orEmpty()))
        }
    }
}
