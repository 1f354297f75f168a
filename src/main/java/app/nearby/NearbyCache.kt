package app.nearby

/** The tools seen nearby ([nearby.NearbyCache]) under the name that the tool details import. */
typealias NearbyCache = nearby.NearbyCache
