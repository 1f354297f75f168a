package nearby

import devices.Device
import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid

/** The tools seen nearby, as the item screens are handed them (Bluetooth is a device: the app graph hands on its scan's stand-in). */
interface NearbyCache {
    /** The devices seen nearby, by their mpbid (the found-items manager, waiting, reads them by this name). */
    val nearbyItems: Flow<Map<Mpbid, Device>>

    /** Forgets the device of [mpbid] (a tool that was unpaired), which is seen nearby no more. */
    fun remove(mpbid: Mpbid)
}

/** The same, under the name that the service record details import. */
typealias NearbyToolItemCache = NearbyCache
