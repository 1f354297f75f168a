/*
 * Holds a snapshot of a device's state at statusDate: current activity, background and charging
 * state, battery level, granted permissions, location and connectivity switches, screen
 * orientation and memory figures.
 */
package onekey.analytics.data.device

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only deviceId is nullable, and JSON keys follow the property names. Moshi has no built-in
 * adapter for java.util.Date, so the Moshi instance must supply one.
 */
@JsonClass(generateAdapter = true)
data class DeviceStatus(
        val deviceId: String?,
        val statusDate: Date,
        val currentActivity: String,
        val inBackground: Boolean,
        val charging: Boolean,
        val batteryChargeLevel: Int,
        val fineLocationPermission: Boolean,
        val coarseLocationPermission: Boolean,
        val fileSystemWritePermission: Boolean,
        val cameraPermission: Boolean,
        val deviceGpsLocationEnabled: Boolean,
        val deviceNetworkLocationEnabled: Boolean,
        val connectedToInternet: Boolean,
        val connectedToCellular: Boolean,
        val connectedToWifi: Boolean,
        val bluetoothEnabled: Boolean,
        val screenOrientation: String,
        val memoryUsed: Long,
        val memoryAvailable: Long)
