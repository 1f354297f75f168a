package components

/** The components that the Application creates, under the name some activities import. */
typealias NearbyDevicesRegistry = app.registry.NearbyDevicesRegistry
