package registry

/** The screens' registry of components, under the name that the item-detail screen imports. */
typealias NearbyDevicesRegistry = app.registry.NearbyDevicesRegistry
