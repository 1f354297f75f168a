package nearby

/** The tools seen nearby, as the item screens are handed them; no job in the build reads it (Bluetooth is a device, not rebuilt here). */
interface NearbyCache

/** The same, under the name that the service record details import. */
typealias NearbyToolItemCache = NearbyCache
