package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context

/** Bluetooth through the device's adapter; without one, it is unavailable and off. */
@SuppressLint("MissingPermission")
class AdapterBluetoothAccess(context: Context) : BluetoothAccess {
    private val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter

    override val isAvailable: Boolean
        get() = adapter != null

    override fun isEnabled(): Boolean = adapter?.isEnabled == true

    @Suppress("DEPRECATION")
    override suspend fun enable() {
        adapter?.enable()
    }

    @Suppress("DEPRECATION")
    override suspend fun disable() {
        adapter?.disable()
    }

    /** Nothing scans through the adapter: the nearby list reads the scan's stand-in (stubs/main/BluetoothScan). */
    override fun isScanning(): Boolean = false

    override suspend fun startScan(filters: MutableList<ScanFilter>, scanSettings: ScanSettings): Unit =
        throw NotImplementedError("nothing scans through the adapter")
}
