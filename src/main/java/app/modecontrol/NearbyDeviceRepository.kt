package app.modecontrol

import devices.TrackedDevice
import scan.ScanPriority

/** Finds the connectable tool of a device nearby, or null when none answers. */
interface NearbyDeviceRepository {
    suspend fun findTool(device: TrackedDevice, priority: ScanPriority): NearbyTool?
}

/** A tool nearby that the app can open, by its [toolId]. */
interface NearbyTool {
    val toolId: Int
}
