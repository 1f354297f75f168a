package nearby

/** The registry of the app's components, under the name that these callers import. */
typealias NearbyDevicesRegistry = app.registry.NearbyDevicesRegistry
