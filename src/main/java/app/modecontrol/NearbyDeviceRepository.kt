package app.modecontrol

import app.sync.BaselineTool
import bridge.SessionMode
import device.Device
import devices.TrackedDevice
import scan.ScanPriority

/** Finds the connectable tool of a device nearby, or null when none answers. */
interface NearbyDeviceRepository {
    suspend fun findTool(device: TrackedDevice, priority: ScanPriority): NearbyTool?

    /** The tool of a device nearby that the app manages the legacy way, connected as [mode] asks; null when none answers. */
    suspend fun resolveActiveTool(device: Device, mode: SessionMode): BaselineTool?

    /** [resolveActiveTool], under the name that the location history calls. */
    suspend fun activeToolFor(device: Device, mode: SessionMode): BaselineTool? = resolveActiveTool(device, mode)
}

/** A tool nearby that the app can open, by its [toolId]. */
interface NearbyTool {
    val toolId: Int
}
