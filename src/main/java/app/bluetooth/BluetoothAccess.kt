/*
 * Declares Bluetooth operations: availability and enabled checks, suspending enable and disable,
 * and a scan started with filters and settings.
 */
package app.bluetooth

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

interface BluetoothAccess {

    val isAvailable: Boolean

    fun isEnabled(): Boolean

    suspend fun enable()

    suspend fun disable()

    fun isScanning(): Boolean

    suspend fun startScan(
        filters: MutableList<ScanFilter>,
        scanSettings: ScanSettings
    )
}
