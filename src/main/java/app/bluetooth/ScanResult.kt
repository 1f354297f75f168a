/*
 * One scan hit: device, optional name and address, rssi, timestamp, nullable connectability.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice

interface ScanResult {
    val device: BluetoothDevice
    val name: String?
    val address: String?
    val rssi: Int
    val timestamp: Long
    val isConnectable: Boolean?
}
