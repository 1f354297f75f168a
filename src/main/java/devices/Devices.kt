package devices

import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid

/** A tool or tracker that the app sees, nearby or through the backend. */
interface TrackedDevice {
    fun isConnected(): Boolean
}

/** The devices that the app sees, by their id: those nearby ([localDevices]) and those the backend reports ([remoteDevices]). */
interface DeviceSource {
    val localDevices: Flow<Map<Mpbid, Device>>
    val remoteDevices: Flow<Map<Mpbid, TrackedDevice>>

    /** [localDevices], under the name that the location history reads. */
    val devices: Flow<Map<Mpbid, Device>> get() = localDevices
}

/** The app's scan for devices nearby; the item detail hands it to its components. */
interface NearbyDevices {
    /** Scans again: the devices nearby are handed on afresh. */
    fun refresh()

    /** [refresh], under the name that the TLS worker calls. */
    fun reload() = refresh()
}
